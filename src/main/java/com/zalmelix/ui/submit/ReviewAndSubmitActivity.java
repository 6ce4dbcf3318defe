/*
 * Displays one line about a finished recording, built from the file path passed in the intent: the
 * file's name and its size formatted for display.
 */
package com.zalmelix.ui.submit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import com.zalmelix.team449.R;

import java.io.File;

/**
 * Shows the recording that RecordChantFragment hands on: its file name and size.
 */
public class ReviewAndSubmitActivity extends Activity {

    public static final String EXTRA_PATH = "path";

    /**
     * Puts the path under EXTRA_PATH, the key onCreate reads.
     */
    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, ReviewAndSubmitActivity.class).putExtra(EXTRA_PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File recording = new File(getIntent().getStringExtra(EXTRA_PATH));
        TextView text = new TextView(this);
        // File.length() is 0 for a file that does not exist, so a missing recording shows a zero
        // size.
        text.setText(getString(R.string.review_recording, recording.getName(),
                Formatter.formatShortFileSize(this, recording.length())));
        setContentView(text);
    }
}
