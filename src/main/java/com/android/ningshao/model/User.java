/*
 * Read-only holder for the logged-in user's token, name, mobile number and avatar address;
 * LoginActivity hands it to the application to save.
 */
package com.android.ningshao.model;

/**
 * 登录用户信息
 */
public class User {

    private String token;
    private String name;
    private String mobile;
    private String avatar;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }
}
