/*
 * Chinese messages shown to users for request failures: a general error, a parse error, a timeout,
 * no network and a failed certificate check.
 */
package com.android.ningshao.constant;

public class NetConstant {
    public final static String REQUEST_ERROR = "请求异常";
    public final static String PARSE_ERROR = "解析错误";
    public final static String REQUEST_TIME_OUT = "请求超时";
    public final static String CONNECT_ERROR = "当前网络不可用，请检查网络情况";
    public final static String SSL_HANDSHAKE_ERROR = "证书验证失败";
}
