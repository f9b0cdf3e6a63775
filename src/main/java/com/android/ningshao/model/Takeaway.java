/*
 * Plain data holder for one takeaway entry: an id, title, description, two pictures, a start and
 * end time stored as longs, a sales count, and several link, QR-code, app-id and path strings.
 * Every field is read and written only through its paired getter and setter, which store and
 * return values unchanged with no checks. Lists of these entries arrive inside
 * TakeawayResult.TakeawayDetail.
 */
package com.android.ningshao.model;

public class Takeaway {

    /**
     * Fields never set keep Java defaults: id is 0, startTime and endTime are 0L, and each String
     * field starts as null.
     */
    private int id;
    private String description;
    private long endTime;
    private String picture;
    private long startTime;
    private String title;

    public String getAlipayMiniUrl() {
        return alipayMiniUrl;
    }

    public void setAlipayMiniUrl(String alipayMiniUrl) {
        this.alipayMiniUrl = alipayMiniUrl;
    }

    /**
     * alipayMiniUrl is declared between the accessor pairs, apart from the other link fields, but
     * is stored and returned the same way.
     */
    private String alipayMiniUrl;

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

    /**
     * These fields are independent of each other: setting one never changes another, and
     * totalSales stays 0 until it is set.
     */
    private String h5ShortLink;
    private String h5Url;
    private String miniQrcode;
    private String picture2;
    private String tbMiniQrcode;
    private String tbQrCode;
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
}
