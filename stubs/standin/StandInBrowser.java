/*
 * Stand-in for the browser, a host program that is not rebuilt here: a Custom Tabs service for the
 * package com.android.chrome. It validates an origin against the app's asset_statements, opens the
 * URL of a launch intent it is handed, opens a message channel to that page on request, records
 * what the app posts to the page and lets the page post to the app. There is no web engine: a page
 * is only its URL.
 */
package standin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StandInBrowser extends CustomTabsService {
    public static final String PACKAGE = "com.android.chrome";
    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_FAILURE_MESSAGING_ERROR = -3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CustomTabsSessionToken> sessions = new ArrayList<>();
    /** The page open now, the session that opened it and, once requested, its message channel. */
    public Uri page;
    private CustomTabsSessionToken pageSession;
    private CustomTabsSessionToken channel;
    /** Every message the app posted to the page, in order. */
    public final List<String> received = new ArrayList<>();

    @Override
    protected boolean warmup(long flags) {
        return true;
    }

    @Override
    protected boolean newSession(CustomTabsSessionToken session) {
        sessions.add(session);
        return true;
    }

    @Override
    protected boolean validateRelationship(CustomTabsSessionToken session, int relation, Uri origin,
            Bundle extras) {
        if (!sessions.contains(session) || relation != RELATION_USE_AS_ORIGIN) return false;
        boolean result = declares(origin);
        handler.post(() -> session.getCallback()
                .onRelationshipValidationResult(relation, origin, result, null));
        return true;
    }

    /**
     * Whether the app's asset_statements delegate its URL handling to the origin's site. In this
     * one-process host the app is the package the service runs in.
     */
    private boolean declares(Uri origin) {
        try {
            Bundle meta = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            if (meta == null || meta.getInt("asset_statements") == 0) return false;
            JSONArray statements = new JSONArray(getString(meta.getInt("asset_statements")));
            for (int i = 0; i < statements.length(); i++) {
                JSONObject statement = statements.getJSONObject(i);
                JSONObject target = statement.getJSONObject("target");
                JSONArray relations = statement.getJSONArray("relation");
                for (int j = 0; j < relations.length(); j++) {
                    if ("delegate_permission/common.handle_all_urls".equals(relations.getString(j))
                            && "web".equals(target.optString("namespace"))
                            && originOf(Uri.parse(target.optString("site"))).equals(originOf(origin))) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            return false;
        }
        return false;
    }

    private static String originOf(Uri uri) {
        return uri.getScheme() + "://" + uri.getEncodedAuthority();
    }

    /** Opens the launch intent's URL for its session, which sees the navigation start and finish. */
    public void open(Intent intent) {
        CustomTabsSessionToken session = CustomTabsSessionToken.getSessionTokenFromIntent(intent);
        page = intent.getData();
        pageSession = session;
        channel = null;
        if (session == null || !sessions.contains(session)) return;
        session.getCallback().onNavigationEvent(CustomTabsCallback.NAVIGATION_STARTED, null);
        session.getCallback().onNavigationEvent(CustomTabsCallback.NAVIGATION_FINISHED, null);
    }

    @Override
    protected boolean requestPostMessageChannel(CustomTabsSessionToken session,
            Uri postMessageOrigin, Uri postMessageTargetOrigin, Bundle extras) {
        if (page == null || session != pageSession
                || !originOf(page).equals(originOf(postMessageTargetOrigin))) return false;
        channel = session;
        handler.post(() -> {
            if (channel == session) session.getCallback().onMessageChannelReady(null);
        });
        return true;
    }

    @Override
    protected int postMessage(CustomTabsSessionToken session, String message, Bundle extras) {
        if (channel == null || session != channel) return RESULT_FAILURE_MESSAGING_ERROR;
        received.add(message);
        return RESULT_SUCCESS;
    }

    /** The page posts a message to the app; false when no channel is open. */
    public boolean pagePosts(String message) {
        if (channel == null) return false;
        channel.getCallback().onPostMessage(message, null);
        return true;
    }
}
