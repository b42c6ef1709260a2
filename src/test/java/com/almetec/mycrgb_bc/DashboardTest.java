/*
 * Robolectric tests of the Dashboard activity, each built fresh after the test bank server is
 * started and reset. They check that the image slider and profile picture load bitmaps served by
 * that server and that the slider moves on. They also check that drawer items, tiles and toolbar
 * menu items start the expected screens. The last test checks that Back asks to log out and that
 * Yes clears stored credentials and opens the login screen.
 */
package com.almetec.mycrgb_bc;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.almetec.mycrgb_bc.customer_360.Customer360ActivityFirst;
import com.almetec.mycrgb_bc.gold.GoldDashboardOne;
import com.almetec.mycrgb_bc.kcc_lead.KccDashboardNew;
import com.almetec.mycrgb_bc.tlp.TLPDashboardOne;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The drawer home, opened by its intent: slides and profile image from the stand-in, drawer and menu items, Back. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    Dashboard dashboard;

    @Before
    public void setUp() {
        startBank();
        // setup() drives create, start and resume, so the network image loads are already under
        // way when each test begins.
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    }

    /**
     * Pops the next recorded launch and returns its class name; each call consumes one launch, so
     * assertions must follow launch order. It throws NullPointerException when nothing was
     * started.
     */
    String opened() {
        return shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Returns -1 while the view holds no bitmap drawable. This lets the wait below tell the served
     * images (120 and 64 pixels wide) apart from whatever was shown before they arrived.
     */
    static int width(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }

    @Test
    public void slidesAndProfileImageComeFromTheStandIn() {
        ImageSlider slider = dashboard.findViewById(R.id.image_slider);
        ImageView slide = (ImageView) slider.getChildAt(0);
        // Both loads complete on other threads, so the main looper is pumped until each view holds
        // its served bitmap.
        waitFor(() -> width(slide) == 120 && width(dashboard.imageView) == 64);
        android.graphics.Bitmap first = ((BitmapDrawable) slide.getDrawable()).getBitmap();
        // Moving the looper clock forward three seconds lets the slider switch slides; the
        // assertion expects a different bitmap object afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNotSame(first, ((BitmapDrawable) slide.getDrawable()).getBitmap());
        // The expected text holds only the fixed labels with their spacing and newline, and no
        // user values.
        assertEquals("  BC ID \n BC BRANCH", dashboard.empdetails.getText().toString());
    }

    @Test
    public void drawerTilesAndMenuItemsOpenTheirScreens() {
        NavigationView drawer = dashboard.findViewById(R.id.design_navigation_view);
        int[] items = {R.id.cust_360, R.id.gold, R.id.tpl, R.id.verification};
        Class<?>[] screens = {NewNotificationListActivity.class, GoldDashboardOne.class, TLPDashboardOne.class, KccDashboardNew.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction returns true only when the item exists and its selection is
            // handled; the launch it causes is read by opened.
            assertTrue(drawer.getMenu().performIdentifierAction(items[i], 0));
            assertEquals(screens[i].getName(), opened());
        }
        int[] tiles = {R.id.view_top1, R.id.view_top2, R.id.view_top_right1, R.id.view_top_right2};
        Class<?>[] tileScreens = {TLPDashboardOne.class, KccDashboardNew.class, GoldDashboardOne.class, Customer360ActivityFirst.class};
        for (int i = 0; i < tiles.length; i++) {
            click(dashboard, tiles[i]);
            assertEquals(tileScreens[i].getName(), opened());
        }
        // clickMenuItem acts on the toolbar's options menu rather than the drawer.
        shadowOf(dashboard).clickMenuItem(R.id.menuitem_search);
        assertEquals(NotificationListActivity.class.getName(), opened());
        shadowOf(dashboard).clickMenuItem(R.id.logout_icon);
        assertEquals(DemoDashboardActivity.class.getName(), opened());
    }

    @Test
    public void backAsksToLogOutAndYesForgetsTheUser() {
        Context app = RuntimeEnvironment.getApplication();
        // A stored username gives the later emptiness check something that Yes must remove.
        app.getSharedPreferences("BCCRED", Context.MODE_PRIVATE).edit().putString("username", "BC1001").commit();
        dashboard.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Logout ?", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Finishing is awaited rather than assumed right after the click.
        waitFor(() -> dashboard.isFinishing());
        assertTrue(app.getSharedPreferences("BCCRED", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), opened());
    }
}
