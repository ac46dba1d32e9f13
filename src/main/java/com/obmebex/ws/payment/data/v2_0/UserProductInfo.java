/*
 * Carries one product's name, prices and coin limits as strings, and whether the user has bought
 * it. The transient cached fields are left out of default Java serialization.
 */
package com.obmebex.ws.payment.data.v2_0;

import com.obmebex.gdx.proguard.Keep;

/**
 * 包含付费数据信息的中间对象，用户当前的付费状态，购买状态
 *
 */
public class UserProductInfo implements Keep {

    /** 产品id。 **/
    public String productId;

    /** 名称。 **/
    public String name;

    /** 产品描述。 **/
    public String description;

    public String moduleId;

    /** 该产品在本地的原价。 **/
    public String localOriginalPrice;

    /** 该产品在本地的折扣价。 **/
    public String localDiscountPrice;

    /** 该产品在本地的销售价。 **/
    public String localActualPrice;

    public String userCoinLimit;

    /** 最高币值。 **/
    public String maxCoinLimit;

    /** 备用字段。 **/
    public String extras;

    /** 是否已购买。 **/
    public boolean isPurchased;

    /**
     * Being transient, these four values are not written by default Java serialization and come
     * back null after it.
     */
    public transient String cachedName;

    public transient String cachedPrice;

    public transient String cachedIcon;

    public transient String cachedCategory;
}
