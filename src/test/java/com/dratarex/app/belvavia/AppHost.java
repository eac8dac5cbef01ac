package com.dratarex.app.belvavia;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.dratarex.app.belvavia.utils.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.dao.entity.UserInfo;

import backend.BackendServer;
import backend.BackendState;
import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's part for the app under Robolectric: points the app at the stand-in backend,
 * sends the manifest's launcher intent, and then starts the activities and services that the app
 * asks for, hands results back to the activity that asked, and runs the main looper's clock.
 */
public class AppHost {
    private static BackendServer backend;
    /** The latest launch; the next one stops its services (such as the socket), as a process end would. */
    private static AppHost current;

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
        if (current != null && current.app != host.app) {
            current.close();
        } else if (current != null) {
            for (ServiceController<? extends Service> controller : current.services.values()) {
                controller.destroy();
            }
        }
        current = host;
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

    /**
     * A launch in the same JVM starts like a new process: statics that an earlier test left behind
     * are set back (butterknife's click debounce, which a runnable on the dropped looper would
     * have re-enabled, and UserManager's login state).
     */
    private static void resetStatics() {
        try {
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
            Field loginState = UserManager.class.getDeclaredField("loginState");
            loginState.setAccessible(true);
            loginState.setInt(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Ends the run: destroys the services and activities still alive, so none of them reaches the next test. */
    public void close() {
        for (ServiceController<? extends Service> controller : services.values()) {
            controller.destroy();
        }
        services.clear();
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).controller.destroy();
        }
    }

    /** Runs the app: the looper's clock moves in small steps while background work runs for real. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
                if (existing.controller.get().getClass() == type && reusesInstance(intent, existing)) {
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
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean reusesInstance(Intent intent, Entry existing) throws ClassNotFoundException {
        ActivityInfo info;
        try {
            info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (Exception e) {
            return false;
        }
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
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
}
