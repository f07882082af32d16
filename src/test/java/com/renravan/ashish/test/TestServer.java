package com.renravan.ashish.test;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs stubs/FestServer.java (default package, so reached by reflection) on a free port that the
 * app's address settings point at, and waits for Volley's replies on the paused main looper.
 */
final class TestServer {
    static final String URL = "http://127.0.0.1:" + System.getProperties()
            .computeIfAbsent("fest.port", k -> String.valueOf(freePort()));
    private static HttpServer server;

    static {
        System.setProperty("registration.url", URL);
        System.setProperty("notices.url", URL);
    }

    static void start() throws Exception {
        int port = Integer.parseInt(System.getProperty("fest.port"));
        server = (HttpServer) Class.forName("FestServer").getMethod("start", int.class).invoke(null, port);
    }

    static void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, String>> registrations(String path) throws Exception {
        java.lang.reflect.Field stored = Class.forName("FestServer").getDeclaredField("REGISTRATIONS");
        stored.setAccessible(true);
        return ((Map<String, List<Map<String, String>>>) stored.get(null)).get(path);
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("no reply in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
