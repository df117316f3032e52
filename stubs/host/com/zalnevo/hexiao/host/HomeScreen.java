package com.zalnevo.hexiao.host;

import android.view.View;
import android.widget.ImageView;

import com.zalnevo.hexiao.R;
import com.zalnevo.hexiao.ui.home.HomeActivity;
import com.zalnevo.qrcode.Vbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts the home screen under Robolectric with the data-server stand-in, and prints what it shows
 * at start and after each code: -Dcodes="A B" are typed with Enter into et_code as the scanner gun
 * does, -Ddevice="A B" are read by the scanner device. Run as the README says; it is not a test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class HomeScreen {

    @Test
    public void run() throws Exception {
        DataServer server = new DataServer(new File("stubs/data"));
        Host.prepare(server.url());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        ImageView advertise = activity.findViewById(R.id.iv_advertise);
        Host.settle(() -> advertise.getDrawable() != null, 5000, 2000);
        print(activity, "start");
        for (String code : codes("codes")) {
            Host.type(activity, code + "\n");
            settle(activity);
            print(activity, "scan " + code);
        }
        for (String code : codes("device")) {
            Vbar.decode(code);
            settle(activity);
            print(activity, "device read " + code);
        }
        controller.pause().stop().destroy();
        server.stop();
    }

    /** The words of a -D property, none when it is missing or blank. */
    static String[] codes(String property) {
        String value = System.getProperty(property, "").trim();
        return value.isEmpty() ? new String[0] : value.split("\\s+");
    }

    /**
     * Waits for the scan to clear the screen (a code of the wrong length never does), for the reply
     * and the order's animations, and for an advertisement image; scanning opens again meanwhile.
     */
    public static void settle(HomeActivity activity) throws InterruptedException {
        View data = activity.findViewById(R.id.rl_data);
        View noData = activity.findViewById(R.id.rl_no_data);
        ImageView advertise = activity.findViewById(R.id.iv_advertise);
        Host.settle(() -> !data.isShown() && !noData.isShown(), 1000, 0);
        Host.settle(() -> data.isShown() || noData.isShown(), 5000, 6000);
        Host.settle(() -> !advertise.isShown() || advertise.getDrawable() != null, 3000, 0);
    }

    private static void print(HomeActivity activity, String title) {
        List<String> texts = new ArrayList<>();
        Host.shown(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + title);
        for (String text : texts) {
            System.out.println(text);
        }
    }
}
