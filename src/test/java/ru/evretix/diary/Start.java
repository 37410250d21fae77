/*
 * The app's start: Robolectric is the host. Runs the real MainActivity with the stand-in browser
 * installed as com.android.chrome, optionally with -Dlink as the intent's data and -Dmessage as a
 * message the page posts, and prints the status, the page the browser opened, the messages the
 * page received and the enabled Icon alias.
 */
package ru.evretix.diary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInBrowser;

@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Installs the stand-in browser so that it resolves and binds as com.android.chrome. */
    static StandInBrowser installBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(StandInBrowser.PACKAGE,
                StandInBrowser.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component,
                new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        StandInBrowser browser = Robolectric.setupService(StandInBrowser.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                        .setPackage(StandInBrowser.PACKAGE), component, browser.onBind(null));
        return browser;
    }

    /** The host's part for millis: runs the main looper and hands the browser what is started for it. */
    static void run(StandInBrowser browser, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (browser != null && StandInBrowser.PACKAGE.equals(started.getPackage())) {
                browser.open(started);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The app's launcher entries that are enabled now. */
    static List<String> enabledAliases() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(app.getPackageName()), 0)) {
            names.add(info.activityInfo.name);
        }
        return names;
    }

    @Test
    public void start() {
        StandInBrowser browser = installBrowser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        String link = System.getProperty("link", "");
        if (!link.isEmpty()) intent.setData(Uri.parse(link));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        run(browser, 1600);
        String message = System.getProperty("message", "");
        if (!message.isEmpty()) {
            System.out.println("page posted " + message + ": " + browser.pagePosts(message));
            run(browser, 800);
        }
        System.out.println("status: "
                + ((TextView) activity.findViewById(R.id.launch_status)).getText());
        System.out.println("browser opened: " + browser.page);
        System.out.println("page received: " + browser.received);
        if (!message.isEmpty()) System.out.println("enabled icon: " + enabledAliases());
    }
}
