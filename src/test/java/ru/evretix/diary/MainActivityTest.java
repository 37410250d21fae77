/*
 * Robolectric tests of MainActivity's splash, launch, link filtering and icon switching, driven
 * through the helpers in Start. Each test installs a StandInBrowser when it needs one, builds the
 * activity with an optional link as intent data, and advances the main looper with run, which also
 * passes each intent started for the browser package to the browser's open. The assertions read
 * the status text, retry view and logo, the browser's page and received messages, the enabled
 * launcher aliases and the "code" entry of the "icon" preferences. Timings come only from these
 * looper advances.
 */
package ru.evretix.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.evretix.diary.Start.enabledAliases;
import static ru.evretix.diary.Start.installBrowser;
import static ru.evretix.diary.Start.run;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import standin.StandInBrowser;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Application context for intents, strings and the icon preferences that storedCode reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Launches nothing, so no answer ever comes. */
    public static class SilentActivity extends MainActivity {
        /**
         * With the body empty the success callback never runs, so only the activity's own timer
         * can change the status afterwards.
         */
        @Override
        protected void launchDiary(Uri target, Runnable success) {
        }
    }

    /**
     * setup drives create, start, resume and visible; a null link leaves the intent without data,
     * which the tests expect to open the site's home page.
     */
    private ActivityController<MainActivity> start(String link) {
        Intent intent = new Intent(app, MainActivity.class);
        if (link != null) intent.setData(Uri.parse(link));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static String status(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.launch_status)).getText().toString();
    }

    private static View retry(MainActivity activity) {
        return activity.findViewById(R.id.launch_retry);
    }

    /**
     * Relies on the first child of content being a ViewGroup whose first child is the logo; the
     * result is the drawable's resource id, comparable with R.mipmap ids.
     */
    private static int logo(MainActivity activity) {
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        ImageView logo = (ImageView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        return shadowOf(logo.getDrawable()).getCreatedFromResId();
    }

    /**
     * 1500 ms of looper time is enough for the page to open and its channel to be requested, so
     * callers can post messages at once.
     */
    private StandInBrowser opened(String link) {
        StandInBrowser browser = installBrowser();
        start(link);
        run(browser, 1500);
        return browser;
    }

    /**
     * Null means no code was ever stored, which the tests use to show an icon change was dropped.
     */
    private String storedCode() {
        return app.getSharedPreferences("icon", Context.MODE_PRIVATE).getString("code", null);
    }

    @Test
    public void splashShowsCurrentIconNameAndWaitStatus() {
        MainActivity activity = start(null).get();
        assertEquals(R.mipmap.icon_0410, logo(activity));
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), ((TextView) root.getChildAt(1)).getText().toString());
        assertEquals(app.getString(R.string.launch_wait), status(activity));

        // apply needs no looper time: the alias check follows directly, and a newly started
        // activity shows the applied code's logo.
        IconController.apply(app, "0041");
        assertEquals(Arrays.asList(app.getPackageName() + ".Icon0041"), enabledAliases());
        assertEquals(R.mipmap.icon_0041, logo(start(null).get()));
    }

    @Test
    public void launchOpensHomeAndShowsReady() {
        StandInBrowser browser = installBrowser();
        MainActivity activity = start(null).get();
        // At 1000 ms nothing is open; the next 500 ms crosses the launch delay.
        run(browser, 1000);
        assertNull(browser.page);
        run(browser, 500);
        assertEquals("https://evretix.ru/", String.valueOf(browser.page));
        assertEquals(app.getString(R.string.launch_ready), status(activity));
    }

    @Test
    public void linkOpensItsPageOnlyOnTheSite() {
        assertEquals("https://evretix.ru/some/page", String.valueOf(opened("https://evretix.ru/some/page").page));
        // Plain http, another host, user info and a non-default port each fall back to the home
        // page; the first argument names the failing link in the assertion message.
        for (String link : new String[] {"http://evretix.ru/a", "https://evil.ru/a",
                "https://user@evretix.ru/a", "https://evretix.ru:8443/a"}) {
            assertEquals(link, Uri.parse("https://evretix.ru/"), MainActivity.safeUrl(Uri.parse(link)));
        }
        // An explicit :443 is kept as given, unlike :8443, so the default HTTPS port still counts
        // as the site.
        assertEquals(Uri.parse("https://evretix.ru:443/a"),
                MainActivity.safeUrl(Uri.parse("https://evretix.ru:443/a")));
    }

    @Test
    public void withoutBrowserShowsUnavailableAndRetryLaunchesAgain() {
        MainActivity activity = start(null).get();
        // A null browser still drains the started intents without opening any, so the launch gets
        // no answer and shows unavailable.
        run(null, 1500);
        assertEquals(app.getString(R.string.launch_unavailable), status(activity));
        assertEquals(View.VISIBLE, retry(activity).getVisibility());

        StandInBrowser browser = installBrowser();
        // The click hides retry at once and starts a new launch, which again needs 1500 ms.
        retry(activity).performClick();
        assertEquals(View.GONE, retry(activity).getVisibility());
        run(browser, 1500);
        assertEquals("https://evretix.ru/", String.valueOf(browser.page));
        assertEquals(app.getString(R.string.launch_ready), status(activity));
    }

    @Test
    public void browserWithoutActivityShowsUnavailable() {
        StandInBrowser browser = installBrowser();
        // With checkActivities on, startActivity throws when no activity resolves the intent; the
        // browser is only registered as a service, so the launch fails and no page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = start(null).get();
        run(browser, 1500);
        assertEquals(app.getString(R.string.launch_unavailable), status(activity));
        assertNull(browser.page);
    }

    @Test
    public void noAnswerWithinTenSecondsShowsTimeout() {
        MainActivity activity = Robolectric.buildActivity(SilentActivity.class).setup().get();
        // Still waiting at 10500 ms, so the ten seconds are not counted from creation; one more
        // second brings the timeout and the retry view.
        run(null, 1500 + 9000);
        assertEquals(app.getString(R.string.launch_wait), status(activity));
        run(null, 1000);
        assertEquals(app.getString(R.string.launch_timeout), status(activity));
        assertEquals(View.VISIBLE, retry(activity).getVisibility());
    }

    @Test
    public void pageGetsReadyAndVersionOnceItsChannelOpens() {
        StandInBrowser browser = opened(null);
        // The page gets exactly these two messages, in this order, only after its channel opens.
        assertEquals(Arrays.asList("evretix:icon-ready:1", "VERSION:1:1.0"), browser.received);
    }

    @Test
    public void newNavigationOpensTheChannelAgain() {
        StandInBrowser browser = installBrowser();
        start(null);
        // Idling without run leaves the launch intent unhandled, so it can be taken by hand and
        // opened twice.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        browser.open(launch);
        run(browser, 0);
        browser.open(launch);
        run(browser, 0);
        // Each open clears the browser's channel; the activity asks for it again and sends both
        // messages anew, 2 × 2 = 4.
        assertEquals(4, browser.received.size());
    }

    @Test
    public void iconMessageSwitchesAliasAfterDelayAndLastCodeWins() {
        StandInBrowser browser = opened(null);
        assertTrue(browser.pagePosts("ICON:0041"));
        run(browser, 300);
        // 0041 is posted first and 0042 300 ms later; 999 ms after 0041 the default is still
        // enabled, so each code restarts a 700 ms delay and only the last one is applied.
        browser.pagePosts("ICON:0042");
        run(browser, 699);
        assertEquals(Arrays.asList(app.getPackageName() + ".Icon0410"), enabledAliases());
        run(browser, 1);
        assertEquals(Arrays.asList(app.getPackageName() + ".Icon0042"), enabledAliases());
        assertEquals("0042", storedCode());
    }

    @Test
    public void malformedOrUnknownIconCodesChangeNothing() {
        StandInBrowser browser = opened(null);
        // Uppercase hex, five digits, a lowercase prefix and a code outside IconCatalog are each
        // ignored; 800 ms covers the delay, yet neither the alias nor the stored code changes.
        for (String message : new String[] {"ICON:004A", "ICON:00411", "icon:0041", "ICON:0000"}) {
            browser.pagePosts(message);
        }
        run(browser, 800);
        assertEquals(Arrays.asList(app.getPackageName() + ".Icon0410"), enabledAliases());
        assertNull(storedCode());
    }

    @Test
    public void closingDropsPendingIconChange() {
        StandInBrowser browser = installBrowser();
        ActivityController<MainActivity> controller = start(null);
        run(browser, 1500);
        browser.pagePosts("ICON:0041");
        // Destroying the activity within the delay cancels the pending change, so nothing is ever
        // stored.
        controller.pause().stop().destroy();
        run(browser, 800);
        assertNull(storedCode());
    }

    @Test
    public void comingBackAfterBrowserOpenedOrRecreatedFinishes() {
        StandInBrowser browser = installBrowser();
        ActivityController<MainActivity> controller = start(null);
        run(browser, 1500);
        // Returning after the page has opened finishes the activity, and so does recreation after
        // the page has opened.
        controller.pause().stop().restart();
        assertTrue(controller.get().isFinishing());

        ActivityController<MainActivity> recreated = start(null);
        run(browser, 1500);
        recreated.recreate();
        assertTrue(recreated.get().isFinishing());
    }

    @Test
    public void comingBackBeforeBrowserOpenedLaunchesAgain() {
        StandInBrowser browser = installBrowser();
        ActivityController<MainActivity> controller = start(null);
        // Stopped before the 1500 ms delay, the activity opens nothing while stopped; resuming
        // starts a fresh launch.
        controller.pause().stop();
        run(browser, 1500);
        assertNull(browser.page);
        controller.restart().start().resume();
        run(browser, 1500);
        assertEquals("https://evretix.ru/", String.valueOf(browser.page));
    }

    @Test
    public void currentFallsBackToDefaultForUnknownStoredCode() {
        // An unknown stored code reads back as 0410, and applying it leaves 0410 enabled;
        // contains(null) is false since the list holds no null.
        app.getSharedPreferences("icon", Context.MODE_PRIVATE).edit().putString("code", "0000").commit();
        assertEquals("0410", IconController.current(app));
        IconController.apply(app, "0000");
        assertEquals(Arrays.asList(app.getPackageName() + ".Icon0410"), enabledAliases());
        assertFalse(IconCatalog.contains(null));
    }
}
