/*
 * Turns a raw response body into callbacks. onNext reads the text and hands it to
 * onSuccess(String), which parses the envelope with fastjson, checks the code against
 * HttpManager's successCode, and picks the list or entity callback from the shape of data. Every
 * parse or transport error passes through failure to onFailure. onSubscribe and the terminal
 * events bracket the request through onStartNetwork and onFinishNetwork.
 */
package com.draneria.network.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draneria.network.HttpManager;

import java.io.IOException;
import java.util.List;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Observer of a raw response that reads the {code, message, data} envelope named in
 * HttpManager.init. Success: a data object reaches onSuccess(entity), a data array
 * onSuccess(list), any other data (a value or null) onSuccess(entity) parsed from the whole
 * envelope. Any other code reaches onFailure with the server's message.
 * <p>
 * Java, so that subclasses may override onSuccess(List) as either List or MutableList.
 */
public abstract class BaseResponse<T> implements Observer<ResponseBody> {

    /**
     * Target type for both list and entity parsing.
     */
    private final Class<T> clazz;

    /** Whether the caller wants a loading dialog while the request runs. */
    private boolean showLoading = true;

    public BaseResponse(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * Only stored here; callers read it to decide whether to show a dialog.
     */
    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Hands over the Disposable so a subclass can keep it and cancel the request.
        onStartNetwork(d);
    }

    @Override
    public void onNext(@NonNull ResponseBody body) {
        String json;
        try {
            // string() reads the whole body into memory and closes it.
            json = body.string();
        } catch (IOException e) {
            // Does not call onFinishNetwork itself; onComplete still follows onNext on a normal
            // stream.
            failure(e.getMessage() != null ? e.getMessage() : e.toString());
            return;
        }
        onSuccess(json);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // failure runs before onFinishNetwork, so error handling precedes the end-of-request hook.
        failure(e.getMessage() != null ? e.getMessage() : e.toString());
        onFinishNetwork();
    }

    @Override
    public void onComplete() {
        onFinishNetwork();
    }

    /**
     * The raw body. Overrides that still want the typed callbacks call super first.
     */
    public void onSuccess(String json) {
        JSONObject envelope;
        try {
            envelope = JSON.parseObject(json);
        } catch (JSONException e) {
            failure("数据解析失败");
            return;
        }
        // Covers bodies that parse to no object, such as the text null.
        if (envelope == null) {
            failure("数据解析失败");
            return;
        }
        // getIntValue gives 0 for a missing code, so a response with no code fails unless
        // successCode is 0. Example: {"code":500,"message":"busy"} calls onFailure("busy").
        if (envelope.getIntValue(HttpManager.getCodeKey()) != HttpManager.getSuccessCode()) {
            String message = envelope.getString(HttpManager.getMessageKey());
            failure(message != null ? message : "未知错误");
            return;
        }
        // Examples: [{"id":1}] gives a list of one; {"id":1} gives that entity; a number or a
        // missing key maps the whole envelope onto T.
        Object data = envelope.get(HttpManager.getDataKey());
        List<T> list = null;
        T entity = null;
        try {
            if (data instanceof JSONArray) {
                list = JSON.parseArray(((JSONArray) data).toJSONString(), clazz);
            } else {
                entity = toEntity(data instanceof JSONObject ? (JSONObject) data : envelope, json);
            }
        } catch (JSONException e) {
            failure("数据解析失败");
            return;
        }
        if (list != null) {
            // An empty array still arrives here, as an empty list.
            onSuccess(list);
        } else {
            onSuccess(entity);
        }
    }

    public void onSuccess(T entity) {
    }

    public void onSuccess(List<T> entity) {
    }

    public abstract void onFailure(String message);

    public void onStartNetwork(Disposable disposable) {
    }

    public void onFinishNetwork() {
    }

    /**
     * Every failure, from the server's code or from the transport, passes here on its way to
     * onFailure.
     */
    protected void failure(String message) {
        // Subclasses may override this to handle every failure in one place before onFailure.
        onFailure(message);
    }

    /**
     * Builds one entity from a JSON object of the response; json is the whole raw body.
     */
    protected T toEntity(JSONObject object, String json) {
        // Parsed again from text: fastjson's text parser handles Kotlin constructors that
        // toJavaObject does not.
        return JSON.parseObject(object.toJSONString(), clazz);
    }
}
