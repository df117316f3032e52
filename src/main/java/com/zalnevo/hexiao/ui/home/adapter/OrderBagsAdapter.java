/*
 * Shows each bag entry of an order as one item_order_bags row. The base adapter creates the rows
 * and stores the list, and convert fills in the name, quantity and price.
 */
package com.zalnevo.hexiao.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnevo.hexiao.R;
import com.zalnevo.hexiao.model.entity.OrderItemBean;

import java.util.List;

public class OrderBagsAdapter extends BaseQuickAdapter<OrderItemBean.OrderListBean.BagListBean, BaseViewHolder> {
    public OrderBagsAdapter(@Nullable List<OrderItemBean.OrderListBean.BagListBean> data) {
        super(R.layout.item_order_bags, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean.OrderListBean.BagListBean item) {
        // Name and count share one text view, joined by a fixed separator.
        helper.setText(R.id.tv_bag, item.getGoodsName() +" \u00d7\ufe0f "+item.getGoodsNum());
        helper.setText(R.id.tv_bag_prise, "¥ "+item.getGoodsPriceStr());
    }
}
