package com.obmebex.lib.payment.result;

/**
 * Outcome of a login: code 0 success, 1 failure with a reason (1 failed, 3 device limit, 6 no
 * code).
 */
public class UserResult {

    private final int code;
    private final int reason;

    public UserResult(int code) {
        this(code, 0);
    }

    public UserResult(int code, int reason) {
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public int getReason() {
        return reason;
    }
}
