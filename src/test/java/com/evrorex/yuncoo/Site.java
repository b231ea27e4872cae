package com.evrorex.yuncoo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.evrorex.yuncoo.util.PullDownListView;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * Runs the site stand-in (stubs/SiteServer.java) on the port that the string resource site names,
 * and drives the app's screens the way a user does.
 */
public final class Site {
    public static final String DATA = "stubs/site-data.tsv";
    private static Process server;
    private static String serving;

    private Site() {
    }

    /** Serves the stand-in's own data. The image cache goes to the sandbox's external storage. */
    public static void start() throws Exception {
        start(DATA);
    }

    public static synchronized void start(String data) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (server != null && server.isAlive() && data.equals(serving)) {
            return;
        }
        if (server != null) {
            stop();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "stubs/SiteServer.java", "8765", data)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
        serving = data;
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 300 && server.isAlive(); i++) {
            try (Socket socket = new Socket("localhost", 8765)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        fail("the site stand-in did not start");
    }

    public static synchronized void stop() throws Exception {
        server.destroy();
        server.waitFor();
    }

    /** Does the work while the stand-in holds its answers back (it stops, then goes on), as a slow site does. */
    public static <T> T held(Callable<T> work) throws Exception {
        signal("STOP");
        try {
            return work.call();
        } finally {
            signal("CONT");
        }
    }

    private static void signal(String signal) throws Exception {
        new ProcessBuilder("sh", "-c", "kill -" + signal + " " + server.pid()).start().waitFor();
    }

    /** Runs the main looper until the condition holds, while the app's background work goes on. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting on the app");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, for the app's delayed tasks. */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static View view(Activity activity, String name) {
        return activity.findViewById(id(activity, name));
    }

    public static ListView list(Activity activity) {
        return ((PullDownListView) view(activity, "sreach_list")).mListView;
    }

    /** Taps the list's row (0 is the first item) and gives the screen it starts. */
    public static Intent clickRow(Activity activity, int row) {
        ListView list = list(activity);
        list.performItemClick(null, row + 1, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the load-more footer and lets the screen's delay run out. */
    public static void loadMore(Activity activity) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list(activity).getAdapter();
        ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, null)).getChildAt(0).performClick();
        wait(1500);
    }

    /** Pulls the list down from its top and lets go, then lets the screen's delay run out. */
    public static void pullDown(Activity activity) {
        ListView list = list(activity);
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 200 },
                { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } }) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
        }
        wait(1500);
    }
}
