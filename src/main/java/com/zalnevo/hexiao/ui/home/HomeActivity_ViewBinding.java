/*
 * Butterknife binder that fills HomeActivity's view fields from a layout and clears them again. A
 * constructor looks up each field by its resource id under a root view and casts it to the field's
 * declared type. unbind removes those view references from the activity and may run only once per
 * binder.
 */
package com.zalnevo.hexiao.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnevo.hexiao.R;
import com.zalnevo.hexiao.internal.widget.AnimCheckBox;
import com.zalnevo.hexiao.util.AutoScaleTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the window's decor view as root, so the activity's content view must already be set
        // before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // Every lookup is required: if the id is absent under source, or the view found is not of
        // the given class, the call throws an error that includes the quoted field description.
        target.acbCheck = Utils.findRequiredViewAsType(source, R.id.acb_check, "field 'acbCheck'", AnimCheckBox.class);
        target.tvCheckState = Utils.findRequiredViewAsType(source, R.id.tv_check_state, "field 'tvCheckState'", TextView.class);
        target.ivTicketDown = Utils.findRequiredViewAsType(source, R.id.iv_ticket_down, "field 'ivTicketDown'", ImageView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.ivTicketUp = Utils.findRequiredViewAsType(source, R.id.iv_ticket_up, "field 'ivTicketUp'", ImageView.class);
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.ivAdvertise = Utils.findRequiredViewAsType(source, R.id.iv_advertise, "field 'ivAdvertise'", ImageView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
        // flDiscount must be a TagFlowLayout from the flowlayout library, since the cast targets
        // that class and not a plain layout.
        target.flDiscount = Utils.findRequiredViewAsType(source, R.id.fl_discount, "field 'flDiscount'", TagFlowLayout.class);
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
        target.rlOrderInfo = Utils.findRequiredViewAsType(source, R.id.rl_order_info, "field 'rlOrderInfo'", RelativeLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.rvBags = Utils.findRequiredViewAsType(source, R.id.rv_bags, "field 'rvBags'", RecyclerView.class);
        // rlData is bound as a LinearLayout despite its rl prefix, so the rl_data element in the
        // layout must be a LinearLayout or a subclass; changing it to a RelativeLayout breaks this
        // cast.
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", LinearLayout.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvCouponBak = Utils.findRequiredViewAsType(source, R.id.tv_coupon_bak, "field 'tvCouponBak'", TextView.class);
        target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
        target.rlCouponLeft = Utils.findRequiredViewAsType(source, R.id.rl_coupon_left, "field 'rlCouponLeft'", RelativeLayout.class);
        target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
        target.tvCouponRule = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule, "field 'tvCouponRule'", TextView.class);
        // tvCouponName is bound as AutoScaleTextView, so the layout must declare that class for
        // tv_coupon_name; a plain TextView there fails the cast.
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", AutoScaleTextView.class);
        target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
        target.rlCouponContent = Utils.findRequiredViewAsType(source, R.id.rl_coupon_content, "field 'rlCouponContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder drops its own reference to the activity while
        // the local copy is still used below.
        this.target = null;

        // Nulls every field set in the constructor, in the same order, so the activity keeps no
        // view references after unbind; any field added above needs a matching line here.
        target.acbCheck = null;
        target.tvCheckState = null;
        target.ivTicketDown = null;
        target.ivCover = null;
        target.tvVersion = null;
        target.ivTicketUp = null;
        target.rlCoupon = null;
        target.ivAdvertise = null;
        target.tvOrderId = null;
        target.tvGoodsAmount = null;
        target.flDiscount = null;
        target.tvGoodsCount = null;
        target.tvTime = null;
        target.tvGoodsMoney = null;
        target.rlOrderInfo = null;
        target.rvGoods = null;
        target.rvBags = null;
        target.rlData = null;
        target.rlNoData = null;
        target.tvNoData = null;
        target.ivQrCode = null;
        target.etCode = null;
        target.tvCouponBak = null;
        target.tvCouponValue = null;
        target.rlCouponLeft = null;
        target.tvCouponTime = null;
        target.tvCouponRule = null;
        target.tvCouponName = null;
        target.tvCouponType = null;
        target.rlCouponContent = null;
    }
}
