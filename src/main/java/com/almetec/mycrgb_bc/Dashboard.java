/*
 * Runs the main screen: it builds the toolbar, the image slider, the navigation drawer header and
 * the drawer toggle, then opens the drawer. Two network actions start in onCreate. One subscribes
 * to a messaging topic and only logs the result; the other is a Volley GET whose body is decoded
 * into the header's profile picture. Toolbar icons, drawer items and dashboard tiles each start
 * another activity. The back key is replaced by a logout confirmation that clears the BCCRED
 * preferences and returns to LoginActivity.
 */
package com.almetec.mycrgb_bc;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.customer_360.Customer360ActivityFirst;
import com.almetec.mycrgb_bc.gold.GoldDashboardOne;
import com.almetec.mycrgb_bc.kcc_lead.KccDashboardNew;
import com.almetec.mycrgb_bc.tlp.TLPDashboardOne;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

public class Dashboard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    String device_token;
    DrawerLayout drawerLayout;
    TextView empdetails;
    CircularImageView imageView;
    ImageSlider image_slider;
    NavigationView navigationView;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // The full-screen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Subscribing to the logged_in topic lets topic-wide messages reach this device; a failure
        // is only logged and the screen carries on.
        FirebaseMessaging.getInstance().subscribeToTopic("logged_in").addOnCompleteListener(new OnCompleteListener<Void>() {
            public void onComplete(Task<Void> task) {
                String message;
                if (task.isSuccessful()) {
                    message = "Subscribed";
                } else {
                    message = "Subscribe failed";
                }
                Log.d("tag", message);
            }
        }).addOnSuccessListener(new OnSuccessListener<Void>() {
            // The success listener does nothing; the outcome is reported by the completion
            // listener above.
            public void onSuccess(Void aVoid) {
            }
        });

        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setTitleTextColor(Color.WHITE);
        this.toolbar.setTitle("Sample Bank");
        // Making the toolbar the support action bar routes onCreateOptionsMenu and
        // onOptionsItemSelected to it.
        setSupportActionBar(this.toolbar);
        ArrayList<SlideModel> slides = new ArrayList<>();
        this.image_slider = findViewById(R.id.image_slider);
        slides.add(new SlideModel("https://bank.example/MIS/BC1.png", ScaleTypes.FIT));
        slides.add(new SlideModel("https://bank.example/MIS/BC2.png", ScaleTypes.FIT));
        this.image_slider.setImageList(slides);
        this.drawerLayout = findViewById(R.id.drawerlayout);
        // The header is the drawer NavigationView's first header view, at index 0; the label and
        // image set below live inside it.
        View headerView = ((NavigationView) findViewById(R.id.design_navigation_view)).getHeaderView(0);
        this.empdetails = headerView.findViewById(R.id.empdetail);
        this.empdetails.setTextColor(Color.WHITE);
        this.empdetails.setGravity(Gravity.CENTER);
        // The header label is fixed text and is not filled from any stored data in this method.
        this.empdetails.setText("  BC ID \n BC BRANCH");
        this.imageView = headerView.findViewById(R.id.imageView);
        this.imageView.setBorderColor(Color.BLACK);
        this.imageView.setShadowEnable(true);
        this.imageView.setShadowGravity(CircularImageView.ShadowGravity.START);
        this.imageView.setShadowColor(Color.RED);
        // The profile image is delivered as a Base64-encoded string; its URL is the setting profile.image.url.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, System.getProperty("profile.image.url", "https://10.0.2.2/api/img.php"), new Response.Listener<String>() {
            public void onResponse(String response) {
                // Base64.decode throws IllegalArgumentException on a body that is not valid
                // Base64; if the bytes are not an image, decodeByteArray returns null and the view
                // gets no bitmap.
                byte[] imageBytes = Base64.decode(response, Base64.DEFAULT);
                Dashboard.this.imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // Request errors are only logged, and the image view is left as it was.
                Log.d("respi", error.toString());
            }
        }));
        NavigationView drawerNavigationView = findViewById(R.id.design_navigation_view);
        // The toggle ties the toolbar's drawer icon to the drawer: syncState matches the icon to
        // the drawer's current state, and registering it as a drawer listener keeps the icon in
        // step as the drawer moves.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerToggle.syncState();
        this.drawerLayout.addDrawerListener(drawerToggle);
        drawerNavigationView.setNavigationItemSelectedListener(this);
        // The drawer starts open, so the menu is visible on arrival.
        this.drawerLayout.openDrawer(GravityCompat.START);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_right_icon, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // logout_icon opens DemoDashboardActivity without finishing this screen; menuitem_search
        // opens the notification list; any other item falls through to the default handling.
        if (id == R.id.logout_icon) {
            startActivity(new Intent(this, DemoDashboardActivity.class));
            return true;
        } else if (id != R.id.menuitem_search) {
            return super.onOptionsItemSelected(item);
        } else {
            startActivity(new Intent(this, NotificationListActivity.class));
            return true;
        }
    }

    public boolean onNavigationItemSelected(MenuItem item) {
        // Each case starts an activity or runs logout; returning true for every item, unmatched
        // ones included, marks the selection as handled.
        switch (item.getItemId()) {
            case R.id.logout:
                new Logout(this).logoutfun();
                break;
            // The cust_360 item opens NewNotificationListActivity, while the matching dashboard
            // tile opens Customer360ActivityFirst.
            case R.id.cust_360:
                startActivity(new Intent(this, NewNotificationListActivity.class));
                break;
            case R.id.gold:
                startActivity(new Intent(this, GoldDashboardOne.class));
                break;
            case R.id.tpl:
                Log.d("hello", "hello");
                startActivity(new Intent(this, TLPDashboardOne.class));
                break;
            case R.id.verification:
                startActivity(new Intent(this, KccDashboardNew.class));
                break;
        }
        return true;
    }

    public void dashboardbtnfunction(View view) {
        // Tiles are told apart by object identity against findViewById, so only these four views
        // are recognized and any other view does nothing.
        if (view == findViewById(R.id.view_top1)) {
            startActivity(new Intent(this, TLPDashboardOne.class));
        } else if (view == findViewById(R.id.view_top2)) {
            startActivity(new Intent(this, KccDashboardNew.class));
        } else if (view == findViewById(R.id.view_top_right1)) {
            startActivity(new Intent(this, GoldDashboardOne.class));
        } else if (view == findViewById(R.id.view_top_right2)) {
            startActivity(new Intent(this, Customer360ActivityFirst.class));
        }
    }

    /**
     * super.onBackPressed is not called, so the back key never closes the screen directly; it only
     * shows the confirmation dialog.
     */
    public void onBackPressed() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only YES acts; NO just dismisses the dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Clearing BCCRED, then starting LoginActivity and finishing, removes both the
                    // saved preferences and this screen from the back stack.
                    Dashboard.this.getSharedPreferences("BCCRED", MODE_PRIVATE).edit().clear().apply();
                    Intent loginIntent = new Intent(Dashboard.this, LoginActivity.class);
                    Dashboard.this.startActivity(loginIntent);
                    Dashboard.this.finish();
                }
            }
        };
        new AlertDialog.Builder(this).setMessage("Logout ?").setPositiveButton("YES", dialogClickListener).setNegativeButton("NO", dialogClickListener).show();
    }
}
