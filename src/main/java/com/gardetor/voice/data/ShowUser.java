/*
 * Read-only user summary with avatar, nickname, title and id; getUserId reads the snake_case field
 * user_id.
 */
package com.gardetor.voice.data;

public class ShowUser {

    private String avatar;
    private String nickname;
    private String title;
    private int user_id;
    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return user_id;
    }
}
