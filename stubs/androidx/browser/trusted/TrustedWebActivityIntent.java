/*
 * Stand-in for androidx.browser's TrustedWebActivityIntent, which no registry here serves: the
 * built launch intent, started from the given context.
 */
package androidx.browser.trusted;

import android.content.Context;
import android.content.Intent;

public final class TrustedWebActivityIntent {
    private final Intent intent;

    TrustedWebActivityIntent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public void launchTrustedWebActivity(Context context) {
        context.startActivity(intent, null);
    }
}
