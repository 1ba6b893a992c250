/*
 * Carries the signed-in user's session, ids, names and avatar path as plain data. It holds no
 * logic: each getter returns what was last set, and each field is null until set.
 */
package com.telrovex.app.module.login.bean;

/**
 * Data of the username.login response, also returned by user.info.get.
 */
public class UsernameLogin {
    /**
     * Session of the sign-in, under the same field name as in UserRegister.
     */
    private String session;
    private String user_id;
    private String user_name;
    private String nick_name;
    /**
     * Avatar path, relative to HttpUtil.fileUrl.
     */
    private String head_img_url;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_img_url() {
        return head_img_url;
    }

    public void setHead_img_url(String head_img_url) {
        this.head_img_url = head_img_url;
    }
}
