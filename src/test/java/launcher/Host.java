/*
 * Keeps its own stack of running activities, each with the intent and request code it was started
 * with, and plays the system's part around them. Every user action ends with settle, which
 * repeatedly runs the main looper, starts activities and services the app asked for, delivers SMS
 * results and retires finished activities, passing their results to the one beneath, until a round
 * changes nothing. idle moves the main looper's clock, so waits take simulated time, while
 * waitUntil also sleeps briefly so replies from other threads can arrive. The readers (state,
 * phase, text, screen) look at the top activity through its views and by reflection.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterel.android.game.omok.free.login.kakao.QuizLoginActivity;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part, as Android does it for the app: puts the device in place, opens QuizLoginActivity from the
 * launcher, starts the activities and services the app starts, delivers activity results, and passes a user's taps,
 * swipes, typing and back key to the screen on top. The launcher and the tests drive the app through it.
 */
public class Host {
    /**
     * The activities in start order; the last is the one on screen, and an empty list means the
     * app has finished.
     */
    private final List<Running> stack = new ArrayList<>();
    private final Application app;
    private Intent outside;
    /**
     * How many toasts and notifications have already been reported, so screen and push print only
     * new ones.
     */
    private int toastsSeen, notificationsSeen;

    public Host() {
        app = RuntimeEnvironment.getApplication();
        // The device is set up before the launch, so the first activity already finds the service,
        // number and contacts.
        Device.install(app);
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setClassName(app, QuizLoginActivity.class.getName());
        // -1 is a plain start: no result is delivered when this activity finishes.
        start(launch, -1);
        settle();
    }

    /** A first start of a new device (agreement, Kakao login, tutorial) up to the menu, for the tests. */
    public static Host signedIn(String kakaoId) {
        // Device.install reads this property, so it must be set before the Host is constructed.
        System.setProperty("kakao.id", kakaoId);
        Host h = new Host();
        h.click(h.id("com_normal_kakao"));
        h.click(h.id("agreement_check1"));
        h.click(h.id("agreement_check2"));
        h.click(h.id("ok_button"));
        h.click(h.id("com_kakao_login"));
        h.waitUntil(() -> h.state() == 26, 5000);
        // Three left swipes page through the tutorial before view 112 is tapped; up to 30 s are
        // allowed for reaching state 3.
        for (int i = 0; i < 3; i++) h.swipe(true);
        h.click(112);
        if (!h.waitUntil(() -> h.state() == 3, 30000)) throw new IllegalStateException("no menu after the sign-in");
        return h;
    }

    /**
     * Starts the stand-in game server unless one is listening: outside Robolectric's sandbox (in the JVM's own class
     * loader), as a server runs apart from the device.
     */
    public static void ensureServer() {
        // The context loader is switched to the system one only for the call and restored in
        // finally, so the server runs outside the sandbox and the test thread is left as it was,
        // even on failure.
        Thread t = Thread.currentThread();
        ClassLoader was = t.getContextClassLoader();
        try {
            t.setContextClassLoader(ClassLoader.getSystemClassLoader());
            ClassLoader.getSystemClassLoader().loadClass("omokserver.GameServer").getMethod("ensureRunning").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            t.setContextClassLoader(was);
        }
    }

    public Application app() {
        return app;
    }

    /** The last intent that no activity of the app took (a market page, a mail chooser...), or null. */
    public Intent outside() {
        return outside;
    }

    public boolean finished() {
        return stack.isEmpty();
    }

    public Activity activity() {
        return top().activity();
    }

    /** The state and phase of the screen on top (GActivity's fields), or -1 outside MainActivity. */
    public int state() {
        // field walks up the class chain, so a state declared in a superclass is found; a missing
        // or non-int field reads as -1.
        Integer v = field(activity(), "state");
        return v == null ? -1 : v;
    }

    public int phase() {
        Integer v = field(activity(), "phase");
        return v == null ? -1 : v;
    }

    /**
     * The text is set directly, with no key events, then settle runs whatever the change posted.
     */
    public void type(int id, String text) {
        ((EditText) find(id)).setText(text);
        settle();
    }

