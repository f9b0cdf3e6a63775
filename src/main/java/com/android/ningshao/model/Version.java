/*
 * Describes the newest version on the server: its name, whether the update is mandatory, a comment
 * text and a download address, each read through a getter.
 */
package com.android.ningshao.model;

/**
 * 服务器上的最新版本
 */
public class Version {

    /**
     * 版本名，如 4.1.0
     */
    private String version;
    /**
     * 是否强制更新
     */
    private boolean required;
    private String comment;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public boolean isRequired() {
        return required;
    }

    public String getComment() {
        return comment;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
