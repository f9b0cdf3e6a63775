/*
 * Data holder for one shared post: the author's avatar, nickname, post time, text, and an
 * enclosure string of image addresses, all read through getters.
 */
package com.android.ningshao.model;

/**
 * 分享页的一条帖子
 */
public class Message {

    private String userHead;
    private String userNickname;
    private String postTime;
    private String content;
    /**
     * 以逗号分隔的图片地址，没有图片时为空
     */
    private String enclosure;

    public String getUserHead() {
        return userHead;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getContent() {
        return content;
    }

    public String getEnclosure() {
        return enclosure;
    }
}
