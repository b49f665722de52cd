package com.pos.distribution.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pos.backend.BackendServer;
import com.pos.distribution.manager.activity.PermissionsActivity;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.User;
import com.wfs.util.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Shared pieces of the tests: one backend stand-in per run, waiting for replies, reading a screen. */
public final class AppHarness {

    private static BackendServer server;

    private AppHarness() {
    }

    /** Starts the backend stand-in once and points the app at it through the pos.host setting. */
    public static synchronized BackendServer server() {
        if (server == null) {
            // The surefire config sets pos.host before the app loads; a run without it takes any free port.
            String host = System.getProperty("pos.host");
            try {
                server = BackendServer.start(host == null ? 0 : URI.create(host).getPort());
            } catch (java.io.UncheckedIOException e) {
                // A test class in another Robolectric sandbox (e.g. NATIVE graphics) has its own copy of
                // this class, whose server holds the port: this sandbox takes a free one.
                server = BackendServer.start(0);
            }
        }
        // pos.host is one for the JVM: point it at this sandbox's server when another sandbox had it.
        String me = String.valueOf(System.identityHashCode(AppHarness.class));
        if (!me.equals(System.getProperty("pos.host.sandbox"))) {
            System.setProperty("pos.host.sandbox", me);
            System.setProperty("pos.host", server.host());
        }
        return server;
    }

    /** Idles the main looper until the condition holds (replies arrive on RxJava's io thread), at most 20 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                shadowOf(getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending replies arrive for a short while when there is nothing to wait for. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Signs the seed user in the way LoginActivity leaves the app: user saved, prefs set. */
    public static void signIn(String phone, String password) {
        server();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        HttpResult<User> r = new Gson().fromJson(login(phone, password), new TypeToken<HttpResult<User>>() {
        }.getType());
        app.saveUser(r.getData());
        SharedPreferencesUtils.setParam(app, "isLogin", true);
        SharedPreferencesUtils.setParam(app, "token", app.getLoginUser().getToken());
        SharedPreferencesUtils.setParam(app, "shimingtype", app.getLoginUser().getCertificat_status());
        SharedPreferencesUtils.setParam(app, "invite_url", app.getLoginUser().getInvite_url());
    }

