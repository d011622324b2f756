// Stand-in for Tencent TUICore TUILogin: keeps the IM login state of this process (no IM server here).
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

public final class TUILogin {

    private static Context appContext;
    private static int sdkAppId;
    private static V2TIMSDKListener sdkListener;
    private static String loginUser;

    private TUILogin() {
    }

    /** Keeps the app context, the app id and the SDK listener; an app id of 0 is not valid. */
    public static boolean init(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        // The config argument is ignored in this stub, while TUILogin hands it to the IM SDK when
        // it initializes.
        if (context == null || sdkAppId == 0) {
            return false;
        }
        appContext = context.getApplicationContext();
        TUILogin.sdkAppId = sdkAppId;
        sdkListener = listener;
        return true;
    }

    /** Logs the user in once init has run and a user signature is given. */
    public static void login(String userId, String userSig, V2TIMCallback callback) {
        // Any non-empty userSig is accepted in this stub; the IM SDK has the server check the
        // signature before login succeeds.
        if (sdkAppId == 0 || userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) {
                callback.onError(6013, sdkAppId == 0 ? "sdk not init" : "invalid userId or userSig");
            }
            return;
        }
        loginUser = userId;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static boolean isUserLogined() {
        return loginUser != null;
    }

    public static String getLoginUser() {
        return loginUser;
    }

    public static void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** What the IM server does when the same account logs in elsewhere. */
    public static void kickOffline() {
        loginUser = null;
        if (sdkListener != null) {
            sdkListener.onKickedOffline();
        }
    }
}
