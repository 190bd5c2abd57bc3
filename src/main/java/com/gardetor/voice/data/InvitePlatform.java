/*
 * Immutable row model for an invite target, made of a type code, an icon id and a title.
 */
package com.gardetor.voice.data;

public class InvitePlatform {
    private int type;
    private String title;
    private int icon;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * The argument order is type, icon, title, which differs from the field order.
     */
    public InvitePlatform(int type, int icon, String title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Codes 0 to 6, one per platform, for the type field.
     */
    public static class InvitePlatformType {
        public static final int InvitePlatformWechat = 0;
        public static final int InvitePlatformCircle = 1;
        public static final int InvitePlatformQZone = 2;
        public static final int InvitePlatformDY = 3;
        public static final int InvitePlatformKS = 4;
        public static final int InvitePlatformXhs = 5;
        public static final int InvitePlatformQq = 6;
    }
}
