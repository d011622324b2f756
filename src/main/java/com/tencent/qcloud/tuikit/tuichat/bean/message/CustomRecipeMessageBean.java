/*
 * Parses a custom chat message whose payload is a JSON object into an id, a name and a diagnosis.
 * It supplies the same fixed label as the message extra and as the display string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;

public class CustomRecipeMessageBean extends TUIMessageBean {

    public String businessID = "recipe_view";

    private String name = "";
    private String diagnosis = "";

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // These are reset before parsing, so a reprocessed message never keeps values from an
        // earlier payload. On malformed JSON they stay empty.
        name = "";
        diagnosis = "";
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String contents = new String(data);
        try {
            Gson gson = new Gson();
            HashMap<String, String> result = gson.fromJson(contents, HashMap.class);
            if (result != null) {
                // A key absent from the payload yields null, so id, name or diagnosis may be null
                // after this even though they start empty.
                setId(result.get("id"));
                name = result.get("name");
                diagnosis = result.get("diagnosis");
            }
        } catch (JsonSyntaxException e) {
            //ignore
        }
        setExtra("电子处方消息");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    @Override
    public String onGetDisplayString() {
        return "电子处方消息";
    }
}
