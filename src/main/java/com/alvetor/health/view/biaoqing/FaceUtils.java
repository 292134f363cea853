package com.alvetor.health.view.biaoqing;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji ("表情") set of the chat panel. The faces are Unicode emoji, so a message carries them
 * as plain characters and any receiver shows them without a mapping table.
 * mContext is the application context, set once in App.onCreate.
 */
public class FaceUtils {

    public static Context mContext;

    private static FaceUtils instance;

    private static final int[] FACE_CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F60E, 0x1F60F,
            0x1F612, 0x1F614, 0x1F622, 0x1F62D, 0x1F620, 0x1F621, 0x1F631, 0x1F633,
            0x1F634, 0x1F637, 0x1F44D, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F339
    };

    private final List<String> faces = new ArrayList<>();

    private FaceUtils() {
        for (int codePoint : FACE_CODE_POINTS) {
            faces.add(new String(Character.toChars(codePoint)));
        }
    }

    public static synchronized FaceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FaceUtils();
        }
        if (mContext == null && context != null) {
            mContext = context.getApplicationContext();
        }
        return instance;
    }

    List<String> getFaces() {
        return faces;
    }

    /**
     * Text for a chat bubble. The faces are characters of the text itself, so nothing is replaced;
     * a null text gives an empty one.
     */
    public SpannableStringBuilder toSpanText(String text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }
}
