/*
 * Drives a scanner through one Vbar instance that every click handler and polling thread shares.
 * autoOpenDev stores the open result in state, shows a dialog, enables two symbol types and, if
 * the second is accepted, starts a polling thread. The decode button can start more threads at any
 * time, even before the device is open. Each polling thread hands its result to the UI thread,
 * which beeps and shows it, and closing the device ends the process.
 */
package com.zalnevo.qrcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sun.jna.ptr.IntByReference;

import test.diqionggang.com.qrcode.R;

/**
 * Test screen: each button calls one method on vbar, checked boxes pass a symbol type byte, and
 * polled results are appended to decodeStr.
 */
public class MainActivity extends Activity {
    /**
     * Holds only the most recently started polling thread; earlier ones keep running with no
     * reference kept here.
     */
    private Thread t;
    private Button decodestart;
    private Button closedev;
    private Button opendev;
    private Button beep1;
    private Button beep2;
    private Button lighton;
    private Button lightoff;
    private Button updateinterval;
    private TextView intervaltime;
    private TextView decodeStr;
    private CheckBox qrcode;
    private CheckBox ean8;
    private CheckBox ean13;
    private CheckBox isbn13;
    private CheckBox code39;
    private CheckBox code93;
    private CheckBox code128;
    private CheckBox databar;
    private CheckBox databar_exp;
    private CheckBox pdf417;
    private CheckBox datamatrix;
    private CheckBox itf;
    private CheckBox isbn10;
    private CheckBox upce;
    private CheckBox upca;
    /**
     * Written by autoOpenDev from vbarOpen; true after a successful open.
     */
    boolean state = false;
    boolean devicestate = false;
    IntByReference device;
    /**
     * Created with the activity and called from both the UI thread and the polling threads.
     */
    Vbar vbar = new Vbar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        decodeStr = findViewById(R.id.decodeStr);
        // Lets the result view scroll by touch once appended lines overflow its height.
        decodeStr.setMovementMethod(ScrollingMovementMethod.getInstance());

