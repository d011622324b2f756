// Stands in for mPaaS's MPPushMsg: the push message a tapped notification hands to its activity.
package com.alipay.pushsdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MPPushMsg implements Parcelable {
    private final String url;
    private final String params;

    /** params is the message's JSON parameters. */
    public MPPushMsg(String url, String params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public String getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(params);
    }

    public static final Creator<MPPushMsg> CREATOR = new Creator<MPPushMsg>() {
        @Override
        public MPPushMsg createFromParcel(Parcel source) {
            return new MPPushMsg(source.readString(), source.readString());
        }

        @Override
        public MPPushMsg[] newArray(int size) {
            return new MPPushMsg[size];
        }
    };
}
