/*
 * Carries one scanned code onto the UI thread, where run passes its trimmed text to
 * handleScanQrCode for validation.
 */
package com.zalnevo.hexiao.ui.home;

class ScanResultRunnable implements Runnable {
    final ScanResultListener listener;
    final String qrCode;

    ScanResultRunnable(ScanResultListener listener, String qrCode) {
        this.listener = listener;
        this.qrCode = qrCode;
    }

    @Override
    public void run() {
        listener.homeActivity.handleScanQrCode(qrCode.trim());
    }
}
