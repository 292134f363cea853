/*
 * Generates a 400 by 400 QR bitmap for a text with QRgenerater and decodes it back with ZXing's
 * QRCodeReader. The image must have the requested size and carry the exact text.
 */
package com.alvetor.health.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QRgeneraterTest {

    @Test
    public void familyGroupNumberDecodesBackFromTheBitmap() throws Exception {
        Bitmap bitmap = QRgenerater.generateBitmap("FG20180517", 400, 400);
        assertEquals(400, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());

        int[] pixels = new int[400 * 400];
        // Copies all 160000 ARGB pixels row by row with a stride of 400, the array
        // RGBLuminanceSource takes. HybridBinarizer then reduces them to black and white for the
        // reader.
        bitmap.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)));
        assertEquals("FG20180517", new QRCodeReader().decode(image).getText());
    }
}