    /** POSTs a JSON body to the stand-in as the app does and answers the reply's text. */
    public static String post(String method, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("pos.host") + method).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        server();
        clicksEnabled();
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c.get();
    }

    /** The texts of the visible TextViews (buttons and fields included) under a view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The text of the latest toast: a plain one, or the app's own (common_toast's toast_text). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t != null && t.getView() != null && t.getView().findViewById(R.id.toast_text) != null) {
            return ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Waits for this toast, then drops the toasts so that the next wait needs a new one. */
    public static void toast(String text) {
        try {
            waitFor(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", latest " + toast());
        }
        org.robolectric.shadows.ShadowToast.reset();
    }

    /** A finger drag on the view from its middle by dy pixels (down > 0: pull to refresh; up < 0: load more). */
    public static void drag(View v, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Clicks the view showing this text in the newest showing dialog that holds one. */
    public static void clickInDialog(String text) {
        click(dialog(text), text);
    }

    /** The window (its views) of the newest showing dialog that shows the text. */
    public static View dialog(String text) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text) != null) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** Clicks the visible TextView (button) under root whose text is the given one, then lets its work run. */
    public static void click(View root, String text) {
        View v = find(root, text);
        org.junit.Assert.assertNotNull("no view showing " + text, v);
        v.performClick();
        settle();
    }

    /** The visible TextView under v (a visible view) that shows the text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Clicks a view and runs what the click posted (ButterKnife re-enables clicks through a post). */
    public static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * ButterKnife ignores clicks until a runnable it posts after a click runs; each test starts with an
     * empty main looper, so one posted at the end of the previous test is lost (on a device it runs).
     */
    public static void clicksEnabled() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Points the app at a closed port (true) or back at the stand-in (false): the server cannot be reached. */
    public static void unreachable(boolean down) {
        System.setProperty("pos.host", down ? "http://127.0.0.1:1/" : server().host());
    }

    /**
     * Drags a SmartRefreshLayout by dy pixels and lets go, as a finger does after scrolling its list to the top
     * (dy > 0: refresh) or to the end (dy < 0: load more).
     */
    public static void pull(ViewGroup layout, int dy) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View c = layout.getChildAt(i);
            if (c instanceof android.widget.AbsListView) {
                ((android.widget.AbsListView) c).setSelection(dy < 0 ? ((android.widget.AbsListView) c).getCount() - 1 : 0);
                c.measure(View.MeasureSpec.makeMeasureSpec(c.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(c.getHeight(), View.MeasureSpec.EXACTLY));
                c.layout(c.getLeft(), c.getTop(), c.getRight(), c.getBottom());
            }
        }
        long t = android.os.SystemClock.uptimeMillis();
        float y = dy < 0 ? Math.max(layout.getHeight() - 5, 5 - dy) : 5;
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        float[] ys = {y, y + Integer.signum(dy) * 60, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * 20, actions[i], 10, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Hands a finished screen's result back to the screen that started it for a result with start. */
    public static void answer(Activity caller, Intent start, Activity callee) {
        shadowOf(caller).receiveResult(start, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle();
    }

    /** Launches the activity while the stand-in cannot be reached and waits for cond; then points the app back. */
    public static <T extends Activity> T launchServerDown(Class<T> cls, java.util.function.Predicate<T> cond) {
        unreachable(true);
        try {
            clicksEnabled();
            T a = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
            waitFor(() -> cond.test(a));
            return a;
        } finally {
            unreachable(false);
        }
    }

    /** The text of the TextView with this id on the screen. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id under the view (a list row, a dialog). */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The class name of the screen the activity started next, or null. */
    public static String opened(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The activity the screen started next: asserts its class and launches it with that intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next);
    }

    /** Runs the PermissionsActivity the caller started and hands its answer back to the caller. */
    public static void answerPermission(Activity caller, boolean grant) {
        Intent asked = shadowOf(caller).getNextStartedActivityForResult().intent;
        org.junit.Assert.assertEquals(PermissionsActivity.class.getName(), asked.getComponent().getClassName());
        PermissionsActivity perm = Robolectric.buildActivity(PermissionsActivity.class, asked).setup().get();
        if (!perm.isFinishing()) {
            // the system's permission prompt: the user answers
            String[] wanted = shadowOf(perm).getLastRequestedPermission().requestedPermissions;
            int[] answers = new int[wanted.length];
            java.util.Arrays.fill(answers, grant ? 0 : -1);
            perm.onRequestPermissionsResult(shadowOf(perm).getLastRequestedPermission().requestCode, wanted, answers);
        }
        org.junit.Assert.assertTrue(perm.isFinishing());
        shadowOf(caller).receiveResult(asked, shadowOf(perm).getResultCode(), null);
        settle();
    }

    /** The newest shown dialog of this class, or null. */
    public static <D extends android.app.Dialog> D latest(Class<D> cls) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (cls.isInstance(shown.get(i))) {
                return cls.cast(shown.get(i));
            }
        }
        return null;
    }

    /** What each item of the list's adapter says, as f reads it. */
    @SuppressWarnings("unchecked")
    public static <T> List<String> items(android.widget.AdapterView<?> list, java.util.function.Function<T, String> f) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(f.apply((T) list.getAdapter().getItem(i)));
        }
        return out;
    }

    /** Password sign-in on the stand-in; answers the reply's text. */
    public static String login(String phone, String password) {
        return post("Login/password_login", "{\"mobile\":\"" + phone + "\",\"password\":\"" + password + "\"}");
    }

    /** The signed-in user's token. */
    public static String token() {
        return MyApplication.getInstance().getLoginUser().getToken();
    }

    /** POSTs the JSON fields with the signed-in user's token first, as the app does. */
    public static String postSigned(String method, String fields) {
        return post(method, "{\"token\":\"" + token() + "\"," + fields + "}");
    }
}
