package com.gardetor.voice.http.model;

import cg.i_2;

import gg.a_2;

/**
 *    desc   : 请求服务器配置
 */
public class RequestServer implements i_2 {

    public RequestServer() {}

    public RequestServer(int i) {}

    @Override
    public String d() {
        return "http://api.example/";
    }


    @Override
    public String a() {
        return "api/";
    }

    @Override
    public a_2 c() {
        return a_2.FORM;
    }
}
