/*
 * String codes grouped by purpose: verification-code types, collect categories, the avatar upload
 * field, add and remove actions, and venue type codes. Each is a literal value that is compared or
 * sent as-is, so changing one breaks matching with anything that expects the old string.
 */
package com.android.ningshao.constant;

public class OtherConstant {

    /**验证码类型*/
    public static final String VERIFICATION_TYPE_CHECK_PHONE = "boundMobile";
    /**
     * Differs from VERIFICATION_TYPE_CHECK_PHONE only in its string, so the two are easy to swap
     * by mistake.
     */
    public static final String VERIFICATION_TYPE_CHECK_NEW_PHONE = "bindMobile";
    public static final String VERIFICATION_TYPE_SET_PAY = "ppchange";
    public static final String VERIFICATION_TYPE_MODIFY_LOGIN = "lpchange";
    public static final String VERIFICATION_TYPE_FORGET = "forget";
    public static final String VERIFICATION_TYPE_REGISTER = "reg";
    public static final String VERIFICATION_TYPE_LOGIN = "login";

    /**收藏类型*/
    public static final String COLLECT_FIELD = "0";
    /**
     * The category codes are numeric strings, not ints, and start at "0" for COLLECT_FIELD.
     */
    public static final String COLLECT_MATCH = "1";
    public static final String COLLECT_TRAIN = "2";

    /**修改头像*/
    public static final String UP_LOAD_AVATAR = "avatar";

    /**收藏与移除*/
    public static final String COLLECT_ADD = "add";
    public static final String COLLECT_REMOVE = "remove";

    /**球场类型*/
    public static final String FIELD_SPORT = "0001";
    /**
     * Four-digit zero-padded codes; string comparison needs the leading zeros, since "0002" does
     * not equal "2".
     */
    public static final String FIELD_FOOD = "0002";
    public static final String FIELD_ENTERTAINMENT = "0003";
    public static final String FIELD_OTHER = "0004";
}
