package com.ixbebex.arya3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbebex.arya3.screens.user.LoginActivity;
import com.ixbebex.arya3.screens.user.UserActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import bankserver.BankServer;

/** Drives the app under Robolectric from its launcher, against the bank's stand-in server (stubs/server) run in-process. */
@RunWith(RobolectricTestRunner.class)
public abstract class Journey {
    protected BankServer server;

    @Before
    public void startServer() throws Exception {
        // -Dbankserver.running=true: a person has started the stand-in (README), and the app runs against that one
        if (!Boolean.getBoolean("bankserver.running")) {
            // Only a server started here is stopped afterwards. When one is already running,
            // server stays null.
            server = BankServer.start(8790);
        }
        // Picasso reads its context from this provider, so it is set up before any screen loads an
        // image.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        // Null when an outside server was used, so that server is left running.
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until done holds: Volley, AsyncTask and Glide post their results to it. */
    protected static void idleUntil(BooleanSupplier done) {
        // A 20 second cap, so a missed condition fails instead of hanging.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out");
            }
            // Runs whatever background work has posted so far. The sleep between idles lets
            // network threads make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The activity the app started next, created and resumed as the system would. */
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so the lambda keeps it in the array for the
        // checks below.
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // setup() runs create, start and resume, as the system would.
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** The launcher's start: splash, init, the user-type choice. */
    protected static UserActivity start() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        return next(UserActivity.class);
    }

    protected static LoginActivity loginScreen() {
        start().customerLogin(null);
        return next(LoginActivity.class);
    }

    /** Types the credentials on the login screen and taps Login. */
    protected static void logIn(LoginActivity login, String userId, String password) {
        ((EditText) login.findViewById(R.id.editTextUserName)).setText(userId);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.Login(null);
    }

    protected static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Logs in from the launcher on a device the server remembers for the user (seed "devices"), so no security questions. */
    protected static <T extends Activity> T loggedIn(String userName, String password, Class<T> overview) {
        // commit writes synchronously, so the stored device and user id are in place before the
        // login screen reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("x-factor", "device-" + userName).putString("userId", userName).commit();
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.Login(null);
        return next(overview);
    }

    /** The message of the dialog shown last, once one other than a progress dialog is shown. */
    protected static String dialogMessage() {
        // Progress dialogs are skipped, so this waits for the first alert shown after the loading
        // spinner.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertNotNull(message);
        return message.getText().toString();
    }

    /** The latest line the server sent that contains the text. */
    protected String outbox(String containing) {
        // Searches newest first, so the latest matching line wins. On no match, the whole outbox
        // goes into the failure.
        for (int i = server.outbox().size() - 1; i >= 0; i--) {
            if (server.outbox().get(i).contains(containing)) {
                return server.outbox().get(i);
            }
        }
        throw new AssertionError("nothing sent containing " + containing + " in " + server.outbox());
    }
}
