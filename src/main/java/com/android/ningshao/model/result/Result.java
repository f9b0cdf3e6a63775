/*
 * Common envelope of every server reply: a status code, a message and an ok flag read through
 * getters, with subclasses adding a typed data field.
 */
package com.android.ningshao.model.result;

/**
 * 所有接口返回的公共部分，data 由各个子类声明
 */
public class Result {

    /**
     * 200 为成功
     */
    private int code;
    private String message;
    private boolean ok;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return ok;
    }
}
