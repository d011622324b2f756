/*
 * Holds one process-wide order id and returns it wrapped as a JSON object string. For example,
 * setOrderId("A1") followed by getOrderId() gives {"orderId":"A1"}.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DoctorMessage {

    private String orderId;
    private volatile static DoctorMessage doctorMessage;

    private DoctorMessage() {

    }


    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads. The second check inside the lock stops two threads from each creating one.
     */
    public static DoctorMessage getInstance() {
        if (doctorMessage == null) {
            synchronized (DoctorMessage.class) {
                if (doctorMessage == null) {
                    doctorMessage = new DoctorMessage();
                }
            }
        }
        return doctorMessage;
    }


    public String getOrderId() {
        Gson gson = new Gson();
        JsonObject orderIdJson = new JsonObject();
        orderIdJson.addProperty("orderId", orderId);
        return gson.toJson(orderIdJson);
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
