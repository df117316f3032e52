/*
 * Holds the text and counts a dialog displays: a title, two button labels, a batch id, four
 * integer counts and a list of box codes, all set through plain setters and read back through
 * getters. Implementing Parcelable lets an instance travel inside an Android Bundle or Intent.
 * writeToParcel flattens the fields in a fixed order, and the framework rebuilds the object
 * through CREATOR, which calls the Parcel constructor to read them back in that same order. Any
 * added field must be written and read at the same position in both places.
 */
package com.zalnevo.hexiao.internal.widget.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DialogBean implements Parcelable {
    /**
     * 标题
     */
    private String title1;
    /**
     * 取消按钮文本
     */
    private String leftText;
    /**
     * 确认按钮文本
     */
    private String rightText;
    /**
     * 批次号
     */
    private String batchId;
    /**
     * 箱袋数
     */
    private int boxCount;
    /**
     * 订单母单数
     */
    private int orderCount;
    /**
     * 商品件数
     */
    private int orderGoodsCount;
    /**
     * 自提包数
     */
    private int realPackCount;
    /**
     * 包箱条码列表
     */
    private List<String> boxNoList;

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public int getBoxCount() {
        return boxCount;
    }

    /**
     * Counts are plain ints with no range check, so negative values are stored and parcelled as
     * given.
     */
    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getOrderGoodsCount() {
        return orderGoodsCount;
    }

    public void setOrderGoodsCount(int orderGoodsCount) {
        this.orderGoodsCount = orderGoodsCount;
    }

    public int getRealPackCount() {
        return realPackCount;
    }

    public void setRealPackCount(int realPackCount) {
        this.realPackCount = realPackCount;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this bean.
     */
    public List<String> getBoxNoList() {
        return boxNoList;
    }

    /**
     * Keeps the passed reference rather than a copy; null is accepted.
     */
    public void setBoxNoList(List<String> boxNoList) {
        this.boxNoList = boxNoList;
    }


    @Override
    public int describeContents() {
        // Zero tells the framework the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads four strings, four ints,
        // then the list in exactly this sequence, so swapping two ints here would silently
        // exchange their values on arrival.
        dest.writeString(this.title1);
        dest.writeString(this.leftText);
        dest.writeString(this.rightText);
        dest.writeString(this.batchId);
        dest.writeInt(this.boxCount);
        dest.writeInt(this.orderCount);
        dest.writeInt(this.orderGoodsCount);
        dest.writeInt(this.realPackCount);
        // A null list is written as a length marker of -1, and readList then adds nothing, so a
        // bean sent with a null list arrives with an empty one.
        dest.writeList(this.boxNoList);
    }

    /**
     * Leaves the four strings and the list null and all counts at 0.
     */
    public DialogBean() {
    }

    protected DialogBean(Parcel in) {
        this.title1 = in.readString();
        this.leftText = in.readString();
        this.rightText = in.readString();
        this.batchId = in.readString();
        this.boxCount = in.readInt();
        this.orderCount = in.readInt();
        this.orderGoodsCount = in.readInt();
        this.realPackCount = in.readInt();
        // readList fills an existing list, so it must not be null
        this.boxNoList = new ArrayList<>();
        in.readList(this.boxNoList, getClass().getClassLoader());
    }

    /**
     * The framework finds this public static field by the name CREATOR when unparcelling, so the
     * name must stay.
     */
    public static final Parcelable.Creator<DialogBean> CREATOR = new Parcelable.Creator<DialogBean>() {
        @Override
        public DialogBean createFromParcel(Parcel source) {
            return new DialogBean(source);
        }

        @Override
        public DialogBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new DialogBean[size];
        }
    };
}
