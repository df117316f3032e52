/*
 * Exercises the scanner screen MainActivity against the Vbar stub, which logs each command under
 * the tag Vbar. The stub hands queued codes only to the Vbar that opened the device last. Tests
 * queue codes with Vbar.decode, click views by id, and then check the latest dialog's message, the
 * decodeStr text and the logged commands.
 */
package com.zalnevo.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zalnevo.hexiao.host.Host;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import test.diqionggang.com.qrcode.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // The attached flag is static, so it is put back here whatever a test set, before the next
        // test builds its activity.
        Vbar.setAttached(true);
        // The polling test destroys its own activity and clears the field, so this step is skipped
        // for it.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static List<String> deviceLog() {
        // Returns only the messages of the Vbar-tagged entries, in log order.
        return ShadowLog.getLogsForTag("Vbar").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void openDeviceConnectsAndAppendsEachDecodedString() throws Exception {
        // Queued before the activity starts, so the first read after opening returns it.
        Vbar.decode("HELLO-42");
        MainActivity activity = start();
        TextView decodeStr = activity.findViewById(R.id.decodeStr);

        activity.findViewById(R.id.openDev).performClick();
        // Runs the main looper for up to 3000 ms until decodeStr has text, and adds no extra time
        // after that.
        Host.settle(() -> decodeStr.length() > 0, 3000, 0);

        assertEquals("连接成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("HELLO-42\r\n", decodeStr.getText().toString());
        // The true flags mean the symbol types were added while this activity's Vbar held the
        // device.
        assertTrue(deviceLog().containsAll(List.of("add symbol type 1 true", "add symbol type 7 true", "beep 1")));
    }

    @Test
    public void openDeviceWithoutADeviceReportsFailure() {
        Vbar.setAttached(false);
        MainActivity activity = start();

        activity.findViewById(R.id.openDev).performClick();

        assertEquals("连接失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void checkBoxesSendTheirOwnSymbolTypeAndButtonsTheirCommand() {
        MainActivity activity = start();
        activity.findViewById(R.id.openDev).performClick();
        // Drops the entries logged on opening, so only the presses below are compared.
        ShadowLog.clear();

        activity.findViewById(R.id.code39).performClick();
        activity.findViewById(R.id.code93).performClick();
        // Going by the expected list, this second click logs nothing further.
        activity.findViewById(R.id.code93).performClick();
        ((TextView) activity.findViewById(R.id.intervaltime)).setText("");
        // With the interval field empty, no interval command is expected.
        activity.findViewById(R.id.updateinterval).performClick();
        ((TextView) activity.findViewById(R.id.intervaltime)).setText("500");
        activity.findViewById(R.id.updateinterval).performClick();
        activity.findViewById(R.id.lightoff).performClick();
        activity.findViewById(R.id.beep2).performClick();

        assertEquals(List.of("add symbol type 5 true", "add symbol type 6 true", "interval 500", "light false", "beep 2"),
                deviceLog());
    }

    @Test
    public void pollingEndsWhenTheScreenIsDestroyed() throws Exception {
        start().findViewById(R.id.openDev).performClick();
        controller.pause().stop().destroy();
        controller = null;
        Thread.sleep(100);
        Vbar.decode("LATE");
        Thread.sleep(100);

        // Opening the device from a new Vbar makes it the holder. It gets LATE only if no poller
        // left over from the destroyed activity took the code during the 100 ms waits.
        Vbar device = new Vbar();
        device.vbarOpen();
        assertEquals("LATE", device.getResultsingle());
    }
}
