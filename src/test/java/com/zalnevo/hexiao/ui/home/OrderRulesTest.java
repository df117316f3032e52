/*
 * Drives HomeActivity under Robolectric in a landscape 1280x800 configuration. Each test builds
 * OrderItemBean data, hands it straight to scanCodeSuccess as the presenter would, lets
 * main-looper time pass, and then reads back the texts and visibility of the order, coupon and
 * discount views. Host.prepare has to run before the activity is built, because it sets up
 * utilcode and stores the data server address the app reads. Every test gets a fresh activity,
 * which is torn down after it.
 */
package com.zalnevo.hexiao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnevo.hexiao.R;
import com.zalnevo.hexiao.host.Host;
import com.zalnevo.hexiao.model.entity.CouponBean;
import com.zalnevo.hexiao.model.entity.OrderItemBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The rules by which the home screen shows an order that the presenter hands it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class OrderRulesTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void start() {
        // no data server: the advertisement request fails, which does not matter here
        Host.prepare("http://127.0.0.1:9/data-server/");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // Runs the rest of the lifecycle so that no activity outlives its test.
        controller.pause().stop().destroy();
    }

    /**
     * Sets only the store id list and the check result; the id string may hold several ids joined
     * by commas.
     */
    private static OrderItemBean.OrderListBean order(String orderStoreId, int checkResult) {
        OrderItemBean.OrderListBean order = new OrderItemBean.OrderListBean();
        order.setOrderStoreId(orderStoreId);
        order.setCheckResult(checkResult);
        return order;
    }

    /**
     * An empty coupons argument gives an empty coupon list, not null. The settle condition is
     * already true, so there is no polling: the loop just advances 5000 ms of main-looper time in
     * 100 steps of 50 ms, letting delayed steps and animations finish before the asserts.
     */
    private void show(OrderItemBean.OrderListBean order, CouponBean... coupons) throws InterruptedException {
        OrderItemBean bean = new OrderItemBean();
        bean.setOrderList(Collections.singletonList(order));
        List<CouponBean> couponList = new ArrayList<>();
        Collections.addAll(couponList, coupons);
        bean.setCouponList(couponList);
        activity.scanCodeSuccess(bean);
        Host.settle(() -> true, 0, 5000);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every coupon has the value 8 and the same bounds, so only type and hasLimitMoney change the
     * texts.
     */
    private static CouponBean coupon(int type, int hasLimitMoney) {
        CouponBean coupon = new CouponBean();
        coupon.setCouponName("券");
        coupon.setCouponType(type);
        coupon.setHasLimitMoney(hasLimitMoney);
        coupon.setCouponValue(8);
        coupon.setCouponBeginTime("2026-12-01 00:00");
        coupon.setCouponEndTime("2026-12-31 23:59");
        return coupon;
    }

    @Test
    public void checkStateAndOrderNumberFollowTheOrder() throws Exception {
        // Indexed by check result 0 to 3: results 0 and 1 expect the same text, while 2 and 3 each
        // expect their own.
        String[] states = {"核销成功", "核销成功", "核销失败", "请去档口核销"};
        for (int result = 0; result < states.length; result++) {
            show(order("A1,A2,A3", result));
            assertEquals(states[result], text(R.id.tv_check_state));
        }
        // Three comma-separated ids show the first id followed by a count of 3; a single id like
        // B1 shows with no count.
        assertEquals("订单号：A1(共3单)", text(R.id.tv_order_id));

        show(order("B1", 0));
        assertEquals("订单号：B1", text(R.id.tv_order_id));
    }

    @Test
    public void couponTextsFollowTheCouponType() throws Exception {
        show(order("C1", 0));
        // With an empty coupon list the advertisement view must be visible.
        assertTrue(activity.findViewById(R.id.iv_advertise).isShown());

        // Pairs of coupon type and hasLimitMoney, matched by index to the expected texts. Type 266
        // depends on hasLimitMoney; 267 shows the value 8 with its own unit; 268, 269 and 1351
        // show fixed value texts. Type 300, which is not among them, expects the same texts as 266
        // with a limit.
        int[][] coupons = {{266, 1}, {266, 0}, {267, 0}, {268, 0}, {269, 0}, {1351, 0}, {300, 0}};
        String[][] texts = {{"满减", "8元"}, {"现金", "8元"}, {"折扣", "8折"}, {"满减", "免费体验"},
                {"包邮", "包邮券"}, {"加工", "加工券"}, {"满减", "8元"}};
        for (int i = 0; i < coupons.length; i++) {
            show(order("C1", 0), coupon(coupons[i][0], coupons[i][1]));
            assertEquals(texts[i][0], text(R.id.tv_coupon_type));
            assertEquals(texts[i][1], text(R.id.tv_coupon_value));
        }
        // Checked after a coupon has been shown. The time keeps only the date part of each
        // yyyy-MM-dd HH:mm bound, joined by a tilde.
        assertTrue(activity.findViewById(R.id.rl_coupon_content).isShown());
        assertEquals("使用期限：2026-12-01~2026-12-31", text(R.id.tv_coupon_time));
    }

    @Test
    public void discountTagsSkipEmptyAndZeroAmounts() throws Exception {
        OrderItemBean.OrderListBean order = order("D1", 0);
        order.setPromotionAmountStr("2.00");
        // The zero coupon amount and the empty card amount must give no tag. The other three
        // amounts each give a label and a -￥ amount, in the order promotion, member, discount.
        order.setCouponAmountStr("0.00");
        order.setCardAmountStr("");
        order.setMemberPromotionAmountStr("1.50");
        order.setDiscountAmountStr("0.10");
        show(order);

        ViewGroup tags = activity.findViewById(R.id.fl_discount);
        List<String> shown = new ArrayList<>();
        Host.shown(tags, shown);
        assertEquals(List.of("促销优惠", "-￥2.00", "会员优惠", "-￥1.50", "折扣优惠", "-￥0.10"), shown);

        show(order("D2", 0));
        // An order with no amounts set hides the whole tag container.
        assertEquals(View.GONE, tags.getVisibility());
    }
}
