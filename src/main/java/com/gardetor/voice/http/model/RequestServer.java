/*
 * Gives the API endpoint. The host comes from the "api.host" system property, with a default,
 * under path "api/", and request bodies are sent as form data.
 */
package com.gardetor.voice.http.model;

import network.IRequestServer;

import network.BodyType;

/**
 *    desc   : 请求服务器配置
 */
public class RequestServer implements IRequestServer {

    public RequestServer() {}

    /**
     * The int argument is ignored; this builds the same server as the no-argument constructor.
     */
    public RequestServer(int i) {}

    @Override
    public String getHost() {
        return System.getProperty("api.host", "http://api.example/");
    }


    @Override
    public String getPath() {
        return "api/";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }
}
