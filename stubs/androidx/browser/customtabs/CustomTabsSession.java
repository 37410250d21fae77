/*
 * Stand-in for androidx.browser's CustomTabsSession, which no registry here serves: sends a
 * session's requests to the provider's service under the session's token.
 */
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Calls the service object directly in this process; the library goes through the service's binder
 * interface and returns false or a failure code on RemoteException.
 */
public final class CustomTabsSession {
    private final CustomTabsService service;
    private final CustomTabsSessionToken token;
    private final ComponentName component;

    CustomTabsSession(CustomTabsService service, CustomTabsSessionToken token,
            ComponentName component) {
        this.service = service;
        this.token = token;
        this.component = component;
    }

    public boolean validateRelationship(int relation, Uri origin, Bundle extras) {
        return service.validateRelationship(token, relation, origin, extras);
    }

    public boolean requestPostMessageChannel(Uri postMessageOrigin, Uri postMessageTargetOrigin,
            Bundle extras) {
        return service.requestPostMessageChannel(token, postMessageOrigin, postMessageTargetOrigin,
                extras);
    }

    public int postMessage(String message, Bundle extras) {
        return service.postMessage(token, message, extras);
    }

    public IBinder getBinder() {
        return token;
    }

    public ComponentName getComponentName() {
        return component;
    }
}
