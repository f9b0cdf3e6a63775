/*
 * Base URLs and endpoint paths for the shop's calls, grouped by login, products, favourites,
 * history, posts and account. When these are used as Retrofit relative URLs, a path with a leading
 * slash resolves from the host root and a path without one is appended to the base URL's path;
 * here both give the same result, because both base URLs end at the root. PRAISE_PACKAGE_LIST and
 * GET_SHOP_LIST name the same goods-list path apart from that slash.
 */
package com.android.ningshao.constant;

public class UrlConstant {

    /**
     * Retrofit rejects a base URL without a trailing slash, so both base URLs keep one.
     */
    public final static String BASE_URL = "https://app.shop.example/";
    public final static String BASE_USER_URL = "https://user.shop.example/";

    /**
     * ----------------------------------------- 登录注册----------------------------------
     */
    /**登录*/
    public final static String USER_LOGIN = "api/user/login";
    /**注册*/
    public final static String USER_REGISTER = "api/user/register";

    /**修改用户信息*/
    public final static String MODIFY_USERINFO = "api/user/editUser";
    
    /**获取商城banner图*/
    public final static String GET_BANNER = "api/tobao/banner";

    /**获取商城分类列表*/
    public final static String GET_PRODUCT_TYPE = "api/tobao/getAppHome";
    /**获取返利分类列表*/
    public final static String GET_REBATE_PRODUCT_TYPE = "/api/tobao/getTaobaoClassifyList";

    /**获取商品列表*/
    public final static String GET_SHOP_LIST = "api/tobao/getGoodsList";

    /**商品搜索*/
    public final static String SEARCH_PRODUCT = "/api/tobao/search";
    
    /**品牌特卖*/
    public final static String BRAND_VOUCHER_TYPE = "/api/tobao/getAppPlate";
    
    /**优惠券信息*/
    public final static String COUPON_INFO = "/api/tobao/getCoupon";

    /**获取商品详细详细*/
    public final static String GET_PRODUCT_DETAIL = "/api/tobao/getGoods";
    
    /**判断产品是否已添加收藏夹*/
    public final static String IS_COLLECT = "/api/tobao/getFav";

    /**修改产品收藏，添加或删除*/
    public final static String COLLECT_PRODUCT = "/api/tobao/sevaFav";

    /**获取产品收藏*/
    public final static String COLLECT_LIST = "/api/tobao/getFavList";

    /**获取足迹*/
    public final static String FOOT_MARK_LIST = "/api/tobao/getGoodsHistoryList";

    /**浏览记录*/
    public final static String PRODUCT_HISTORY = "/api/tobao/sevaGoodsHistory";
    
    /**外卖红包列表*/
    public final static String TAKEAWAY_PACKAGE_LIST = "/api/tobao/waimaihongbao";
    
    /**餐饮红包列表*/
    public final static String PRAISE_PACKAGE_LIST = "/api/tobao/getGoodsList";

    /**朋友圈列表*/
    public final static String MESSAGE_LIST = "/api/tiezi/list";
    
    /**发布机器人帖子*/
    public final static String PUBLISH_MESSAGE = "/api/tiezi/publishRobot";

    /**注销账号*/
    public final static String USER_SIGN_OUT = "/api/user/deleteMe";

}
