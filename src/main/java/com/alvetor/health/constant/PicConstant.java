/*
 * Keeps the application context from init and uses its cache directory to write JPEG copies of
 * images at quality 80.
 */
package com.alvetor.health.constant;

import android.content.Context;
import android.graphics.Bitmap;

import com.alvetor.health.util.ImgUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片上传前的压缩：启动时 init，之后 compressToCache 把图片压缩到缓存目录。
 */
public class PicConstant {

    /** 压缩质量 */
    private static final int QUALITY = 80;

    private static Context context;

    public static void init(Context context) {
        // Keeping the application context avoids holding on to a caller's activity.
        // compressToCache dereferences this field, so init must run first.
        PicConstant.context = context.getApplicationContext();
    }

    /**
     * 压缩后的副本（缓存目录下，同名 .jpg）；不是图片或写入失败时返回原文件
     */
    public static File compressToCache(File file) {
        Bitmap bitmap = ImgUtil.getImage(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        // The name comes from the source: photo.png becomes compress_photo.png.jpg, so compressing
        // a file with the same name again overwrites the earlier copy.
        File out = new File(context.getCacheDir(), "compress_" + file.getName() + ".jpg");
        try {
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                stream.close();
            }
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
    }
}
