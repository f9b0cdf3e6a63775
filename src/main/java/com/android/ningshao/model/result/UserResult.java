/*
 * Adds the User object as data to the shared Result envelope.
 */
package com.android.ningshao.model.result;

import com.android.ningshao.model.User;

/**
 * data 为用户信息
 */
public class UserResult extends Result {

    private User data;

    public User getData() {
        return data;
    }
}
