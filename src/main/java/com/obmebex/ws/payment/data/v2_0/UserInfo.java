/*
 * Holds a user's id, display name, coin count and linked accounts, keyed by account type. A user
 * therefore keeps at most one account of each type.
 */
package com.obmebex.ws.payment.data.v2_0;

import com.obmebex.gdx.proguard.Keep;

import java.util.HashMap;
import java.util.Map;

public class UserInfo implements Keep {

    private int userId;
    private String displayName;
    private int coin;
    private Map<String, AccountInfo> accountMap = new HashMap<String, AccountInfo>();

    public UserInfo(){

    }

    /**
     * If two arguments share a type, the later one replaces the earlier in the map.
     */
    public UserInfo(int userId, AccountInfo... accounts){
        this.userId = userId;
        for (AccountInfo account : accounts){
            accountMap.put(account.getAccountType(), account);
        }
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Map<String, AccountInfo> getAccountMap() {
        return accountMap;
    }

    /**
     * Replaces the map object; after setting null, the lookup methods throw NullPointerException.
     */
    public void setAccountMap(Map<String, AccountInfo> accountMap) {
        this.accountMap = accountMap;
    }

    public AccountInfo getAccountByType(final String accountType){
        return accountMap.get(accountType);
    }

    /**
     * Returns a new array of the map's values, in the map's iteration order.
     */
    public AccountInfo[] getAccounts(){
        return accountMap.values().toArray(new AccountInfo[]{});
    }

    /**
     * 获取第一个账户，若用户已绑定多个账号，则返回集合中的第一个账号。
     * 若没有账号，则创建并保存一个游客账号。
     */
    public AccountInfo getOrCreateAccount(){
        // With a HashMap, "first" is whichever value the iterator yields, not the first one added.
        // The empty case stores a guest telephone account, so later calls return that same object.
        if (accountMap.size() > 0){
            return accountMap.values().iterator().next();
        } else {
            AccountInfo account = new AccountInfo(AccountInfo.TELEPHONE, AccountInfo.GUEST_ACCOUNT_ID);
            accountMap.put(account.getAccountType(), account);
            return account;
        }
    }

}
