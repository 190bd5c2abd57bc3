/*
 * String keys for Intent extras and Bundle arguments, shared between sender and receiver so that
 * both sides use the same key. The stored key is the string value, not the field name: ReportData,
 * for example, uses a different string. Senders and receivers must therefore both refer to the
 * constant. Fields without final can be reassigned, and that would change the key for every later
 * use.
 */
package com.gardetor.voice.utils;

public class IntentParam {
    public static final String RESET_PWD = "RESET_PWD";
    public static final String BIND_SUCCESS = "BIND_SUCCESS";
    public static final String BIND_PHONE_ID = "BIND_PHONE_ID";
    public static final String BIND_PHONE = "BIND_PHONE";
    public static final String VERIFY_CODE = "VERIFY_CODE";

    public static final String TASK_ID = "TASK_ID";
    public static final String TASK_NAME = "TASK_NAME";
    public static final String WORK_ICON = "WORK_ICON";
    public static final String WORK_TITLE = "WORK_TITLE";
    public static final String AUDIO_DATA = "AUDIO_DATA";

    public static final String TEACH_TYPE = "TEACH_TYPE";
    public static final String TO_WORK = "TO_WORK";

    public static final String ReportData = "AiVoiceTmpData";

    public static  final String IMPORT_TYPE = "IMPORT_TYPE";

    public static final String extractType = "TABLE_ITEM";

    public static String isComeFromBackground = "isComeFromBackground";
    public static String fromSpecial = "fromSpecial";

    public static String toHome = "toHome";

    public static final String MEDIA_URL = "MEDIA_URL";

    public static String position = "position";

}
