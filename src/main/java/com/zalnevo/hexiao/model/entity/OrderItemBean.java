/*
 * Holds an order record as plain data: a top-level object with two lists, each order entry with
 * its own bag and goods item lists. The classes only store and return values, with no validation,
 * conversion or derived fields. Each class implements Serializable so instances can go through
 * Java serialization, but every nested class must keep that interface for the whole graph to
 * serialize. The list setters store the given list reference, and the getters hand back that same
 * reference. Fields left unset stay at Java defaults: null for objects and lists, 0 for ints,
 * false for history.
 */
package com.zalnevo.hexiao.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder pairing a coupon list with an order list; the two lists are not linked to each
 * other by any code here, and both stay null until their setters are called.
 */
public class OrderItemBean implements Serializable {

    /**
     * Null until setCouponList runs; callers that iterate it without a null check will throw
     * NullPointerException on an object that was never filled.
     */
    private List<CouponBean> couponList;
    /**
     * Entries are OrderListBean instances defined below; like couponList it is null, not empty, by
     * default.
     */
    private List<OrderListBean> orderList;

    public List<CouponBean> getCouponList() {
        return couponList;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later adds or removes on that
     * list are seen through getCouponList.
     */
    public void setCouponList(List<CouponBean> couponList) {
        this.couponList = couponList;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * Stores the reference as given; passing null is accepted and makes getOrderList return null.
     */
    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One order entry: payment breakdown strings, check fields, timing strings and two item lists.
     * Static nested, so it can be created without an OrderItemBean instance.
     */
    public static class OrderListBean implements Serializable {
        /**
         * Primitive int, so an unset member id reads as 0 and cannot be told apart from a real 0.
         */
        private int memberId;

        /**
         * These breakdown amounts exist only as Strings; no int counterpart is kept for them, and
         * nothing here parses or formats them.
         */
        private String thirdPayAmountStr;
        private String cardAmountStr;
        private String couponAmountStr;
        private String discountAmountStr;
        private String scoreAmountStr;
        private String promotionAmountStr;
        private String memberPromotionAmountStr;

        /**
         * Boxed Boolean with an initializer, so a new instance starts at true rather than false,
         * and it can later be set to null, unlike the primitive history field below.
         */
        private Boolean isTodayOrder = true;

        /**
         * The check fields are stored independently; checkResult and checkState are raw ints with
         * no range or state-transition rules enforced in this class.
         */
        private String checkDeviceNo;
        private int checkResult;
        private int checkState;
        private String checkTime;
        private int checkerId;
        private String checkerName;
        /**
         * Primitive boolean, so an unset value reads as false.
         */
        private boolean history;
        /**
         * orderAmount and orderAmountStr are separate fields set by separate setters; nothing
         * keeps them in step, so a caller changing one must update the other itself.
         */
        private int orderAmount;
        private String orderAmountStr;
        private String orderCreateTime;
        private int orderGoodsCount;
        private String orderStoreId;
        /**
         * Same pairing as orderAmount: payAmount and payAmountStr are never derived from one
         * another here.
         */
        private int payAmount;
        private String payAmountStr;
        private String payTime;
        /**
         * Two item lists of different element types; both default to null and are stored by
         * reference.
         */
        private List<BagListBean> bagList;
        private List<GoodsListBean> goodsList;

        public String getThirdPayAmountStr() {
            return thirdPayAmountStr;
        }

        public void setThirdPayAmountStr(String thirdPayAmountStr) {
            this.thirdPayAmountStr = thirdPayAmountStr;
        }

        public String getCardAmountStr() {
            return cardAmountStr;
        }

        public void setCardAmountStr(String cardAmountStr) {
            this.cardAmountStr = cardAmountStr;
        }

        public String getCouponAmountStr() {
            return couponAmountStr;
        }

        public void setCouponAmountStr(String couponAmountStr) {
            this.couponAmountStr = couponAmountStr;
        }

        public String getDiscountAmountStr() {
            return discountAmountStr;
        }

        public void setDiscountAmountStr(String discountAmountStr) {
            this.discountAmountStr = discountAmountStr;
        }

        public String getScoreAmountStr() {
            return scoreAmountStr;
        }

        public void setScoreAmountStr(String scoreAmountStr) {
            this.scoreAmountStr = scoreAmountStr;
        }

        public String getPromotionAmountStr() {
            return promotionAmountStr;
        }

        public void setPromotionAmountStr(String promotionAmountStr) {
            this.promotionAmountStr = promotionAmountStr;
        }

        public String getMemberPromotionAmountStr() {
            return memberPromotionAmountStr;
        }

        public void setMemberPromotionAmountStr(String memberPromotionAmountStr) {
            this.memberPromotionAmountStr = memberPromotionAmountStr;
        }

        /**
         * Accessor named getTodayOrder and setTodayOrder, not isTodayOrder, because the field is a
         * boxed Boolean; assigning the result to a primitive boolean throws NullPointerException
         * if it was set to null.
         */
        public Boolean getTodayOrder() {
            return isTodayOrder;
        }

        /**
         * Accepts null, which replaces the default true with no value at all.
         */
        public void setTodayOrder(Boolean todayOrder) {
            isTodayOrder = todayOrder;
        }

        public String getCheckDeviceNo() {
            return checkDeviceNo;
        }

        public void setCheckDeviceNo(String checkDeviceNo) {
            this.checkDeviceNo = checkDeviceNo;
        }

        public int getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(int checkResult) {
            this.checkResult = checkResult;
        }

        /**
         * Returns whatever int was last stored; 0 if never set, with no meaning attached to any
         * value in this class.
         */
        public int getCheckState() {
            return checkState;
        }

        public void setCheckState(int checkState) {
            this.checkState = checkState;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public int getCheckerId() {
            return checkerId;
        }

        public void setCheckerId(int checkerId) {
            this.checkerId = checkerId;
        }

        public String getCheckerName() {
            return checkerName;
        }

        public void setCheckerName(String checkerName) {
            this.checkerName = checkerName;
        }

        /**
         * Uses the is-prefix form because the field is a primitive boolean.
         */
        public boolean isHistory() {
            return history;
        }

        public void setHistory(boolean history) {
            this.history = history;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        /**
         * Plain int; any value, including negative ones, is stored and returned unchanged.
         */
        public int getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderAmountStr() {
            return orderAmountStr;
        }

        public void setOrderAmountStr(String orderAmountStr) {
            this.orderAmountStr = orderAmountStr;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        /**
         * orderGoodsCount is its own field and is not computed from the sizes of goodsList or
         * bagList, so it can disagree with them.
         */
        public int getOrderGoodsCount() {
            return orderGoodsCount;
        }

        public void setOrderGoodsCount(int orderGoodsCount) {
            this.orderGoodsCount = orderGoodsCount;
        }

        public String getOrderStoreId() {
            return orderStoreId;
        }

        public void setOrderStoreId(String orderStoreId) {
            this.orderStoreId = orderStoreId;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayAmountStr() {
            return payAmountStr;
        }

        public void setPayAmountStr(String payAmountStr) {
            this.payAmountStr = payAmountStr;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        /**
         * Returns the stored list itself, so changes made through the result alter this entry's
         * items.
         */
        public List<BagListBean> getBagList() {
            return bagList;
        }

        public void setBagList(List<BagListBean> bagList) {
            this.bagList = bagList;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Replaces the whole list reference; the previous list is not cleared or copied.
         */
        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }



        /**
         * Item record used for bagList; it has the same fields as GoodsListBean except the two eat
         * fields, but the two classes share no supertype, so a field added to one must be added to
         * the other by hand.
         */
        public static class BagListBean implements Serializable{

            /**
             * goodsAmount and goodsAmountStr are independent; nothing here derives one from the
             * other.
             */
            private int goodsAmount;
            private String goodsAmountStr;
            private String goodsBarCode;
            private String goodsBarCodeImg;
            /**
             * goodsId and goodsSkuid are separate ints, both 0 when unset.
             */
            private int goodsId;
            private String goodsImage;
            private String goodsName;
            private int goodsNum;
            private String goodsPluNum;
            /**
             * goodsPrice is not checked against goodsAmount, goodsNum or goodsTotalWeight; no
             * arithmetic links them in this class.
             */
            private int goodsPrice;
            private String goodsPriceStr;
            private int goodsSkuid;
            private String goodsSkuname;
            private int goodsTotalWeight;
            /**
             * A String, unlike the int goodsId, so the two identifiers are distinct fields with
             * different types.
             */
            private String id;
            /**
             * Stored as an int flag, not a boolean, so any int value is accepted and kept as is.
             */
            private int isGift;
            /**
             * pricingMethod, promotionType and quickPayGoodsType are raw ints with no
             * allowed-value check.
             */
            private int pricingMethod;
            private String promotionCode;
            private String promotionImg;
            private int promotionType;
            private int quickPayGoodsType;

            public int getGoodsAmount() {
                return goodsAmount;
            }

            public void setGoodsAmount(int goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            public String getGoodsAmountStr() {
                return goodsAmountStr;
            }

            public void setGoodsAmountStr(String goodsAmountStr) {
                this.goodsAmountStr = goodsAmountStr;
            }

            public String getGoodsBarCode() {
                return goodsBarCode;
            }

            public void setGoodsBarCode(String goodsBarCode) {
                this.goodsBarCode = goodsBarCode;
            }

            public String getGoodsBarCodeImg() {
                return goodsBarCodeImg;
            }

            public void setGoodsBarCodeImg(String goodsBarCodeImg) {
                this.goodsBarCodeImg = goodsBarCodeImg;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsPluNum() {
                return goodsPluNum;
            }

            public void setGoodsPluNum(String goodsPluNum) {
                this.goodsPluNum = goodsPluNum;
            }

            public int getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(int goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsPriceStr() {
                return goodsPriceStr;
            }

            public void setGoodsPriceStr(String goodsPriceStr) {
                this.goodsPriceStr = goodsPriceStr;
            }

            public int getGoodsSkuid() {
                return goodsSkuid;
            }

            public void setGoodsSkuid(int goodsSkuid) {
                this.goodsSkuid = goodsSkuid;
            }

            public String getGoodsSkuname() {
                return goodsSkuname;
            }

            public void setGoodsSkuname(String goodsSkuname) {
                this.goodsSkuname = goodsSkuname;
            }

            public int getGoodsTotalWeight() {
                return goodsTotalWeight;
            }

            public void setGoodsTotalWeight(int goodsTotalWeight) {
                this.goodsTotalWeight = goodsTotalWeight;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Named getIsGift because the field itself is isGift and is an int; it is not a
             * boolean is-accessor.
             */
            public int getIsGift() {
                return isGift;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            public int getPricingMethod() {
                return pricingMethod;
            }

            public void setPricingMethod(int pricingMethod) {
                this.pricingMethod = pricingMethod;
            }

            public String getPromotionCode() {
                return promotionCode;
            }

            public void setPromotionCode(String promotionCode) {
                this.promotionCode = promotionCode;
            }

            public String getPromotionImg() {
                return promotionImg;
            }

            public void setPromotionImg(String promotionImg) {
                this.promotionImg = promotionImg;
            }

            public int getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(int promotionType) {
                this.promotionType = promotionType;
            }

            public int getQuickPayGoodsType() {
                return quickPayGoodsType;
            }

            public void setQuickPayGoodsType(int quickPayGoodsType) {
                this.quickPayGoodsType = quickPayGoodsType;
            }
        }

        /**
         * Item record used for goodsList; it repeats every BagListBean field and adds eatImg and
         * eatStatus, so the two types are not interchangeable in a list even though most fields
         * match.
         */
        public static class GoodsListBean implements Serializable{

            /**
             * Present only in GoodsListBean; code that converts from a BagListBean has no source
             * value for it and gets null.
             */
            private String eatImg;
            /**
             * Int status with no enforced range; reads as 0 when unset.
             */
            private int eatStatus;
            /**
             * As in BagListBean, goodsAmount and goodsAmountStr are set separately and can
             * disagree.
             */
            private int goodsAmount;
            private String goodsAmountStr;
            private String goodsBarCode;
            private String goodsBarCodeImg;
            private int goodsId;
            private String goodsImage;
            private String goodsName;
            private int goodsNum;
            private String goodsPluNum;
            private int goodsPrice;
            private String goodsPriceStr;
            private int goodsSkuid;
            private String goodsSkuname;
            private int goodsTotalWeight;
            /**
             * String id kept apart from the int goodsId, matching the layout in BagListBean.
             */
            private String id;
            private int isGift;
            private int pricingMethod;
            private String promotionCode;
            private String promotionImg;
            private int promotionType;
            private int quickPayGoodsType;

            public String getEatImg() {
                return eatImg;
            }

            public void setEatImg(String eatImg) {
                this.eatImg = eatImg;
            }

            /**
             * Returns the stored int unchanged; no status mapping happens here.
             */
            public int getEatStatus() {
                return eatStatus;
            }

            public void setEatStatus(int eatStatus) {
                this.eatStatus = eatStatus;
            }

            public int getGoodsAmount() {
                return goodsAmount;
            }

            public void setGoodsAmount(int goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            public String getGoodsAmountStr() {
                return goodsAmountStr;
            }

            public void setGoodsAmountStr(String goodsAmountStr) {
                this.goodsAmountStr = goodsAmountStr;
            }

            public String getGoodsBarCode() {
                return goodsBarCode;
            }

            public void setGoodsBarCode(String goodsBarCode) {
                this.goodsBarCode = goodsBarCode;
            }

            public String getGoodsBarCodeImg() {
                return goodsBarCodeImg;
            }

            public void setGoodsBarCodeImg(String goodsBarCodeImg) {
                this.goodsBarCodeImg = goodsBarCodeImg;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsPluNum() {
                return goodsPluNum;
            }

            public void setGoodsPluNum(String goodsPluNum) {
                this.goodsPluNum = goodsPluNum;
            }

            public int getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(int goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsPriceStr() {
                return goodsPriceStr;
            }

            public void setGoodsPriceStr(String goodsPriceStr) {
                this.goodsPriceStr = goodsPriceStr;
            }

            public int getGoodsSkuid() {
                return goodsSkuid;
            }

            public void setGoodsSkuid(int goodsSkuid) {
                this.goodsSkuid = goodsSkuid;
            }

            public String getGoodsSkuname() {
                return goodsSkuname;
            }

            public void setGoodsSkuname(String goodsSkuname) {
                this.goodsSkuname = goodsSkuname;
            }

            public int getGoodsTotalWeight() {
                return goodsTotalWeight;
            }

            public void setGoodsTotalWeight(int goodsTotalWeight) {
                this.goodsTotalWeight = goodsTotalWeight;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Same int-based flag accessor as in BagListBean, kept with the getIsGift name.
             */
            public int getIsGift() {
                return isGift;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            public int getPricingMethod() {
                return pricingMethod;
            }

            public void setPricingMethod(int pricingMethod) {
                this.pricingMethod = pricingMethod;
            }

            public String getPromotionCode() {
                return promotionCode;
            }

            public void setPromotionCode(String promotionCode) {
                this.promotionCode = promotionCode;
            }

            public String getPromotionImg() {
                return promotionImg;
            }

            public void setPromotionImg(String promotionImg) {
                this.promotionImg = promotionImg;
            }

            public int getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(int promotionType) {
                this.promotionType = promotionType;
            }

            public int getQuickPayGoodsType() {
                return quickPayGoodsType;
            }

            /**
             * Last setter of the item record; like the rest it only assigns the value without
             * checks.
             */
            public void setQuickPayGoodsType(int quickPayGoodsType) {
                this.quickPayGoodsType = quickPayGoodsType;
            }
        }
    }
}
