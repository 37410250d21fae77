/*
 * Stand-in for androidx.browser's CustomTabsServiceConnection, which no registry here serves: turns
 * the bound Custom Tabs service into a CustomTabsClient.
 */
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        onCustomTabsServiceConnected(name,
                new CustomTabsClient(((CustomTabsService.Link) service).service, name));
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);
}
