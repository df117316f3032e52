/*
 * Checks two goods-list adapters under Robolectric without a RecyclerView, by creating and binding
 * one row at a time by hand and reading that row's texts. The goods fixture fixes the amount at
 * 18.50, the unit price at 9.25, the count at 2 and the weight at 1250. Only goods type and
 * pricing method vary, so each assertion shows which of those values a row picks.
 */
package com.zalnevo.hexiao.ui.home.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnevo.hexiao.R;
import com.zalnevo.hexiao.model.entity.OrderItemBean.OrderListBean.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static GoodsListBean goods(int quickPayGoodsType, int pricingMethod) {
        GoodsListBean goods = new GoodsListBean();
        goods.setGoodsName("苹果");
        goods.setGoodsNum(2);
        goods.setGoodsAmountStr("18.50");
        goods.setGoodsPriceStr("9.25");
        goods.setGoodsTotalWeight(1250);
        goods.setGoodsBarCode("2000000000123");
        goods.setQuickPayGoodsType(quickPayGoodsType);
        goods.setPricingMethod(pricingMethod);
        return goods;
    }

    @SuppressWarnings("unchecked")
    private View row(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsRowPriceAndCountFollowGoodsTypeAndPricing() {
        List<GoodsListBean> list = new ArrayList<>();
        GoodsAdapter adapter = new GoodsAdapter(context, list);
        adapter.add(goods(1, 390), 0);
        adapter.add(goods(10, 391), 1);

        View counted = row(adapter, 0);
        // Type 1 with pricing 390 expects the total amount 18.50 and a multiplication sign before
        // the count.
        assertEquals("¥ 18.50", text(counted, R.id.tv_goods_price));
        assertEquals("\u00d7\ufe0f 2", text(counted, R.id.tv_goods_count));
        View free = row(adapter, 1);
        // Type 10 with pricing 391 expects a zero price and the 1250 weight in grams in place of
        // the count, with the status icon hidden.
        assertEquals("¥ 0.00", text(free, R.id.tv_goods_price));
        assertEquals("1250g", text(free, R.id.tv_goods_count));
        assertEquals(View.GONE, free.findViewById(R.id.iv_goods_status).getVisibility());
    }

    @Test
    public void orderGoodsRowShowsUnitPriceAndCount() {
        GoodsListBean goods = goods(10, 391);
        goods.setPromotionImg("http://127.0.0.1:9/promotion.png");
        List<GoodsListBean> list = new ArrayList<>();
        list.add(goods);

        // This adapter takes no context. It expects the unit price 9.25 rather than the amount,
        // plus the bar code, and with a promotion image set the type icon is visible.
        View row = row(new OrderGoodsAdapter(list), 0);
        assertEquals("苹果", text(row, R.id.tv_goods_name));
        assertEquals("¥ 9.25", text(row, R.id.tv_goods_price));
        assertEquals("\u00d7\ufe0f 2", text(row, R.id.tv_goods_count));
        assertEquals("2000000000123", text(row, R.id.tv_goods_code));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_goods_type).getVisibility());
    }
}
