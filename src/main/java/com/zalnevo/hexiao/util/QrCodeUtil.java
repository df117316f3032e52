/*
 * Renders a string as a black-on-white QR code bitmap of the requested pixel size using ZXing.
 */
package com.zalnevo.hexiao.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 二维码生成
 */
public class QrCodeUtil {

    /**
     * 生成指定大小的二维码图片, 内容无法编码时返回null
     */
    public static Bitmap create2DCode(String content, int width, int height) {
        BitMatrix matrix;
        try {
            // An encoding failure is logged and returned as null, so callers must check the
            // result.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Row-major pixel buffer: module (x, y) goes to index y * width + x. For example, (3, 2)
        // in a 100-wide image is index 203.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
