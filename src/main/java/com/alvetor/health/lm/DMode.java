/*
 * Frame decoder for one packet type: discriminate matches header bytes one at a time, then feed
 * fills a fixed-size buffer and hands it to onData when full. The caller must switch from
 * discriminate to feed after a header match.
 */
package com.alvetor.health.lm;

import android.util.Log;

/**
 * data mode: matches a header, then collects a fixed number of data bytes
 */
public abstract class DMode {
    public final int size;
    public final byte[] header;

    private final byte[] buffer;
    private int headerIndex;
    private int dataIndex;

    public DMode(byte[] header, int size) {
        if (header.length == 0) throw new Error("");
        this.header = header;
        // Data length is the total size minus the header, at least 1: a 2-byte header with size 10
        // gives 8; size 3 gives 1.
        this.size = size - header.length > 1 ? (size - header.length) : 1;
        this.buffer = new byte[this.size];
    }

    boolean feed(byte data) {
        // onData receives this same array for every frame, so the next frame overwrites it.
        buffer[dataIndex++] = data;
        if (dataIndex >= size) {
            dataIndex = 0;
            onData(buffer);
            return true;
        }
        return false;
    }

    boolean discriminate(byte data) {
        if (header[headerIndex] == data) {
            headerIndex++;
        } else {
            headerIndex = header[0] == data ? 1 : 0;
        }
        if (headerIndex >= header.length) {
            headerIndex = 0;
            return true;
        }
        return false;

    }

    /**
     * 打印写入的数据
     * param extra 传入标记
     **/
    public static void printData(String extra, String data, byte[] buffer) {
        StringBuilder mString = new StringBuilder();
        mString.append(data).append(": ");
        for (byte oneByte : buffer) {
            mString.append(String.format("0x%02X  ", oneByte));
        }
        Log.d(extra, mString.toString());

    }

    protected abstract void onData(byte[] data);
}
