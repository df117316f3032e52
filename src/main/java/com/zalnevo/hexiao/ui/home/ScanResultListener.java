/*
 * Receives callbacks from WeiGuangService. A scan result is forwarded to the UI thread only while
 * HomeActivity.enableScan is true and the text is non-empty. Device-open outcomes feed
 * MainHandler: a failed open is retried after 1500 ms, and a successful one schedules the reading
 * thread to be stopped and restarted five minutes later.
 */
package com.zalnevo.hexiao.ui.home;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zalnevo.qrcode.QrCodeListener;

class ScanResultListener implements QrCodeListener {
    final HomeActivity homeActivity;

    ScanResultListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onScanResult(String qrCode) {
        LogUtils.e(qrCode.trim());

        if (homeActivity.enableScan) {
            if (!TextUtils.isEmpty(qrCode)) {
                homeActivity.runOnUiThread(new ScanResultRunnable(this, qrCode));
            }
        }
    }

    @Override
    public void onOpenDev(boolean succeed) {
        if (!succeed) {
            // 失败，1.5秒后重试
            homeActivity.mHandler.sendEmptyMessageDelayed(HomeActivity.MSG_ACTION_START_WEIGUANG_SERVICE, 1500);
        } else { // 成功，5分钟后关闭读取线程
            homeActivity.mHandler.sendEmptyMessageDelayed(HomeActivity.MSG_ACTION_CLOSE_WEIGUANG_THREAD, 1000 * 60 * 5);
        }
    }
}
