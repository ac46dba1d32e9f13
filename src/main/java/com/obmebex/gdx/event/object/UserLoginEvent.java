package com.obmebex.gdx.event.object;

/**
 * The user logged in.
 */
public class UserLoginEvent {

    /**
     * The account is already used on as many devices as it may be.
     */
    public static class DeviceLimitReachedException extends Exception {

        public DeviceLimitReachedException(String message) {
            super(message);
        }
    }
}
