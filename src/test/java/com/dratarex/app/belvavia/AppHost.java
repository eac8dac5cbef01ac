package com.dratarex.app.belvavia;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.home.MainActivity;
import com.dratarex.app.belvavia.view.home.UpdateDialog;
import com.dratarex.app.belvavia.view.web.WebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.dao.entity.UserInfo;

import app.network.RetrofitProvider;
import backend.BackendServer;
import backend.BackendState;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's part for the app under Robolectric: points the app at the stand-in backend,
 * sends the manifest's launcher intent, and then starts the activities and services that the app
 * asks for, hands results back to the activity that asked, and runs the main looper's clock.
 * Each test ends its app with {@link #closeAll()} (an {@code @After}); below are the small steps
 * that the test classes share.
 */
public class AppHost {
    /** How long a test waits for anything the app does on other threads, such as a backend answer. */
    private static final long PATIENCE_MILLIS = 30000;

    private static BackendServer backend;
    /** The launches of the running test; a new one stops the services (such as the socket) of the earlier ones, as a process end would. */
    private static final List<AppHost> launched = new ArrayList<>();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Intents meant for other apps (no component, such as a call), in the order the app sent them. */
    public final List<Intent> outside = new ArrayList<>();

    private static class Entry {
        ActivityController<? extends Activity> controller;
        Entry parent;
        int requestCode;
        Intent intent;
    }

    /** The test whose application the backend serves; each test gets a freshly seeded backend. */
    private static Application backendOwner;

    /** The stand-in backend, started anew for each test; the app's gateway setting points at it. */
    public static BackendServer backend() {
        Application app = RuntimeEnvironment.getApplication();
        if (backend == null || backendOwner != app) {
            if (backend != null) {
                backend.shutdown();
            }
            backend = BackendServer.start();
            backendOwner = app;
            System.setProperty("belvavia.gateway", backend.url());
        }
        return backend;
    }

    /** Sends the launcher intent that the manifest declares and runs the app for the given time. */
    public static AppHost launch(long millis) {
        backend();
        resetStatics();
        AppHost host = new AppHost();
        for (AppHost earlier : launched) {
            earlier.stopServices();
        }
        if (!launched.isEmpty() && launched.get(0).app != host.app) {
            // An earlier test that did not close its app: its activities belong to a looper that
            // has been reset since, so they can't be closed from here.
            launched.clear();
        }
        launched.add(host);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(host.app.getPackageName());
        List<ResolveInfo> found = host.app.getPackageManager().queryIntentActivities(main, 0);
        ActivityInfo info = found.get(0).activityInfo;
        main.setComponent(new ComponentName(info.packageName, info.name));
        // The device plays any sound the app gives its MediaPlayer (such as the scanner's beep).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        host.start(main, null, -1);
        host.run(millis);
        return host;
    }

    /** Like launch, with no saved session and the guide already seen. */
    public static AppHost launchLoggedOut() {
        prefs().edit().putBoolean("isFirst", false).apply();
        return launch(0);
    }

    /**
     * Like launch, once the seed account's session is saved the way a logged-in run leaves it
     * (and the guide has been seen), so the start validates that token.
     */
    public static AppHost launchLoggedIn(long millis) {
        BackendState state = backend().state();
        BackendState.Account account = state.accountByMobile(BackendState.SEED_MOBILE);
        String token = state.issueToken(account);
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).edit()
                .putInt("sysUserId", account.sysUserId).putInt("userId", account.userId)
                .putInt("memberId", account.defaultMemberId).putString("token", token)
                .putBoolean("isFirst", false).apply();
        // The login screen also leaves the user's row in the app's database.
        MyDaoUtils.insertOrUpdateUser(new UserInfo(null, account.userId, account.sysUserId,
                account.defaultMemberId, account.userName, token));
        return launch(millis);
    }

    /** The logged-in start, once the main screen is up and the saved token has been accepted. */
    public static AppHost startLoggedIn() {
        AppHost host = launchLoggedIn(0);
        until(host, () -> host.top() instanceof MainActivity && UserManager.getInstance().isLoggedIn());
        return host;
    }

    /**
     * A launch in the same JVM starts like a new process: statics that an earlier test left behind
     * are set back (butterknife's click debounce, which a runnable on the dropped looper would
     * have re-enabled; UserManager with the login state and the user's details, whose photo
     * address points at an earlier test's backend; the HTTP clients with an earlier token; the
     * update dialog on show).
     */
    private static void resetStatics() {
        try {
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
            Field loginState = UserManager.class.getDeclaredField("loginState");
            loginState.setAccessible(true);
            loginState.setInt(null, 0);
            Constructor<UserManager> fresh = UserManager.class.getDeclaredConstructor();
            fresh.setAccessible(true);
            Field instance = UserManager.SingletonHolder.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, fresh.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RetrofitProvider.resetRetrofit();
        UpdateDialog.current = null;
    }

    /** Ends the test's app (an {@code @After} of each test class): no activity or service of it reaches the next test. */
    public static void closeAll() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            launched.get(i).close();
        }
        launched.clear();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Ends the run: destroys the services and activities still alive, so none of them reaches the next test. */
    public void close() {
        stopServices();
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).controller.destroy();
        }
    }

    private void stopServices() {
        for (ServiceController<? extends Service> controller : services.values()) {
            controller.destroy();
        }
        services.clear();
    }

    /**
     * Runs the app for the given real time: the looper's clock follows the real one, in small
     * steps, while background work runs for real (so a delay the app posts lasts as long as on a
     * device, whatever the machine's speed). What the test just did is handled first: a screen it
     * finished is gone before any answer from another thread is taken.
     */
    public void run(long millis) {
        long last = System.currentTimeMillis();
        long end = last + millis;
        do {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            dispatch();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        dispatch();
    }

    private void dispatch() {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() == null) {
                outside.add(started.intent);
                continue;
            }
            Entry parent = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            start(started.intent, parent, started.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!activity.isDestroyed()) {
                    entry.controller.pause().stop().destroy();
                }
                if (entry.parent != null && entry.requestCode >= 0 && stack.contains(entry.parent)) {
                    ShadowActivity child = shadowOf(activity);
                    shadowOf(entry.parent.controller.get()).receiveResult(entry.intent,
                            child.getResultCode(), child.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).controller.restart().resume();
                }
            }
        }
        Intent intent;
        // Stops first: the start's logout stops the socket service just before the login starts it.
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
            }
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            startService(intent);
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Entry parent, int requestCode) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            for (int i = 0; i < stack.size(); i++) {
                Entry existing = stack.get(i);
                if (existing.controller.get().getClass() == type && reusesInstance(intent)) {
                    while (stack.size() > i + 1) {
                        stack.remove(stack.size() - 1).controller.pause().stop().destroy();
                    }
                    existing.controller.newIntent(intent).resume();
                    return;
                }
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.pause().stop();
            }
            Entry entry = new Entry();
            entry.parent = parent;
            entry.requestCode = requestCode;
            entry.intent = intent;
            entry.controller = Robolectric.buildActivity(type, intent);
            stack.add(entry);
            entry.controller.setup();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean reusesInstance(Intent intent) throws PackageManager.NameNotFoundException {
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
            if (IntentService.class.isAssignableFrom(type)) {
                Robolectric.buildIntentService((Class<? extends IntentService>) type, intent).create().handleIntent();
                return;
            }
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                controller = Robolectric.buildService(type, intent).create();
                services.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- steps the test classes share ----

    /**
     * Runs the app until the condition holds (answers from the backend and other threads take
     * their time), then once more, so what the app posted meanwhile (such as butterknife's click
     * debounce) has run.
     */
    public static void until(AppHost host, BooleanSupplier done) {
        long end = System.currentTimeMillis() + PATIENCE_MILLIS;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting; top is " + host.top());
            }
            host.run(50);
        }
        host.run(0);
    }

    /** Taps the view, which must take the tap, and lets the app run what it posted. */
    public static void click(AppHost host, View view) {
        assertTrue(view.performClick());
        host.run(300);
    }

    public static void back(AppHost host) {
        host.top().onBackPressed();
        host.run(300);
    }

    /** The screen on top ends with this result, which the host hands back to the screen that asked. */
    public static void handBack(AppHost host, int resultCode, Intent data) {
        Activity top = host.top();
        top.setResult(resultCode, data);
        top.finish();
        host.run(100);
    }

    /** Plays the page: sends one bridge request to the app. */
    public static void fromPage(AppHost host, WebView page, String handler, String data) {
        ((BridgeWebView) page).handleMessageFromPage("{\"handlerName\":\"" + handler + "\",\"data\":"
                + (data == null ? "null" : data) + "}");
        host.run(100);
    }

    /** The data of the last message the app sent to the page, which must be for the named page handler. */
    public static String sent(WebView page, String handler) {
        try {
            JSONObject message = new JSONObject(BridgeWebView.messageSentToPage(shadowOf(page).getLastEvaluatedJavascript()));
            assertEquals(handler, message.getString("handlerName"));
            return message.getString("data");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The number of requests for the path (without its query) that the backend has served. */
    public static int requests(String path) {
        int count = 0;
        for (String line : backend().requestLog()) {
            count += line.split(" ")[1].split("\\?")[0].equalsIgnoreCase(path) ? 1 : 0;
        }
        return count;
    }

    public static BackendState state() {
        return backend().state();
    }

    /** The number of system messages the backend holds for the user (those for everyone included), or of the unread ones. */
    public static int systemMessages(int userId, boolean unreadOnly) {
        int n = 0;
        for (BackendState.SysMessage m : state().sysMessages) {
            boolean counted = !unreadOnly || !m.readBy.contains(userId);
            n += (m.userId == 0 || m.userId == userId) && counted ? 1 : 0;
        }
        return n;
    }

    /** The app's own preferences, where it keeps the session. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0);
    }

    public static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view of the type under root, depth first, or null. */
    public static <T> T find(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    /** The first shown TextView under root whose text is the given one, or null. */
    public static TextView withText(View root, String text) {
        return (TextView) first(root, v -> v instanceof TextView
                && text.equals(((TextView) v).getText().toString()) && v.isShown());
    }

    private static View first(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView withText(Activity activity, String text) {
        return withText(decor(activity), text);
    }

    /** The view itself or the nearest of its parents that takes a click or a long press, such as a list's row. */
    public static View row(View view) {
        View row = view;
        while (!row.isClickable() && !row.isLongClickable()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The text of the visible views under view, one per line. */
    public static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        collectText(view, out);
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the main screen's tab at the index (0 home, 1 hospital, 2 messages, 3 mine). */
    public static void tapTab(AppHost host, int index) {
        ((ViewGroup) host.top().findViewById(R.id.alphaIndicator)).getChildAt(index).performClick();
        host.run(100);
    }

    /** The camera may be used, and the phone is on silent, so the scanner does not beep. */
    public static void scannerReady() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /** The address the web view of the WebViewActivity on top loaded last. */
    public static String loadedUrl(Activity web) {
        assertTrue(web instanceof WebViewActivity);
        return shadowOf(find(decor(web), WebView.class)).getLastLoadedUrl();
    }
}
