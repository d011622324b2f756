// Stands in for mPaaS's MPPushMsgServiceAdapter: the service through which the push host hands the app its device token.
package com.alipay.pushsdk.content;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MPPushMsgServiceAdapter extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with the device's push token once the push host has given one. */
    public void onTokenReceive(String token) {
    }
}
