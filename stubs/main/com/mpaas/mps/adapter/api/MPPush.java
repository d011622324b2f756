// Stands in for the mPaaS push SDK's MPPush (no push host here): it keeps the app's push state (badge settings, user bindings) on the device.
package com.mpaas.mps.adapter.api;

import android.content.Context;
import android.content.SharedPreferences;

public final class MPPush {
    /** The push state, in a SharedPreferences file of its own. */
    static SharedPreferences state(Context context) {
        return context.getSharedPreferences("mpaas_push", Context.MODE_PRIVATE);
    }

    private MPPush() {
    }

    public static void init(Context context) {
        state(context).edit().putBoolean("initialized", true).apply();
    }

    public static void setBadgeActivityClassName(Context context, String className) {
        state(context).edit().putString("badgeActivity", className).apply();
    }

    public static void setBadgeAutoClearEnabled(Context context, boolean enabled) {
        state(context).edit().putBoolean("badgeAutoClear", enabled).apply();
    }

    /**
     * Only stores a count of 0 in this stub; the mPaaS SDK clears the badge shown on the app icon.
     */
    public static void clearBadges(Context context) {
        state(context).edit().putInt("badges", 0).apply();
    }

    /** Binds the device's push token to the user id, so that pushes to that user reach this device. */
    public static void bind(Context context, String userId, String token) {
        state(context).edit().putString("bind." + userId, token).apply();
    }

    public static void unbind(Context context, String userId, String token) {
        SharedPreferences state = state(context);
        if (token.equals(state.getString("bind." + userId, null))) {
            state.edit().remove("bind." + userId).apply();
        }
    }
}
