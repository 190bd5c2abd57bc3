/*
 * Adds shared fields to every request, then hides the whole parameter set. interceptArguments
 * writes version, platform, channel, token, package name, a device id, system tag, language,
 * cached IP data, Android ID and promotion type into the params. It serializes all params,
 * including those the request set itself, to JSON with Gson. It encrypts that JSON with AesUtils
 * into an uppercase hex string, and leaves "code" as the only field sent.
 */
package com.gardetor.voice.http.model;

import request.RequestApi;
import network.IRequestInterceptor;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.blankj.utilcode.util.AppUtils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.http.api.common.IpQueryResult;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.ChannelUtil;
import com.gardetor.voice.utils.UniqueUtil;
import com.gardetor.voice.utils.login.UserUtils;

import network.HttpParams;

import sdk.share.SdkHelper;

public class RequestInterceptor implements IRequestInterceptor {

    private final Gson gson;

    public RequestInterceptor() {
        gson = new Gson();
    }

    @Override
    public void interceptArguments(RequestApi request, HttpParams arguments, network.HttpHeaders chain) {
        arguments.put("version", AppUtils.getAppVersionName());
        arguments.put("platform", "android");
        arguments.put("channel", ChannelUtil.getChannel());
        arguments.put("token", UserUtils.getToken());
        arguments.put("package_name", "com.gardetor.voice");

        String oaid = SdkHelper.oaid;
        // When the SDK has no oaid yet, the app's own unique id is sent under the same key.
        if (StringUtils.isEmpty(oaid)) {
            oaid = UniqueUtil.INSTANCE.getUniqueId();
        }
        arguments.put("oaid", oaid);
        arguments.put("system_tag", UniqueUtil.INSTANCE.getSystemTag());

        CommonConfigApi.Language language = MMKV.mmkvWithID("SETTING").decodeParcelable("LANGUAGE", CommonConfigApi.Language.class);
        // With no stored language setting, "zh" is sent.
        arguments.put("spk_language", language == null ? "zh" : language.getTag());

        arguments.put("share_tactics", "2");

        IpQueryResult ipQueryResult = MMKV.defaultMMKV().decodeParcelable("IP_QUERY_RESULT", IpQueryResult.class);
        // addr and city_ids are sent only after an IP query result has been cached.
        if (ipQueryResult != null) {
            arguments.put("addr", ipQueryResult.getAddr());
            arguments.put("city_ids", ipQueryResult.getCityIds());
        }
        arguments.put("android_id", DeviceUtils.getAndroidID());

        arguments.put("popularize_type", 1);
        // 全部参数加密后只以 code 字段提交
        String interceptArguments = gson.toJson(arguments.getParams());
        interceptArguments = AesUtils.encryptToHex(interceptArguments, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
        // Clearing must follow serialization and come before the put, so that no plaintext field
        // is sent next to the encrypted one.
        arguments.getParams().clear();
        arguments.put("code", interceptArguments);
    }
}
