package com.zalnevo.qrcode;

/**
 * Receives device-open failures and each decoded string, the latter on WeiGuangService's polling
 * thread.
 */
public interface QrCodeListener {
    void onOpenDev(boolean state);
    void onScanResult(String result);
}
