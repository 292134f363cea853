/*
 * Lazily created singleton around a TextToSpeech bound to the application object. speak plays at
 * once, flushing anything playing, once the engine is ready; before that it keeps only the latest
 * text in pending, which onInit plays after setting the Chinese locale. Both methods lock the
 * instance, so a text is not lost between them.
 */
package com.alvetor.health.util;

import android.speech.tts.TextToSpeech;

import com.alvetor.health.app.App;

import java.util.Locale;

/**
 * 语音播报（系统 TextToSpeech）。引擎初始化完成前要播报的内容，在初始化完成后播报最后一条。
 */
public class TTSUtils implements TextToSpeech.OnInitListener {

    private static TTSUtils instance;

    private final TextToSpeech textToSpeech;
    private boolean ready;
    private String pending;

    private TTSUtils() {
        textToSpeech = new TextToSpeech(App.shared(), this);
    }

    public static synchronized TTSUtils getInstance() {
        if (instance == null) {
            instance = new TTSUtils();
        }
        return instance;
    }

    @Override
    public synchronized void onInit(int status) {
        // If initialization fails, ready stays false and later texts only overwrite pending.
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.CHINA);
            ready = true;
            if (pending != null) {
                speak(pending);
                pending = null;
            }
        }
    }

    public synchronized void speak(String text) {
        if (text == null) {
            return;
        }
        if (ready) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            pending = text;
        }
    }
}
