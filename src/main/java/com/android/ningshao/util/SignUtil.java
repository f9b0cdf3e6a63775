/*
 * Computes request signatures. createSign flattens the parameters between the URL and the secret
 * into one string, and md5 turns that string into lowercase hex.
 */
package com.android.ningshao.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名工具类
 */
public final class SignUtil {

    private SignUtil() {
    }

    /**
     * 签名 = MD5(url + 按 key 排序的 k=v&k=v + 密钥)，小写十六进制。
     * An existing "sign" entry is left out, so a reused map is signed the same way.
     */
    public static String createSign(String url, String key, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        boolean first = true;
        // Copied into a TreeMap for natural key order, so the order of the caller's map never
        // matters; a null key throws here.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            // No separator before the first pair or after the last one.
            if (!first) {
                builder.append('&');
            }
            first = false;
            builder.append(entry.getKey()).append('=')
                    .append(entry.getValue() != null ? entry.getValue() : "");
        }
        builder.append(key);
        return md5(builder.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 and zero-padding keep two digits per byte, so 0x0a becomes
                // "0a", and 16 bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so this is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