    public void back() {
        Activity a = activity();
        // Both down and up are dispatched, since the default back handling acts on the key's up
        // event after seeing its down.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** One running activity and how it was started. */
    static class Running {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Running(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }


    /** A view id: a number, or the name of an id resource (com_normal_kakao). */
    public int id(String word) {
        // Digits or a leading minus are parsed with Integer.decode, so "12", "0x1F" and "-5" all
        // work; anything else is looked up as an id name, giving 0 when no such resource exists.
        if (Character.isDigit(word.charAt(0)) || word.startsWith("-")) return Integer.decode(word);
        return app.getResources().getIdentifier(word, "id", app.getPackageName());
    }

    /** A user's tap: a touch down and up at the middle of the view, through the window as the screen sends it. */
    public void click(int id) {
        // Scroll positions are brought up to date first, or the location read below would lag
        // behind a scroll still held in its scroller.
        frame(top().activity().getWindow().getDecorView());
        View v = find(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The tap point is the view's window position plus half its size: at (40, 100) with size
        // 80x20 it is (80, 110).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View root = top().activity().getWindow().getDecorView();
        // Both events share down time t; the up carries t + 50 and the looper moves 50 ms between
        // them, which keeps it a short tap rather than a long press.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        idle(50);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle();
    }

    /** What a drawn frame does for scrolling views (Robolectric draws none): each takes its scroller's position. */
    private static void frame(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) frame(g.getChildAt(i));
        }
    }

    /** A finger drawn across the middle of the screen, to the left (the next page) or to the right. */
    public void swipe(boolean left) {
        View root = top().activity().getWindow().getDecorView();
        // The finger runs from 80% to 20% of the width for a left swipe, or the other way, at half
        // height: on a 720-pixel-wide root a left swipe goes from x 576 to 144.
        float y = root.getHeight() / 2f, from = root.getWidth() * (left ? 0.8f : 0.2f), to = root.getWidth() * (left ? 0.2f : 0.8f);
        long t = SystemClock.uptimeMillis();
        // Eleven events 20 ms apart: a down at step 0, nine moves, an up at step 10, each point a
        // tenth further along.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, from + (to - from) * i / 10f, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
            idle(20);
        }
        // Half a second more lets a paging scroller come to rest before the next action.
        idle(500);
        settle();
    }

    /** The view with that id that is drawn on top (the last one in drawing order) and shown. */
    public View find(int id) {
        View v = find(top().activity().getWindow().getDecorView(), id);
        if (v == null) throw new IllegalArgumentException("no view " + id + " on the screen");
        return v;
    }

    private static View find(View v, int id) {
        // Views that are not VISIBLE are skipped along with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are searched last to first, so among views sharing an id the one drawn on
            // top wins; a group's own id is checked only after its children.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return v.getId() == id ? v : null;
    }

    /** Moves the main looper's clock on in steps, leaving real time for replies from other threads to arrive. */
    public void waitFor(long ms) {
        // A condition that never holds makes it run for the full time.
        waitUntil(() -> false, ms);
    }

    /** Moves the clock on, as waitFor does, until the condition holds (true) or ms have passed (false). */
    public boolean waitUntil(java.util.function.BooleanSupplier condition, long ms) {
        // Each step counts as 100 ms of looper time and also sleeps 50 ms of real time, so ms =
        // 5000 allows up to 50 steps.
        for (long done = 0; done < ms; done += 100) {
            // Gives up at once when the app has finished, as no screen is left to look at.
            if (stack.isEmpty()) return false;
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle(100);
            settle();
        }
        // One last check once the time is used up, so a condition met on the final step still
        // counts.
        return !stack.isEmpty() && condition.getAsBoolean();
    }

    /**
     * Runs the main looper's tasks up to ms from now, moving the clock to each, as idleFor does. Robolectric moves the
     * clock a frame on at each frame of a running view animation, so a view animation that never ends (an AnimationSet
     * with an endlessly repeating part, which Robolectric does not stop as it stops an endless one) would keep the
     * looper busy for ever: animations still running 2 s past that time are stopped, as clearAnimation stops them.
     */
    private static void idle(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // until is fixed on entry; tasks posted while running are run too if they are due by then.
        long until = SystemClock.uptimeMillis() + ms;
        // A zero next-task time means the queue is empty. The bound is the larger of until and
        // now, so tasks due right now still run after the clock passes until; tasks that keep
        // posting themselves could go on, which is why animations are stopped once the clock is 2
        // s past until.
        for (Duration next; !(next = looper.getNextScheduledTaskTime()).isZero()
                && next.toMillis() <= Math.max(until, SystemClock.uptimeMillis()); ) {
            if (SystemClock.uptimeMillis() > until + 2000) stopViewAnimations();
            looper.runOneTask();
        }
        // If the tasks ran out early the clock is still moved to until, so after idle(50) the
        // clock is always at least 50 ms on.
        if (SystemClock.uptimeMillis() < until) ShadowSystemClock.advanceBy(Duration.ofMillis(until - SystemClock.uptimeMillis()));
    }

