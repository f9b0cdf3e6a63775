/*
 * Integer event code for RxBus; 0x100 equals 256, and the sender and receiver must use the same
 * value.
 */
package com.android.ningshao.constant;

public class RxBusConstant {
    public static final int REFRESH_MESSAGE = 0x100;
}
