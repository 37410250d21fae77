/*
 * Stand-in for android-browser-helper's FocusActivity, which no registry here serves: a launch
 * intent carries a pending intent to it, so the browser can bring the app's task back to the
 * front; it closes as soon as it starts.
 */
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FocusActivity extends Activity {
    public static final String EXTRA_FOCUS_INTENT = "androidx.browser.customtabs.extra.FOCUS_INTENT";

    public static void addToIntent(Intent containerIntent, Context context) {
        Intent focus = new Intent(context, FocusActivity.class);
        containerIntent.putExtra(EXTRA_FOCUS_INTENT,
                PendingIntent.getActivity(context, 0, focus, PendingIntent.FLAG_IMMUTABLE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
