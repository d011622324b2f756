// Stand-in for Tencent TUICore TUICore: calls the TUIKit services registered by name.
package com.tencent.qcloud.tuicore;

import com.tencent.liteav.trtccalling.TUICallingService;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.HashMap;
import java.util.Map;

public final class TUICore {

    private static final Map<String, ITUIService> services = new HashMap<>();

    static {
        // The TUIKit modules that this app ships register themselves at start.
        registerService(TUICallingService.SERVICE_NAME, TUICallingService.sharedInstance());
    }

    private TUICore() {
    }

    public static void registerService(String serviceName, ITUIService service) {
        services.put(serviceName, service);
    }

    /** Returns what the service answers, or null when no service has that name. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = services.get(serviceName);
        return service == null ? null : service.onCall(method, param);
    }
}
