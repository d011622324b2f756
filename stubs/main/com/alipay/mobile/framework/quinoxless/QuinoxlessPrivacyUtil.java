// Stands in for mPaaS's QuinoxlessPrivacyUtil (no mPaaS framework here): it keeps whether the user agreed to the privacy terms.
package com.alipay.mobile.framework.quinoxless;

import android.content.Context;

public final class QuinoxlessPrivacyUtil {
    private QuinoxlessPrivacyUtil() {
    }

    public static void sendPrivacyAgreedBroadcast(Context context) {
        context.getSharedPreferences("mpaas_push", Context.MODE_PRIVATE).edit().putBoolean("privacyAgreed", true).apply();
    }

    public static void clearPrivacyState(Context context) {
        context.getSharedPreferences("mpaas_push", Context.MODE_PRIVATE).edit().remove("privacyAgreed").apply();
    }
}
