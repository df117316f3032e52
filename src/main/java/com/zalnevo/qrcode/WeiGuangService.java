/*
 * Opens the scanner through one Vbar and enables two symbol types. When the second type is
 * accepted, it polls for results on a background thread every 30 ms and passes each non-null
 * string to the listener. Failures reach the listener as onOpenDev(false); success makes no
 * callback and polling simply begins. stopReadingThread and closeDev each do only their own part.
 */
package com.zalnevo.qrcode;

import android.util.Log;

public class WeiGuangService {
    MyThread t;
    Vbar vbar = new Vbar();
    QrCodeListener qrCodeListener;
    public WeiGuangService(QrCodeListener qrCodeListener){
        this.qrCodeListener =qrCodeListener;
    }
    
    public void autoOpenDev() {
        boolean state = vbar.vbarOpen();
        if (state) {
            vbar.vbarInterval(3000);
            Log.v("######################", "opendevice success");
            boolean result = vbar.vbarAddSymbolType((byte) 0x01);
            Log.e("######################", "tag 1 " + result);
            result = vbar.vbarAddSymbolType((byte) 0x07);
            Log.e("######################", "tag 7 " + result);
            if (result) {
                startCode();
            } else {
                qrCodeListener.onOpenDev(false);
                Log.e("#################", "success");
            }
        } else {
            qrCodeListener.onOpenDev(false);
            Log.v("#####################", "opendevice fail");
        }
    }
    
    private void startCode() {
        // Runs once per successful autoOpenDev, and t holds only the latest thread.
        t = new MyThread();
        t.start();
    }
    class MyThread extends Thread {
        /**
         * Declared volatile so a false written by stopReadingThread on another thread is seen by
         * the loop.
         */
        private volatile boolean isRunning = true;
        public void setRunning(boolean running) {
            isRunning = running;
        }
        @Override
        public void run() {
            while (isRunning) {
                final String str = vbar.getResultsingle();
                if (str != null) {
                    // Called on this polling thread, so a listener that touches views has to
                    // switch to the main thread itself.
                    qrCodeListener.onScanResult(str);
                }
                try {
                    sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public void closeDev(){
        if (vbar != null){
            vbar.closeDev();
        }
    }
    
    public void stopReadingThread(){
        if (t != null){
            // The loop ends after its current read and sleep, up to about 30 ms later, and this
            // call does not wait for it.
            t.setRunning(false);
            t = null;
        }
    }
}
