/*
 * Keeps measurements that failed to upload as one JSON array in measure_offline.json under
 * AppConstant.APP_PATH. saveOfflineData reads the whole array, appends one entry and rewrites the
 * file. getOfflineData returns the array in saved order, and deleteOfflineData removes the file.
 * All three are synchronized on the class, so the read-modify-write in saveOfflineData is not
 * interleaved with another of these calls.
 */
package com.alvetor.health.util;

import android.util.Log;

import com.alvetor.health.constant.AppConstant;
import com.alvetor.health.model.server.vo.MeasureData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * 离线测量数据：上传失败的测量数据以 JSON 保存在应用目录（AppConstant.APP_PATH）下，
 * 下次联网时一并上传，上传成功后删除。
 */
public class MeasureLocalDataUtils {

    private static final String TAG = "MeasureLocalDataUtils";

    private static final String FILE_NAME = "measure_offline.json";

    /**
     * 追加一条离线数据
     */
    public static synchronized void saveOfflineData(MeasureData measureData) {
        File file = new File(AppConstant.APP_PATH, FILE_NAME);
        List<MeasureData> list = null;
        if (file.exists()) {
            try {
                list = readOfflineData(file);
            } catch (Exception e) {
                Log.e(TAG, "saveOfflineData", e);
                // 无法读取的旧文件另存保留，不被覆盖
                file.renameTo(new File(AppConstant.APP_PATH, FILE_NAME + "." + System.currentTimeMillis()));
            }
        }
        // list is still null when the file is missing, was unreadable, or holds nothing that Gson
        // can turn into a list (Gson returns null for an empty file), so the save starts a fresh
        // list.
        if (list == null) {
            list = new ArrayList<MeasureData>();
        }
        list.add(measureData);
        // Creates APP_PATH if it is missing; without it, the FileOutputStream on the first save
        // would fail.
        file.getParentFile().mkdirs();
        try {
            // FileOutputStream truncates the file, so the old entries plus the new one are written
            // over it. A write failure is only logged, and the caller is not told the entry was
            // not stored.
            Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            try {
                new Gson().toJson(list, writer);
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "saveOfflineData", e);
        }
    }

    /**
     * 全部离线数据，按保存顺序；没有时返回空列表
     */
    public static synchronized List<MeasureData> getOfflineData() {
        File file = new File(AppConstant.APP_PATH, FILE_NAME);
        List<MeasureData> list = null;
        if (file.exists()) {
            try {
                list = readOfflineData(file);
            } catch (Exception e) {
                Log.e(TAG, "getOfflineData", e);
            }
        }
        // Callers never get null: a missing or unreadable file gives an empty list.
        return list == null ? new ArrayList<MeasureData>() : list;
    }

    private static List<MeasureData> readOfflineData(File file) throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
        try {
            // The anonymous TypeToken subclass carries the generic List<MeasureData> type, so Gson
            // builds MeasureData elements rather than generic maps.
            return new Gson().fromJson(reader, new TypeToken<List<MeasureData>>() {
            }.getType());
        } finally {
            reader.close();
        }
    }

    /**
     * 删除全部离线数据
     */
    public static synchronized void deleteOfflineData() {
        // The delete result is ignored, and the timestamp-suffixed copies of unreadable files are
        // left in place.
        new File(AppConstant.APP_PATH, FILE_NAME).delete();
    }
}
