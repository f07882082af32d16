/*
 * Robolectric tests of the eight registration forms against TestServer, which is restarted around
 * every test. registers fills a form through fill, clicks its button and waits for the form to
 * finish. It then checks that RegisterPage was started, that the success toast was shown, and that
 * the newest registration stored under the path holds each field's text under its key. The error
 * tests cover an empty field, a repeated email, an unreachable server and an empty reply, each
 * ending in an alert read through latestDialogMessage.
 */
package com.renravan.ashish.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.renravan.ashish.test.Register.RegApp;
import com.renravan.ashish.test.Register.RegClash;
import com.renravan.ashish.test.Register.RegFifa;
import com.renravan.ashish.test.Register.RegKhet;
import com.renravan.ashish.test.Register.RegMini;
import com.renravan.ashish.test.Register.RegOmega;
import com.renravan.ashish.test.Register.RegPassion;
import com.renravan.ashish.test.Register.RegTechno;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each form filled in and sent to the server stand-in, which must store every field under the key
 * its RegisterRequest names; then the forms' error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFormsTest {
    /**
     * Counts fill calls across the whole class, so every filled form gets values that no earlier
     * form used. For example, the fourth fill puts email-4 before the fixed domain in the email
     * field.
     */
    private static int run;

    @Before
    public void start() throws Exception {
        TestServer.start();
    }

    @After
    public void stop() {
        TestServer.stop();
    }

    @Test
    public void appMania() throws Exception {
        registers(RegApp.class, "/RegAppmania.php", R.id.buttonRegApp,
                "tname", R.id.etAppTName, "lname", R.id.etAppLName, "lstream", R.id.etAppStream,
                "lemail", R.id.etAppEmail, "lphone", R.id.etAppMobile, "clg_name", R.id.etAppClgName);
    }

    @Test
    public void technoMania() throws Exception {
        registers(RegTechno.class, "/RegTechnoNew.php", R.id.buttonRegTechno,
                "lname", R.id.etTechnoLName, "name", R.id.etTechnoName, "email", R.id.etTechnoEmail,
                "phone", R.id.etTechnoPhone, "clg_name", R.id.etTechnoClgName);
    }

    @Test
    public void clash() throws Exception {
        registers(RegClash.class, "/RegClashNew.php", R.id.buttonRegClash,
                "name", R.id.etClashName, "email", R.id.etClashEmail, "phone", R.id.etClashPhone,
                "p_tag", R.id.etClashPTag, "town_hall", R.id.etClashHallTown, "clg_name", R.id.etClashClgName);
    }

    @Test
    public void fifa() throws Exception {
        registers(RegFifa.class, "/RegFifa.php", R.id.buttonRegFifa,
                "name", R.id.etFifaName, "email", R.id.etFifaEmail, "phone", R.id.etFifaPhone,
                "clg_name", R.id.etFifaClgName);
    }

    @Test
    public void khet() throws Exception {
        registers(RegKhet.class, "/RegKhet.php", R.id.buttonRegKhet,
                "name", R.id.etKhetName, "stream", R.id.etKhetStream, "year", R.id.etKhetYear,
                "email", R.id.etKhetEmail, "phone", R.id.etKhetPhone);
    }

    @Test
    public void mini() throws Exception {
        registers(RegMini.class, "/RegMini.php", R.id.buttonRegMini,
                "name", R.id.etMiniName, "email", R.id.etMiniEmail, "phone", R.id.etMiniPhone,
                "clg_name", R.id.etMiniClgName);
    }

    @Test
    public void omega() throws Exception {
        registers(RegOmega.class, "/RegOmega.php", R.id.buttonRegOmega,
                "name", R.id.etOmegaName, "stream", R.id.etOmegaStream, "email", R.id.etOmegaEmail,
                "phone", R.id.etOmegaPhone, "clg_name", R.id.etOmegaClgName);
    }

    @Test
    public void passion() throws Exception {
        registers(RegPassion.class, "/RegPassion.php", R.id.buttonRegPassion,
                "tname", R.id.etPassionTName, "mname", R.id.etPassionMName, "name", R.id.etPassionName,
                "email", R.id.etPassionEmail, "phone", R.id.etPassionPhone, "clg_name", R.id.etPassionClgName);
    }

    @Test
    public void emptyFieldAlertsAndSameEmailIsRefused() throws Exception {
        Object[] fields = {"name", R.id.etFifaName, "email", R.id.etFifaEmail, "phone", R.id.etFifaPhone,
                "clg_name", R.id.etFifaClgName};
        List<Map<String, String>> stored = TestServer.registrations("/RegFifa.php");
        int before = stored.size();
        AppCompatActivity form = fill(RegFifa.class, fields);
        ((EditText) form.findViewById(R.id.etFifaPhone)).setText("");
        form.findViewById(R.id.buttonRegFifa).performClick();
        assertEquals("Please Fill in all the details...", latestDialogMessage());
        // The pause gives a request, had one been sent, time to reach the server before the stored
        // count is compared.
        Thread.sleep(300);
        assertEquals(before, stored.size());

        ((EditText) form.findViewById(R.id.etFifaPhone)).setText("98300");
        form.findViewById(R.id.buttonRegFifa).performClick();
        TestServer.waitUntil(form::isFinishing);
        // The new form gets fresh values from the next run number and then takes the first form's
        // email. Only the email repeats, so the server's refusal must come from it.
        AppCompatActivity again = fill(RegFifa.class, fields);
        ((EditText) again.findViewById(R.id.etFifaEmail))
                .setText(((EditText) form.findViewById(R.id.etFifaEmail)).getText());
        again.findViewById(R.id.buttonRegFifa).performClick();
        TestServer.waitUntil(() -> "Registration Failed".equals(latestDialogMessage()));
        // stored is read after both sends, so this relies on the list from registrations
        // reflecting later stores. It expects exactly one new entry, from the first send.
        assertEquals(before + 1, stored.size());
    }

    @Test
    public void unreachableServerOrReplyWithoutSuccessShowsFailure() throws Exception {
        // With nothing listening, the Clash request fails to connect and goes to the form's error
        // listener.
        TestServer.stop();
        failureShown(RegClash.class, R.id.buttonRegClash, "name", R.id.etClashName, "email", R.id.etClashEmail,
                "phone", R.id.etClashPhone, "p_tag", R.id.etClashPTag, "town_hall", R.id.etClashHallTown,
                "clg_name", R.id.etClashClgName);
        HttpServer empty = HttpServer.create(
                new InetSocketAddress("127.0.0.1", Integer.parseInt(System.getProperty("fest.port"))), 0);
        empty.createContext("/", ex -> {
            // Status 200 with a length of -1 sends no body, so the form receives a reply it cannot
            // parse as JSON.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        empty.start();
        try {
            failureShown(RegTechno.class, R.id.buttonRegTechno, "lname", R.id.etTechnoLName, "name", R.id.etTechnoName,
                    "email", R.id.etTechnoEmail, "phone", R.id.etTechnoPhone, "clg_name", R.id.etTechnoClgName);
        } finally {
            // Stopped in finally so the port is released even when the assertion fails, before
            // @After runs.
            empty.stop(0);
        }
    }

    private static void failureShown(Class<? extends AppCompatActivity> type, int button, Object... fields)
            throws Exception {
        fill(type, fields).findViewById(button).performClick();
        TestServer.waitUntil(() -> "Registration Failed".equals(latestDialogMessage()));
        // Checks every dialog shown during the test, so a wait dialog left up on the failure path
        // fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    /** fields: key, EditText id pairs in the RegisterRequest constructor's order. */
    private static void registers(Class<? extends AppCompatActivity> type, String path, int button, Object... fields)
            throws Exception {
        AppCompatActivity form = fill(type, fields);
        form.findViewById(button).performClick();
        TestServer.waitUntil(form::isFinishing);
        assertEquals(RegisterPage.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Registration Successful"));
        List<Map<String, String>> stored = TestServer.registrations(path);
        // The last entry in the list is checked; an empty list makes get throw.
        Map<String, String> last = stored.get(stored.size() - 1);
        // Every key sent must come back under the same name in the stored entry, so a renamed
        // request parameter fails here.
        for (int i = 0; i < fields.length; i += 2) {
            assertEquals(((EditText) form.findViewById((Integer) fields[i + 1])).getText().toString(),
                    last.get((String) fields[i]));
        }
    }

    private static <T extends Activity> T fill(Class<T> type, Object[] fields) {
        T form = Robolectric.setupActivity(type);
        run++;
        // Each value is the key, a dash, the run number and a fixed domain. With run 3, the phone
        // field gets phone-3 followed by that domain.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) form.findViewById((Integer) fields[i + 1])).setText(fields[i] + "-" + run + "@fest.example");
        }
        return form;
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown or the latest dialog has no message view. Callers
        // call equals on a literal, so the null is harmless.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
