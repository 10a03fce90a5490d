/*
 * Handles uncaught exceptions for the Application. It puts the full stack trace into an Intent for
 * CrashReportActivity, schedules that activity through AlarmManager, and ends the process so the
 * report opens in a fresh one.
 */
package com.dradeza.musicplayer.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;

import com.dradeza.musicplayer.CrashReportActivity;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final Application application;

    public CrashHandler(Application application) {
        this.application = application;
    }

    // Schedules the crash report screen with the full stack trace, then kills the process.
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        com.dradeza.musicplayer.application.Application application2 = com.dradeza.musicplayer.application.Application.instance;
        Intent intent = new Intent(this.application.getApplicationContext(), CrashReportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        String str = Application.decodeString("");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        Throwable th = throwable;
        // Walks the cause chain, writing each throwable's trace into the same buffer.
        while (th != null) {
            th.printStackTrace(printWriter);
            th = th.getCause();
        }
        String obj = stringWriter.toString();
        printWriter.close();
        intent.putExtra(str, obj);
        PendingIntent activity = PendingIntent.getActivity(this.application.getApplicationContext(), 11111, intent, 1140850688);
        ((AlarmManager) this.application.getSystemService(Application.decodeString(""))).set(2, 1000L, activity);
        // The pending intent outlives the process, so the report screen starts afterwards without
        // the crashed state.
        Process.killProcess(Process.myPid());
        System.exit(2);
        this.application.defaultHandler.uncaughtException(thread, throwable);
    }
}
