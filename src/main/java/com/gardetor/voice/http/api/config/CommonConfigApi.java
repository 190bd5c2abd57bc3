/*
 * Describes the response of the "common/config" request: getApi supplies that path for the
 * RequestApi contract, and the static nested classes hold the decoded settings. Gson fills the
 * fields from JSON, with field names matching snake_case keys and @SerializedName mapping the
 * rest. CommonConfigData is the root; it holds MealData, AiData, Common, ApkData, AdModule, a
 * VipEquity list, a Language list and an InviteBean, with Common, AdModule and AdData nesting
 * further types. Every class is Parcelable so the whole tree can be passed between Android
 * components, and each Parcel constructor must read exactly what its writeToParcel writes, in the
 * same order.
 */
package com.gardetor.voice.http.api.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.gardetor.voice.data.Channel;

import java.util.List;

import androidx.annotation.NonNull;

import request.RequestApi;

/**
 * Holds no state of its own; getApi at the end is its only instance member, and everything else is
 * a static nested type or enum.
 */
public class CommonConfigApi implements RequestApi {


    /**
     * Groups the ad settings: four AdData slots plus a stream entry and a VIP entry. Any slot left
     * unset stays null, and writeParcelable/readParcelable carry a null through a parcel as null.
     */
    public static class AdModule implements Parcelable {

        private AdData home_screen;
        private AdData plate;
        private AdData open_screen;
        private AdData stimulate;
        private StreamAdData stream;
        private VipData vip;

        /**
         * A no-arg constructor lets Gson instantiate the module normally and lets CommonConfigData
         * create an empty one as a field default.
         */
        public AdModule() {
        }

        public VipData getVipData() {
            return vip;
        }

        public AdData getHomeScreen() {
            return home_screen;
        }

        /**
         * The open_screen slot is the one exposed as the splash ad.
         */
        public AdData getSplashAd() {
            return open_screen;
        }

        public AdData getPlate() {
            return plate;
        }

        /**
         * The stimulate slot is the one exposed as the reward ad.
         */
        public AdData getRewardAd() {
            return stimulate;
        }

        public StreamAdData getStreamAd() {
            return stream;
        }

        /**
         * Reads home_screen, plate, stimulate, open_screen, stream, vip, which is not the
         * declaration order. It must mirror writeToParcel exactly because a Parcel has no keys. If
         * stimulate and open_screen were swapped here alone, the reward slot's data would come
         * back through getSplashAd.
         */
        public AdModule(Parcel in) {
            // readParcelable needs a class loader that can resolve the class name written by
            // writeParcelable, hence the nested class's own loader on each read.
            home_screen = in.readParcelable(AdData.class.getClassLoader());
            plate = in.readParcelable(AdData.class.getClassLoader());
            stimulate = in.readParcelable(AdData.class.getClassLoader());
            open_screen = in.readParcelable(AdData.class.getClassLoader());
            stream = in.readParcelable(StreamAdData.class.getClassLoader());
            vip = in.readParcelable(VipData.class.getClassLoader());
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors; every describeContents
         * in this file does the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(home_screen, flags);
            dest.writeParcelable(plate, flags);
            dest.writeParcelable(stimulate, flags);
            dest.writeParcelable(open_screen, flags);
            dest.writeParcelable(stream, flags);
            dest.writeParcelable(vip, flags);
        }

        /**
         * readParcelable locates this static CREATOR through the class name in the parcel and uses
         * it to rebuild an AdModule.
         */
        public static final Creator<AdModule> CREATOR = new Creator<AdModule>() {
            @Override
            public AdModule createFromParcel(Parcel in) {
                return new AdModule(in);
            }

            @Override
            public AdModule[] newArray(int size) {
                return new AdModule[size];
            }
        };
    }

    /**
     * One ad slot: a status code, an interval and the candidate ad items. Values are stored as
     * received with no range check, so an unset status or interval_time reads as 0 and an unset
     * item list as null.
     */
    public static class AdData implements Parcelable {
        private int status;
        private int interval_time;
        private List<AdItem> item;

        public int getIntervalTime() {
            return interval_time;
        }

