/*
 * Builds a QR code Bitmap from text with ZXing. The content and optional hints go to QRCodeWriter,
 * which returns a BitMatrix; each set bit becomes the dark colour and each clear bit the light one
 * in an ARGB_8888 bitmap of the requested size. Empty content, a negative size, or an encoding
 * failure all give null.
 */
package com.pelsalio.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix) {
        // Defaults: UTF-8 text, error correction level H, margin "1", black modules on white.
        return createQRCodeBitmap(content, widthPix, heightPix, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码
     * content   输入内容
     * widthPix  二维码的宽度
     * heightPix 二维码的高度
     * characterSet 字符转码格式 默认utf-8
     * error_correction  容错级别 默认为H
     * margin  空白边距（二维码与边框的空白区域），默认是1
     * colorBlack  黑色色块
     * colorWhite  白色色块
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String characterSet,
                                            String error_correction, String margin, int colorBlack, int colorWhite) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // 宽和高>=0
        if (widthPix < 0 || heightPix < 0) {
            // Only negative sizes are rejected here; zero passes this check.
            return null;
        }
        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();

            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                // An empty or null hint argument is left out, so the writer uses its own default
                // for that setting.
                hst.put(EncodeHintType.CHARACTER_SET, characterSet);
            }

            // 容错率设置
            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }

            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象*/
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值*/
            int[] pixels = new int[widthPix * heightPix];
            // Only the requested width by height is read from the matrix, so the bitmap always has
            // exactly that size.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {//为黑色区域
                        // Pixels are stored row by row: with widthPix 200, point x 5, y 2 goes to
                        // index 2 × 200 + 5 = 405.
                        pixels[y * widthPix + x] = colorBlack;
                    } else {
                        pixels[y * widthPix + x] = colorWhite;
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // A stride of widthPix matches the row-major layout used to fill the array.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws a WriterException, for example when the content does
        // not fit a QR code at the chosen error correction level.
        return null;
    }
}
