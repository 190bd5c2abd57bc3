/*
 * Holds the app's remote common configuration as one shared object and hands out its sections. The
 * configuration is first read from MMKV storage "SETTING" under key "COMMON_CONFIG" and can be
 * replaced through setCommonConfigData. Each getter copies its section from the configuration on
 * first use and caches it, and clearCache nulls most caches so later calls read the current
 * configuration. Ad and VIP sections are taken from the ad module, which loadAdModule fills on
 * demand. The current voice channel, serve types, notice texts and audio length limits are derived
 * from the common section.
 */
package com.gardetor.voice.utils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.data.Channel;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.config.CommonConfigApi.AdData;
import com.gardetor.voice.http.api.config.CommonConfigApi.Common;
import com.gardetor.voice.http.api.config.CommonConfigApi.InviteBean;
import com.gardetor.voice.http.api.config.CommonConfigApi.Language;
import com.gardetor.voice.http.api.config.CommonConfigApi.MealData;
import com.gardetor.voice.http.api.config.CommonConfigApi.ReprintSongInfo;
import com.gardetor.voice.http.api.config.CommonConfigApi.StreamAdData;
import com.gardetor.voice.http.api.config.CommonConfigApi.VipData;
import com.gardetor.voice.http.api.config.CommonConfigApi.VipEquity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ConfigUtil {


    /**
     * getInstance always returns this object; the public constructor can still build separate
     * ones, each reading storage again.
     */
    private static final ConfigUtil instance = new ConfigUtil();

    private CommonConfigApi.CommonConfigData commonConfigData;
    private CommonConfigApi.AiData aiData;
    private CommonConfigApi.ApkData apkData;

    private CommonConfigApi.AdData splashAdData;
    private CommonConfigApi.AdData slotAdData;
    private CommonConfigApi.StreamAdData streamAdData;
    /**
     * Public, and nulled by clearCache so the next ad getter reloads it from the configuration.
     */
    public CommonConfigApi.AdModule adModule;
    private CommonConfigApi.AdData bannerAdData;
    private CommonConfigApi.AdData rewardAdData;
    private CommonConfigApi.Common common;
    private CommonConfigApi.InviteBean inviteBean;
    public List<CommonConfigApi.Language> spkLanguageList;
    private CommonConfigApi.VipData vipData;
    private CommonConfigApi.MealData mealData;
    public List<CommonConfigApi.VipEquity> vipEquityList;
    /**
     * Channel chosen explicitly or pinned by getServeType; while null, the first listed channel
     * counts as current.
     */
    private Channel channel;

    /**
     * Defaults used when no channel is available or a channel gives 0 for its limit.
     */
    private int audioMinTime = 5;
    private int audioMaxTime = 20;


    public ConfigUtil() {
        if (commonConfigData == null) {
            // Runs once per instance, so the shared object starts with whatever configuration was
            // last stored.
            commonConfigData = MMKV.mmkvWithID("SETTING").decodeParcelable("COMMON_CONFIG", CommonConfigApi.CommonConfigData.class);
        }
    }

    public static boolean isTypeOneChannel(Channel channel) {
        return isChannelTypeOne(channel);
    }

    public static boolean isChannelTypeOne(Channel channel) {
        // Only type-1 channels are offered by getChannels.
        return channel.getType() == 1;
    }

    public static ConfigUtil getInstance() {
        return instance;
    }

    public void loadAdModule() {
        // Loads only once; after clearCache nulls adModule it is read again from the current
        // configuration.
        if (this.commonConfigData != null && adModule == null) {
            this.adModule = this.commonConfigData.getAdModule();
        }
    }

    public String getRoleVoiceNotice() {
        if (getCommon() == null || StringUtils.isEmpty(getCommon().getRoleVoiceNotice())) {
            // Built-in default notice text, used when there is no common section or its notice is
            // empty.
            return "提供的角色配音均为模仿，仅供自我娱乐使用，其他用途请先获取合法授权";
        }
        return getCommon().getRoleVoiceNotice();
    }

    public String getVoiceCustomNotice() {
        if (getCommon() == null || StringUtils.isEmpty(getCommon().getVoiceCustomNotice())) {
            // Built-in default notice text, used under the same conditions as the role voice
            // notice.
            return "声音定制技术仅供自我娱乐使用，非法使用后果自负";
        }
        return getCommon().getVoiceCustomNotice();
    }

    public void clearCache() {
        //每次需要重新异步获取的数据需要手动置空重新加载
        this.aiData = null;
        // apkData, inviteBean, spkLanguageList, vipEquityList and the chosen channel are not
        // cleared here and keep the values read before.
        this.vipData = null;
        this.adModule = null;
        this.splashAdData = null;
        this.slotAdData = null;
        this.streamAdData = null;
        this.bannerAdData = null;
        this.rewardAdData = null;
        this.common = null;
        this.mealData = null;
        // Recomputed last so the limits follow the current channel after the caches are cleared.
        updateAudioTimeLimits();
    }

    public boolean isAdEnabled(CommonConfigApi.AdData adData) {
        // A status of 1 means enabled; a missing ad section counts as disabled.
        return adData != null && adData.getStatus() == 1;
    }

    public void updateAudioTimeLimits() {
        Channel channel =  getCurrentChannel();
        if(channel == null){
            this.audioMinTime = 5;
            this.audioMaxTime = 20;
            return;
        }
        // A channel value of 0 means unset and falls back to the default, e.g. min 0 and max 30
        // give limits of 5 and 30.
        this.audioMinTime = channel.getAudioMinTime() == 0 ? 5 : channel.getAudioMinTime();
        this.audioMaxTime = channel.getAudioMaxTime() == 0 ? 20 : channel.getAudioMaxTime();
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setCommonConfigData(CommonConfigApi.CommonConfigData data) {
        this.commonConfigData = data;
    }

    @Nullable
    public CommonConfigApi.AiData getAiData() {
        if (commonConfigData != null && aiData == null) {
            this.aiData = commonConfigData.getAiData();
        }
        return this.aiData;
    }

    @Nullable
    public CommonConfigApi.ApkData getApkData() {
        if (commonConfigData != null && apkData == null) {
            apkData = commonConfigData.getApkData();
        }
        return apkData;
    }

    public int getMaxTime(int type) {
        // Types 1, 2 and 5 allow 600; type 6 with song info takes at least 60, e.g. a configured
        // 30 gives 60; other types use the channel limit.
        return (type == 2 || type == 5 || type == 1) ? 600 :
                type == 6 && getReprintSongInfo() != null ? Math.max(60, getReprintSongInfo().getMaxTime()) :
                        audioMaxTime;
    }

    public int getMinTime(int type) {
        // For type 6 the larger minimum wins, e.g. a channel limit of 5 and a song minimum of 10
        // give 10.
        return (type == 6 && getReprintSongInfo() != null) ?
                Math.max(audioMinTime, getReprintSongInfo().getMinTime()) :
                audioMinTime;
    }

    public AdData getBannerAdData() {
        loadAdModule();
        if (adModule != null && bannerAdData == null) {
            this.bannerAdData = adModule.getHomeScreen();
        }
        return bannerAdData;
    }

    public Channel getChannelById(int channelId) {
        for (Channel channel : getChannels()) {
            // With no matching id the current channel is returned instead, which may be null when
            // no channels exist.
            if (channel.getId() == channelId) return channel;
        }
        return this.getCurrentChannel();
    }

    public List<Channel> getChannels() {
        if (this.getCommon() == null) {
            return new ArrayList<>();
        }
        // The filtered list is built anew on each call, so changes to it are not kept.
        return this.getCommon().getChannelList().stream().filter(ConfigUtil::isTypeOneChannel).collect(Collectors.toList());
    }

    public Common getCommon() {
        if (this.commonConfigData != null && common == null) {
            this.common = commonConfigData.getCommon();
        }
        return common;
    }

    public Channel getCurrentChannel() {
        // An explicitly set channel wins over the configured list.
        if (channel != null) return channel;
        if (this.getChannels().isEmpty()) return null;
        return this.getChannels().get(0);
    }

    @Nullable
    public InviteBean getInviteBean() {
        if (commonConfigData != null && inviteBean == null) {
            this.inviteBean = commonConfigData.getInviteBean();
        }
        return this.inviteBean;
    }

    @Nullable
    public MealData getMealData() {
        if (commonConfigData != null && mealData == null) {
            this.mealData = commonConfigData.getMealData();
        }
        return this.mealData;
    }

    public ReprintSongInfo getReprintSongInfo() {
        Common common = getCommon();
        if (common == null) return null;
        return common.getReprintSongInfo();
    }

    public AdData getRewardAdData() {
        loadAdModule();
        if (adModule != null && rewardAdData == null) {
            this.rewardAdData = adModule.getRewardAd();
        }
        return rewardAdData;
    }


    /**
     * The id of the current channel, which is the serve type (AiServeType) of the voice-clone
     * tasks made on it; 0 without channels.
     */
    public int getServeType() {
        Channel channel = getCurrentChannel();
        if (channel == null) return 0;
        // Pinning the channel means later calls keep returning it even if the configured channel
        // list changes.
        this.channel = channel;
        return channel.getId();
    }

    public AdData getSlotAdData() {
        loadAdModule();
        if (adModule != null && slotAdData == null) {
            this.slotAdData = adModule.getPlate();
        }
        return slotAdData;
    }

    public int getReprintLimit() {
        return this.getReprintSongInfo().getLimit();
    }

    @Nullable
    public List<Language> getSpkLanguageList() {
        if (commonConfigData != null && spkLanguageList == null) {
            this.spkLanguageList = commonConfigData.getSpkLanguageList();
        }
        return this.spkLanguageList;
    }

    public AdData getSplashAdData() {
        loadAdModule();
        if (adModule != null && splashAdData == null) {
            this.splashAdData = adModule.getSplashAd();
        }
        return splashAdData;
    }

    public StreamAdData getStreamAdData() {
        loadAdModule();
        if (adModule != null && streamAdData == null) {
            this.streamAdData = adModule.getStreamAd();
        }
        return streamAdData;
    }

    public VipData getVipData() {
        loadAdModule();
        if (adModule != null && vipData == null) {
            // VIP data comes from the ad module, not from the top-level configuration.
            this.vipData = adModule.getVipData();
        }
        return vipData;
    }

    @Nullable
    public List<VipEquity> getVipEquityList() {
        if (commonConfigData != null && vipEquityList == null) {
            this.vipEquityList = commonConfigData.getVipEquityList();
        }
        return this.vipEquityList;
    }

    /**
     * The serve type of the flows that pick no channel (the singing voice), from the config.
     */
    public int getOtherServeType() {
        Common common = getCommon();
        // 0 when there is no common section.
        return common == null ? 0 : common.getSpkReprintServeType();
    }

    public String getCustomTips() {
        Common common = getCommon();
        // Returns an empty string rather than null, so callers can display it directly.
        return common == null || common.getSpkReprintText() == null ? "" : common.getSpkReprintText();
    }

    public boolean isCommonEnabled() {
        Common common = getCommon();
        if (common == null) return false;
        // Only a value of 1 counts as enabled.
        return getCommon().getEnabled() == 1;
    }


}
