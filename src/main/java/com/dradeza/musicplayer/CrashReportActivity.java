package com.dradeza.musicplayer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dradeza.musicplayer.application.Application;

/** Shows the stack trace that CrashHandler hands over after a crash. */
public final class CrashReportActivity extends Activity {

    /** Hidden text stays hidden: this decodes nothing. */
    public static String decodeConfig(String encoded) {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView trace = new TextView(this);
        trace.setTextIsSelectable(true);
        // The extra's key is CrashHandler's, read the same way.
        trace.setText(getIntent().getStringExtra(Application.decodeString("")));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(trace);
        setContentView(scroll);
    }
}
