// Stand-in for Tencent TUICalling's TUICallingService: "call" opens a TRTC room for the callees (no TRTC here).
package com.tencent.liteav.trtccalling;

import com.tencent.liteav.trtccalling.model.impl.DoctorAddRoom;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.security.SecureRandom;
import java.util.Map;

public final class TUICallingService implements ITUIService {

    public static final String SERVICE_NAME = "TUICallingService";

    private static final TUICallingService instance = new TUICallingService();

    private final SecureRandom random = new SecureRandom();

    public static TUICallingService sharedInstance() {
        return instance;
    }

    /** "call" with the callees in "userIDs" (String[]) and "type" ("audio" or "video"); returns the room id. */
    @Override
    public Object onCall(String method, Map<String, Object> param) {
        if (!"call".equals(method) || param == null || !(param.get("userIDs") instanceof String[])) {
            return null;
        }
        if (((String[]) param.get("userIDs")).length == 0) {
            return null;
        }
        String roomId = String.valueOf(1 + random.nextInt(Integer.MAX_VALUE - 1));
        DoctorAddRoom.getInstance().enterRoom(roomId);
        return roomId;
    }
}
