/*
 * Declares a single handleMessage(Message) callback with the same signature as
 * Handler.handleMessage.
 */
package com.android.framework.base.handler;

import android.os.Message;

public interface IHandler {
    void handleMessage(Message msg);
}
