/*
 * Collects shared string constants; every value is distinct and most match their constant's name.
 * The exceptions are COMBO_PACKAGE, TIME_INTO_THE_BACKGROUND, CONSUMES_GOLD_INTERVAL and
 * PERSONALIZED, whose values differ from their names in case or underscores.
 */
package app.widget;

public class PreferenceKeys {
    public static final String USER_WORKER_TIP_CLOSED = "USER_WORKER_TIP_CLOSED";
    public static final String LOCAL_AUDIO_PATH = "LOCAL_AUDIO_PATH";
    //用户充值包
    public static final String BASE_PACKAGE = "BASE_PACKAGE";
    //金币充值包
    public static final String GOLD_PACKAGE = "GOLD_PACKAGE";
    /**
     * The value is mixed case, "Combo_PACKAGE", unlike BASE_PACKAGE and GOLD_PACKAGE above.
     */
    public static final String COMBO_PACKAGE = "Combo_PACKAGE";
    public static final String COMMENT_TIME = "COMMENT_TIME";
    /**
     * The value is lowercase, unlike most values here.
     */
    public static final String TIME_INTO_THE_BACKGROUND = "time_into_the_background";

    // 用户录音的规范提示
    public static final String USER_RECORD_RULE = "USER_RECORD_RULE";
    /**
     * 保存语言
     */
    public final static String LANGUAGE = "LANGUAGE";

    public static final String SEND_WX_TEACH = "SEND_WX_TEACH";

    public static final String SEND_WX_SHOP_TEACH = "SEND_WX_SHOP_TEACH";

    public static final String SEND_QQ_TEACH_DETAIL = "SEND_QQ_TEACH_DETAIL";

    public static final String SEND_QQ_TEACH_SHOP = "SEND_QQ_TEACH_SHOP";

    public static final String WORK_SHOP_TYPE_LIST = "WORK_SHOP_TYPE_LIST";

    public static final String START_FLOAT = "START_FLOAT";

    public static final String USER_FAVORITE_WORK = "USER_FAVORITE_WORK";

    public static final String USER_SUCCESS_WORK = "USER_SUCCESS_WORK";
    //检测抱歉今天是否弹出过
    public static final String CHECKED_APOLOGIZE_EVERYDAY = "CHECKED_APOLOGIZE_EVERYDAY";
    //IP查询结果
    public static final String IP_QUERY_RESULT = "IP_QUERY_RESULT";
    //金币消耗间隔
    public static final String CONSUMES_GOLD_INTERVAL = "ConsumesGoldInterval";
    //分享邀请好友关闭时间
    public static final String INVITE_FRIEND_CLOSE_TIME = "INVITE_FRIEND_CLOSE_TIME";
    public static final String SHARE_INVITE_URL = "SHARE_INVITE_URL";
    //用户Token
    public static final String USER_TOKEN = "USER_TOKEN";
    //用户ID
    public static final String USER_ID = "USER_ID";
    //登录类型
    public static final String LOGIN_TYPE = "LOGIN_TYPE";
    //用户信息
    public static final String USER_INFO = "USER_INFO";
    //是否登录的标记
    public static final String ISLOGIN = "ISLOGIN";

    public static final String OAID = "OAID";
    public static final String SETTING = "SETTING";
    //登录之前的 登录类型  记录使用
    public static final String PRE_LOGIN_TYPE="PRE_LOGIN_TYPE";
    /**
     * The "_v2" suffix is part of the value, so this differs from any string without it.
     */
    public static final String SHOW_PERMISSION_PAGE_v2="SHOW_PERMISSION_PAGE_v2";
    public static final String MAIN_REQUEST_PERMISSION="MAIN_REQUEST_PERMISSION";
    public static final String APP_CACHE = "APP_CACHE";
    public static final String S_DEVICE_ID = "S_DEVICE_ID";//获取设置deviceId



    /**
     * COMMON_CONFIG and CONFIG_COMMON_DATA are separate values despite their similar names.
     */
    public static final String COMMON_CONFIG = "COMMON_CONFIG";
    public static final String CONFIG_MEAL_DATA = "CONFIG_MEAL_DATA";
    public static final String CONFIG_AI_DATA = "CONFIG_AI_DATA";
    public static final String CONFIG_AD_DATA = "CONFIG_AD_DATA";
    public static final String CONFIG_COMMON_DATA = "CONFIG_COMMON_DATA";
    public static final String CONFIG_APK_DATA = "CONFIG_APK_DATA";

    /**
     * The value is lowercase.
     */
    public static final String PERSONALIZED = "personalized";

    /**
     * These four list constants hold distinct values; AI_VOICE_TYPE_LIST and
     * AI_SONG_VOICE_TYPE_LIST differ only by the SONG part.
     */
    public static final String AI_VOICE_TYPE_LIST = "AI_VOICE_TYPE_LIST";
    public static final String AI_SONG_VOICE_TYPE_LIST = "AI_SONG_VOICE_TYPE_LIST";
    public static final String AI_VOICE_TMP_LIST = "AI_VOICE_TMP_LIST";
    public static final String AI_SAMPLE_TYPE_LIST = "AI_SAMPLE_TYPE_LIST";
    public static final String VIDEO_MAKING_URL = "VIDEO_MAKING_URL";

    public static final String LIMIT_VIP_PACKAGE = "LIMIT_VIP_PACKAGE"; // 限时会员套餐

    public static final String PROMOTION_VIP_PACKAGE = "PROMOTION_VIP_PACKAGE"; // 推广会员套餐

}
