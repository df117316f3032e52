/*
 * Pair of a discount's display name and amount, both kept as the strings passed to the
 * constructor.
 */
package com.zalnevo.hexiao.model.entity;

/**
 * 支付抵扣标签: 名称和金额
 */
public class DiscountBean {
    private String discountName;
    private String discountValue;

    public DiscountBean(String discountName, String discountValue) {
        this.discountName = discountName;
        this.discountValue = discountValue;
    }

    public String getDiscountName() {
        return discountName;
    }

    public String getDiscountValue() {
        return discountValue;
    }
}
