// Customer 360 endpoint of the bank stand-in server (tests and local runs only): account look-up by account or CIF number.
package bankserver;

import com.sun.net.httpserver.HttpExchange;
import org.json.JSONArray;
import org.json.JSONObject;

public final class Customer360Area {
    public static final String GET360 = "/Mobile/Get360";

    static void register() {
        BankServer.route("GET", GET360, Customer360Area::get360);
        BankServer.route("GET", "/mobilebackend_netfacing" + GET360, Customer360Area::get360);
    }

    /**
     * ?acc=<account or CIF number> with a valid Bearer token: a JSON array of the matching records of
     * customer360.json (accounT_NO, type and the Y/N flags), [] when none matches. No valid token gives 401.
     */
    static void get360(HttpExchange ex) throws Exception {
        JSONObject user = BankServer.requireUser(ex);
        if (user == null) return;
        String acc = BankServer.query(ex).getOrDefault("acc", "");
        JSONArray all = new JSONArray(BankServer.readData("customer360.json")), found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject rec = all.getJSONObject(i);
            if (acc.equals(rec.getString("accounT_NO")) || acc.equals(rec.getString("cif"))) found.put(rec);
        }
        BankServer.record(GET360, new JSONObject().put("UserID", user.getString("UserID")).put("acc", acc).put("found", found.length()));
        BankServer.json(ex, 200, found);
    }

    private Customer360Area() { }
}
