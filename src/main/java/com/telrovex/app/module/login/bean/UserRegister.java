package com.telrovex.app.module.login.bean;

/**
 * Data of the user.register response: the new account is signed in at once.
 */
public class UserRegister {
    /**
     * Field names match the response's snake_case keys for Gson, so they must keep these names.
     */
    private String session;
    private String user_id;
    private String user_name;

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
}
