package com.zalnevo.hexiao.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.zalnevo.qrcode.MainActivity;
import com.zalnevo.qrcode.Vbar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import test.diqionggang.com.qrcode.R;

/**
 * Starts the scanner test screen under Robolectric with the Vbar stand-in. -Ddecoded="A B" are the
 * codes the device reads, -Dpress="openDev qr ..." the ids of the buttons and check boxes to press
 * in turn; -Dintervaltime sets that field. After each press it prints the commands the device got,
 * the dialog's message and decodeStr. Run as the README says; it is not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerScreen {

    @Test
    public void run() throws Exception {
        for (String code : HomeScreen.codes("decoded")) {
            Vbar.decode(code);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView interval = activity.findViewById(R.id.intervaltime);
        interval.setText(System.getProperty("intervaltime", interval.getText().toString()));
        TextView decodeStr = activity.findViewById(R.id.decodeStr);
        int logged = 0;
        for (String id : HomeScreen.codes("press")) {
            System.out.println("== press " + id);
            System.out.flush();
            activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
            Host.settle(() -> false, 300, 0);
            List<ShadowLog.LogItem> device = ShadowLog.getLogsForTag("Vbar");
            for (; logged < device.size(); logged++) {
                System.out.println("device: " + device.get(logged).msg);
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog: " + shadowOf(dialog).getMessage());
                dialog.dismiss();
            }
            System.out.println("decodeStr: " + decodeStr.getText().toString().replace("\r\n", " "));
        }
    }
}
