package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalterel.android.game.omok.free.GameApplication;
import com.zalterel.android.game.omok.free.login.kakao.QuizLoginActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import omokserver.GameServer;

/**
 * The start of the app on this machine: Robolectric is the app's host. It starts the stand-in game server when none
 * is listening, launches QuizLoginActivity as Android's launcher would, starts the activities and services the app
 * starts, delivers their results, and follows typed commands (one a line, from the file named as the first argument,
 * or from standard input): click ID, type ID TEXT, swipe left|right, back, wait MS, shot FILE.png, push KEY=VALUE..., show.
 * The signed-in Kakao account comes from -Dkakao.id / -Dkakao.nickname; the device's preferences for that account are
 * kept between runs in target/launcher-state/ (delete it for a new device).
 * Not a test: surefire does not pick it up, it runs through main().
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi", application = Launcher.DeviceApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("launcher.commands", args[0]);
        GameServer.ensureRunning();
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The device's storage: the app's preferences, restored before the app starts and saved after each command. */
    static File stateFile() {
        return new File("target/launcher-state/" + System.getProperty("kakao.id", "default") + ".properties");
    }

    /** The application as the device starts it, with the preferences it stored on an earlier run. */
    public static class DeviceApplication extends GameApplication {
        @Override
        public void onCreate() {
            restorePreferences(this);
            super.onCreate();
        }
    }

    static void restorePreferences(Application app) {
        File f = stateFile();
        if (!f.exists()) return;
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(f)) {
            p.load(in);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (String key : p.stringPropertyNames()) {
            String[] k = key.split("\\|", 3); // file|type|name
            SharedPreferences.Editor e = app.getSharedPreferences(k[0], 0).edit();
            String v = p.getProperty(key);
            switch (k[1]) {
                case "Boolean": e.putBoolean(k[2], Boolean.parseBoolean(v)); break;
                case "Integer": e.putInt(k[2], Integer.parseInt(v)); break;
                case "Long": e.putLong(k[2], Long.parseLong(v)); break;
                case "Float": e.putFloat(k[2], Float.parseFloat(v)); break;
                default: e.putString(k[2], v);
            }
            e.commit();
        }
    }

    static void savePreferences(Application app) {
        Properties p = new Properties();
        File dir = new File(app.getApplicationInfo().dataDir, "shared_prefs");
        String[] files = dir.list();
        if (files == null) return;
        for (String file : files) {
            if (!file.endsWith(".xml")) continue;
            String name = file.substring(0, file.length() - 4);
            for (Map.Entry<String, ?> e : app.getSharedPreferences(name, 0).getAll().entrySet()) {
                if (e.getValue() == null || e.getValue() instanceof java.util.Set) continue;
                p.setProperty(name + "|" + e.getValue().getClass().getSimpleName() + "|" + e.getKey(), String.valueOf(e.getValue()));
            }
        }
        stateFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(stateFile())) {
            p.store(out, "device preferences kept by the launcher");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    private final List<Running> stack = new ArrayList<>();
    private Application app;

    @Test
    public void run() throws Exception {
        app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        Device.install(app);
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setClassName(app, QuizLoginActivity.class.getName());
        start(launch, -1);
        settle();
        print("start");
        String file = System.getProperty("launcher.commands");
        BufferedReader in = file != null && !file.equals("-")
                ? new BufferedReader(new FileReader(file))
                : new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                command(line);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
                e.printStackTrace(System.out);
            }
            settle();
            savePreferences(app);
            print(line);
        }
        if (stack.isEmpty()) System.out.println("[the app has finished]");
        savePreferences(app);
    }

    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "click": click(id(w[1])); break;
            case "type": {
                View v = find(id(w[1]));
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                break;
            }
            case "back": {
                Activity a = top().activity();
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "swipe": swipe(w[1].equals("left")); break;
            case "wait": waitFor(Long.parseLong(w[1])); break;
            case "shot": shot(line.substring(5).trim()); break;
            case "push": push(line.substring(4).trim()); break;
            case "show": break;
            default: System.out.println("! unknown command: " + w[0]);
        }
    }

    /** A view id: a number, or the name of an id resource (com_normal_kakao). */
    private int id(String word) {
        if (Character.isDigit(word.charAt(0)) || word.startsWith("-")) return Integer.decode(word);
        return app.getResources().getIdentifier(word, "id", app.getPackageName());
    }

    /** A user's tap: a touch down and up at the middle of the view, through the window as the screen sends it. */
    private void click(int id) {
        View v = find(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View root = top().activity().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        idle(50);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** A finger drawn across the middle of the screen, to the left (the next page) or to the right. */
    private void swipe(boolean left) {
        View root = top().activity().getWindow().getDecorView();
        float y = root.getHeight() / 2f, from = root.getWidth() * (left ? 0.8f : 0.2f), to = root.getWidth() * (left ? 0.2f : 0.8f);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, from + (to - from) * i / 10f, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
            idle(20);
        }
        idle(500);
    }

    /** The view with that id that is drawn on top (the last one in drawing order) and shown. */
    private View find(int id) {
        View v = find(top().activity().getWindow().getDecorView(), id);
        if (v == null) throw new IllegalArgumentException("no view " + id + " on the screen");
        return v;
    }

    private static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return v.getId() == id ? v : null;
    }

    /** Moves the main looper's clock on in steps, leaving real time for replies from other threads to arrive. */
    private void waitFor(long ms) throws InterruptedException {
        for (long done = 0; done < ms; done += 100) {
            Thread.sleep(20);
            idle(100);
            settle();
            if (stack.isEmpty()) return;
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void shot(String path) throws Exception {
        View root = top().activity().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screen saved to " + path + "]");
    }

    /** A GCM message as the device's push service hands it to the app's receiver and service. */
    private void push(String args) {
        Intent i = new Intent("com.google.android.c2dm.intent.RECEIVE");
        i.setPackage(app.getPackageName());
        for (String kv : args.split("\\s+")) {
            int eq = kv.indexOf('=');
            if (eq > 0) i.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
        }
        i.setClassName(app, app.getPackageName() + ".GCMIntentService");
        runService(i);
    }

    // ---- the host's part: activities, results, services ----

    private Running top() {
        if (stack.isEmpty()) throw new IllegalStateException("the app has finished");
        return stack.get(stack.size() - 1);
    }

    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> cls = activityClass(intent);
        if (cls == null) {
            System.out.println("[opened outside the app: " + intent + (intent.getData() != null ? " " + intent.getData() : "") + "]");
            if (!stack.isEmpty()) {
                top().controller.pause().stop();
                top().controller.restart().start().resume();
            }
            return;
        }
        if (!stack.isEmpty() && !top().activity().isFinishing()) top().controller.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(new Running(c, intent, requestCode));
        c.setup();
        System.out.println("[started " + cls.getSimpleName() + "]");
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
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
    private void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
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
        if (!a.isDestroyed()) r.controller.pause().stop().destroy();
        System.out.println("[finished " + a.getClass().getSimpleName() + "]");
        if (index > 0 && index == stack.size()) {
            Running parent = stack.get(index - 1);
            if (r.requestCode >= 0 && !parent.activity().isFinishing()) {
                shadowOf(parent.activity()).receiveResult(r.intent, sa.getResultCode(), sa.getResultIntent());
            }
            if (!parent.activity().isFinishing()) parent.controller.resume();
        }
    }

    private void runService(Intent intent) {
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

    private void print(String after) {
        if (stack.isEmpty()) return;
        Activity a = top().activity();
        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(a.getClass().getSimpleName());
        Integer state = field(a, "state"), phase = field(a, "phase");
        if (state != null) sb.append("  state ").append(state).append("  phase ").append(phase);
        System.out.println(sb);
        List<String> rows = new ArrayList<>();
        collect(a.getWindow().getDecorView(), rows);
        for (String r : rows) System.out.println("   " + r);
    }

    private static Integer field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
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
        if (v.getId() != View.NO_ID && v.getId() > 0 && (button || (text != null && !text.isEmpty()))) {
            String id = v.getId() >= 0x7f000000 ? v.getResources().getResourceEntryName(v.getId()) : String.valueOf(v.getId());
            rows.add((button ? "[" + id + "] " : "(" + id + ") ") + v.getClass().getSimpleName()
                    + (text != null && !text.isEmpty() ? " \"" + text + "\"" : ""));
        } else if (text != null && !text.isEmpty()) {
            rows.add(v.getClass().getSimpleName() + " \"" + text + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), rows);
        }
    }
}
