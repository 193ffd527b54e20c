package com.dalnovex.galaxysuggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/**
 * Starts the stand-in API server (stubs/api) and walks the app from screen to screen as Android
 * would, running the main looper while the app waits for its answers.
 */
final class TestSupport {

	private static Process server;

	private TestSupport() {
	}

	/** Runs the stand-in API server around a test class. */
	static ExternalResource server() {
		return new ExternalResource() {
			@Override
			protected void before() throws Throwable {
				startServer();
			}

			@Override
			protected void after() {
				stopServer();
			}
		};
	}

	static void startServer() throws Exception {
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/api/ApiServer.java")
				.redirectErrorStream(true).redirectOutput(new File("target/api-server.log")).start();
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			try (Socket socket = new Socket()) {
				socket.connect(new InetSocketAddress("www.galaxyapi.example", 80), 500);
				return;
			} catch (Exception notYet) {
				if (!server.isAlive() || System.currentTimeMillis() > end) {
					fail("The stand-in API server did not start: see target/api-server.log");
				}
				Thread.sleep(100);
			}
		}
	}

	static void stopServer() {
		server.destroy();
		server.onExit().join();
	}

	/** Asks the stand-in API server directly, with a form-encoded POST as the app sends. */
	static String post(String path, String form) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(
				"http://api.example/ssuggest/api/index.php/" + path).openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(("proId=2&" + form).getBytes(StandardCharsets.UTF_8));
		}
		return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Runs the main looper until the condition holds. */
	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("Timed out waiting for " + what);
			}
			Thread.sleep(20);
		}
	}

	/** The screen that the activity has started, opened with the intent that started it. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("No screen was started from " + from.getClass().getSimpleName(), intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The texts of the views with that id under the root, in layout order. */
	static List<String> texts(View root, int id) {
		List<String> texts = new ArrayList<String>();
		if (root.getId() == id && root instanceof TextView) {
			texts.add(((TextView) root).getText().toString());
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
			}
		}
		return texts;
	}

	/** Launches SplashScreen and follows it to HomeActivity. */
	static HomeActivity start() throws InterruptedException {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		waitFor("SplashScreen to hand on", () -> shadowOf(splash).peekNextStartedActivity() != null);
		return next(splash, HomeActivity.class);
	}
}
