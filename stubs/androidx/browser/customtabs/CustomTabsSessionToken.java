/*
 * Stand-in for androidx.browser's CustomTabsSessionToken, which no registry here serves: names a
 * session to the provider and carries its callback; the launch intent holds it as a binder extra.
 */
package androidx.browser.customtabs;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

public final class CustomTabsSessionToken extends Binder {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";

    private final CustomTabsCallback callback;

    CustomTabsSessionToken(CustomTabsCallback callback) {
        this.callback = callback;
    }

    public CustomTabsCallback getCallback() {
        return callback;
    }

    public static CustomTabsSessionToken getSessionTokenFromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        IBinder binder = extras == null ? null : extras.getBinder(EXTRA_SESSION);
        return binder instanceof CustomTabsSessionToken ? (CustomTabsSessionToken) binder : null;
    }
}
