/*
 * Holds an immutable pair of an account type and an account id. The constants name the accepted
 * types, and the no-argument constructor yields the guest telephone account whose id is "0".
 */
package com.obmebex.ws.payment.data.v2_0;

import com.obmebex.gdx.proguard.Keep;

public class AccountInfo implements Keep {

    public static final String TELEPHONE = "tel";

    /** 微信 **/
    public static final String WECHAT = "wechat";

    /** Apple id **/
    public static final String IOS = "ios";

    /** 小米 **/
    public static final String MI = "mi";

    /** 华为 **/
    public static final String HUAWEI = "huawei";

    public static final String VIVO = "vivo";

    /** 那米盒 **/
    public static final String NAMIBOX = "namibox";

    /**
     * The id given to guest accounts, used by both this class and UserInfo.getOrCreateAccount.
     */
    public static final String GUEST_ACCOUNT_ID = "0";

    private final String accountType;
    private final String accountId;

    public AccountInfo() {
        this.accountType = TELEPHONE;
        this.accountId = GUEST_ACCOUNT_ID;
    }

    public AccountInfo(String accountType, String accountId) {
        this.accountType = accountType;
        this.accountId = accountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountId() {
        return accountId;
    }

}
