/*
 * Holds one record as plain mutable fields, with a getter and setter for each. Nothing is
 * validated, derived or copied: every setter stores its argument as given and every getter returns
 * the stored value unchanged.
 */
package com.android.framework.model;

/**
 * 描述:专题列表bean
 */

public class Takeaway {

    /**
     * Primitive int, so an instance whose id was never set reads 0, which callers cannot tell
     * apart from a real id of 0.
     */
    private int id;
    private String description;
    /**
     * Both times are raw long values with no unit or ordering checked here; nothing requires
     * startTime to be earlier than endTime.
     */
    private long endTime;
    private String picture;
    private long startTime;
    private String title;
    /**
     * The link, QR-code and app fields are independent strings that stay null until set; no setter
     * requires another to be filled.
     */
    private String alipayMiniUrl;
    private String h5ShortLink;
    private String h5Url;
    private String miniQrcode;
    private String picture2;
    private String tbMiniQrcode;
    private String tbQrCode;
    /**
     * Defaults to 0 when never set, the same value as a genuine count of zero sales.
     */
    private int totalSales;
    private String wxAppId;
    private String wxPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlipayMiniUrl() {
        return alipayMiniUrl;
    }

    public void setAlipayMiniUrl(String alipayMiniUrl) {
        this.alipayMiniUrl = alipayMiniUrl;
    }

    public String getH5ShortLink() {
        return h5ShortLink;
    }

    public void setH5ShortLink(String h5ShortLink) {
        this.h5ShortLink = h5ShortLink;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getMiniQrcode() {
        return miniQrcode;
    }

    public void setMiniQrcode(String miniQrcode) {
        this.miniQrcode = miniQrcode;
    }

    public String getPicture2() {
        return picture2;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public String getTbMiniQrcode() {
        return tbMiniQrcode;
    }

    public void setTbMiniQrcode(String tbMiniQrcode) {
        this.tbMiniQrcode = tbMiniQrcode;
    }

    public String getTbQrCode() {
        return tbQrCode;
    }

    public void setTbQrCode(String tbQrCode) {
        this.tbQrCode = tbQrCode;
    }

    public int getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(int totalSales) {
        this.totalSales = totalSales;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }
}
