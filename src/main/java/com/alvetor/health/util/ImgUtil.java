/*
 * Turns an image picked from the gallery into a downscaled Bitmap, and writes a Bitmap to a JPEG
 * temp file for upload. The Uri handlers resolve the Uri to a file path, through the media or
 * downloads provider or straight from a file Uri. They then pass that path to getImage, which
 * reads the size first and decodes with a power-of-two sample rate.
 */
package com.alvetor.health.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理：读取相册选择的图片、压缩读取、保存为上传用的临时文件
 */
public class ImgUtil {

    /** 读取时长边不超过此值 */
    private static final int MAX_SIDE = 1280;

    /**
     * 按采样率读取图片，长边不超过 MAX_SIDE；读取失败返回 null
     */
    public static Bitmap getImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the width and height, no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles until the long side fits. For 4000x3000, the long side is 4000 at 1 and 2000 at
        // 2, both over 1280, and 1000 at 4, so the image decodes at about 1000x750. If the size
        // cannot be read it is -1, and sampleSize stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // Returns null when the file is not a decodable image.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 保存为 JPEG 临时文件（应用缓存目录）用于上传；图片为空或写入失败返回 null
     */
    public static File bitmapToFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            // Created in the temp directory with a generated name that starts with img and ends
            // with .jpg.
            File file = File.createTempFile("img", ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG quality 80 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                out.close();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Android 4.4 及以上：相册返回的 Uri 可能是 document Uri
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static Bitmap handleImageOnKitKat(Activity activity, Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:id; the part after the colon is the row id
                // in the images table.
                String id = docId.split(":")[1];
                imagePath = getImagePath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // Download document ids are numeric; a non-numeric id leaves the path null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    imagePath = getImagePath(activity, contentUri, null, null);
                } catch (NumberFormatException e) {
                    imagePath = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri is queried for its data column directly.
            imagePath = getImagePath(activity, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already holds the path.
            imagePath = uri.getPath();
        }
        // An unknown authority or scheme gives null.
        return imagePath == null ? null : getImage(imagePath);
    }

    /**
     * Android 4.4 以下：相册返回的是媒体库 Uri
     */
    public static Bitmap handleImageBeforeKitKat(Activity activity, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        String imagePath = getImagePath(activity, uri, null, null);
        return imagePath == null ? null : getImage(imagePath);
    }

    private static String getImagePath(Activity activity, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        // Queries all columns and takes the path from the DATA column of the first row.
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A missing column or an empty result leaves the path null.
                if (index >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(index);
                }
            } finally {
                // The cursor is closed even if reading throws.
                cursor.close();
            }
        }
        return path;
    }
}
