/*
 * Checks the Customer 360 look-ups against the first two records of customer360.json. The new
 * screen must show the account type and color each chip by its flag, placing every chip fully on
 * screen. The old screen must show the same flags as plain text fields. Both screens must refuse
 * an unknown account, and the new screen must end its wait with an error when the token is
 * refused. The tests also check that repeated look-ups add only one request queue's worth of
 * threads.
 */
package com.almetec.mycrgb_bc.customer_360;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.almetec.mycrgb_bc.DemoDashboardActivity;
import com.almetec.mycrgb_bc.R;
import com.google.android.material.chip.Chip;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import bankserver.BankServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Customer360Test {
    /**
     * The flag keys are in the same order as the chip array and the old screen's field array, so
     * index i pairs a key with its view.
     */
    static final String[] FLAGS = {"pmsby", "pmjjby", "apy", "atm", "mb", "inb", "sbigpai"};
    JSONObject first, second;

    @Before
    public void setUp() throws Exception {
        startBank();
        // The records the tests use as the expected answers for each account.
        JSONArray data = new JSONArray(BankServer.readData("customer360.json"));
        first = data.getJSONObject(0);
        second = data.getJSONObject(1);
    }

    String text(View v) { return ((TextView) v).getText().toString(); }

    void assertChips(NewCustomer360Activity a, JSONObject rec) throws Exception {
        Chip[] chips = {a.chip_pmsby, a.chip_pmjjby, a.chip_apy, a.chip_atm, a.chip_mb, a.chip_inb, a.chip_pai};
        for (int i = 0; i < FLAGS.length; i++) {
            // "Y" expects the rightchip color; any other value expects wrongchip.
            int colour = rec.getString(FLAGS[i]).equals("Y") ? R.color.rightchip : R.color.wrongchip;
            assertEquals(FLAGS[i], ContextCompat.getColor(a, colour), chips[i].getChipBackgroundColor().getDefaultColor());
            assertNotNull(FLAGS[i], chips[i].getChipIcon());
            assertTrue(FLAGS[i], wholeOnScreen(chips[i]));
        }
    }

    @Test
    public void homeCardLooksUpAccountsAsChipsAndRefusesAnUnknownOne() throws Exception {
        DemoDashboardActivity home = signIn("BC1001", "Rural@123");
        click(home, R.id.c360_card);
        NewCustomer360Activity a = start(NewCustomer360Activity.class, nextStarted(home));
        assertNotNull(a.toolbar.getMenu().findItem(R.id.logout_icon));
        assertNotNull(a.toolbar.getMenu().findItem(R.id.menuitem_search));
        waitFor(() -> true); // the toolbar lays out its menu items
        assertEquals(Color.WHITE, ((TextView) a.toolbar.findViewById(R.id.menuitem_search)).getCurrentTextColor());
        assertEquals(View.GONE, a.ll_4.getVisibility());
        long threads = volleyDispatchers();

        for (JSONObject rec : new JSONObject[] {first, second}) {
            a.ac_no.setText(rec.getString("accounT_NO"));
            a.submitbtn.performClick();
            // optString is used because the lambda cannot throw the checked JSONException that
            // getString declares. The wait ends once the account number is shown and the progress
            // is no longer showing.
            waitFor(() -> text(a.account_no).equals(rec.optString("accounT_NO")) && !a.isProgressShowing);
            assertEquals(rec.getString("type"), text(a.acc_type));
            assertEquals(View.VISIBLE, a.ll_4.getVisibility());
            assertChips(a, rec);
        }
        // The second look-up request sent the signed-in user's ID.
        assertEquals("BC1001", BankServer.records(bankserver.Customer360Area.GET360).get(1).getString("UserID"));

        a.ac_no.setText("36000000000");
        a.submitbtn.performClick();
        waitFor(() -> "INVALID ACCOUNT/CIF NUMBER".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.ll_2.getVisibility());
        assertEquals(View.GONE, a.ll_5.getVisibility());
        assertEquals("the three look-ups share one queue", threads + 4, volleyDispatchers());
    }

    @Test
    public void aRefusedTokenEndsTheWaitWithAnError() throws Exception {
        DemoDashboardActivity home = signIn("BC1001", "Rural@123");
        // Storing "expired" as the token before the screen opens makes the look-up be refused.
        home.getSharedPreferences("BCCRED", android.content.Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        click(home, R.id.c360_card);
        NewCustomer360Activity a = start(NewCustomer360Activity.class, nextStarted(home));
        a.ac_no.setText(first.getString("accounT_NO"));
        a.submitbtn.performClick();
        waitFor(() -> "SERVER ERROR".equals(ShadowToast.getTextOfLatestToast()));
        // The error must also end the progress, and no result section is shown.
        assertFalse(a.isProgressShowing);
        assertEquals(View.GONE, a.ll_4.getVisibility());
    }

    @Test
    public void oldScreenShowsTheRecordAsTextFields() throws Exception {
        DemoDashboardActivity home = signIn("BC1002", "Sakhi#2024");
        Customer360ActivityFirst a = start(Customer360ActivityFirst.class, new Intent(home, Customer360ActivityFirst.class));
        assertEquals(View.GONE, a.scrollView.getVisibility());
        long threads = volleyDispatchers();

        for (JSONObject rec : new JSONObject[] {second, first}) {
            a.ac_no.setText(rec.getString("accounT_NO"));
            a.searchbtn.performClick();
            // The old screen puts the account number into cust_name, so the wait keys on that
            // field.
            waitFor(() -> text(a.cust_name).equals(rec.optString("accounT_NO")));
            assertEquals(View.VISIBLE, a.scrollView.getVisibility());
            assertEquals(View.GONE, a.progressBar.getVisibility());
            assertEquals(rec.getString("type"), text(a.ac_type));
            View[] fields = {a.pmsby, a.pmjjby, a.apy, a.atm, a.mb, a.inb, a.pai};
            for (int i = 0; i < FLAGS.length; i++) assertEquals(FLAGS[i], rec.getString(FLAGS[i]), text(fields[i]));
        }

        a.ac_no.setText("36000000000");
        a.searchbtn.performClick();
        // For an unknown account the progress hides and the fields are left empty.
        waitFor(() -> a.progressBar.getVisibility() == View.GONE);
        assertEquals("", text(a.cust_name));
        assertEquals("", text(a.ac_type));
        assertEquals("", text(a.pmsby));
        assertEquals("the three searches share one queue", threads + 4, volleyDispatchers());
    }
}
