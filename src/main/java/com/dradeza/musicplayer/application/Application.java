package com.dradeza.musicplayer.application;

import android.content.Context;

import com.arialyy.aria.core.Aria;

import app.playback.NotificationHelper;

/** The process's Application: the shared contexts, the crash handler and Aria's set-up. */
public final class Application extends android.app.Application {
    public static Application instance;
    public static Context context;
    public static Context appContext;

    /** The handler in place before CrashHandler; it gets whatever CrashHandler does not end. */
    public Thread.UncaughtExceptionHandler defaultHandler;

    /** Hidden text stays hidden: this decodes nothing. */
    public static String decodeString(String encoded) {
        return "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        appContext = this;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        // Task events reach ActionReceiver as broadcasts.
        Aria.init(this).getAppConfig().setUseBroadcast(true);
        ActionReceiver.register(this);
        NotificationHelper.createNotificationChannel(this);
    }
}
