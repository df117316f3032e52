/*
 * Serializable holder for one coupon attached to an order, filled and read field by field through
 * plain setters and getters.
 */
package com.zalnevo.hexiao.model.entity;

import java.io.Serializable;

/**
 * 订单附带的优惠券
 */
public class CouponBean implements Serializable {
    private String couponTag;
    private String couponName;
    /** 使用范围 **/
    private String couponDesc;
    /** 优惠类型, 见HomeActivity.COUPON_TYPE_* **/
    private int couponType;
    /** 1为有最低金额限制(满减), 否则为现金券 **/
    private int hasLimitMoney;
    /**
     * Held as an int, so only whole amounts can be stored.
     */
    private int couponValue;
    /** 使用期限, 前10位为日期 **/
    private String couponBeginTime;
    private String couponEndTime;

    public void setCouponTag(String couponTag) {
        this.couponTag = couponTag;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getHasLimitMoney() {
        return hasLimitMoney;
    }

    public void setHasLimitMoney(int hasLimitMoney) {
        this.hasLimitMoney = hasLimitMoney;
    }

    public int getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(int couponValue) {
        this.couponValue = couponValue;
    }

    public String getCouponBeginTime() {
        return couponBeginTime;
    }

    public void setCouponBeginTime(String couponBeginTime) {
        this.couponBeginTime = couponBeginTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }
}
