/*
 * Stand-in for androidx.browser's TrustedWebActivityIntentBuilder, which no registry here serves:
 * builds the VIEW intent for the session's provider, carrying the session and the colours.
 */
package androidx.browser.trusted;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.browser.customtabs.CustomTabsSessionToken;

public class TrustedWebActivityIntentBuilder {
    public static final String EXTRA_LAUNCH_AS_TRUSTED_WEB_ACTIVITY =
            "android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY";
    public static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";
    public static final String EXTRA_NAVIGATION_BAR_COLOR =
            "androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR";

    private final Uri uri;
    private CustomTabColorSchemeParams colors;

    public TrustedWebActivityIntentBuilder(Uri uri) {
        this.uri = uri;
    }

    public TrustedWebActivityIntentBuilder setDefaultColorSchemeParams(
            CustomTabColorSchemeParams params) {
        colors = params;
        return this;
    }

    /**
     * Puts only the session, the trusted-launch flag and the two default colours on the intent;
     * the library builds it through CustomTabsIntent.Builder, which adds its own further extras
     * and options.
     */
    public TrustedWebActivityIntent build(CustomTabsSession session) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri)
                .setPackage(session.getComponentName().getPackageName());
        Bundle extras = new Bundle();
        extras.putBinder(CustomTabsSessionToken.EXTRA_SESSION, session.getBinder());
        intent.putExtras(extras);
        intent.putExtra(EXTRA_LAUNCH_AS_TRUSTED_WEB_ACTIVITY, true);
        if (colors != null && colors.toolbarColor != null) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, colors.toolbarColor.intValue());
        }
        if (colors != null && colors.navigationBarColor != null) {
            intent.putExtra(EXTRA_NAVIGATION_BAR_COLOR, colors.navigationBarColor.intValue());
        }
        return new TrustedWebActivityIntent(intent);
    }
}
