/*
 * Background service that polls four values through Power on a repeating timer. When the third
 * value reads 0 and the app is not in the foreground, it launches HomeActivity in a new task.
 * onCreate starts the loop on mHandler and onDestroy stops it.
 */
package com.zalnevo.hexiao.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Power;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zalnevo.hexiao.ui.home.HomeActivity;

public class GpioService extends Service {
    public GpioService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate() executed");
        // The first poll runs 1000 ms after creation, and each poll then reschedules itself 8000
        // ms later, so polling goes on until onDestroy.
        mHandler.sendEmptyMessageDelayed(MSG_GPIO, 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand() executed");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending message, which ends the self-rescheduling loop;
        // without it the handler would keep polling after the service is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        Log.d(TAG, "onDestroy() executed");
    }

    public static final String TAG = "MyService";

    private final int MSG_GPIO = 1;
    private final int MSG_TEST = 0x10;
    /**
     * Built without an explicit Looper, so it uses the looper of the thread that constructs the
     * service, which for an Android Service is the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GPIO:
                    getAllGpioValue();
                    mHandler.sendEmptyMessageDelayed(MSG_GPIO, 8000);
                    break;
                case MSG_TEST:
                    triggerHongWai();
                    mHandler.sendEmptyMessageDelayed(MSG_TEST, 20000);
                    break;
                default:
                    break;
            }
        }

    };

    private void getAllGpioValue() {
        int value1 = Power.get_zysj_gpio_value(1);
        int value2 = Power.get_zysj_gpio_value(2);
        int value3 = Power.get_zysj_gpio_value(3);
        int value4 = Power.get_zysj_gpio_value(4);
        Log.d(TAG, "gpio value1 " + value1);
        Log.d(TAG, "gpio value2 " + value2);
        Log.d(TAG, "gpio value3 " + value3);
        Log.d(TAG, "gpio value4 " + value4);
        // Only value3 decides whether to launch; the other three values are only logged.
        if (value3 == 0) {
            triggerHongWai();
        }
    }

    private void triggerHongWai() {
        if (!AppUtils.isAppForeground()) {
            LogUtils.e("again");
            Intent intent = new Intent(this, HomeActivity.class);
            // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
