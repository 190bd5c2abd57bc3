package com.gardetor.voice.http.model;

import android.app.Application;

import com.gardetor.voice.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import exception.ResultException;
import network.IRequestHandler;
import okhttp3.Response;
import okhttp3.ResponseBody;
import request.RequestApi;

/**
 *    desc   : 请求处理类：把返回的 JSON 解析成回调要的 HttpData，非成功的返回交给 onFail
 */
public final class RequestHandler implements IRequestHandler {

    private final Application application;
    private final Gson gson = new Gson();

    public RequestHandler(Application application) {
        this.application = application;
    }

    /**
     * Success is code 200 with status 1. Any other answer becomes a ResultException carrying the
     * HttpData, so status 10001 (login expired) can be read from it.
     */
    @Override
    public Object requestSuccess(RequestApi api, Response response, Type type) throws Exception {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        HttpData<?> data;
        try {
            data = gson.fromJson(text, raw == HttpData.class ? type : HttpData.class);
        } catch (RuntimeException e) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code(), e);
            }
            throw e;
        }
        if (data == null) {
            throw new IOException("HTTP " + response.code() + ", empty body");
        }
        if (!data.isSuccess()) {
            String msg = data.getMsg();
            throw new ResultException(msg == null || msg.isEmpty() ? "status " + data.getStatus() : msg, data);
        }
        return data;
    }

    /** Network errors get the app's network message; the cause stays attached. */
    @Override
    public Exception requestFail(RequestApi api, Exception e) {
        if (e instanceof IOException) {
            return new IOException(application.getString(R.string.common_network_error), e);
        }
        return e;
    }
}
