// Stand-in for the app's TUICalling fork DoctorAddRoom: tells the listener the TRTC room a call entered.
package com.tencent.liteav.trtccalling.model.impl;

public final class DoctorAddRoom {

    public interface OnCallingListener {
        void onCalling(String roomId);
    }

    private static final DoctorAddRoom instance = new DoctorAddRoom();

    private OnCallingListener listener;

    public static DoctorAddRoom getInstance() {
        return instance;
    }

    public void setOnCallingListener(OnCallingListener listener) {
        this.listener = listener;
    }

    /** Called by the calling service once the call has a room. */
    public void enterRoom(String roomId) {
        if (listener != null) {
            listener.onCalling(roomId);
        }
    }
}
