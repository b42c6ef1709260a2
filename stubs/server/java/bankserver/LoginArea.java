// Sign-in endpoints of the bank stand-in server (tests and local runs only): login and device-id update.
package bankserver;

import com.sun.net.httpserver.HttpExchange;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import org.json.JSONObject;

public final class LoginArea {
    public static final String LOGIN = "/Mobile/Login", UPDATE_DEVICE_ID = "/Mobile/UpdateDeviceId";
    /** The user fields copied, as strings, into the login token's payload. */
    public static final String[] TOKEN_FIELDS = {"FirstName", "LastName", "Grade", "Designation", "BrCode",
            "DOJ", "DOB", "TellerID", "UserRole", "RoCode", "WebMISUserRole", "UserID"};

    static void register() {
        BankServer.route("POST", LOGIN, LoginArea::login);
        BankServer.route("POST", UPDATE_DEVICE_ID, LoginArea::updateDeviceId);
    }

    /** Form UserID + Password; a right pair gets a bare HS256 JWT holding the user's fields, else 400. */
    static void login(HttpExchange ex) throws Exception {
        Map<String, String> p = BankServer.params(ex);
        String id = p.getOrDefault("UserID", "").trim(), pw = p.getOrDefault("Password", "");
        if (id.isEmpty() || pw.isEmpty()) {
            BankServer.record(LOGIN, new JSONObject().put("UserID", id).put("ok", false));
            BankServer.text(ex, 400, "UserID and Password are required");
            return;
        }
        JSONObject user = BankServer.users.get(id);
        boolean ok = user != null && MessageDigest.isEqual(pw.getBytes(StandardCharsets.UTF_8),
                user.optString("Password").getBytes(StandardCharsets.UTF_8));
        BankServer.record(LOGIN, new JSONObject().put("UserID", id).put("ok", ok));
        if (!ok) {
            BankServer.text(ex, 400, "Invalid UserID or Password");
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject();
        for (String f : TOKEN_FIELDS) claims.put(f, String.valueOf(user.opt(f) == null ? "" : user.opt(f)));
        claims.put("iat", now).put("exp", now + BankServer.TOKEN_SECONDS);
        BankServer.text(ex, 200, BankServer.jwt(claims));
    }

    /** ?fcmId=... (or form field) with a valid Bearer token: stores fcmId on that user (users.get(id).fcmId). */
    static void updateDeviceId(HttpExchange ex) throws Exception {
        JSONObject user = BankServer.requireUser(ex);
        if (user == null) return;
        String fcmId = BankServer.params(ex).getOrDefault("fcmId", "").trim();
        if (fcmId.isEmpty()) {
            BankServer.text(ex, 400, "fcmId is required");
            return;
        }
        String id = user.getString("UserID");
        synchronized (user) { user.put("fcmId", fcmId); }
        BankServer.record(UPDATE_DEVICE_ID, new JSONObject().put("UserID", id).put("fcmId", fcmId));
        BankServer.text(ex, 200, "Device id updated for " + id);
    }

    private LoginArea() { }
}
