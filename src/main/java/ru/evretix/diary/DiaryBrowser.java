/*
 * Opens the site origin in a Trusted Web Activity and keeps a postMessage channel with it, so the
 * page can ask the app to switch its launcher icon. launch binds to a Custom Tabs provider,
 * creates a session whose callback tracks origin validation and navigation, and starts the
 * activity. maybeConnect requests the channel once the origin is validated, a navigation has
 * finished and a session exists, and it is called from both callbacks because either can arrive
 * first. Icon messages then arrive through onPostMessage and are debounced on the main-thread
 * handler before IconController applies them. destroy sets closed, which each session callback
 * checks first, and unbinds the service.
 */
package ru.evretix.diary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.browser.trusted.TrustedWebActivityIntent;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import com.google.androidbrowserhelper.trusted.FocusActivity;

final class DiaryBrowser {
    /**
     * Relationship results for any other origin are ignored, and this origin is both source and
     * target of the requested channel.
     */
    private static final Uri ORIGIN = Uri.parse("https://evretix.ru");

    private final Activity activity;
    /**
     * Runs delayed icon updates on the main thread; destroy clears everything pending on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CustomTabsSession session;
    private CustomTabsServiceConnection connection;
    private Runnable iconUpdate;
    /**
     * Latest accepted code from the page; the delayed update reads this field when it runs, so it
     * applies the newest code rather than the one that scheduled it.
     */
    private String pendingCode;
    private boolean bound;
    private boolean closed;
    /**
     * validated means the origin relationship was confirmed, navigated that the last navigation
     * finished, requested that the channel request was accepted, and channelReady that the channel
     * opened after all of these.
     */
    private boolean validated;
    private boolean navigated;
    private boolean requested;
    private boolean channelReady;

    DiaryBrowser(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calls failed when no provider exists, binding fails, the session is null or the launch
     * throws, and opened after the Trusted Web Activity intent is sent; both can run later from
     * the service connection callback, after this method has returned.
     */
    void launch(Uri target, Runnable opened, Runnable failed) {
        // Chrome is preferred when it provides the Custom Tabs service.
        String provider = activity.getPackageManager()
                .resolveService(new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                        .setPackage("com.android.chrome"), 0) != null ? "com.android.chrome" : null;
        if (provider == null) {
            // Otherwise asks the library for any installed package that supports Custom Tabs; null
            // means none, and launching stops.
            provider = CustomTabsClient.getPackageName(activity, null);
        }
        if (provider == null) {
            failed.run();
            return;
        }
        CustomTabsCallback callback = new CustomTabsCallback() {
            @Override
            @SuppressWarnings("deprecation")
            public void onRelationshipValidationResult(int relation, Uri requestedOrigin,
                    boolean result, Bundle extras) {
                // Only the USE_AS_ORIGIN result for ORIGIN counts, so a result for another
                // relation or origin cannot change validated.
                if (closed || relation != CustomTabsService.RELATION_USE_AS_ORIGIN
                        || !ORIGIN.equals(requestedOrigin)) return;
                // A false result blocks both the channel request and incoming messages.
                validated = result;
                maybeConnect();
            }

            @Override
            public void onNavigationEvent(int event, Bundle extras) {
                if (closed) return;
                // A new navigation drops the old channel state; clearing requested lets
                // maybeConnect ask again once this page finishes loading.
                if (event == CustomTabsCallback.NAVIGATION_STARTED) {
                    navigated = false;
                    requested = false;
                    channelReady = false;
                }
                if (event == CustomTabsCallback.NAVIGATION_FINISHED) {
                    navigated = true;
                    maybeConnect();
                }
            }

            @Override
            public void onMessageChannelReady(Bundle extras) {
                // Accepts the channel only when it follows a request made for a validated,
                // finished navigation; the page then gets the ready message and the app version.
                if (closed || !validated || !navigated || !requested || session == null) return;
                channelReady = true;
                session.postMessage("evretix:icon-ready:1", null);
                try {
                    PackageInfo info = activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), 0);
                    // If package info cannot be read, only the version message is skipped.
                    session.postMessage("VERSION:" + info.versionCode + ":" + info.versionName, null);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }

            @Override
            public void onPostMessage(String message, Bundle extras) {
                // Messages arriving before the channel is ready, or after validation failed, are
                // dropped.
                if (closed || !validated || !channelReady) return;
                String code = IconController.fromMessage(message);
                if (code == null) return;
                pendingCode = code;
                // Each accepted code cancels the pending update and restarts the 700 ms delay;
                // codes arriving at 0 ms and 300 ms lead to one update at 1000 ms using the second
                // code.
                if (iconUpdate != null) handler.removeCallbacks(iconUpdate);
                iconUpdate = () -> {
                    if (!closed) {
                        // Errors from changing component state are swallowed, so a failed icon
                        // switch leaves the app running.
                        try { IconController.apply(activity, pendingCode); }
                        catch (IllegalArgumentException | SecurityException ignored) { }
                    }
                };
                handler.postDelayed(iconUpdate, 700);
            }
        };

        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                if (closed) return;
                try {
                    // The session must exist before validation and launch, since both go through
                    // it.
                    client.warmup(0);
                    session = client.newSession(callback);
                    if (session == null) {
                        failed.run();
                        return;
                    }
                    // The result arrives later through onRelationshipValidationResult, after the
                    // launch below has already started.
                    session.validateRelationship(CustomTabsService.RELATION_USE_AS_ORIGIN,
                            ORIGIN, null);
                    TrustedWebActivityIntent intent = new TrustedWebActivityIntentBuilder(target)
                            .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                                    .setToolbarColor(Color.rgb(0xF4, 0xF2, 0xEC))
                                    .setNavigationBarColor(Color.rgb(0xF4, 0xF2, 0xEC))
                                    .build())
                            .build(session);
                    FocusActivity.addToIntent(intent.getIntent(), activity);
                    intent.launchTrustedWebActivity(activity);
                    // Runs only when launchTrustedWebActivity returned without throwing.
                    opened.run();
                } catch (ActivityNotFoundException | SecurityException error) {
                    failed.run();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Without a session, maybeConnect and onMessageChannelReady do nothing until a new
                // connection arrives.
                session = null;
                channelReady = false;
            }
        };
        // bound tells destroy whether unbindService is needed.
        bound = CustomTabsClient.bindCustomTabsService(activity, provider, connection);
        if (!bound) failed.run();
    }

    /**
     * Requests the channel at most once per navigation: a true result keeps requested set until
     * the next NAVIGATION_STARTED, while a false result leaves it clear so a later validation or
     * finished navigation tries again.
     */
    private void maybeConnect() {
        if (closed || !validated || !navigated || requested || session == null) return;
        requested = session.requestPostMessageChannel(ORIGIN, ORIGIN, new Bundle());
    }

    /**
     * Calling this twice does no harm: closed stops later callbacks, removing all handler
     * callbacks cancels a pending icon update, and clearing bound prevents a second unbind.
     */
    void destroy() {
        closed = true;
        handler.removeCallbacksAndMessages(null);
        if (bound) {
            activity.unbindService(connection);
            bound = false;
        }
        session = null;
    }
}
