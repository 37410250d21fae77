/*
 * Stand-in for androidx.browser's CustomTabsClient, which no registry here serves: finds and binds
 * a Custom Tabs provider and hands warmup and new sessions to the bound service in this process.
 */
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class CustomTabsClient {
    private final CustomTabsService service;
    private final ComponentName name;

    CustomTabsClient(CustomTabsService service, ComponentName name) {
        this.service = service;
        this.name = name;
    }

    /** Returns the first installed provider among packages, or any provider when packages is null. */
    public static String getPackageName(Context context, List<String> packages) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), 0);
        for (ResolveInfo info : services) {
            String provider = info.serviceInfo.packageName;
            if (packages == null || packages.contains(provider)) return provider;
        }
        return null;
    }

    public static boolean bindCustomTabsService(Context context, String packageName,
            CustomTabsServiceConnection connection) {
        Intent intent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        if (packageName != null) intent.setPackage(packageName);
        return context.bindService(intent, connection,
                Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    public boolean warmup(long flags) {
        return service.warmup(flags);
    }

    public CustomTabsSession newSession(CustomTabsCallback callback) {
        CustomTabsSessionToken token = new CustomTabsSessionToken(callback);
        return service.newSession(token) ? new CustomTabsSession(service, token, name) : null;
    }
}
