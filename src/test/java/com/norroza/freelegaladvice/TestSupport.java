package com.norroza.freelegaladvice;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Starts the backend stand-in once, points the app at it, and waits for its replies. */
final class TestSupport {
    private static int port;

    static void startBackend() throws Exception {
        if (port == 0) port = BackendServer.start(0).getAddress().getPort();
        System.setProperty("api.base.url", "http://localhost:" + port + "/");
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Points the app at paths the backend doesn't serve, so each request gets HTTP 404 and no body. */
    static void backendAnswersErrors() {
        System.setProperty("api.base.url", "http://localhost:" + port + "/missing/");
    }

    /** Points the app at a port where nothing listens, so each request fails. */
    static void backendUnreachable() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://localhost:" + socket.getLocalPort() + "/");
        }
    }

    /** Waits until every dialog shown so far, such as a request's progress dialog, has closed. */
    static void waitForDialogsToClose() {
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * Lets the replies to the requests sent so far arrive, where they change nothing on screen; a
     * crash in their callbacks fails the test.
     */
    static void letRepliesArrive() {
        long end = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        fail("condition not met in time");
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next activity the given one started, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Follows a tap on a link to the screen it opens. */
    static <T extends Activity> T open(Activity from, int link, Class<T> screen) {
        click(from, link);
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Waits for the list, taps a row and returns the intent the tap started from the activity. */
    static Intent tapRow(Activity activity, ListView list, int position) {
        waitUntil(() -> list.getAdapter() != null);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text a TextView shows, found in an activity or a view. */
    static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Logs a lawyer in through MainActivity and opens the home it starts. */
    static LawyerNavigation lawyerHome(String mobile, String password) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.login_mobile, mobile);
        type(main, R.id.login_password, password);
        click(main, R.id.lawyer_login);
        waitUntil(() -> nextStarted(main) != null);
        return Robolectric.buildActivity(LawyerNavigation.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Sends a form to the backend as another user of it would, and returns its reply. */
    static String post(String endpoint, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + endpoint).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
