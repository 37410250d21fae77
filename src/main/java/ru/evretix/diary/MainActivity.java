/*
 * Shows a splash screen with the current icon, then after an intro delay opens the diary through
 * DiaryBrowser, with a 10 second timeout and a retry button on failure. Every launch takes a new
 * attempt number, and failLaunch and onStop bump it too, so delayed launches and success callbacks
 * from an older attempt see a different number and do nothing. Once the browser has opened, coming
 * back to this activity or recreating it finishes it instead of launching again.
 */
package ru.evretix.diary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainActivity extends Activity {
    private static final long INTRO_MILLIS = 1500;
    private static final Uri HOME = Uri.parse("https://evretix.ru/");

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires if no success or failure arrives within 10 seconds of the launch starting.
     */
    private final Runnable timeout = () -> failLaunch(R.string.launch_timeout);

    private TextView status;
    private Button retry;
    private DiaryBrowser launcher;
    private boolean launching;
    private boolean browserLaunched;
    private int attempt;
    private Runnable pendingLaunch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after the browser had already opened, the activity closes instead of showing
        // the splash and launching a second time.
        if (savedInstanceState != null && savedInstanceState.getBoolean("browserLaunched")) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 28 dp in pixels: at density 2.0 this is 56 px, making the logo 224 px square.
        int padding = Math.round(28 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.rgb(0xF4, 0xF2, 0xEC));
        // Adds the system window insets to the base padding so the content stays clear of the
        // system bars.
        root.setOnApplyWindowInsetsListener((view, insets) -> {
            view.setPadding(padding + insets.getSystemWindowInsetLeft(),
                    padding + insets.getSystemWindowInsetTop(),
                    padding + insets.getSystemWindowInsetRight(),
                    padding + insets.getSystemWindowInsetBottom());
            return insets;
        });

        ImageView logo = new ImageView(this);
        // getIdentifier returns 0 when no mipmap exists for the current code, and the default
        // launcher icon is shown instead.
        int iconId = getResources().getIdentifier("icon_" + IconController.current(this),
                "mipmap", getPackageName());
        logo.setImageResource(iconId == 0 ? R.mipmap.ic_launcher : iconId);
        logo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        root.addView(logo, new LinearLayout.LayoutParams(padding * 4, padding * 4));

        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        title.setTextSize(26);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        status = new TextView(this);
        status.setId(R.id.launch_status);
        status.setTextSize(16);
        status.setGravity(Gravity.CENTER);
        status.setPadding(0, padding, 0, padding);
        root.addView(status);

        retry = new Button(this);
        retry.setId(R.id.launch_retry);
        retry.setText(R.string.launch_retry);
        retry.setVisibility(View.GONE);
        retry.setOnClickListener(view -> beginLaunch());
        root.addView(retry);
        setContentView(root);
        beginLaunch();
    }

    static Uri safeUrl(Uri requested) {
        if (requested == null || !"https".equals(requested.getScheme())
                || !"evretix.ru".equals(requested.getHost())
                || requested.getUserInfo() != null
                || (requested.getPort() != -1 && requested.getPort() != 443)) {
            return HOME;
        }
        return requested;
    }

    private void beginLaunch() {
        // Tears down any earlier launcher first, so only one service binding exists at a time.
        releaseLauncher();
        launching = true;
        browserLaunched = false;
        retry.setVisibility(View.GONE);
        retry.setEnabled(false);
        status.setText(R.string.launch_wait);

        // Captured so the delayed launch and the success callback can tell whether this attempt is
        // still current.
        final int currentAttempt = ++attempt;
        pendingLaunch = () -> {
            // Returns if a retry, failure or stop changed attempt during the intro delay, or if
            // the activity is closing.
            if (currentAttempt != attempt || !launching || isFinishing() || isDestroyed()) return;
            // The timeout starts only now, so the intro delay does not count toward the 10
            // seconds.
            handler.postDelayed(timeout, 10_000);
            try {
                launchDiary(safeUrl(getIntent().getData()), () -> {
                    if (currentAttempt != attempt || isDestroyed()) return;
                    handler.removeCallbacks(timeout);
                    launching = false;
                    // Marking the browser as opened makes onStop leave it alone and makes
                    // onRestart finish this activity.
                    browserLaunched = true;
                    retry.setEnabled(true);
                    status.setText(R.string.launch_ready);
                });
            } catch (ActivityNotFoundException | SecurityException error) {
                failLaunch(R.string.launch_unavailable);
            }
        };
        handler.postDelayed(pendingLaunch, INTRO_MILLIS);
    }

    /**
     * Both the success and failure outcomes come back to this activity's handlers, and failure
     * shows the unavailable message.
     */
    protected void launchDiary(Uri target, Runnable success) {
        launcher = new DiaryBrowser(this);
        launcher.launch(target, success, () -> failLaunch(R.string.launch_unavailable));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void startActivity(Intent intent, Bundle options) {
        try {
            super.startActivity(intent, options);
        } catch (ActivityNotFoundException | SecurityException error) {
            failLaunch(R.string.launch_unavailable);
        }
    }

    private void failLaunch(int message) {
        // Bumping attempt makes a late success or a still-pending launch from this attempt return
        // without effect.
        attempt++;
        launching = false;
        handler.removeCallbacks(timeout);
        status.setText(message);
        retry.setEnabled(true);
        retry.setVisibility(View.VISIBLE);
        releaseLauncher();
    }

    private void releaseLauncher() {
        if (launcher != null) {
            launcher.destroy();
            launcher = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen cancels the timeout and any launch still waiting out its intro delay.
        handler.removeCallbacks(timeout);
        if (pendingLaunch != null) handler.removeCallbacks(pendingLaunch);
        // A launch still in progress is abandoned and its launcher released, and retry is
        // re-enabled for when the user returns.
        if (!launching) return;
        attempt++;
        launching = false;
        releaseLauncher();
        retry.setEnabled(true);
        status.setText(R.string.launch_ready);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After a successful open, coming back ends this activity; otherwise the stopped launch
        // starts over.
        if (browserLaunched) finish();
        else beginLaunch();
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        // Saved so a recreated activity can finish instead of opening a second browser.
        state.putBoolean("browserLaunched", browserLaunched);
        super.onSaveInstanceState(state);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending intro launch, timeout and any other queued callbacks before the
        // launcher is released.
        handler.removeCallbacksAndMessages(null);
        releaseLauncher();
        super.onDestroy();
    }
}
