/*
 * Downloads a URL into a file by copying the HTTP body in 8 KB chunks, and reports success as a
 * boolean.
 */
package com.alvetor.health.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载（阻塞，须在子线程调用）
 */
public class DownloadFileUtil {

    /**
     * 下载 url 到 dirPath/fileName，成功返回 true
     */
    public static boolean downFile(String url, String dirPath, String fileName) {
        File dir = new File(dirPath);
        // Creates any missing parent folders and fails if that does not work.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Allows 15 seconds to connect and 30 seconds for each read.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200 fails before the file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // Both streams are closed even when copying fails; the catch below then deletes
                // the partial file.
                out.close();
                in.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return false;
        } finally {
            if (conn != null) {
                // Releases the connection on every path, success or failure.
                conn.disconnect();
            }
        }
    }
}
