/*
 * Keeps the application context in a static field and sets up the speech recorder singleton when
 * the process starts.
 */
package com.torravex.translator.base;

import android.app.Application;
import android.content.Context;

import speech.SpeechRecorder;

public class MyApp extends Application {
    private static Context context;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SpeechRecorder.getInstance().init(this, true);
    }
}