        lighton = findViewById(R.id.lighton);
        lighton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the light on; the lightoff button passes false to the same call.
                vbar.vbarLight(true);
            }
        });
        updateinterval = findViewById(R.id.updateinterval);

        updateinterval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read on every click, so the latest typed value is used. Empty or
                // non-numeric text sends nothing.
                intervaltime = findViewById(R.id.intervaltime);
                String number = intervaltime.getText().toString();
                try {
                    // Integer.valueOf accepts a leading sign, so a negative number is passed to
                    // vbarInterval as typed.
                    vbar.vbarInterval(Integer.valueOf(number));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        beep1 = findViewById(R.id.beep1);
        beep1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two beep buttons differ only in the byte passed, 1 or 2.
                vbar.vbarBeep((byte) 1);
            }
        });
        beep2 = findViewById(R.id.beep2);
        beep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vbar.vbarBeep((byte) 2);
            }
        });
        closedev = findViewById(R.id.closedev);
        closedev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // System.exit ends the whole process, polling threads included.
                vbar.closeDev();
                System.exit(0);
            }
        });
        lightoff = findViewById(R.id.lightoff);
        lightoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vbar.vbarLight(false);
            }
        });
        qrcode = findViewById(R.id.qr);
        qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checking a box sends a type; unchecking sends nothing, and checking it
                // again sends the same byte again. Each box below follows this pattern with its
                // own byte, rising from 1 to 0x0f.
                if (qrcode.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 1);
                }
            }
        });
        ean8 = findViewById(R.id.ean8);
        ean8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ean8.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 2);
                }
            }
        });
        ean13 = findViewById(R.id.ean13);
        ean13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ean13.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 3);
                }
            }
        });
        isbn13 = findViewById(R.id.isbn13);
        isbn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isbn13.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 4);
                }
            }
        });
        code39 = findViewById(R.id.code39);
        code39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code39.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 5);
                }
            }
        });
        code93 = findViewById(R.id.code93);
        code93.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code93.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 0x06);
                }
            }
        });
        code128 = findViewById(R.id.code128);
        code128.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code128.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 0x07);
                }
            }
        });
        databar = findViewById(R.id.databar);
        databar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (databar.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 0x08);
                }
            }
        });
        databar_exp = findViewById(R.id.databar_exp);
        databar_exp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (databar_exp.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 0x09);
                }
            }
        });
        pdf417 = findViewById(R.id.pdf417);
        pdf417.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pdf417.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 0x0a);
                }
            }
        });
        datamatrix = findViewById(R.id.datamatrix);
        datamatrix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datamatrix.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 0x0b);
                }
            }
        });
        itf = findViewById(R.id.itf);
        itf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itf.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 0x0c);
                }
            }
        });
        isbn10 = findViewById(R.id.isbn10);
        isbn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isbn10.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 0x0d);
                }
            }
        });
        upce = findViewById(R.id.upce);
        upce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (upce.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 0x0e);
                }
            }
        });
        upca = findViewById(R.id.upca);
        upca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (upca.isChecked()) {
                    vbar.vbarAddSymbolType((byte) 0x0f);
                }
            }
        });

        opendev = findViewById(R.id.openDev);
        opendev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opening can run more than once, and each successful open adds the two types
                // again and starts another polling thread.
                autoOpenDev();
            }
        });
        decodestart = findViewById(R.id.begindecode);
        decodestart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each click starts one more polling thread, alongside any started earlier by
                // autoOpenDev or previous clicks; all of them end when the screen is destroyed.
                startCode();
            }
        });
    }

    /**
     * Opens the device and reports the outcome in a dialog and the log. Of the two types added,
     * only the result for 0x07 decides whether polling starts, while a refused 0x01 is only
     * logged. If 0x07 is refused, the dialog has already reported a successful connection and no
     * polling thread starts.
     */
    private void autoOpenDev() {
        state = vbar.vbarOpen();
        if (state) {
            // A new dialog is built on each call; the title and button text match the failure
            // branch and only the message differs.
            AlertDialog.Builder builders = new AlertDialog.Builder(MainActivity.this);
            builders.setTitle("设备连接状态");
            builders.setMessage("连接成功");
            builders.setPositiveButton("确认", null);
            builders.show();

            Log.v("######################", "opendevice success");
            boolean result = vbar.vbarAddSymbolType((byte) 0x01);
            Log.e("######################", "tag 1 " + result);
            result = vbar.vbarAddSymbolType((byte) 0x07);
            Log.e("######################", "tag 7 " + result);
            if (result) {
                startCode();
            } else {
                Log.e("#################", "success");
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle("设备连接状态");
            builder.setMessage("连接失败");
            builder.setPositiveButton("确认", null);
            builder.show();

            Log.v("#####################", "opendevice fail");
        }
    }

    /**
     * Each call makes a new thread and nothing here stops earlier ones, so several threads may
     * call getResultsingle at the same time.
     */
    private void startCode() {
        // Polls about every 10 ms until the screen is destroyed; an interrupt is only printed and
        // the loop goes on.
        t = new Thread() {
            public void run() {
                super.run();
                // isDestroyed is the activity's method, read from this background thread. The loop
                // ends at the first check after the activity is destroyed.
                while (!isDestroyed()) {

                    // Read on the polling thread and declared final so the posted Runnable can
                    // capture it.
                    final String str = vbar.getResultsingle();
                    // A Runnable is posted every round, even when nothing was decoded, because the
                    // null check runs on the UI thread, the only thread allowed to change views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (str != null) {
                                // Each decoded string beeps once with byte 1, prints to standard
                                // output and is appended with a CRLF line end, so earlier results
                                // stay above it.
                                vbar.vbarBeep((byte) 1);
                                System.out.println(str);
                                decodeStr.append(str + "\r\n");
                            }
                        }
                    });
                    try {
                        sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        t.start();
    }

    /**
     * Replaces the text of t and scrolls so the last line stays in view, with one line height plus
     * 20 pixels of space below it. For example, 10 lines of 30 px give an offset of 300; with a
     * height of 200 the threshold is 200 - 30 - 20 = 150. The view then scrolls to 300 - 200 + 30
     * + 20 = 150, showing 150 to 350 and leaving 50 px under the text. Shorter text leaves the
     * scroll position unchanged.
     */
    public void refreshAlarmView(TextView t, String msg) {
        t.setText(msg);
        int offset = t.getLineCount() * t.getLineHeight();
        if (offset > t.getHeight() - t.getLineHeight() - 20) {
            t.scrollTo(0, offset - t.getHeight() + t.getLineHeight() + 20);
        }
    }
}
