/*
 * Covers sign-in against the test bank: a successful sign-in and the values it writes to three
 * SharedPreferences files, refusal of an empty field and of a wrong password, automatic sign-in
 * from a stored user with Back clearing that user, and logout from the home screen. Each test
 * starts the bank first, and prefs opens a private preferences file of the application by name.
 */
package com.almetec.mycrgb_bc;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bankserver.BankServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        startBank();
    }

    SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void signInFromTheLauncherOpensTheHomeAndStoresTheUser() throws Exception {
        DemoDashboardActivity home = signIn("BC1001", "Rural@123");
        assertNotNull(home);
        String token = prefs("BCCRED").getString("token", "");
        // split takes a regex, so the dot is escaped; three parts means a dot-separated token of
        // three segments.
        assertEquals(3, token.split("\\.").length);
        assertEquals("BC1001", prefs("BCCRED").getString("username", ""));
        assertFalse(prefs("BCCRED").contains("password"));   // the password is not kept on the device
        // The same token is copied into MySharedPref and MyAppPrefs, and the teller id and RO code
        // must match the bank's user record.
        assertEquals(token, prefs("MySharedPref").getString("token", ""));
        assertEquals(BankServer.users.get("BC1001").getString("TellerID"), prefs("MySharedPref").getString("tellerid", ""));
        // Branch code 1203 is the one expected for BC1001.
        assertEquals("1203", prefs("MySharedPref").getString("branch_code", ""));
        assertEquals(BankServer.users.get("BC1001").getString("RoCode"), prefs("MySharedPref").getString("ro_code", ""));
        assertEquals(token, prefs("MyAppPrefs").getString("access_token", ""));
    }

    @Test
    public void emptyFieldAndWrongPasswordAreRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = start(LoginActivity.class, nextStarted(main));
        // Only the username is typed, so the password is empty and the field check refuses before
        // any request.
        type(login, R.id.username, "BC1001");
        click(login, R.id.loginbtn);
        assertEquals("Both Field Required", toast());

        type(login, R.id.password, "wrong");
        click(login, R.id.loginbtn);
        // The wrong-password answer comes back asynchronously, so the test polls until that toast
        // appears.
        waitFor(() -> "WRONG USERNAME/PASSWORD".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused sign-in starts no screen and leaves no token behind.
        assertFalse(prefs("BCCRED").contains("token"));
    }

    @Test
    public void storedUserSignsInAgainOnResumeAndBackForgetsIt() {
        // commit writes synchronously, so the stored user is present before LoginActivity is
        // built.
        prefs("BCCRED").edit().putString("username", "BC1001").putString("password", "Rural@123").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // setup runs the activity through resume, and the stored user alone is enough for it to
        // open the dashboard.
        assertEquals(DemoDashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.onBackPressed();
        assertFalse(prefs("BCCRED").contains("username"));
    }

    @Test
    public void logoutCardYesClearsTheUserAndOpensSignIn() {
        DemoDashboardActivity home = signIn("BC1002", "Sakhi#2024");
        home.binding.logoutCard.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Logout ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Preferences are cleared asynchronously after Yes, so the test waits until BCCRED is
        // empty before checking the next screen.
        waitFor(() -> prefs("BCCRED").getAll().isEmpty());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
