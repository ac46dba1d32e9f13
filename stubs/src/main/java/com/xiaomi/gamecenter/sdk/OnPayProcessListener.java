package com.xiaomi.gamecenter.sdk;

/**
 * Stand-in for the Xiaomi game-center SDK's payment result callback.
 */
public interface OnPayProcessListener {
    void finishPayProcess(int code, String orderId);
}
