/*
 * Stand-in for androidx.browser's CustomTabsCallback, which no registry here serves: the events a
 * Custom Tabs provider reports to a session; each does nothing unless overridden.
 */
package androidx.browser.customtabs;

import android.net.Uri;
import android.os.Bundle;

public class CustomTabsCallback {
    public static final int NAVIGATION_STARTED = 1;
    public static final int NAVIGATION_FINISHED = 2;

    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }

    public void onMessageChannelReady(Bundle extras) {
    }

    public void onPostMessage(String message, Bundle extras) {
    }

    public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result,
            Bundle extras) {
    }
}
