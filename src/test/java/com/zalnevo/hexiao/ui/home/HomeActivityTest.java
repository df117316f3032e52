/*
 * Robolectric tests of the home screen at a 1280 by 800 landscape size against a local data server
 * that serves files from stubs/data. Each test starts HomeActivity and feeds it a member code,
 * either as typed input or as a scanner decode. It then compares the texts gathered from the
 * window with what is expected. The cover of QR image and version label is the idle state the
 * screen returns to. After each test the activity is torn down, the server is stopped and the
 * scanner device is marked attached again.
 */
package com.zalnevo.hexiao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalnevo.hexiao.R;
import com.zalnevo.hexiao.global.config.ApiConfig;
import com.zalnevo.hexiao.host.DataServer;
import com.zalnevo.hexiao.host.Host;
import com.zalnevo.hexiao.host.HomeScreen;
import com.zalnevo.hexiao.internal.widget.LoadingView;
import com.zalnevo.hexiao.internal.widget.dialog.LoadingDialog;
import com.zalnevo.qrcode.Vbar;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class HomeActivityTest {
    /** What the cover shows. */
    private static final List<String> COVER = Arrays.asList("[image iv_qr_code]", "V1.3.1");
    private DataServer server;
    private ActivityController<HomeActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = new DataServer(new File("stubs/data"));
        Host.prepare(server.url());
    }

    @After
    public void stop() {
        // Tests that already tore the activity down set controller to null.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        // Restores the scanner attachment that failedDeviceOpenIsRetriedTenTimes turns off, so
        // later tests see a device.
        Vbar.setAttached(true);
    }

    private HomeActivity start() {
        // setup runs create, start and resume, so the screen is visible when a test begins.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return controller.get();
    }

    private static List<String> shown(HomeActivity activity) {
        List<String> texts = new ArrayList<>();
        Host.shown(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void scan(HomeActivity activity, String code) throws InterruptedException {
        // The typed code ends with a newline, which ends the input; HomeScreen.settle then waits
        // for the screen's response.
        Host.type(activity, code + "\n");
        HomeScreen.settle(activity);
    }

    private static int closedPort() throws Exception {
        // Binding to port 0 gets a free port, and the socket is closed on return, so nothing
        // listens there afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void startShowsVersionAndQrCodeAndLoadsTheAdvertisement() throws Exception {
        HomeActivity activity = start();
        ImageView advertise = activity.findViewById(R.id.iv_advertise);
        // Waits, with 5000 as the limit given to Host.settle, for the advertisement image to get a
        // drawable before the texts are checked.
        Host.settle(() -> advertise.getDrawable() != null, 5000, 0);

        assertEquals(COVER, shown(activity));
        assertNotNull(advertise.getDrawable());
    }

    @Test
    public void scanOfAMemberShowsTheOrderThenOpensScanningAgain() throws Exception {
        HomeActivity activity = start();
        // A 16-digit member code whose order exists in the served data.
        scan(activity, "1079208483716441");

        List<String> shown = shown(activity);
        // containsAll allows extra texts, and the failure message prints everything shown.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("核销成功", "订单号：2026121700041",
                "商品件数：6", "实付金额：¥36.50", "应付金额：¥45.00", "鲜牛奶", "大袋 ×️ 2", "满100减20")));
        assertEquals(3, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
        // Scanning is enabled again right after a result, so the next code is accepted while the
        // order is still on screen.
        assertTrue(activity.enableScan);

        // the cover comes back after 3 minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(COVER, shown(activity));
    }

    @Test
    public void scanErrorsShowTheirMessageAndTheCoverReturns() throws Exception {
        HomeActivity activity = start();
        scan(activity, "1079208483716449");
        // An error replaces the cover with only the server's message.
        assertEquals(Arrays.asList("无此会员信息"), shown(activity));
        assertTrue(activity.enableScan);

        scan(activity, "1079208483716443");
        assertEquals(Arrays.asList("无待核验订单"), shown(activity));

        // an HTTP error status is a server error as well
        SPUtils.getInstance(AppUtils.getAppName()).put(ApiConfig.SP_API_URL, server.url() + "missing/");
        scan(activity, "1079208483716441");
        assertEquals(Arrays.asList("无此会员信息"), shown(activity));

        // a switched server address applies to the next request
        SPUtils.getInstance(AppUtils.getAppName()).put(ApiConfig.SP_API_URL, "http://127.0.0.1:" + closedPort() + "/data-server/");
        scan(activity, "1079208483716441");
        // A refused connection shows the network error text instead of a server message.
        assertEquals(Arrays.asList("网络异常，请检查网络设置"), shown(activity));

        // Within 15 idle seconds, the error screen has given way to the cover again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(COVER, shown(activity));
    }

    @Test
    public void codeOfTheWrongLengthIsIgnored() throws Exception {
        HomeActivity activity = start();
        // Codes of 12 and 19 digits fall on either side of the accepted 16 digits, and neither
        // changes the screen.
        scan(activity, "107920848371");
        scan(activity, "1079208483716441001");

        assertEquals(COVER, shown(activity));
        assertTrue(activity.enableScan);
        // The input field is cleared even for a rejected code.
        assertEquals("", ((TextView) activity.findViewById(R.id.et_code)).getText().toString());
    }

    @Test
    public void codeReadByTheScannerDeviceIsHandledAsAScan() throws Exception {
        HomeActivity activity = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // This member code leads to the failed write-off result in the served data.
        Vbar.decode("1079208483716444");
        HomeScreen.settle(activity);

        assertTrue(shown(activity).contains("核销失败"));
    }

    @Test
    public void failedDeviceOpenIsRetriedTenTimes() {
        // Marks the scanner device as absent, so every open attempt fails.
        Vbar.setAttached(false);
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        // Counts the failed opens logged under tag Vbar; after 30 idle seconds there must be
        // exactly 10, no more.
        long opens = ShadowLog.getLogsForTag("Vbar").stream().filter(log -> log.msg.equals("open false")).count();
        assertEquals(10, opens);
    }

    @Test
    public void backKeyMenuSwitchesTheServerAndReturns() {
        HomeActivity activity = start();
        activity.onBackPressed();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView();
        // Rows follow the order in which items were added to ListPopup.Builder, so index 2 is the
        // third item.
        assertEquals("更改测试服务器地址", ((TextView) items.getChildAt(2)).getText());

        items.getChildAt(2).performClick();
        // One click both stores the new address and dismisses the popup.
        assertFalse(popup.isShowing());
        assertEquals("http://203.0.113.22:8081/data-server/",
                SPUtils.getInstance(AppUtils.getAppName()).getString(ApiConfig.SP_API_URL));

        activity.onBackPressed();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
        // The first row finishes the activity only after a delay: it is not finishing at once, but
        // it is after one second.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingViewIsShownAndDismissed() {
        HomeActivity activity = start();
        activity.showLoadingView(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());
        // The dialog's content frame must hold the LoadingView as its first child.
        assertTrue(dialog.findViewById(android.R.id.content) instanceof ViewGroup
                && ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof LoadingView);

        activity.showLoadingView(false);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leavingTheScreenCancelsPendingRequests() throws Exception {
        // A server socket that accepts but never answers keeps the advertisement request pending.
        try (ServerSocket silent = new ServerSocket(0)) {
            Host.prepare("http://127.0.0.1:" + silent.getLocalPort() + "/data-server/");
            start();
            // Five-second timeouts make the test fail instead of hanging if no request arrives.
            silent.setSoTimeout(5000);
            try (Socket advertisement = silent.accept()) {
                // Destroying the screen while its request is pending is the step under test.
                controller.pause().stop().destroy();
                // Cleared so the after-test method does not tear down a destroyed activity again.
                controller = null;
                advertisement.setSoTimeout(5000);
                InputStream in = advertisement.getInputStream();
                // If destroying the screen did not cancel the call, no end of stream arrives and
                // the five-second read timeout fails the test.
                while (in.read() != -1) {
                    // the request, then the end of the cancelled call's connection
                }
            }
        }
    }
}
