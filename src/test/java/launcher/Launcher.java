/*
 * main starts the game server if it is not already listening, then runs this class through JUnit
 * so that RobolectricTestRunner builds the app from the @Config below and calls run(). run() reads
 * one command per line and hands it to command(), which maps the first word onto a Host call.
 * After every command, run() saves the preferences and prints the screen. Preferences live across
 * runs in one properties file per kakao.id: DeviceApplication reloads it before GameApplication
 * starts, and savePreferences rewrites it from the app's shared_prefs folder. Keys take the form
 * file|type|name so that the reload can call the matching typed put.
 */
package launcher;

import android.app.Application;
import android.content.SharedPreferences;

import com.zalterel.android.game.omok.free.GameApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import omokserver.GameServer;

/**
 * The start of the app on this machine: Robolectric is the app's host. It starts the stand-in game server when none
 * is listening, then the Host opens QuizLoginActivity as Android's launcher would, and the launcher follows typed
 * commands (one a line, from the file named as the first argument, or from standard input): click ID, type ID TEXT,
 * swipe left|right, back, wait MS, shot FILE.png, push KEY=VALUE..., notification (taps the newest one),
 * network off|on, show. After each it prints the screen, and the toasts shown since the last command. Once the app
 * has finished, the commands go on (a push, tapping its notification) until the input ends.
 * The signed-in Kakao account comes from -Dkakao.id / -Dkakao.nickname; the device's preferences for that account are
 * kept between runs in target/launcher-state/ (delete it for a new device).
 * Not a test: surefire does not pick it up, it runs through main().
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h600dp-port-xhdpi", application = Launcher.DeviceApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) throws Exception {
        // The path reaches run() through a system property because JUnitCore creates the test
        // instance itself and passes it no arguments.
        if (args.length > 0) System.setProperty("launcher.commands", args[0]);
        GameServer.ensureRunning();
        // Running through JUnitCore lets RobolectricTestRunner apply the SDK, screen qualifiers
        // and DeviceApplication from @Config before run() starts.
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        // Exit code 0 only when run() finished without a failure; the trace of each failure was
        // printed just above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The device's storage: the app's preferences, restored before the app starts and saved after each command. */
    static File stateFile() {
        // Without -Dkakao.id the file is target/launcher-state/1001.properties, relative to the
        // working directory, so each account id keeps its own device state.
        return new File("target/launcher-state/" + System.getProperty("kakao.id", "1001") + ".properties");
    }

    /** The application as the device starts it, with the preferences it stored on an earlier run. */
    public static class DeviceApplication extends GameApplication {
        @Override
        public void onCreate() {
            // Restoring before super.onCreate means whatever GameApplication reads at start-up
            // already sees the values stored on the earlier run.
            restorePreferences(this);
            super.onCreate();
        }
    }

    static void restorePreferences(Application app) {
        File f = stateFile();
        // On a first run there is no file, and the app starts with empty preferences.
        if (!f.exists()) return;
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(f)) {
            p.load(in);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (String key : p.stringPropertyNames()) {
            // A limit of 3 keeps any | inside the preference name in k[2], e.g. "game|Integer|a|b"
            // gives file game, type Integer, name a|b. A key with fewer than two | throws here.
            String[] k = key.split("\\|", 3); // file|type|name
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences.Editor e = app.getSharedPreferences(k[0], 0).edit();
            String v = p.getProperty(key);
            // The type is the simple class name savePreferences wrote; "String" and any name not
            // listed fall through to putString.
            switch (k[1]) {
                case "Boolean": e.putBoolean(k[2], Boolean.parseBoolean(v)); break;
                case "Integer": e.putInt(k[2], Integer.parseInt(v)); break;
                case "Long": e.putLong(k[2], Long.parseLong(v)); break;
                case "Float": e.putFloat(k[2], Float.parseFloat(v)); break;
                default: e.putString(k[2], v);
            }
            // Each key is committed on its own, synchronously, so every value is written before
            // onCreate continues.
            e.commit();
        }
    }

    static void savePreferences(Application app) {
        Properties p = new Properties();
        // Android keeps each preferences file as <name>.xml in this folder, so the folder listing
        // yields every file name the app has used.
        File dir = new File(app.getApplicationInfo().dataDir, "shared_prefs");
        String[] files = dir.list();
        // list() gives null when the folder does not exist yet, i.e. the app has stored nothing,
        // and the state file is then left as it was.
        if (files == null) return;
        for (String file : files) {
            if (!file.endsWith(".xml")) continue;
            String name = file.substring(0, file.length() - 4);
            for (Map.Entry<String, ?> e : app.getSharedPreferences(name, 0).getAll().entrySet()) {
                // Null values and string sets have no typed put in restorePreferences, so they are
                // not kept between runs.
                if (e.getValue() == null || e.getValue() instanceof java.util.Set) continue;
                // An Integer 3 under "level" in file "game" becomes the line game|Integer|level=3.
                p.setProperty(name + "|" + e.getValue().getClass().getSimpleName() + "|" + e.getKey(), String.valueOf(e.getValue()));
            }
        }
        // Creates target/launcher-state on the first save.
        stateFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(stateFile())) {
            // The file is rebuilt from the current preferences each time, so a value the app has
            // removed disappears from it as well.
            p.store(out, "device preferences kept by the launcher");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void run() throws Exception {
        Host host = new Host();
        // The first screen is printed before any command is read.
        print(host);
        String file = System.getProperty("launcher.commands");
        // A missing property or "-" reads commands from standard input.
        BufferedReader in = file != null && !file.equals("-")
                ? new BufferedReader(new FileReader(file))
                : new BufferedReader(new InputStreamReader(System.in));
        String line;
        boolean finished = false;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped entirely: nothing is echoed, saved
            // or printed for them.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                command(host, line);
            } catch (Exception e) {
                // A failing command is reported with "!" and the loop goes on; preferences are
                // still saved and the screen printed.
                System.out.println("! " + e);
            }
            savePreferences(host.app());
            print(host);
            // The message appears only when finished turns true; the comparison keeps it from
            // repeating after every later command.
            if (host.finished() != finished) {
                finished = host.finished();
                if (finished) System.out.println("[the app has finished]");
            }
        }
        // This also covers input that held no commands at all.
        savePreferences(host.app());
    }

    private static void command(Host host, String line) throws Exception {
        // At most three parts, so the text of "type name hello world" stays whole as w[2] = "hello
        // world".
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "click": host.click(host.id(w[1])); break;
            // "type ID" with no text types an empty string.
            case "type": host.type(host.id(w[1]), w.length > 2 ? w[2] : ""); break;
            // Any word other than "left" swipes right.
            case "swipe": host.swipe(w[1].equals("left")); break;
            case "back": host.back(); break;
            // A missing or non-numeric argument throws, and run() reports it.
            case "wait": host.waitFor(Long.parseLong(w[1])); break;
            // Takes the raw line after "shot", so the file name may contain spaces; a bare "shot"
            // throws and is reported by run().
            case "shot": host.shot(line.substring(5).trim()); break;
            // Everything after "push" goes to host.push unsplit, with all KEY=VALUE pairs intact.
            case "push": host.push(line.substring(4).trim()); break;
            case "notification": host.tapNotification(); break;
            // Any word other than "on" turns the network off.
            case "network": host.network(w[1].equals("on")); break;
            case "show": host.settle(); break;
            // An unknown command does not throw, so the preferences are saved and the screen is
            // printed as usual.
            default: System.out.println("! unknown command: " + w[0]);
        }
    }

    private static void print(Host host) {
        for (String row : host.screen()) System.out.println(row);
    }
}
