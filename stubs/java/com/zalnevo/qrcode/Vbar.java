package com.zalnevo.qrcode;

import android.util.Log;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the scanner device's driver (the device is not here). It acts as one attached
 * device, held by the Vbar that opened it last, unless a run or a test detaches it, when vbarOpen
 * fails. Each command it takes is logged under the tag Vbar; getResultsingle hands out, while this
 * Vbar holds the device, the codes that a run or a test made the device read.
 */
public class Vbar {
    private static final String TAG = "Vbar";
    private static final Queue<String> decoded = new ConcurrentLinkedQueue<>();
    private static volatile boolean attached = true;
    /** The Vbar that has the device open, if any. */
    private static volatile Vbar holder;

    /** Plugs the device in or out. */
    public static void setAttached(boolean isAttached) {
        attached = isAttached;
    }

    /** The device reads a code; the next getResultsingle of an open device returns it. */
    public static void decode(String code) {
        decoded.add(code);
    }

    public boolean vbarOpen() {
        holder = attached ? this : null;
        Log.i(TAG, "open " + attached);
        return attached;
    }

    public boolean vbarAddSymbolType(byte type) {
        Log.i(TAG, "add symbol type " + type + " " + (holder == this));
        return holder == this;
    }

    public void vbarInterval(int interval) {
        Log.i(TAG, "interval " + interval);
    }

    public void vbarLight(boolean on) {
        Log.i(TAG, "light " + on);
    }

    public void vbarBeep(byte times) {
        Log.i(TAG, "beep " + times);
    }

    public String getResultsingle() {
        return holder == this ? decoded.poll() : null;
    }

    public void closeDev() {
        if (holder == this) {
            holder = null;
        }
        Log.i(TAG, "close");
    }
}
