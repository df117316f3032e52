/*
 * Drives a full-screen verification screen. A member code arrives either as keyboard-style text in
 * etCode ending in a newline, or from WeiGuangService through ScanResultListener; both paths end
 * in handleScanQrCode, which checks the length and asks the presenter to look up orders. The
 * presenter answers through scanCodeSuccess or scanCodeError. Success starts a chain of delayed
 * MainHandler messages that reveals order info, goods, bags and then a coupon or the
 * advertisement, while an error shows a message panel. The shared enableScan flag blocks new scans
 * from the moment a code is taken until MSG_ACTION_ENABLE_SCAN arrives, and MSG_ACTION_BACK_COVER
 * later hides the result panels again. The same handler also starts the scanner device and
 * GpioService after launch and cycles the scanner's reading thread.
 */
package com.zalnevo.hexiao.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zalnevo.hexiao.LotteryMusicManager;
import com.zalnevo.hexiao.R;
import com.zalnevo.hexiao.global.config.ApiConfig;
import com.zalnevo.hexiao.global.config.AppConfig;
import com.zalnevo.hexiao.internal.base.BaseActivity;
import com.zalnevo.hexiao.internal.widget.AnimCheckBox;
import com.zalnevo.hexiao.model.entity.CouponBean;
import com.zalnevo.hexiao.model.entity.DiscountBean;
import com.zalnevo.hexiao.model.entity.OrderItemBean;
import com.zalnevo.hexiao.service.GpioService;
import com.zalnevo.hexiao.ui.home.adapter.GoodsAdapter;
import com.zalnevo.hexiao.ui.home.adapter.OrderBagsAdapter;
import com.zalnevo.hexiao.ui.home.animal.animators.FadeInDownAnimator;
import com.zalnevo.hexiao.ui.home.widget.ListPopup;
import com.zalnevo.hexiao.util.AutoScaleTextView;
import com.zalnevo.hexiao.util.QrCodeUtil;
import com.zalnevo.qrcode.WeiGuangService;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements HomeContract.View {

    /**
     * Drawn as a 130 by 130 pixel QR bitmap at the end of initView.
     */
    public static final String APK_DOWNLOAD_URL="http://download.vendor-app.example/";

    // 正常时候背景回置的延时时间毫秒
    public static final int NORMAL_BACK_COVER_DELAY_MILLIS = 3 * 60 * 1000;
    // 异常时背景回置的延时时间毫秒
    public static final int ABNORMAL_BACK_COVER_DELAY_MILLIS = 15*1000;

    // 禁用扫码时间的最小延时(毫秒)
    public static final int DISABLE_SCAN_DURATION_MIN = 2 * 1000;
    // 禁用扫码时间的最大延时(毫秒)
    public static final int DISABLE_SCAN_DURATION_MAX = 3 * 1000;

    /**
     * Used as the add-animation duration of rvGoods, and halved to 500 ms as the gap between the
     * order-info, goods, bags and coupon stages.
     */
    public static final int RECYCLER_VIEW_ANIMATION_DURATION_INTERVAL = 1000;
    private final int ANIMATION_DURATION = 2500;

    // 广告图片动画
    public static final int MSG_ANIM_ADVERTISE = 5;
    // 优惠券动画
    public static final int MSG_ANIM_COUPON = 4;
    // 动画加载打包袋
    public static final int MSG_ANIM_BAGS = 3;
    // 动画加载商品
    public static final int MSG_ANIM_GOODS = 2;
    // 动画加载头部数据
    public static final int MSG_ANIM_ORDER_INFO = 1;

    // 优惠类型 - 满减
    public static final int COUPON_TYPE_MANJIAN = 266;
    // 优惠类型 - 折扣
    public static final int COUPON_TYPE_DISCOUNT = 267;
    // 优惠类型 - 免费体验
    public static final int COUPON_TYPE_FREE_EXPERIENCE = 268;
    // 优惠类型 - 包邮优惠
    public static final int COUPON_TYPE_FREE_DELIVERAY = 269;
    // 优惠类型 - 加工券
    public static final int COUPON_TYPE_FREE_MODIFY = 1351;

    // 开启GPIO服务
    public static final int MSG_ACTION_START_GPIO_SERVICE = 0x10;

    // 开启微光扫码服务
    public static final int MSG_ACTION_START_WEIGUANG_SERVICE = 0x07;

    // 关闭微光扫码服务
    public static final int MSG_ACTION_CLOSE_WEIGUANG_SERVICE = 8;

    // 关闭微光扫码读取线程
    public static final int MSG_ACTION_CLOSE_WEIGUANG_THREAD = 0x18;

    // 允许扫码
    public static final int MSG_ACTION_ENABLE_SCAN = 0x09;

    // 显示背景
    public static final int MSG_ACTION_BACK_COVER = 6;

    /**
     * Created in onCreate and released in onDestroy; handleScanQrCode plays its scan sound only
     * for codes that pass the length check.
     */
    private LotteryMusicManager musicManager;
    /**
     * Holds the last lookup result that had at least one non-null order. loadOrderResult and the
     * bag, goods and coupon steps all read getOrderList().get(0) from it, relying on the check
     * scanCodeSuccess makes before storing it.
     */
    private OrderItemBean scanCodeBean;
    /**
     * Used for the advertisement request and for every code lookup, and released through destroy()
     * in onDestroy.
     */
    private HomeContract.Presenter presenter;

    // 输入框扫描出来的条码
    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Taps on the cover feed the five-tap detector set up in initView.
     */
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    // 头部的订单号、支付金额等信息
    @BindView(R.id.rl_data)
    LinearLayout rlData;
    // 订单信息动画布局
    @BindView(R.id.rl_order_info)
    RelativeLayout rlOrderInfo;
    // 购物车商品
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    // 打包袋
    @BindView(R.id.rv_bags)
    RecyclerView rvBags;
    // 带有动画的优惠券
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    // 带有动画的优惠券内容
    @BindView(R.id.rl_coupon_content)
    RelativeLayout rlCouponContent;
    // 支付抵扣
    @BindView(R.id.fl_discount)
    TagFlowLayout flDiscount;
    @BindView(R.id.rl_coupon_left)
    RelativeLayout rlCouponLeft;
    // 金额
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;
    // 类型
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.iv_ticket_up)
    ImageView ivTicketUp;
    @BindView(R.id.iv_ticket_down)
    ImageView ivTicketDown;
    // 名称
    @BindView(R.id.tv_coupon_name)
    AutoScaleTextView tvCouponName;
    // 使用范围
    @BindView(R.id.tv_coupon_rule)
    TextView tvCouponRule;
    // 使用时间
    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;
    //备注信息
    @BindView(R.id.tv_coupon_bak)
    TextView tvCouponBak;

    // 商品动画填充适配器
    private GoodsAdapter goodsAdapter;
    // 打包袋动画填充适配器
    private OrderBagsAdapter orderBagsAdapter;
    // 核销信息状态
    @BindView(R.id.acb_check)
    AnimCheckBox acbCheck;
    // 核销状态文字
    @BindView(R.id.tv_check_state)
    TextView tvCheckState;

    // 客户端版本显示
    @BindView(R.id.tv_version)
    TextView tvVersion;
    // 扫码开关
    boolean enableScan =  true;

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;

    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    // 生成二维码，下载APP
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    // 广告图片
    @BindView(R.id.iv_advertise)
    ImageView ivAdvertise;

    // 推荐推送图片
    private String advertiseUrl = "";
    /**
     * Every delayed step of this screen is posted here, so pending work can be cancelled by
     * message code, as handleScanQrCode does for MSG_ACTION_BACK_COVER.
     */
    MainHandler mHandler = new MainHandler(this);

    /**
     * The presenter is created before super.onCreate, so it already exists if the base class calls
     * initView or doBusiness during that call. The system bars are hidden next, and the sound
     * manager is created last.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 初始化presenter
        presenter = new HomePresenter(this);
        super.onCreate(savedInstanceState);

        hideBottomUIMenu();
        // 初始化音乐管理
        musicManager = new LotteryMusicManager(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        initView();
    }

    /**
     * The presenter answers through advertisement(url), which keeps the address for the coupon
     * step.
     */
    @Override
    public void doBusiness(Context mContext) {
        // 展示推广广告页面
        presenter.advertisement(AppConfig.DEVICE_ID_TEST);
    }

    /**
     * The scanner close is queued on mHandler rather than called directly, so it runs only if the
     * handler's weak reference still reaches this activity when the message is handled.
     */
    @Override
    protected void onDestroy() {
        if (musicManager != null) {
            musicManager.release();
        }
        mHandler.sendEmptyMessage(MSG_ACTION_CLOSE_WEIGUANG_SERVICE);
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Wires the lists and the input listener, then schedules the scanner start 1500 ms and the
     * GPIO service 2000 ms after this call.
     */
    private void initView() {
        // 设置版本号
        tvVersion.setText("V"+AppUtils.getAppVersionName());

        // 设置商品
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts with an empty list. startGoodsAnim appends to it, and handleScanQrCode replaces
        // it with an empty list before each lookup.
        goodsAdapter = new GoodsAdapter(this, new ArrayList<OrderItemBean.OrderListBean.GoodsListBean>());
        rvGoods.setItemAnimator(new FadeInDownAnimator());
        // Each added goods item fades in over RECYCLER_VIEW_ANIMATION_DURATION_INTERVAL, 1000 ms.
        rvGoods.getItemAnimator().setAddDuration(RECYCLER_VIEW_ANIMATION_DURATION_INTERVAL);
        rvGoods.setAdapter(goodsAdapter);

        // 打包袋
        orderBagsAdapter = new OrderBagsAdapter(null);
        // Bags use the same two-column grid; their data arrives only in startBagAnim through
        // setNewData.
        rvBags.setLayoutManager(new GridLayoutManager(this, 2));
        rvBags.setAdapter(orderBagsAdapter);

        // 扫码信息监听，检测输入的验证码
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, whether typed or produced by the keyboard-emulating scanner,
                // goes through the newline check.
                handleQrCodeInput(s);
            }
        });

        // The soft keyboard is hidden while the field stays the target for scanner text, and any
        // leftover text is cleared before the first scan.
        KeyboardUtils.hideSoftInput(etCode);
        etCode.getText().clear();

        // 检测连续快速点击5次（目前无操作）
        ivCover.setOnClickListener(new View.OnClickListener() {
            static final int COUNTS = 5;
            static final long DURATION = 3*1000;
            // Sliding window of the last five tap times. Each click shifts the array left by one
            // and writes the newest uptime at the end, so mHits[0] holds the time of the tap four
            // taps earlier.
            long[] mHits = new long[COUNTS];
            @Override
            public void onClick(View view) {
                //src 拷贝的源数组
                // srcPos从源数组的那个位置开始拷贝.
                //dst目标数组
                // dstPos从目标数组的那个位置开始写数据
                // length拷贝的元素的个数
                System.arraycopy(mHits, 1, mHits, 0, mHits.length-1);
                //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续5次点击
                mHits[mHits.length-1] = SystemClock.uptimeMillis();
                // True when five taps fall within DURATION. For taps at 0, 500, 1000, 1500 and
                // 2000 ms, mHits[0] is 0 and 0 >= 2000 - 3000 holds; if the fifth tap comes at
                // 3500 instead, it fails. Until five taps have happened, mHits[0] is still 0,
                // which passes only if the device has been up for less than three seconds.
                if (mHits[0] >= (SystemClock.uptimeMillis()-DURATION)){
                }
            }
        });
        // Scanner and GPIO starts are staggered. The scanner message also passes through the
        // ten-try counter in MainHandler.
        mHandler.sendEmptyMessageDelayed(MSG_ACTION_START_WEIGUANG_SERVICE, 1500);
        mHandler.sendEmptyMessageDelayed(MSG_ACTION_START_GPIO_SERVICE, 2000);
        // APK_DOWNLOAD_URL rendered as a 130 by 130 QR code.
        ivQrCode.setImageBitmap(QrCodeUtil.create2DCode(APK_DOWNLOAD_URL, 130, 130));
    }

    /**
     * 检测输入框的手动输入和扫码枪的扫码操作(扫码枪模拟键盘输入)
     */
    private synchronized void handleQrCodeInput(Editable s){
        LogUtils.e(s.toString());
        // While scanning is enabled, a non-empty text counts as one complete code only once it
        // contains a newline, the terminator the keyboard-emulating scanner sends; text before
        // that is left to accumulate.
        if(enableScan){
            if (!TextUtils.isEmpty(s.toString())) {

                //扫描到条码
                if(s.toString().contains("\n")){
                    //禁用扫码枪
                    enableScan = false;
                    // enableScan is dropped before the call so that text arriving meanwhile is
                    // discarded, and handleScanQrCode turns it back on for empty or wrong-length
                    // codes. For 1234567890123 followed by a newline, every newline is removed and
                    // the 13-character code goes on.
                    handleScanQrCode(s.toString().replace("\n",""));
                    s.clear();
                }
            }
        }

        // Runs both for the just-handled code and for anything typed while a scan is in progress,
        // so the field keeps no input during the disabled period.
        if(!enableScan){
            s.clear();
        }
    }

    /**
     * 请求开始扫描条码
     * @param qrCode
     */
    final synchronized void handleScanQrCode(String qrCode){
        // 长度13 - 18

        if (TextUtils.isEmpty(qrCode)) {
            // An empty code re-enables scanning at once, with no sound and no request.
            enableScan = true;
            return;
        }

        // Length is measured after trim, so a 13 to 18 character code passes. A code such as 12345
        // (5 characters) or a 19-digit code re-enables scanning and returns without touching the
        // screen.
        boolean isInvalid =
                qrCode.trim().length() < 13 ||
                qrCode.trim().length() > 18;
        // 验证长度不通过，需为13到18位
        if (isInvalid) {
            enableScan = true;
            return;
        }
        // 播放音频
        musicManager.playScanSuccessMusic();
        // Stays false until a MSG_ACTION_ENABLE_SCAN message arrives. That is 3000 ms after a
        // no-order or error result, or 2000 ms after the coupon step of a successful result.
        enableScan = false;
        // The trimmed code is sent, and the answer comes back through scanCodeSuccess or
        // scanCodeError.
        presenter.scanCode(qrCode.trim());
        // All result views are hidden right away, so nothing from the previous result stays on
        // screen while the new lookup runs.
        rlData.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);

        // 清空商品
        goodsAdapter.refreshData(new ArrayList<OrderItemBean.OrderListBean.GoodsListBean>());
        // 清空头部信息

        rlOrderInfo.setVisibility(View.GONE);
        // 优惠券隐藏
        rlCouponContent.setVisibility(View.GONE);
        rlCoupon.setVisibility(View.GONE);
        // 打包袋隐藏
        rvBags.setVisibility(View.GONE);
        // 广告图片隐藏
        ivAdvertise.setVisibility(View.GONE);
        // 取消显示封面
        mHandler.removeMessages(MSG_ACTION_BACK_COVER);
    }

    /**
     * Keeps the address in advertiseUrl, where startCouponAnim reloads it with a cross-fade
     * whenever a result has no coupon, and shows the image now.
     */
    @Override
    public void advertisement(String url) {
        advertiseUrl = url;
        Glide.with(this)
                .load(url)
                .into(ivAdvertise);
    }


    /**
     * Only the code -1 is treated as a network failure; every other code shows the no-member text.
     * Both go through loadNoOrder, so scanning resumes after 3000 ms.
     */
    @Override
    public void scanCodeError(String errorCode, String errorMsg) {
        if(!errorCode.equals("-1"))
            loadNoOrder("无此会员信息");
        else loadNoOrder("网络异常，请检查网络设置");
    }

    /**
     * A result counts as an order only when getOrderList is non-null and non-empty and its first
     * element is non-null. Otherwise the no-order message is shown, and scanCodeBean keeps its
     * previous value.
     */
    @Override
    public void scanCodeSuccess(OrderItemBean itemBean) {
        //解析扫描的二维条码
        if (itemBean.getOrderList() == null ||
                itemBean.getOrderList().size() <= 0 ||
                itemBean.getOrderList().get(0) == null
                ) {
            loadNoOrder("无待核验订单");
        } else {
            // Stored before loadOrderResult reads the first order from it. The panels are hidden
            // again by MSG_ACTION_BACK_COVER after NORMAL_BACK_COVER_DELAY_MILLIS, three minutes.
            this.scanCodeBean = itemBean;
            // 启动动画动画，接口请求正常
            loadOrderResult();
            // 设置一段时间后背景图还原
            mHandler.sendEmptyMessageDelayed(MSG_ACTION_BACK_COVER, NORMAL_BACK_COVER_DELAY_MILLIS);
        }
    }

    /**
     * 加载无订单的会员信息
     */
    private void loadNoOrder(String message) {
        // 显示无数据提示
        rlNoData.setVisibility(View.VISIBLE);
        // Shows the message panel in place of the data panel. Scanning resumes after
        // DISABLE_SCAN_DURATION_MAX (3000 ms), and the panels are hidden after
        // ABNORMAL_BACK_COVER_DELAY_MILLIS (15 s).
        tvNoData.setText(message);
        rlData.setVisibility(View.GONE);
        // 释放扫码枪，允许扫描
        mHandler.sendEmptyMessageDelayed(MSG_ACTION_ENABLE_SCAN, DISABLE_SCAN_DURATION_MAX);
        // 一定时间后背景显示
        mHandler.sendEmptyMessageDelayed(MSG_ACTION_BACK_COVER, ABNORMAL_BACK_COVER_DELAY_MILLIS);
    }

    /**
     * Fills the header and the discount tags from the first order, then posts MSG_ANIM_ORDER_INFO
     * after 1000 ms. That starts the reveal chain of order info, goods, bags, and finally coupon
     * or advertisement, with each stage posting the next.
     */
    private void loadOrderResult() {
        OrderItemBean.OrderListBean orderListBean = scanCodeBean.getOrderList().get(0);
        rlNoData.setVisibility(View.GONE);
        rlData.setVisibility(View.VISIBLE);

        // A plain Handler is used here, so removing messages from mHandler does not cancel this
        // 300 ms delayed check-box animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                acbCheck.setChecked(true, true);
            }
        },300);

        //0表示核销成功
        switch (orderListBean.getCheckResult()) {
            // Codes 0 and 1 show the same success text; any other value leaves tvCheckState with
            // whatever text it had before.
            case 0:
                tvCheckState.setText("核销成功");
                break;
            case 1:
                tvCheckState.setText("核销成功");
                break;
            case 2:
                tvCheckState.setText("核销失败");
                break;
            case 3:
                tvCheckState.setText("请去档口核销");
                break;
            default:
                break;
        }

        // Several store orders arrive as one comma-separated string. A,B,C shows A followed by a
        // count of 3, while a single id is shown alone.
        String[] orderIds = orderListBean.getOrderStoreId().split(",");


        if (orderIds.length > 1) {
            tvOrderId.setText("订单号："
                    + orderIds[0]
                    + "(共" + orderIds.length + "单)");
        } else{
            tvOrderId.setText("订单号："+ orderIds[0]);
        }
        tvGoodsCount.setText("商品件数："+orderListBean.getOrderGoodsCount());
        tvTime.setText("支付时间："+orderListBean.getOrderCreateTime());
        tvGoodsMoney.setText("实付金额：\u00a5"+orderListBean.getThirdPayAmountStr());
        tvGoodsAmount.setText("应付金额：\u00a5"+orderListBean.getOrderAmountStr());

        // 折扣优惠
        ArrayList<DiscountBean> mVals = new ArrayList<>();
        // Six discount kinds are checked in this fixed order, which is also the order of the tags;
        // empty and zero amounts are dropped by generateDiscountData.
        generateDiscountData(mVals, "促销优惠", orderListBean.getPromotionAmountStr());
        generateDiscountData(mVals, "优惠券", orderListBean.getCouponAmountStr());
        generateDiscountData(mVals, "好食卡", orderListBean.getCardAmountStr());
        generateDiscountData(mVals, "积分", orderListBean.getScoreAmountStr());
        generateDiscountData(mVals, "会员优惠", orderListBean.getMemberPromotionAmountStr());
        generateDiscountData(mVals, "折扣优惠", orderListBean.getDiscountAmountStr());
        // 添加标签数据
        if (mVals.size() == 0) {
            // With no discounts the tag layout is hidden instead of being given an empty adapter.
            flDiscount.setVisibility(View.GONE);
        } else {
            flDiscount.setVisibility(View.VISIBLE);
            // Each tag is inflated from item_tag with the flow layout as parent but not attached,
            // then filled with the name and the already formatted amount.
            flDiscount.setAdapter(new TagAdapter<DiscountBean>(mVals) {

                @Override
                public View getView(FlowLayout parent, int position, DiscountBean s) {
                    RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_tag,
                            flDiscount, false);
                    TextView tvName = rl.findViewById(R.id.tv_tag_name);
                    TextView tvPrice = rl.findViewById(R.id.tv_tag_price);
                    tvName.setText(s.getDiscountName());
                    tvPrice.setText(s.getDiscountValue());
                    return rl;
                }
            });
        }
        // The one-second delay lets the header panel show first. The order-info animation then
        // posts MSG_ANIM_GOODS when it ends.
        mHandler.sendEmptyMessageDelayed(MSG_ANIM_ORDER_INFO, 1000);
    }

    /**
     * 封装优惠数据
     * @param discountBeans
     * @param discountName
     * @param discountValue
     */
    void generateDiscountData(ArrayList<DiscountBean> discountBeans, String discountName, String discountValue) {
        // Drops empty strings and the exact text 0.00; other spellings of zero, such as 0 or 0.0,
        // are still added. A value of 1.22 becomes the tag value -￥1.22.
        if (!TextUtils.isEmpty(discountValue) && !"0.00".equals(discountValue)) {
            discountBeans.add(new DiscountBean(discountName, "-￥" + discountValue));
        }
    }

    /**
     * 测试使用
     */
    private void prepareDataTest() {
        // Writes fixed header texts, then builds one order holding two identical bag rows and
        // three copies of one goods item, plus one full-reduction coupon. The result goes into
        // scanCodeBean, which is created if no scan has set it yet.
        tvOrderId.setText("订单号：1231231312331");
        tvGoodsCount.setText("商品件数：2");
        tvTime.setText("支付时间：2013/12/23");
        tvGoodsMoney.setText("实付金额：\u00a50.00");
        tvGoodsAmount.setText("应付金额：\u00a51.22");

        OrderItemBean.OrderListBean orderListBean = new OrderItemBean.OrderListBean();
        orderListBean.setOrderStoreId("1231231312331");
        orderListBean.setOrderGoodsCount(2);
        orderListBean.setOrderCreateTime("2013/12/23");
        orderListBean.setPayAmountStr("0.10");
        orderListBean.setOrderAmountStr("1.22");
        orderListBean.setCardAmountStr("3.22");
        orderListBean.setDiscountAmountStr("0.22");
        orderListBean.setMemberPromotionAmountStr("0.22");
        orderListBean.setScoreAmountStr("0.22");
        orderListBean.setPromotionAmountStr("1.22");

        ArrayList<OrderItemBean.OrderListBean.BagListBean> bagList = new ArrayList<>();
        OrderItemBean.OrderListBean.BagListBean bagListBean = new OrderItemBean.OrderListBean.BagListBean();
        bagListBean.setGoodsName("大袋");
        bagListBean.setGoodsNum(2);
        bagListBean.setGoodsPriceStr("0.30");
        bagList.add(bagListBean);
        bagList.add(bagListBean);
        orderListBean.setBagList(bagList);

        OrderItemBean.OrderListBean.GoodsListBean goodsListBean =
        new OrderItemBean.OrderListBean.GoodsListBean();
        goodsListBean.setGoodsName("好东西");
        goodsListBean.setQuickPayGoodsType(10);
        goodsListBean.setGoodsNum(2);
        goodsListBean.setGoodsBarCode("12039123192391313");
        ArrayList<OrderItemBean.OrderListBean.GoodsListBean>
                goodsList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            goodsList.add(goodsListBean);
        }
        orderListBean.setGoodsList(goodsList);

        ArrayList<OrderItemBean.OrderListBean> orderListBeans = new ArrayList<>();
        orderListBeans.add(orderListBean);

        // 添加优惠券
        CouponBean couponBean = new CouponBean();
        couponBean.setCouponTag("全场通用");
        couponBean.setCouponName("新用户专享" +
                "新用户专享" +
                "新用户专享" +
                "");
        couponBean.setCouponDesc("全场通用（仅在线上使用）");
        couponBean.setCouponType(COUPON_TYPE_MANJIAN);
        couponBean.setHasLimitMoney(1);
        couponBean.setCouponValue(500);
        couponBean.setCouponBeginTime("2018/01/01 00:00");
        couponBean.setCouponEndTime("2018/01/11 00:00");
        ArrayList<CouponBean> couponBeans = new ArrayList<>();
        couponBeans.add(couponBean);

        if (scanCodeBean == null) {
            scanCodeBean = new OrderItemBean();
        }
        scanCodeBean.setOrderList(orderListBeans);
        scanCodeBean.setCouponList(couponBeans);
    }

    /**
     * Runs the same display path as a real result, on the local sample data.
     */
    private void loadOrderTest() {
        prepareDataTest();
        loadOrderResult();
    }

    /**
     * 第一次进入程序的时候用于动画演示
     */
    private void startCouponAnimForTest() {
        // Shows the advertisement with the same 1500 ms cross-fade that startCouponAnim uses when
        // a result has no coupon.
        ivAdvertise.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(advertiseUrl)
                .crossFade(1500)
                .into(ivAdvertise);
    }

    /**
     * Last stage of the reveal chain: shows the advertisement when the result has no coupons,
     * otherwise the first coupon with its animation. In both cases scanning is allowed again after
     * DISABLE_SCAN_DURATION_MIN, 2000 ms.
     */
    private void startCouponAnim() {
        if(scanCodeBean.getCouponList() == null ||
                scanCodeBean.getCouponList().size() == 0) {
            ivAdvertise.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(advertiseUrl)
                    .crossFade(1500)
                    .into(ivAdvertise);
        } else {
            CouponBean couponBean = scanCodeBean.getCouponList().get(0);
            tvCouponName.setText(couponBean.getCouponName());
            tvCouponRule.setText(couponBean.getCouponDesc());
            // The type code chooses the label and how the value is drawn. Money and discount types
            // build spans with a 70-size number and a smaller unit, while the free types show
            // fixed words at a fixed pixel size. Unknown types are drawn like a money coupon
            // labelled 满减.
            switch (couponBean.getCouponType()) {
                case COUPON_TYPE_MANJIAN:
                    // 如果没有最低金额限制，那么就是现金券
                    if (couponBean.getHasLimitMoney() == 1) {
                        tvCouponType.setText("满减");
                    } else {
                        tvCouponType.setText("现金");
                    }
                    // 满减啊，现金券什么看是否有最低金额
                    tvCouponValue.setText(new SpanUtils()
                            .append("" + couponBean.getCouponValue())
                            .setFontSize(70)
                            .append("元")
                            .setLineHeight(tvCouponValue.getLineHeight() * 2, 0)
                            .setFontSize(30)
                            .create());
                    break;
                case COUPON_TYPE_DISCOUNT:
                    // 折扣
                    tvCouponType.setText("折扣");
                    tvCouponValue.setText(new SpanUtils()
                            .append("" + couponBean.getCouponValue())
                            .setFontSize(70)
                            .append("折")
                            .setLineHeight(tvCouponValue.getLineHeight() * 2, 0)
                            .setFontSize(40)
                            .create());
                    break;
                case COUPON_TYPE_FREE_EXPERIENCE:
                    // 免费体验
                    tvCouponType.setText("满减");
                    tvCouponValue.setText("免费体验");
                    tvCouponValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,50);
                    break;
                case COUPON_TYPE_FREE_DELIVERAY:
                    //包邮
                    tvCouponType.setText("包邮");
                    tvCouponValue.setText("包邮券");
                    tvCouponValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,66);
                    break;
                case COUPON_TYPE_FREE_MODIFY:
                    tvCouponType.setText("加工");
                    tvCouponValue.setText("加工券");
                    tvCouponValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,66);
                    //加工券
                    break;
                default:
                    tvCouponType.setText("满减");
                    // 满减啊，现金券什么看是否有最低金额
                    tvCouponValue.setText(new SpanUtils()
                            .append(""+couponBean.getCouponValue())
                            .setFontSize(70)
                            .append("元")
                            .setLineHeight(tvCouponValue.getLineHeight()*2,0)
                            .setFontSize(30)
                            .create());
                    break;
            }

            // Keeps the first ten characters of the begin and end times, the date part in the
            // yyyy/MM/dd HH:mm layout the sample data uses. A time shorter than ten characters
            // makes substring throw.
            tvCouponTime.setText("使用期限："+couponBean.getCouponBeginTime().substring(0, 10)
                                    +"~"+couponBean.getCouponEndTime().substring(0, 10));

            rlCoupon.setVisibility(View.VISIBLE);
            rlCouponContent.setVisibility(View.VISIBLE);
            // 插入列表前加载动画的布局文件，并启动该动画
            Animation animation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.anim_tip_in);
            // The coupon content slides in with anim_tip_in, the same animation used for the bags
            // list.
            rlCouponContent.startAnimation(animation);
        }
        // 一段时间后重新允许扫码
        mHandler.sendEmptyMessageDelayed(MSG_ACTION_ENABLE_SCAN, DISABLE_SCAN_DURATION_MIN);
    }

    /**
     * 启动头部信息动画，因为头部有延时显示，所一必须先执行
     */
    private void startOrderInfoAnim(){
        // Made visible before the animation starts. When anim_order_info_in ends, the goods stage
        // follows after 500 ms.
        rlOrderInfo.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_order_info_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mHandler.sendEmptyMessageDelayed(MSG_ANIM_GOODS, RECYCLER_VIEW_ANIMATION_DURATION_INTERVAL / 2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rlOrderInfo.startAnimation(animation);
    }

    /**
     * 启动打包袋动画
     */
    private void startBagAnim(){
        // Bags appear only when the first order has a non-empty bag list. Otherwise the coupon
        // step is posted right away with the same 500 ms gap, so the chain continues either way.
        OrderItemBean.OrderListBean orderListBean = scanCodeBean.getOrderList().get(0);

        if (orderListBean.getBagList() != null
                && orderListBean.getBagList().size() > 0) {
            rvBags.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_tip_in);
            rvBags.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 打包袋动画结束后启动优惠券动画
                    mHandler.sendEmptyMessageDelayed(MSG_ANIM_COUPON, RECYCLER_VIEW_ANIMATION_DURATION_INTERVAL / 2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The data is set after the animation has started and its listener is attached; the
            // coupon step waits for the animation to end.
            orderBagsAdapter.setNewData(orderListBean.getBagList());
        } else {
            mHandler.sendEmptyMessageDelayed(MSG_ANIM_COUPON, RECYCLER_VIEW_ANIMATION_DURATION_INTERVAL / 2);
        }
    }

    /**
     * 启动商品动画
     */
    private void startGoodsAnim(){
        // Goods are copied into a work list, the bag step is scheduled, and then each item is
        // appended at the current end of goodsAdapter.
        rvGoods.setVisibility(View.VISIBLE);

        // 将列表填满
        List<OrderItemBean.OrderListBean.GoodsListBean> goodsList = new ArrayList<>();
        OrderItemBean.OrderListBean orderListBean = scanCodeBean.getOrderList().get(0);
        if (orderListBean.getGoodsList() != null
                && orderListBean.getGoodsList().size() > 0) {
            for (OrderItemBean.OrderListBean.GoodsListBean goodsBean :
                    orderListBean.getGoodsList()) {
                goodsList.add(goodsBean);
            }
        }

        // The bag step waits 250 ms per goods item: 3 items give 750 ms, and an order without
        // goods goes on at once. The delay starts counting before the items are added.
        mHandler.sendEmptyMessageDelayed(MSG_ANIM_BAGS, goodsList.size()*250);
        // Items are taken from the front, so the display order matches the order's goods list.
        while (goodsList.size() > 0) {
            goodsAdapter.add(
                    goodsList.get(0),
                    goodsAdapter.getItemCount());
            goodsList.remove(0);
        }
    }

    /**
     * From API 12 to 18 only the navigation bar is hidden. From API 19 on the status bar is hidden
     * too, and sticky immersive mode brings the bars back only briefly after a swipe.
     */
    @SuppressLint("NewApi")
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 回复遮罩图片
     */
    private void goBackCover() {
        // Hides both result panels and unchecks the check box, returning the screen to the state
        // it had before a result was shown.
        rlNoData.setVisibility(View.GONE);
        rlData.setVisibility(View.GONE);
        acbCheck.setChecked(false);
    }

    /**
     * Back never finishes the activity directly. It opens the option list, whose first item
     * finishes after one second.
     */
    @Override
    public void onBackPressed() {
        showListPop();
    }

    /**
     * Item ids reuse the values of MSG_ACTION_START_GPIO_SERVICE and
     * MSG_ACTION_CLOSE_WEIGUANG_SERVICE next to plain 0, 9 and 3. They are only matched in the
     * click switch below and are never sent to mHandler.
     */
    private void showListPop(){
        ToastUtils.showShort("http://203.0.113.22:8081/data-server/");
        final ListPopup.Builder builder = new ListPopup.Builder(this);
        builder.addItem(0, "正常返回");
        builder.addItem(MSG_ACTION_START_GPIO_SERVICE,"测试会员码 （正式环境）");
        builder.addItem(MSG_ACTION_CLOSE_WEIGUANG_SERVICE,"更改测试服务器地址");
        builder.addItem(9,"更改正式服务器地址（默认）");
        builder.addItem(3,"更改预发布服务器地址");
        final ListPopup mListPopup = builder.build();
        mListPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(int what) {
                switch (what) {
                    case 0:
                        mListPopup.dismiss();
                        // Finishing is delayed one second after the list is dismissed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },1000);
                        break;
                    case MSG_ACTION_CLOSE_WEIGUANG_SERVICE:
                        // Each server choice writes a base address into the SharedPreferences file
                        // named after the app, under ApiConfig.SP_API_URL.
                        SPUtils.getInstance(AppUtils.getAppName()).put(ApiConfig.SP_API_URL,"http://203.0.113.22:8081/data-server/");
                        mListPopup.dismiss();
                        break;
                    case 9:
                        SPUtils.getInstance(AppUtils.getAppName()).put(ApiConfig.SP_API_URL,"http://gate.vendor-app.example/data-server/");
                        mListPopup.dismiss();
                        break;
                    case 3:
                        SPUtils.getInstance(AppUtils.getAppName()).put(ApiConfig.SP_API_URL,"http://pre-gate.vendor-app.example/data-server/");
                        mListPopup.dismiss();
                        break;
                    case MSG_ACTION_START_GPIO_SERVICE:
                        // Sends a fixed member code straight to the presenter, bypassing
                        // handleScanQrCode, so neither the enableScan change nor the screen reset
                        // is applied.
                        presenter.scanCode("107920848371644148");
                        mListPopup.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        mListPopup.showPopupWindow();
    }

    /**
     * Created lazily by startWeiGuangService and set back to null by closeWeiGuangService, so the
     * next start builds a new one. closeWeiGuangThread keeps the instance and only stops its
     * reading thread.
     */
    WeiGuangService weiGuangService;

    /**
     * autoOpenDev runs on every start, including restarts after the reading thread was stopped;
     * its outcome comes back through ScanResultListener.onOpenDev.
     */
    private void startWeiGuangService(){
        if (weiGuangService == null) {
            weiGuangService = new WeiGuangService(new ScanResultListener(this));
        }
        weiGuangService.autoOpenDev();
    }

    /**
     * Stops the reading thread before closing the device.
     */
    private void closeWeiGuangService(){
        if (weiGuangService != null) {
            weiGuangService.stopReadingThread();
            weiGuangService.closeDev();
            weiGuangService = null;
        }
    }

    /**
     * Together with onOpenDev this forms a cycle: a successful open schedules this step five
     * minutes later, and this step schedules a new start 500 ms later.
     */
    private void closeWeiGuangThread(){
        if (weiGuangService != null) {
            weiGuangService.stopReadingThread();
        }
        // 500毫秒之后重启服务
        mHandler.sendEmptyMessageDelayed(MSG_ACTION_START_WEIGUANG_SERVICE, 500);
    }

    /**
     * Looks only directly inside the Authority directory, not its subdirectories, for names ending
     * in .license, and returns the first match's name without extension. If no such file is
     * listed, the result is an empty string.
     */
    private String goDeviceId(){
        String deviceId = "";
        List<File> files = FileUtils.listFilesInDirWithFilter(new File(getInnerSDCardPath() + "/CoofileTouch/Authority/"),
                file -> file.getName().endsWith(".license"), false);
        if (files != null && files.size() > 0) {
            String name = files.get(0).getName();
            deviceId = FileUtils.getFileNameNoExtension(name);
        }
        return deviceId;
    }

    /**
     * 获取手机内置SD卡路径
     *
     * @return SD卡路径
     */
    public String getInnerSDCardPath() {
        // The primary external storage root as given by Environment.getExternalStorageDirectory.
        return Environment.getExternalStorageDirectory().getPath();
    }

    private void startGpioService() {
        // Starting an already running service only delivers another start request, so repeated
        // calls do not create a second GpioService.
        startService(new Intent(this, GpioService.class));
    }

    /**
     * Static, holding the activity through a weak reference, so queued delayed messages (some
     * minutes long) do not keep the activity reachable. Messages handled after the reference is
     * cleared are ignored.
     */
    static class MainHandler extends Handler {
        /**
         * Counts every MSG_ACTION_START_WEIGUANG_SERVICE message, whether it comes from initView,
         * a failed open or the five-minute thread cycle. The counter is never reset, so only the
         * first ten reach startWeiGuangService.
         */
        private int tryOpenDevCounts = 0;
        WeakReference<HomeActivity> weakReference;

        public MainHandler(HomeActivity homeActivity) {
            weakReference = new WeakReference<HomeActivity>(homeActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            final HomeActivity homeActivity = weakReference.get();
            switch (msg.what) {
                case MSG_ANIM_ORDER_INFO:
                    homeActivity.startOrderInfoAnim();
                    break;
                case MSG_ANIM_GOODS:
                    homeActivity.startGoodsAnim();
                    break;
                case MSG_ANIM_BAGS:
                    homeActivity.startBagAnim();
                    break;
                case MSG_ANIM_COUPON:
                    homeActivity.startCouponAnim();
                    break;
                case MSG_ACTION_BACK_COVER:
                    homeActivity.goBackCover();
                    break;
                case MSG_ACTION_ENABLE_SCAN:
                    homeActivity.enableScan = true;
                    break;
                case MSG_ACTION_START_WEIGUANG_SERVICE:
                    if (tryOpenDevCounts++ < 10) {
                        homeActivity.startWeiGuangService();
                    }
                    break;
                case MSG_ACTION_CLOSE_WEIGUANG_SERVICE:
                    homeActivity.closeWeiGuangService();
                    break;
                case MSG_ACTION_START_GPIO_SERVICE:
                    homeActivity.startGpioService();
                    break;
                case MSG_ACTION_CLOSE_WEIGUANG_THREAD:
                    homeActivity.closeWeiGuangThread();
                    break;
                default:
                    break;
            }
        }
    }
}
