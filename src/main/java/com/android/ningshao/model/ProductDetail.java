/*
 * Carries one product's details as plain fields and lets Android move them between components
 * through a Parcel. The platform rebuilds an instance by calling CREATOR.createFromParcel, which
 * passes the Parcel to the protected constructor, while writeToParcel produces that data on the
 * sending side. A Parcel stores values without names, so the constructor's reads and
 * writeToParcel's writes form one shared sequence that must list the same fields, with the same
 * types, in the same order. The getters and setters only store and return values, with nothing
 * validated or converted, so prices, rates and most times stay as the strings or doubles they were
 * given.
 */
package com.android.ningshao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductDetail implements Parcelable {
    /**
     * Android finds this public static field by its name CREATOR when unparcelling.
     * createFromParcel delegates all reading to the protected constructor. newArray only allocates
     * an array of the requested size whose slots are all null.
     */
    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };
    private String catLeafName;
    private String catName;
    /**
     * Parcelled as a single byte rather than a string, so it is the one field with its own
     * encoding on both sides.
     */
    private boolean freeShipment;
    private String hGoodRate;
    private String hPayRate30;
    private String hotFlag;
    private String iRfdRate;
    private String inputNumIid;
    private String isPrepay;
    private String itemUrl;
    private String juOnlineEndTime;
    private String juOnlineStartTime;
    private String juPlayEndTime;
    private String juPlayStartTime;
    private String juPreShowEndTime;
    private String juPreShowStartTime;
    private String kuadianPromotionInfo;
    private String materialLibType;
    private String nick;//：商家名称
    private String numIid;
    private String pictUrl;
    private String playInfo;
    private String presaleDeposit;
    private String presaleDiscountFeeText;
    /**
     * These four presale times are doubles with no unit enforced here. They are written and read
     * with writeDouble and readDouble, so changing any one to another type means changing both
     * methods together.
     */
    private double presaleEndTime;
    private double presaleStartTime;
    private double presaleTailEndTime;
    private double presaleTailStartTime;
    private String provcity;
    private String ratesum;
    private String reservePrice;
    private String salePrice;//营销价格，搜索商品取到的有这个值，且和券后价一样；活动商品详情取到的没这个值
    /**
     * Kept as a double, so it travels through the Parcel as a double and must keep the
     * readDouble/writeDouble pair even though it names an id.
     */
    private double sellerId;
    private String shopDsr;
    /**
     * May be null; the Parcel pair writeStringList/createStringArrayList carries a null list
     * through as null and a list as a new ArrayList.
     */
    private List<String> smallImages;
    private String superiorBrand;
    private String title;
    private double tmallPlayActivityEndTime;
    private double tmallPlayActivityStartTime;
    private double userType;//：tb:0/tmall:1
    private double volume;
    /**
     * Prices and rates in this class are strings, so any arithmetic on them needs parsing by the
     * caller, which must handle null or non-numeric text.
     */
    private String zkFinalPrice;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A mismatch raises no error; the
     * values just land in the wrong fields. For example, swapping the reads of presaleEndTime and
     * presaleStartTime would silently exchange the two times.
     */
    protected ProductDetail(Parcel in) {
        catLeafName = in.readString();
        catName = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        freeShipment = in.readByte() != 0;
        hGoodRate = in.readString();
        hPayRate30 = in.readString();
        hotFlag = in.readString();
        iRfdRate = in.readString();
        inputNumIid = in.readString();
        isPrepay = in.readString();
        itemUrl = in.readString();
        juOnlineEndTime = in.readString();
        juOnlineStartTime = in.readString();
        juPlayEndTime = in.readString();
        juPlayStartTime = in.readString();
        juPreShowEndTime = in.readString();
        juPreShowStartTime = in.readString();
        kuadianPromotionInfo = in.readString();
        materialLibType = in.readString();
        nick = in.readString();
        numIid = in.readString();
        pictUrl = in.readString();
        playInfo = in.readString();
        presaleDeposit = in.readString();
        presaleDiscountFeeText = in.readString();
        // Read in the same end, start, tail-end, tail-start order that writeToParcel uses, so the
        // field declaration order does not matter, only this sequence does.
        presaleEndTime = in.readDouble();
        presaleStartTime = in.readDouble();
        presaleTailEndTime = in.readDouble();
        presaleTailStartTime = in.readDouble();
        provcity = in.readString();
        ratesum = in.readString();
        reservePrice = in.readString();
        salePrice = in.readString();
        sellerId = in.readDouble();
        shopDsr = in.readString();
        // Pairs with writeStringList: it reads the stored count and then that many strings into a
        // fresh ArrayList, or returns null when the written list was null.
        smallImages = in.createStringArrayList();
        superiorBrand = in.readString();
        title = in.readString();
        tmallPlayActivityEndTime = in.readDouble();
        tmallPlayActivityStartTime = in.readDouble();
        userType = in.readDouble();
        volume = in.readDouble();
        zkFinalPrice = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor, so the Parcel has no special
        // contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catLeafName);
        dest.writeString(catName);
        // Encodes true as 1 and false as 0 so the constructor can rebuild it with readByte.
        dest.writeByte((byte) (freeShipment ? 1 : 0));
        dest.writeString(hGoodRate);
        dest.writeString(hPayRate30);
        dest.writeString(hotFlag);
        dest.writeString(iRfdRate);
        dest.writeString(inputNumIid);
        dest.writeString(isPrepay);
        dest.writeString(itemUrl);
        dest.writeString(juOnlineEndTime);
        dest.writeString(juOnlineStartTime);
        dest.writeString(juPlayEndTime);
        dest.writeString(juPlayStartTime);
        dest.writeString(juPreShowEndTime);
        dest.writeString(juPreShowStartTime);
        dest.writeString(kuadianPromotionInfo);
        dest.writeString(materialLibType);
        dest.writeString(nick);
        dest.writeString(numIid);
        dest.writeString(pictUrl);
        dest.writeString(playInfo);
        dest.writeString(presaleDeposit);
        dest.writeString(presaleDiscountFeeText);
        dest.writeDouble(presaleEndTime);
        dest.writeDouble(presaleStartTime);
        dest.writeDouble(presaleTailEndTime);
        dest.writeDouble(presaleTailStartTime);
        dest.writeString(provcity);
        dest.writeString(ratesum);
        dest.writeString(reservePrice);
        dest.writeString(salePrice);
        // Written as a double to match sellerId's declared type and the readDouble at the same
        // position in the constructor.
        dest.writeDouble(sellerId);
        dest.writeString(shopDsr);
        // Writes the list size and then each element; a null list is recorded so that the reading
        // side gets null back.
        dest.writeStringList(smallImages);
        dest.writeString(superiorBrand);
        dest.writeString(title);
        dest.writeDouble(tmallPlayActivityEndTime);
        dest.writeDouble(tmallPlayActivityStartTime);
        dest.writeDouble(userType);
        dest.writeDouble(volume);
        // Last value in the sequence; the constructor's final read must also be this field.
        dest.writeString(zkFinalPrice);
    }

    public String getCatLeafName() {
        return catLeafName;
    }

    public void setCatLeafName(String catLeafName) {
        this.catLeafName = catLeafName;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public boolean isFreeShipment() {
        return freeShipment;
    }

    public void setFreeShipment(boolean freeShipment) {
        this.freeShipment = freeShipment;
    }

    public String gethGoodRate() {
        return hGoodRate;
    }

    public void sethGoodRate(String hGoodRate) {
        this.hGoodRate = hGoodRate;
    }

    public String gethPayRate30() {
        return hPayRate30;
    }

    public void sethPayRate30(String hPayRate30) {
        this.hPayRate30 = hPayRate30;
    }

    public String getHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(String hotFlag) {
        this.hotFlag = hotFlag;
    }

    public String getiRfdRate() {
        return iRfdRate;
    }

    public void setiRfdRate(String iRfdRate) {
        this.iRfdRate = iRfdRate;
    }

    public String getInputNumIid() {
        return inputNumIid;
    }

    public void setInputNumIid(String inputNumIid) {
        this.inputNumIid = inputNumIid;
    }

    public String getIsPrepay() {
        return isPrepay;
    }

    public void setIsPrepay(String isPrepay) {
        this.isPrepay = isPrepay;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getJuOnlineEndTime() {
        return juOnlineEndTime;
    }

    public void setJuOnlineEndTime(String juOnlineEndTime) {
        this.juOnlineEndTime = juOnlineEndTime;
    }

    public String getJuOnlineStartTime() {
        return juOnlineStartTime;
    }

    public void setJuOnlineStartTime(String juOnlineStartTime) {
        this.juOnlineStartTime = juOnlineStartTime;
    }

    public String getJuPlayEndTime() {
        return juPlayEndTime;
    }

    public void setJuPlayEndTime(String juPlayEndTime) {
        this.juPlayEndTime = juPlayEndTime;
    }

    public String getJuPlayStartTime() {
        return juPlayStartTime;
    }

    public void setJuPlayStartTime(String juPlayStartTime) {
        this.juPlayStartTime = juPlayStartTime;
    }

    public String getJuPreShowEndTime() {
        return juPreShowEndTime;
    }

    public void setJuPreShowEndTime(String juPreShowEndTime) {
        this.juPreShowEndTime = juPreShowEndTime;
    }

    public String getJuPreShowStartTime() {
        return juPreShowStartTime;
    }

    public void setJuPreShowStartTime(String juPreShowStartTime) {
        this.juPreShowStartTime = juPreShowStartTime;
    }

    public String getKuadianPromotionInfo() {
        return kuadianPromotionInfo;
    }

    public void setKuadianPromotionInfo(String kuadianPromotionInfo) {
        this.kuadianPromotionInfo = kuadianPromotionInfo;
    }

    public String getMaterialLibType() {
        return materialLibType;
    }

    public void setMaterialLibType(String materialLibType) {
        this.materialLibType = materialLibType;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNumIid() {
        return numIid;
    }

    public void setNumIid(String numIid) {
        this.numIid = numIid;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public String getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }

    public String getPresaleDeposit() {
        return presaleDeposit;
    }

    public void setPresaleDeposit(String presaleDeposit) {
        this.presaleDeposit = presaleDeposit;
    }

    public String getPresaleDiscountFeeText() {
        return presaleDiscountFeeText;
    }

    public void setPresaleDiscountFeeText(String presaleDiscountFeeText) {
        this.presaleDiscountFeeText = presaleDiscountFeeText;
    }

    public double getPresaleEndTime() {
        return presaleEndTime;
    }

    public void setPresaleEndTime(double presaleEndTime) {
        this.presaleEndTime = presaleEndTime;
    }

    public double getPresaleStartTime() {
        return presaleStartTime;
    }

    public void setPresaleStartTime(double presaleStartTime) {
        this.presaleStartTime = presaleStartTime;
    }

    public double getPresaleTailEndTime() {
        return presaleTailEndTime;
    }

    public void setPresaleTailEndTime(double presaleTailEndTime) {
        this.presaleTailEndTime = presaleTailEndTime;
    }

    public double getPresaleTailStartTime() {
        return presaleTailStartTime;
    }

    public void setPresaleTailStartTime(double presaleTailStartTime) {
        this.presaleTailStartTime = presaleTailStartTime;
    }

    public String getProvcity() {
        return provcity;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public String getRatesum() {
        return ratesum;
    }

    public void setRatesum(String ratesum) {
        this.ratesum = ratesum;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public double getSellerId() {
        return sellerId;
    }

    public void setSellerId(double sellerId) {
        this.sellerId = sellerId;
    }

    public String getShopDsr() {
        return shopDsr;
    }

    public void setShopDsr(String shopDsr) {
        this.shopDsr = shopDsr;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object
     * and anything parcelled from it afterwards.
     */
    public List<String> getSmallImages() {
        return smallImages;
    }

    /**
     * Stores the given reference without copying; the caller and this object then share the same
     * list.
     */
    public void setSmallImages(List<String> smallImages) {
        this.smallImages = smallImages;
    }

    public String getSuperiorBrand() {
        return superiorBrand;
    }

    public void setSuperiorBrand(String superiorBrand) {
        this.superiorBrand = superiorBrand;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTmallPlayActivityEndTime() {
        return tmallPlayActivityEndTime;
    }

    public void setTmallPlayActivityEndTime(double tmallPlayActivityEndTime) {
        this.tmallPlayActivityEndTime = tmallPlayActivityEndTime;
    }

    public double getTmallPlayActivityStartTime() {
        return tmallPlayActivityStartTime;
    }

    public void setTmallPlayActivityStartTime(double tmallPlayActivityStartTime) {
        this.tmallPlayActivityStartTime = tmallPlayActivityStartTime;
    }

    /**
     * Returns the double exactly as stored; callers comparing it with whole numbers compare double
     * values.
     */
    public double getUserType() {
        return userType;
    }

    public void setUserType(double userType) {
        this.userType = userType;
    }

    /**
     * Stored and parcelled as a double, so a caller that shows it as a whole count must convert
     * it.
     */
    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    /**
     * Returned as the raw string that was set; callers parse it themselves if they need a number.
     */
    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }
}
