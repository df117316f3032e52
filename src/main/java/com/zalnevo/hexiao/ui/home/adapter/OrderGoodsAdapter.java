/*
 * Fills item_order_goods rows for goods entries through the base adapter's convert callback. It
 * uses the same layout as GoodsAdapter but fewer fields: the status image is never touched, the
 * price string is always shown, and the piece count is never replaced by a weight.
 */
package com.zalnevo.hexiao.ui.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnevo.hexiao.R;
import com.zalnevo.hexiao.model.entity.OrderItemBean;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderItemBean.OrderListBean.GoodsListBean, BaseViewHolder> {
    public OrderGoodsAdapter(@Nullable List<OrderItemBean.OrderListBean.GoodsListBean> data) {
        super(R.layout.item_order_goods, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean.OrderListBean.GoodsListBean item) {
        // mContext comes from the base adapter and is not set here.
        Glide.with(mContext).load(item.getGoodsImage()).into((ImageView) helper.getView(R.id.iv_goods_img));
        // Visibility is reset in both branches because the view is reused between rows.
        ImageView imageView = helper.getView(R.id.iv_goods_type);
        if (!TextUtils.isEmpty(item.getPromotionImg())) {
            Glide.with(mContext).load(item.getPromotionImg()).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        helper.setText(R.id.tv_goods_price, "¥ " + item.getGoodsPriceStr());
        helper.setText(R.id.tv_goods_count, "\u00d7\ufe0f " + item.getGoodsNum());
        helper.setText(R.id.tv_goods_code, item.getGoodsBarCode());
    }
}
