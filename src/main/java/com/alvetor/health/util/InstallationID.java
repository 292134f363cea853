/*
 * Gives each installation a stable identifier string. The first call writes a random UUID into a
 * file in the app's files directory, and every call reads that whole file back as UTF-8. The
 * method is synchronized, so concurrent first calls in one process do not both write the file, and
 * any I/O failure is rethrown unchecked.
 */
package com.alvetor.health.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 安装标识：首次调用时生成一个 UUID 写入应用私有文件，此后每次都读出同一个值（重装后才会变）。
 */
public class InstallationID {

    private static final String INSTALLATION = "INSTALLATION";

    public synchronized static String getInstallationID(Context context) {
        File installation = new File(context.getFilesDir(), INSTALLATION);
        try {
            // Only the file's existence is checked, so an existing but empty file makes the method
            // return an empty string.
            if (!installation.exists()) {
                FileOutputStream out = new FileOutputStream(installation);
                try {
                    out.write(UUID.randomUUID().toString().getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            }
            RandomAccessFile f = new RandomAccessFile(installation, "r");
            try {
                byte[] bytes = new byte[(int) f.length()];
                f.readFully(bytes);
                return new String(bytes, "UTF-8");
            } finally {
                f.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
