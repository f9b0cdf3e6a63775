/*
 * Callback contract that receives Message objects delivered through a Handler.
 */
package com.android.ningshao.base.handler;

import android.os.Message;

/**
 * 处理Handler返回的消息
 */
public interface IHandler {
    void handleMessage(Message msg);
}
