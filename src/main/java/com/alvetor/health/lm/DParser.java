/*
 * Splits a byte stream into frames. While no mode is active, each byte is offered to the
 * registered modes in order. The first mode whose header completes receives the following bytes
 * until its frame is full, and then header search resumes.
 */
package com.alvetor.health.lm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 1. DParser matches specific headers.
 * 2. notify specific DMode for data when header matched to the DMode
 *
 */

public final class DParser implements DSrc {
    private final ArrayList<DMode> mModes = new ArrayList<>();
    private DMode mCurrentMode;

    public static DParser create(DMode... modes) {
        final DParser parser = new DParser();
        parser.mModes.addAll(Arrays.asList(modes));
        return parser;
    }

    @Override
    public void put(byte[] data) {
        for (byte b : data) {
            if (mCurrentMode == null) {
                for (final DMode mode : mModes) {
                    // The byte that completes a header is not fed as data, and modes after this
                    // one never see it.
                    if (mode.discriminate(b)) {
                        mCurrentMode = mode;
                        break;
                    }
                }
            } else {
                if (mCurrentMode.feed(b)) {
                    mCurrentMode = null;
                }
            }
        }
    }
/** 添加数据模式 **/
    public void addMode(DMode mode) {
        if (mode == null)
            return;
        synchronized (mModes) {
            mModes.add(mode);
        }
    }
}
