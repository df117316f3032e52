package com.zalnevo.hexiao.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.zalnevo.hexiao.R;
import com.zalnevo.hexiao.global.config.ApiConfig;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;

/**
 * The part of a device that Robolectric, the app's host here, leaves to the host: what utilcode's
 * provider and the system would set up before the app runs, the scanner gun's typing, and a look
 * at what the screen shows.
 */
public final class Host {
    private Host() {
    }

    /** Sets up utilcode and the sound of raw scan_success; the app talks to the data server at url. */
    public static void prepare(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // utilcode reads the process name from /proc/<pid>/cmdline
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        Utils.init(app);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.scan_success), new ShadowMediaPlayer.MediaInfo(150, 0));
        SPUtils.getInstance(AppUtils.getAppName()).put(ApiConfig.SP_API_URL, url);
    }

    /** Types text into the focused view, key by key, as the scanner gun does. */
    public static void type(Activity activity, String text) {
        for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            activity.dispatchKeyEvent(event);
        }
    }

    /**
     * Runs the main thread until done (what another thread posted to it has been handled, for at
     * most timeout ms), then lets millis of its time pass so that delays and animations run.
     */
    public static void settle(BooleanSupplier done, long timeout, long millis) throws InterruptedException {
        for (long waited = 0; waited < timeout && !done.getAsBoolean(); waited += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (long passed = 0; passed < millis; passed += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * The texts and images that the screen shows, in the order of its views; views under a sibling
     * that covers all of its parent with a background are not seen.
     */
    public static void shown(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != View.NO_ID) {
            texts.add("[image " + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int top = group.getChildCount() - 1;
            while (top > 0 && !covers(group.getChildAt(top), group)) {
                top--;
            }
            for (int i = Math.max(top, 0); i < group.getChildCount(); i++) {
                shown(group.getChildAt(i), texts);
            }
        }
    }

    private static boolean covers(View child, ViewGroup parent) {
        return child.isShown() && child.getBackground() != null
                && child.getWidth() >= parent.getWidth() && child.getHeight() >= parent.getHeight();
    }
}