        public List<AdItem> getItem() {
            return item;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Reads in the order status, interval_time, item, as writeToParcel writes them.
         * createTypedArrayList returns null when a null list was written, so item comes back null
         * rather than empty.
         */
        public AdData(Parcel in) {
            status = in.readInt();
            interval_time = in.readInt();
            item = in.createTypedArrayList(AdItem.CREATOR);
        }

        public static final Creator<AdData> CREATOR = new Creator<AdData>() {
            @Override
            public AdData createFromParcel(Parcel in) {
                return new AdData(in);
            }

            @Override
            public AdData[] newArray(int size) {
                return new AdData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            // Output is labelled AdConfigData rather than the class name, and the item list prints
            // through each AdItem.toString.
            return "AdConfigData{" +
                    "status=" + status +
                    ", interval_time=" + interval_time +
                    ", item=" + item +
                    '}';
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeInt(interval_time);
            // writeTypedList writes the size and then each AdItem's body without a class name,
            // which is why the reader uses AdItem.CREATOR directly rather than a class loader.
            dest.writeTypedList(item);
        }
    }

    /**
     * A single ad unit with a numeric type and a string id. type is package-private, so code in
     * this package can read it without going through getType.
     */
    public static class AdItem implements Parcelable {
        int type;
        private String id;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        /**
         * Reads type then id, mirroring writeToParcel. id may be null, since
         * writeString/readString carry null through.
         */
        public AdItem(Parcel in) {
            type = in.readInt();
            id = in.readString();
        }

        public static final Creator<AdItem> CREATOR = new Creator<AdItem>() {
            @Override
            public AdItem createFromParcel(Parcel in) {
                return new AdItem(in);
            }

            @Override
            public AdItem[] newArray(int size) {
                return new AdItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "AdItem{" +
                    "type=" + type +
                    ", id='" + id + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(id);
        }
    }

    /**
     * Stream ad slot: unlike AdData it carries one string id and a status, with no interval and no
     * item list.
     */
    public static class StreamAdData implements Parcelable {
        private int status;
        private String id;


        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Reads in the order status, id, matching writeToParcel; a reordering on only one side
         * would read the string's bytes as the int.
         */
        public StreamAdData(Parcel in) {
            status = in.readInt();
            id = in.readString();
        }

        public static final Creator<StreamAdData> CREATOR = new Creator<StreamAdData>() {
            @Override
            public StreamAdData createFromParcel(Parcel in) {
                return new StreamAdData(in);
            }

            @Override
            public StreamAdData[] newArray(int size) {
                return new StreamAdData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "StreamAdData{" +
                    "status=" + status +
                    ", id='" + id + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeString(id);
        }
    }

    /**
     * VIP entry of AdModule; here id is an int, unlike StreamAdData whose id is a String, and the
     * parcel holds two ints in status, id order.
     */
    public static class VipData implements Parcelable {
        private int status;
        private int id;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public VipData(Parcel in) {
            status = in.readInt();
            id = in.readInt();
        }

        public static final Creator<VipData> CREATOR = new Creator<VipData>() {
            @Override
            public VipData createFromParcel(Parcel in) {
                return new VipData(in);
            }

            @Override
            public VipData[] newArray(int size) {
                return new VipData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "VipData{" +
                    "status=" + status +
                    ", id=" + id +
                    '}';
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeInt(id);
        }
    }

    /**
     * One element of CommonConfigData's vip_equity list, holding a title, a sub-title, an icon and
     * an int type.
     */
    public static class VipEquity implements Parcelable {

        private String title;
        private String icon;
        private String sub_title;
        private int type;

        /**
         * Builds an entry locally from a title and a sub-title. icon stays null and type stays 0,
         * so entries made this way have no icon and the default type.
         */
        public VipEquity(String title, String content) {
            this.title = title;
            this.sub_title = content;
        }

        /**
         * Parcel order is title, sub_title, icon, type, which is not the declaration order;
         * writeToParcel uses the same sequence.
         */
        public VipEquity(Parcel in) {
            title = in.readString();
            sub_title = in.readString();
            icon = in.readString();
            type = in.readInt();
        }

        public String getIcon() {
            return icon;
        }

        public String getSubTitle() {
            return sub_title;
        }

        public String getMainTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public static final Creator<VipEquity> CREATOR = new Creator<VipEquity>() {
            @Override
            public VipEquity createFromParcel(Parcel in) {
                return new VipEquity(in);
            }

            @Override
            public VipEquity[] newArray(int size) {
                return new VipEquity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(sub_title);
            dest.writeString(icon);
            dest.writeInt(type);
        }
    }

    /**
     * A flat set of app-wide settings: policy and help links, customer service contacts, currency
     * amounts and a rate, reprint discounts and limits, a Channel list and a nested
     * ReprintSongInfo. Getters return the raw values with no conversion.
     */
    public static class Common implements Parcelable {

        /**
         * verify_login and is_direct_pay are int flags that their getters return raw; unlike
         * ApkData, this class does no ==1 boolean conversion.
         */
        private int verify_login;
        private int is_direct_pay;
        //用户协议
        private String policy_user;
        //隐私政策
        private String policy_privacy = "";
        //vip说明
        private String policy_vip = "";
        //订阅协议
        private String policy_subscribe = "";
        //客服邮箱
        private String kf_email = "";
        //客服微信
        private String kf_wx_code = "";
        /**
         * Returned by getCustomerServiceUrl, separately from kf_wx_code, which getWx returns.
         */
        private String kf_wx_link = "";
        //客服手机
        private String kf_phone = "";
        //qq群
        private String qq_group_android = "";
        //视频教程
        private String video_course = "";
        //视频展示
        private String video_show = "";
        //分享
        private String url_share = "";
        //报错和建议
        private String url_issue = "";

        /**
         * This is the only float in Common's parcel; it is written with writeFloat and read with
         * readFloat at the same position.
         */
        private float currency_rate;
        private String policy_topup = "";

        private int spk_reprint_currency;
        private int spk_currency;
        private String spk_text = "";

        private String policy_voice_reprint_standard = "";
        private String spk_reprint_text = "";
        private int spk_reprint_serve_type;
        private String url_plant_show;
        private String url_tq_show;

        /**
         * Filled from the JSON key spk_reprint_select. Because of this annotation, renaming the
         * Java field does not change which key is read.
         */
        @SerializedName("spk_reprint_select")
        private List<Channel> channelList;
        private String spk_warning;
        private String spk_reprint_warning;

        private String oss_path;
        private int spk_reprint_group_max;
        private String spk_reprint_icon;
        //分享折扣
        private int spk_reprint_share_discount;
        private int spk_reprint_vip_discount;
        private int spk_reprint_song_vip_discount;
        private int spk_song_vip_discount;

        private int is_do;

        /**
         * Filled from the JSON key spk_reprint_song_info, not from a key named reprintSongInfo.
         */
        @SerializedName("spk_reprint_song_info")
        private ReprintSongInfo reprintSongInfo;

        /**
         * With a no-arg constructor Gson runs the field initializers, so string fields that have
         * one keep their initial value when the JSON omits them. policy_user, url_plant_show,
         * url_tq_show, oss_path, spk_warning, spk_reprint_warning and spk_reprint_icon have no
         * initializer and stay null.
         */
        public Common() {
        }

        /**
         * Reads 37 values in a fixed order beginning with oss_path, which is unrelated to the
         * declaration order. Every read has a write at the same position in writeToParcel, so
         * adding a field means inserting both at the same index.
         */
        public Common(Parcel in) {
            oss_path = in.readString();
            verify_login = in.readInt();
            is_direct_pay = in.readInt();
            policy_user = in.readString();
            policy_privacy = in.readString();
            policy_vip = in.readString();
            policy_subscribe = in.readString();
            kf_email = in.readString();
            kf_wx_code = in.readString();
            kf_wx_link = in.readString();
            kf_phone = in.readString();
            qq_group_android = in.readString();
            video_course = in.readString();
            video_show = in.readString();
            url_share = in.readString();
            url_issue = in.readString();
            spk_reprint_currency = in.readInt();
            spk_currency = in.readInt();
            currency_rate = in.readFloat();
            spk_text = in.readString();
            spk_reprint_text = in.readString();
            policy_voice_reprint_standard = in.readString();
            policy_topup = in.readString();
            spk_reprint_serve_type = in.readInt();
            url_plant_show = in.readString();
            url_tq_show = in.readString();
            // Uses Channel.CREATOR to rebuild each element; a null list written by writeTypedList
            // comes back as null.
            channelList = in.createTypedArrayList(Channel.CREATOR);
            spk_warning = in.readString();
            spk_reprint_warning = in.readString();
            is_do = in.readInt();
            spk_reprint_group_max = in.readInt();
            spk_reprint_icon = in.readString();
            spk_reprint_share_discount = in.readInt();
            spk_reprint_vip_discount = in.readInt();
            spk_reprint_song_vip_discount = in.readInt();
            spk_song_vip_discount = in.readInt();
            // Last value in the parcel; it is null if no song info was written.
            reprintSongInfo = in.readParcelable(ReprintSongInfo.class.getClassLoader());
        }

        public String getPhone() {
            return kf_phone;
        }

        public String getWx() {
            return kf_wx_code;
        }

        public String getCustomerServiceUrl() {
            return kf_wx_link;
        }

        public String getOssUrls() {
            return oss_path;
        }

        public String getPolicyPrivacy() {
            return policy_privacy;
        }

        public String getPolicySubscribe() {
            return policy_subscribe;
        }

        public String getRechargeAgreementUrl() {
            return policy_topup;
        }

        public String getPolicyUser() {
            return policy_user;
        }

        public String getPolicyVip() {
            return policy_vip;
        }

        public String getRecordRuleUrl() {
            return policy_voice_reprint_standard;
        }

        public String getQq() {
            return qq_group_android;
        }

        public ReprintSongInfo getReprintSongInfo() {
            return reprintSongInfo;
        }

        public int getSpkCurrency() {
            return spk_currency;
        }

        public int getSpkReprintCurrency() {
            return spk_reprint_currency;
        }

        /**
         * Backed by spk_reprint_group_max.
         */
        public int getMaxEmoNum() {
            return spk_reprint_group_max;
        }

        public String getSpkReprintIcon() {
            return spk_reprint_icon;
        }

        public int getSpkReprintServeType() {
            return spk_reprint_serve_type;
        }

        /**
         * Returns spk_reprint_share_discount unchanged, with no scaling to a fraction.
         */
        public int getSharePercent() {
            return spk_reprint_share_discount;
        }

        /**
         * Backed by spk_reprint_song_vip_discount. spk_reprint_vip_discount is returned by
         * getChannelVipDiscount, and spk_song_vip_discount by getReprintOriginalVipDiscount.
         */
        public int getReprintVipDiscount() {
            return spk_reprint_song_vip_discount;
        }

        public String getSpkReprintText() {
            return spk_reprint_text;
        }

        public int getChannelVipDiscount() {
            return spk_reprint_vip_discount;
        }

        public String getVoiceCustomNotice() {
            return spk_reprint_warning;
        }

        public int getReprintOriginalVipDiscount() {
            return spk_song_vip_discount;
        }

        /**
         * Backed by spk_text.
         */
        public String getInputHint() {
            return spk_text;
        }

        /**
         * Backed by spk_warning; getVoiceCustomNotice returns spk_reprint_warning.
         */
        public String getRoleVoiceNotice() {
            return spk_warning;
        }

        public String getQuestionUrl() {
            return url_issue;
        }

        public List<Channel> getChannelList() {
            return channelList;
        }

        /**
         * Backed by url_plant_show; url_tq_show is returned by getTeachUrl.
         */
        public String getFloatTeachUrl() {
            return url_plant_show;
        }

        public float getCurrencyRate() {
            return currency_rate;
        }

        public String getShareUrl() {
            return url_share;
        }

        public int getIsDirectPay() {
            return is_direct_pay;
        }

        public String getTeachUrl() {
            return url_tq_show;
        }

        /**
         * Returns the raw is_do int; callers decide which values mean enabled.
         */
        public int getEnabled() {
            return is_do;
        }

        public int getVerifyLogin() {
            return verify_login;
        }

        public String getTeachVideoUrl() {
            return video_course;
        }

        public String getVipVideoUrl() {
            return video_show;
        }

        public String getKfEmail() {
            return kf_email;
        }

        public static final Creator<Common> CREATOR = new Creator<Common>() {
            @Override
            public Common createFromParcel(Parcel in) {
                return new Common(in);
            }

            @Override
            public Common[] newArray(int size) {
                return new Common[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor. For example, spk_reprint_currency is written before
         * spk_currency and read back in that order, so moving either line on only one side would
         * silently swap the two amounts.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(oss_path);
            dest.writeInt(verify_login);
            dest.writeInt(is_direct_pay);
            dest.writeString(policy_user);
            dest.writeString(policy_privacy);
            dest.writeString(policy_vip);
            dest.writeString(policy_subscribe);
            dest.writeString(kf_email);
            dest.writeString(kf_wx_code);
            dest.writeString(kf_wx_link);
            dest.writeString(kf_phone);
            dest.writeString(qq_group_android);
            dest.writeString(video_course);
            dest.writeString(video_show);
            dest.writeString(url_share);
            dest.writeString(url_issue);
            dest.writeInt(spk_reprint_currency);
            dest.writeInt(spk_currency);
            dest.writeFloat(currency_rate);
            dest.writeString(spk_text);
            dest.writeString(spk_reprint_text);
            dest.writeString(policy_voice_reprint_standard);
            dest.writeString(policy_topup);
            dest.writeInt(spk_reprint_serve_type);
            dest.writeString(url_plant_show);
            dest.writeString(url_tq_show);
            // A null channelList is written as length -1, which createTypedArrayList turns back
            // into null.
            dest.writeTypedList(channelList);
            dest.writeString(spk_warning);
            dest.writeString(spk_reprint_warning);
            dest.writeInt(is_do);
            dest.writeInt(spk_reprint_group_max);
            dest.writeString(spk_reprint_icon);
            dest.writeInt(spk_reprint_share_discount);
            dest.writeInt(spk_reprint_vip_discount);
            dest.writeInt(spk_reprint_song_vip_discount);
            dest.writeInt(spk_song_vip_discount);
            dest.writeParcelable(reprintSongInfo, flags);
        }
    }

    /**
     * Update information: a version code and name, a force-update flag, a download link, a
     * description and a market flag.
     */
    public static class ApkData implements Parcelable {

        private int version;
        private String version_name;
        private int is_forced_update;
        private String app_apk;
        //描述
        private String describe;
        private int is_market; //是否为应用市场包 0：否 1：是

        public ApkData() {
        }

        /**
         * Reads version, version_name, app_apk, describe, is_forced_update, is_market, matching
         * writeToParcel rather than the declaration order.
         */
        public ApkData(Parcel in) {
            version = in.readInt();
            version_name = in.readString();
            app_apk = in.readString();
            describe = in.readString();
            is_forced_update = in.readInt();
            is_market = in.readInt();
        }

        /**
         * Only exactly 1 counts as true; 0, an unset value or anything else, such as 2, gives
         * false.
         */
        public boolean isMarket() {
            return is_market == 1;
        }

        public String getAppApk() {
            return app_apk;
        }

        public String getDescribe() {
            return describe;
        }

        public int getVersion() {
            return version;
        }

        public String getVersionName() {
            return version_name;
        }

        /**
         * Same rule as isMarket: true only when is_forced_update is exactly 1.
         */
        public boolean isForcedUpdate() {
            return is_forced_update == 1;
        }

        public static final Creator<ApkData> CREATOR = new Creator<ApkData>() {
            @Override
            public ApkData createFromParcel(Parcel in) {
                return new ApkData(in);
            }

            @Override
            public ApkData[] newArray(int size) {
                return new ApkData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(version);
            dest.writeString(version_name);
            dest.writeString(app_apk);
            dest.writeString(describe);
            dest.writeInt(is_forced_update);
            dest.writeInt(is_market);
        }
    }

    /**
     * Holds one int, ai_ad_max, which getAiAdMax returns unchanged and which is the only value in
     * the parcel.
     */
    public static class AiData implements Parcelable {
        private int ai_ad_max;

        public AiData(Parcel in) {
            ai_ad_max = in.readInt();
        }

        public AiData() {
        }

        public int getAiAdMax() {
            return ai_ad_max;
        }

        public static final Creator<AiData> CREATOR = new Creator<AiData>() {
            @Override
            public AiData createFromParcel(Parcel in) {
                return new AiData(in);
            }

            @Override
            public AiData[] newArray(int size) {
                return new AiData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ai_ad_max);
        }
    }

    /**
     * Fixed numeric codes 1 for VIP and 2 for UPGRADE, read through getType.
     */
    public enum EquityPos {

        VIP(1),
        UPGRADE(2);
        private final int type;

        /**
         * Builds a new array on each call, so a caller may reorder or overwrite it without
         * affecting the enum or other callers.
         */
        public static EquityPos[] getAll() {
            return new EquityPos[]{VIP, UPGRADE};
        }

        EquityPos(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Package ids for the purchase offers, plus two values that are not ids:
     * is_subscribe_agreement and promotion_sort.
     */
    public static class MealData implements Parcelable {

        //基础版
        private int basics_meal_id;
        private int special_meal_id;
        private int subscribe_meal_id;
        //是否开通订阅协议
        private int is_subscribe_agreement;
        //营销组合
        private int combination_meal_id;
        //限时优惠
        private int limittime_meal_id;
        //展示货币套餐
        private int currency_meal_id;
        //促销套餐
        private int promotion_meal_id;
        private int promotion_sort;

        /**
         * promotion_meal_id is read fifth, before limittime, currency and combination, which
         * differs from the declaration order; writeToParcel follows this same order.
         */
        public MealData(Parcel in) {
            basics_meal_id = in.readInt();
            special_meal_id = in.readInt();
            subscribe_meal_id = in.readInt();
            is_subscribe_agreement = in.readInt();
            promotion_meal_id = in.readInt();
            limittime_meal_id = in.readInt();
            currency_meal_id = in.readInt();
            combination_meal_id = in.readInt();
            promotion_sort = in.readInt();
        }

        public MealData() {
        }

        /**
         * Backed by promotion_meal_id.
         */
        public int getVipPackageId() {
            return promotion_meal_id;
        }

        /**
         * Backed by promotion_sort.
         */
        public int getInviteCount() {
            return promotion_sort;
        }

        public int getSpecialPackageId() {
            return special_meal_id;
        }

        /**
         * Backed by subscribe_meal_id.
         */
        public int getId() {
            return subscribe_meal_id;
        }

        public int getPackageId() {
            return basics_meal_id;
        }

        public int getComboPackageId() {
            return combination_meal_id;
        }

        /**
         * Backed by currency_meal_id.
         */
        public int getGoldPackageId() {
            return currency_meal_id;
        }

        /**
         * Returns is_subscribe_agreement as a raw int.
         */
        public int getTryout() {
            return is_subscribe_agreement;
        }

        public int getLimittimeMealId() {
            return limittime_meal_id;
        }

        /**
         * Omits currency_meal_id, combination_meal_id and promotion_sort from the output.
         */
        @Override
        public String toString() {
            return "MealData{" +
                    "basics_meal_id=" + basics_meal_id +
                    ", special_meal_id=" + special_meal_id +
                    ", subscribe_meal_id=" + subscribe_meal_id +
                    ", is_subscribe_agreement=" + is_subscribe_agreement +
                    ", promotion_meal_id=" + promotion_meal_id +
                    ", limittime_meal_id=" + limittime_meal_id +
                    '}';
        }

        public static final Creator<MealData> CREATOR = new Creator<MealData>() {
            @Override
            public MealData createFromParcel(Parcel in) {
                return new MealData(in);
            }

            @Override
            public MealData[] newArray(int size) {
                return new MealData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(basics_meal_id);
            dest.writeInt(special_meal_id);
            dest.writeInt(subscribe_meal_id);
            dest.writeInt(is_subscribe_agreement);
            dest.writeInt(promotion_meal_id);
            dest.writeInt(limittime_meal_id);
            dest.writeInt(currency_meal_id);
            dest.writeInt(combination_meal_id);
            dest.writeInt(promotion_sort);
        }
    }

    /**
     * Root of the decoded response. Each getter returns the stored object itself, so a change a
     * caller makes, such as Language.setSelected, is visible to every other holder of the same
     * instance.
     */
    public static class CommonConfigData implements Parcelable {
        /**
         * These initializers run only when a constructor of this class runs; the Parcel
         * constructor then replaces all five with what it reads, which may be null.
         */
        private MealData meal = new MealData();
        private AiData ai = new AiData();
        private Common common = new Common();
        private ApkData apk = new ApkData();
        private AdModule ad = new AdModule();

        /**
         * vip_equity, invite and spkLanguageList have no initializer, so they stay null unless
         * filled.
         */
        private List<VipEquity> vip_equity;

        private InviteBean invite;

        /**
         * Filled from the JSON key spk_language_list.
         */
        @SerializedName("spk_language_list")
        private List<Language> spkLanguageList;

        public MealData getMealData() {
            return meal;
        }

        public List<Language> getSpkLanguageList(){
            return spkLanguageList;
        }

        public List<VipEquity> getVipEquityList() {
            return vip_equity;
        }

        public AdModule getAdModule() {
            return ad;
        }

        public AiData getAiData() {
            return ai;
        }

        public ApkData getApkData() {
            return apk;
        }

        public Common getCommon() {
            return common;
        }

        public InviteBean getInviteBean(){
            return invite;
        }

        /**
         * Reads meal, ai, common, apk, ad, vip_equity, spkLanguageList, invite in the same order
         * writeToParcel writes them. The two lists use their CREATORs directly because
         * writeTypedList stores no class names.
         */
        public CommonConfigData(Parcel in) {
            meal = in.readParcelable(MealData.class.getClassLoader());
            ai = in.readParcelable(AiData.class.getClassLoader());
            common = in.readParcelable(Common.class.getClassLoader());
            apk = in.readParcelable(ApkData.class.getClassLoader());
            ad = in.readParcelable(AdModule.class.getClassLoader());
            vip_equity = in.createTypedArrayList(VipEquity.CREATOR);
            spkLanguageList = in.createTypedArrayList(Language.CREATOR);
            invite = in.readParcelable(InviteBean.class.getClassLoader());
        }

        public static final Creator<CommonConfigData> CREATOR = new Creator<CommonConfigData>() {
            @Override
            public CommonConfigData createFromParcel(Parcel in) {
                return new CommonConfigData(in);
            }

            @Override
            public CommonConfigData[] newArray(int size) {
                return new CommonConfigData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Omits spkLanguageList and invite from the output.
         */
        @Override
        public String toString() {
            return "CommonConfigData{" +
                    "meal=" + meal +
                    ", ai=" + ai +
                    ", common=" + common +
                    ", apk=" + apk +
                    ", ad=" + ad +
                    ", vip_equity=" + vip_equity +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(meal, flags);
            dest.writeParcelable(ai, flags);
            dest.writeParcelable(common, flags);
            dest.writeParcelable(apk, flags);
            dest.writeParcelable(ad, flags);
            dest.writeTypedList(vip_equity);
            // Each Language writes only name and tag, so its selected flag is dropped at this
            // point.
            dest.writeTypedList(spkLanguageList);
            dest.writeParcelable(invite,flags);
        }
    }

    /**
     * Settings reached through Common.getReprintSongInfo: a key, a text, four currency amounts, a
     * minimum and maximum time and a limit, all stored as received.
     */
    public static class ReprintSongInfo implements Parcelable {
        private int key;
        private String text;
        private int reprint_currency;
        private int reprint_org_currency;
        private int spk_currency;
        private int org_currency;
        private int min_time;
        private int max_time;
        private int limit;

        /**
         * Backed by reprint_org_currency. getPrice returns reprint_currency, getOrgCurrency
         * returns org_currency, and getSpkCurrency returns spk_currency.
         */
        public int getOriginalPrice() {
            return reprint_org_currency;
        }

        public int getSpkCurrency() {
            return spk_currency;
        }

        public String getText() {
            return text;
        }

        public int getKey() {
            return key;
        }

        public int getMaxTime() {
            return max_time;
        }

        public int getMinTime() {
            return min_time;
        }

        public int getLimit() {
            return limit;
        }

        public int getOrgCurrency() {
            return org_currency;
        }

        public int getPrice() {
            return reprint_currency;
        }

        /**
         * Omits limit from the output.
         */
        @Override
        public String toString() {
            return "ReprintSongInfo{" +
                    "key=" + key +
                    ", text='" + text + '\'' +
                    ", reprint_currency=" + reprint_currency +
                    ", reprint_org_currency=" + reprint_org_currency +
                    ", spk_currency=" + spk_currency +
                    ", org_currency=" + org_currency +
                    ", min_time=" + min_time +
                    ", max_time=" + max_time +
                    '}';
        }

        /**
         * Reads nine values in declaration order, matching writeToParcel. text may come back
         * null.
         */
        public ReprintSongInfo(Parcel in) {
            key = in.readInt();
            text = in.readString();
            reprint_currency = in.readInt();
            reprint_org_currency = in.readInt();
            spk_currency = in.readInt();
            org_currency = in.readInt();
            min_time = in.readInt();
            max_time = in.readInt();
            limit = in.readInt();
        }

        public static final Creator<ReprintSongInfo> CREATOR = new Creator<ReprintSongInfo>() {
            @Override
            public ReprintSongInfo createFromParcel(Parcel in) {
                return new ReprintSongInfo(in);
            }

            @Override
            public ReprintSongInfo[] newArray(int size) {
                return new ReprintSongInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes min_time and max_time as plain ints with no check between them, so a parcel
         * carries whatever pair was set.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(key);
            dest.writeString(text);
            dest.writeInt(reprint_currency);
            dest.writeInt(reprint_org_currency);
            dest.writeInt(spk_currency);
            dest.writeInt(org_currency);
            dest.writeInt(min_time);
            dest.writeInt(max_time);
            dest.writeInt(limit);
        }
    }
    /**
     * A selectable language option. name and tag come from the JSON, while selected is local state
     * changed through setSelected.
     */
    public static class Language implements Parcelable {

        private String name;
        private String tag;
        /**
         * Not part of the parcel. A Language rebuilt from a Parcel always starts unchecked, so an
         * entry marked selected comes back with isChecked false after passing through
         * CommonConfigData's parcel.
         */
        private boolean selected;

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }
        public boolean isChecked() {
            return selected;
        }
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
        /**
         * Reads only name and tag; selected keeps its Java default of false.
         */
        public Language(Parcel in) {
            name = in.readString();
            tag = in.readString();
        }

        public static final Creator<Language> CREATOR = new Creator<Language>() {
            @Override
            public Language createFromParcel(Parcel in) {
                return new Language(in);
            }
            @Override
            public Language[] newArray(int size) {
                return new Language[size];
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(tag);
        }
    }


    /**
     * Invite popup settings: an on/off int, an interval and a threshold, each returned as a raw
     * int.
     */
    public static class InviteBean implements Parcelable {

        private int invite_popup_on;
        private int invite_popup_interval;
        private int invite_popup_sort;


        /**
         * Returns invite_popup_interval without any unit conversion.
         */
        public int getIntervalSeconds(){
            return invite_popup_interval;
        }

        public int getStatus(){
            return invite_popup_on;
        }

        /**
         * Backed by invite_popup_sort.
         */
        public int getThreshold() {
            return invite_popup_sort;
        }


        /**
         * Reads in the order on, interval, sort, matching writeToParcel.
         */
        public InviteBean(Parcel in) {
            invite_popup_on = in.readInt();
            invite_popup_interval = in.readInt();
            invite_popup_sort = in.readInt();
        }

        public static final Creator<InviteBean> CREATOR = new Creator<InviteBean>() {
            @Override
            public InviteBean createFromParcel(Parcel in) {
                return new InviteBean(in);
            }
            @Override
            public InviteBean[] newArray(int size) {
                return new InviteBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(invite_popup_on);
            dest.writeInt(invite_popup_interval);
            dest.writeInt(invite_popup_sort);
        }
    }

    /**
     * Returns a constant relative path with no leading slash; this is the only RequestApi member
     * this class implements.
     */
    @Override
    public String getApi() {
        return "common/config";
    }
}
