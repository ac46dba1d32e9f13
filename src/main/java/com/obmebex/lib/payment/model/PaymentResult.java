package com.obmebex.lib.payment.model;

/**
 * Outcome of a payment: code 0 success, 1 failure; for a failure the reason (1 request failed,
 * 2 purchase not seen after paying, 3 other WeChat error, 5 cancelled, 6 denied, 7 unsupported,
 * 8 banned) and a message for the user, when there is one.
 */
public class PaymentResult {

    private final int code;
    private final int reason;
    private final String message;

    public PaymentResult(int code) {
        this(code, 0, null);
    }

    public PaymentResult(int code, int reason) {
        this(code, reason, null);
    }

    public PaymentResult(int code, String message) {
        this(code, 0, message);
    }

    public PaymentResult(int code, int reason, String message) {
        this.code = code;
        this.reason = reason;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "(" + code + "," + reason + (message == null ? "" : "," + message) + ")";
    }
}
