package com.evrorex.yuncoo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Starts the site stand-in (stubs/SiteServer.java) on the port the string resource site names, and waits on the app. */
public final class Site {
    private static Process server;

    private Site() {
    }

    public static synchronized void start() throws Exception {
        if (server != null && server.isAlive()) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "stubs/SiteServer.java", "8765", "stubs/site-data.tsv")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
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

    /** Runs the main looper until the condition holds, while the app's background work goes on. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting on the app");
    }

    /** Lets the main looper's clock run on, for the app's delayed tasks. */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
