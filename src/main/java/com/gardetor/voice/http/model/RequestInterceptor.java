package com.gardetor.voice.http.model;

import cg.b_2;
import cg.g_2;

import com.blankj.utilcode.util.c0_2;
import com.blankj.utilcode.util.y1_2;
import com.google.gson.Gson;
import com.nirvana.tools.core.AppUtils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.common.AppApplication;
import com.gardetor.voice.http.api.common.IpQueryResult;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.ChannelUtil;
import com.gardetor.voice.utils.UniqueUtil;
import com.gardetor.voice.utils.login.UserUtils;

import gg.i_2;

import sdk.share.SdkHelper;

public class RequestInterceptor implements g_2 {

    private final Gson gson;

    public RequestInterceptor() {
        gson = new Gson();
    }

    @Override
    public void a(b_2 request, i_2 arguments, gg.g_2 chain) {
        arguments.f("version", AppUtils.getVersionName(AppApplication.getInstance()));
        arguments.f("platform", "android");
        arguments.f("channel", ChannelUtil.getChannel());
        arguments.f("token", UserUtils.getToken());
        arguments.f("package_name", "com.gardetor.voice");

        String oaid = SdkHelper.oaid;
        if (y1_2.g(oaid)) {
            oaid = UniqueUtil.INSTANCE.getUniqueId();
        }
        arguments.f("oaid", oaid);
        arguments.f("system_tag", UniqueUtil.INSTANCE.getSystemTag());

        CommonConfigApi.Language language = MMKV.mmkvWithID("SETTING").decodeParcelable("LANGUAGE", CommonConfigApi.Language.class);
        arguments.f("spk_language", language == null ? "zh" : language.getCode());

        arguments.f("share_tactics", "2");

        IpQueryResult ipQueryResult = MMKV.defaultMMKV().decodeParcelable("IP_QUERY_RESULT", IpQueryResult.class);
        if (ipQueryResult != null) {
            arguments.f("addr", ipQueryResult.getAddr());
            arguments.f("city_ids", ipQueryResult.getCityIds());
        }
        arguments.f("android_id", c0_2.b());

        arguments.f("popularize_type", 1);
        // 全部参数加密后只以 code 字段提交
        String interceptArguments = gson.toJson(arguments.a);
        interceptArguments = AesUtils.encryptToHex(interceptArguments, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
        arguments.a.clear();
        arguments.f("code", interceptArguments);
    }
}
