/*
 * Checks that each way the app builds a pinned HTTP client completes a request to the test bank's
 * endpoint, and that a host whose key matches no pin is rejected. setUp starts the bank before
 * each test. fetch adds a Volley StringRequest and blocks in waitFor until either listener fills
 * the one-element array, so a failed request comes back as a string beginning with "error" instead
 * of as an exception.
 */
package com.almetec.mycrgb_bc;

import static com.almetec.mycrgb_bc.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Context;

import com.almetec.mycrgb_bc.ssl_pinning.CustomHttpsStack;
import com.almetec.mycrgb_bc.ssl_pinning.OkHttpProvider;
import com.almetec.mycrgb_bc.ssl_pinning.SSLPinning;
import com.almetec.mycrgb_bc.ssl_pinning.VolleySSLPinning;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The pinned request queues reach the stand-in through the bundled certificates; a key that misses its pin is refused. */
@RunWith(RobolectricTestRunner.class)
public class PinnedConnectionTest {
    static final String URL = "https://bank.example/api/img.php";
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        startBank();
    }

    String fetch(RequestQueue queue) {
        return fetch(queue, URL);
    }

    String fetch(RequestQueue queue, String url) {
        // A one-element array lets both lambdas write the result, because locals captured by a
        // lambda must be effectively final; null means no answer yet.
        String[] body = new String[1];
        queue.add(new StringRequest(url, response -> body[0] = response, error -> body[0] = "error " + error));
        waitFor(() -> body[0] != null);
        return body[0];
    }

    @Test
    public void everyPinnedQueueReachesTheStandIn() {
        // Four queues built four ways, two static helpers and two Volley queues over the app's own
        // stacks; each must return a body, not an error string.
        for (RequestQueue queue : new RequestQueue[]{NetworkUtils.getPinnedRequestQueue(context),
                VolleySSLPinning.getPinnedRequestQueue(context),
                Volley.newRequestQueue(context, new CustomHttpsStack(context)),
                Volley.newRequestQueue(context, new CustomSSLSocketFactory(context))}) {
            assertFalse(fetch(queue).startsWith("error"));
        }
    }

    @Test
    public void aKeyThatMissesItsPinIsRefused() throws Exception {
        // The assertion message is the returned text itself, so a failure shows what actually came
        // back.
        String pinnedHost = fetch(NetworkUtils.getPinnedRequestQueue(context), "https://api.host.example/api/img.php");
        assertTrue(pinnedHost, pinnedHost.startsWith("error") && pinnedHost.contains("Certificate pinning failure"));

        OkHttpClient client = OkHttpProvider.getPinnedOkHttpClient();
        try (Response ok = client.newCall(new Request.Builder().url(URL).build()).execute()) {
            assertEquals(200, ok.code());
        }
        // The same OkHttp client that got 200 from URL must throw for a different host, so the
        // pins are checked host by host.
        assertThrows(SSLPeerUnverifiedException.class,
                () -> client.newCall(new Request.Builder().url("https://pinning-host.example/api/img.php").build()).execute());
        // Initialising pinning with the bundled raw server certificate must throw, and the cause's
        // message must name the public key pin failure.
        RuntimeException refused = assertThrows(RuntimeException.class,
                () -> SSLPinning.initializeSSLPinning(context.getResources().openRawResource(R.raw.server)));
        assertTrue(refused.getCause().getMessage().contains("Public key pinning failed"));
    }
}
