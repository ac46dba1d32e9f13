package com.obmebex.ws.payment.data.v2_0;

import com.obmebex.gdx.proguard.Keep;

/**
 * A redeem code (cdkey) of the user, as the payment server lists it.
 */
public class CdkeyInfo implements Keep {
}
