/*
 * Stand-in for androidx.browser's CustomTabsService, which no registry here serves: the service a
 * Custom Tabs provider implements. Its binder hands the service itself to clients in this process.
 */
package androidx.browser.customtabs;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

public abstract class CustomTabsService extends Service {
    public static final String ACTION_CUSTOM_TABS_CONNECTION =
            "android.support.customtabs.action.CustomTabsService";
    public static final int RELATION_USE_AS_ORIGIN = 1;

    /** What a client's connection receives on binding. */
    static final class Link extends Binder {
        final CustomTabsService service;

        Link(CustomTabsService service) {
            this.service = service;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Link(this);
    }

    protected abstract boolean warmup(long flags);

    protected abstract boolean newSession(CustomTabsSessionToken session);

    protected abstract boolean validateRelationship(CustomTabsSessionToken session, int relation,
            Uri origin, Bundle extras);

    protected abstract boolean requestPostMessageChannel(CustomTabsSessionToken session,
            Uri postMessageOrigin, Uri postMessageTargetOrigin, Bundle extras);

    protected abstract int postMessage(CustomTabsSessionToken session, String message,
            Bundle extras);
}