    /** Clears the animation of each view whose animation Robolectric is stepping (its runners wait in the Choreographer). */
    private static void stopViewAnimations() {
        List<View> views = new ArrayList<>();
        try {
            // Each callback queue is a linked list from mHead through next; each record's action
            // is checked for Robolectric's animation runner, whose enclosing ShadowView holds the
            // real view.
            for (Object queue : (Object[]) get(Choreographer.getInstance(), Choreographer.class, "mCallbackQueues")) {
                for (Object r = get(queue, queue.getClass(), "mHead"); r != null; r = get(r, r.getClass(), "next")) {
                    Object runner = get(r, r.getClass(), "action");
                    if (runner != null && runner.getClass().getName().endsWith("ShadowView$AnimationRunner")) {
                        views.add((View) get(get(runner, runner.getClass(), "this$0"), ShadowView.class, "realView"));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Cleared only after the walk, so the queues are not changed while they are being read.
        for (View v : views) v.clearAnimation();
    }

    private static Object get(Object o, Class<?> c, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only in the given class, so callers pass the class that declares
        // the field.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    public void shot(String path) throws Exception {
        View root = top().activity().getWindow().getDecorView();
        // Draws the whole decor view at its current size into an ARGB bitmap and writes it as PNG;
        // a root that has not been laid out has zero size, which createBitmap rejects.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screen saved to " + path + "]");
    }

    /** A GCM message as the device's push service hands it to the app's receiver and service. */
    public void push(String args) {
        Intent i = new Intent("com.google.android.c2dm.intent.RECEIVE");
        i.setPackage(app.getPackageName());
        // Arguments are whitespace-separated key=value pairs, each becoming a string extra:
        // "msg=hi type=2" gives extras msg and type. A pair with no '=', or starting with one, is
        // skipped; a value may itself contain '='.
        for (String kv : args.split("\\s+")) {
            int eq = kv.indexOf('=');
            if (eq > 0) i.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
        }
        // The explicit class lets runService build the service directly instead of resolving it.
        i.setClassName(app, app.getPackageName() + ".GCMIntentService");
        runService(i);
        settle();
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Only notifications posted since the last push are printed; notificationsSeen moves past
        // each one.
        for (; notificationsSeen < all.size(); notificationsSeen++) {
            Notification n = all.get(notificationsSeen);
            System.out.println("[notification \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\" opens "
                    + shadowOf(n.contentIntent).getSavedIntent().getComponent().getShortClassName() + "]");
        }
    }

    /** The user taps the newest notification in the shade: its intent is sent as the phone sends it. */
    public void tapNotification() throws PendingIntent.CanceledException {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        if (all.isEmpty()) throw new IllegalStateException("no notification");
        // The newest is the last in the shadow's list; settle then starts whatever activity its
        // intent asks for.
        all.get(all.size() - 1).contentIntent.send();
        settle();
    }

    /** The phone's network goes off or comes back (see Device.network). */
    public void network(boolean on) {
        Device.network(app, on);
        settle();
    }

    // ---- the host's part: activities, results, services ----

    private Running top() {
        if (stack.isEmpty()) throw new IllegalStateException("the app has finished");
        return stack.get(stack.size() - 1);
    }

    private void start(Intent intent, int requestCode) {
        // Null means the intent names no loadable class or resolves to another package; such an
        // intent is kept in outside rather than started.
        Class<? extends Activity> cls = activityClass(intent);
        if (cls == null) {
            outside = intent;
            System.out.println("[opened outside the app: " + intent + (intent.getData() != null ? " " + intent.getData() : "") + "]");
            if (!stack.isEmpty()) {
                // The current activity is paused and stopped, then restarted and resumed, as when
                // the user comes back from another app.
                top().controller.pause().stop();
                top().controller.restart().start().resume();
            }
            return;
        }
        // The previous top is only paused and stays on the stack; a top that is finishing is left
        // for settle to remove.
        if (!stack.isEmpty() && !top().activity().isFinishing()) top().controller.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(new Running(c, intent, requestCode));
        c.create();
        if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible(); // as Android: no start after a finish in onCreate
        System.out.println("[started " + cls.getSimpleName() + "]");
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            // Only activities of this app's own package are taken; anything else counts as
            // outside.
            if (ri == null || ri.activityInfo == null || !ri.activityInfo.packageName.equals(app.getPackageName())) return null;
            cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        try {
            return (Class<? extends Activity>) Class.forName(cn.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Runs what the app asked of the host until nothing more is pending. */
    public void settle() {
        // At most 50 rounds, so an app that keeps asking for more cannot hang the test; the loop
        // ends on the first round with no change.
        for (int round = 0; round < 50; round++) {
            // idle(0) runs only tasks already due and does not move the clock forward.
            idle(0);
            boolean changed = false;
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
                start(next.intent, next.requestCode);
                changed = true;
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                runService(service);
                changed = true;
            }
            try {
                changed |= Device.sendSms();
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
            // Scans from the top down and retires only one finished activity per round, because
            // finish changes the stack and may resume the parent, which the next round then sees.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Running r = stack.get(i);
                if (r.activity().isFinishing() || r.activity().isDestroyed()) {
                    finish(i);
                    changed = true;
                    break;
                }
            }
            if (!changed) return;
        }
    }

    private void finish(int index) {
        Running r = stack.remove(index);
        Activity a = r.activity();
        ShadowActivity sa = shadowOf(a);
        // An activity the app already destroyed is not driven through the lifecycle again.
        if (!a.isDestroyed()) r.controller.pause().stop().destroy();
        System.out.println("[finished " + a.getClass().getSimpleName() + "]");
        // Only when the removed activity was the top does the one beneath get a result and resume;
        // after removal the index equals the new size exactly then, and finishing index 0 just
        // empties the stack.
        if (index > 0 && index == stack.size()) {
            Running parent = stack.get(index - 1);
            // A finishing parent gets neither result nor resume.
            if (r.requestCode >= 0 && !parent.activity().isFinishing()) {
                shadowOf(parent.activity()).receiveResult(r.intent, sa.getResultCode(), sa.getResultIntent());
            }
            if (!parent.activity().isFinishing()) parent.controller.resume();
        }
    }

    private void runService(Intent intent) {
        // An intent aimed at another package is dropped rather than resolved here.
        if (intent.getPackage() != null && !intent.getPackage().equals(app.getPackageName())) return; // another app's
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveService(intent, 0);
            if (ri == null) {
                System.out.println("[no service for " + intent + "]");
                return;
            }
            cn = new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
        }
        try {
            Class<?> cls = Class.forName(cn.getClassName());
            // An IntentService has its intent handled right here on the calling thread; any other
            // service gets onCreate and one onStartCommand with flags 0 and start id 1.
            if (IntentService.class.isAssignableFrom(cls)) {
                Robolectric.buildIntentService(cls.asSubclass(IntentService.class), intent).create().handleIntent();
            } else {
                Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1);
            }
            System.out.println("[service " + cls.getSimpleName() + " ran " + intent.getAction() + "]");
        } catch (ClassNotFoundException e) {
            System.out.println("[no service class " + cn + "]");
        }
    }

    // ---- what the screen shows ----

    /** The screen on top: its activity, state and phase, then each visible label and button with its id. */
    public List<String> screen() {
        List<String> rows = new ArrayList<>();
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Toasts are reported once each, before the screen rows, and even after the app has
        // finished.
        for (; toastsSeen < toasts.size(); toastsSeen++) rows.add("   toast \"" + toastText(toasts.get(toastsSeen)) + "\"");
        if (stack.isEmpty()) return rows;
        Activity a = activity();
        // The state and phase part appears only when either reads 0 or more, that is, when the
        // activity has such int fields.
        rows.add("== " + a.getClass().getSimpleName() + (state() >= 0 || phase() >= 0 ? "  state " + state() + "  phase " + phase() : ""));
        collect(a.getWindow().getDecorView(), rows);
        return rows;
    }

    /** The text of the label or button with that id on top, or null. */
    public String text(int id) {
        View v = find(activity().getWindow().getDecorView(), id);
        // A missing id or a non-text view gives null; unlike find(int), nothing is thrown.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** A toast's text: its own, or the labels of its custom view. */
    public static String toastText(Toast t) {
        // A plain toast's text is read from the shadow's field; a custom view's labels are joined
        // with spaces, and newlines become spaces as well.
        String text = t.getView() == null ? ReflectionHelpers.getField(shadowOf(t), "text") : texts(t.getView()).trim();
        return text.replace('\n', ' ');
    }

    private static String texts(View v) {
        // Labels are gathered depth-first, each followed by a space, which the caller trims.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static Integer field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // A field with this name but not of type int ends the search with null, even if a
                // superclass has an int field of that name.
                if (f.getType() != int.class) return null;
                f.setAccessible(true);
                return f.getInt(o);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> rows) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : null;
        boolean button = v.isClickable() || v.hasOnClickListeners();
        // A view with a positive id that is clickable or shows text gets a row with its id, in
        // brackets for buttons and parentheses for labels; resource ids (0x7f000000 and up) are
        // shown by name, others as numbers.
        if (v.getId() != View.NO_ID && v.getId() > 0 && (button || (text != null && !text.isEmpty()))) {
            String id = v.getId() >= 0x7f000000 ? v.getResources().getResourceEntryName(v.getId()) : String.valueOf(v.getId());
            rows.add("   " + (button ? "[" + id + "] " : "(" + id + ") ") + v.getClass().getSimpleName()
                    + (text != null && !text.isEmpty() ? " \"" + text + "\"" : ""));
        } else if (text != null && !text.isEmpty()) {
            // Text on a view with no usable id is still listed, without an id.
            rows.add("   " + v.getClass().getSimpleName() + " \"" + text + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children follow their parent in child order, depth-first; invisible subtrees were
            // already cut off above.
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), rows);
        }
    }
}
