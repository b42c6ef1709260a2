// Lead endpoints of the bank stand-in server (tests and local runs only): the KCC place lists
// (district > tehsil > RI > village, from data/lead.json) and the KCC and TPL lead forms, which it keeps.
package bankserver;

import com.sun.net.httpserver.HttpExchange;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class LeadArea {
    public static final String SAVE_KCC = "/Mobile/SaveKCCLead", SAVE_TPL = "/Mobile/SaveTPLLead";

    static void register() {
        BankServer.route("GET", "/KCC/GetDistrict", ex -> places(ex));
        BankServer.route("GET", "/KCC/GetTehsil", ex -> places(ex, "Id"));
        BankServer.route("GET", "/KCC/GetRI", ex -> places(ex, "Dist", "Id"));
        BankServer.route("GET", "/KCC/GetVillage", ex -> places(ex, "Dist", "Tehsil", "Id"));
        BankServer.route("POST", SAVE_KCC, ex -> saveLead(ex, SAVE_KCC));
        BankServer.route("POST", SAVE_TPL, ex -> saveLead(ex, SAVE_TPL));
    }

    /** Follows the ids named by the query parameters down the place tree and answers that level as [{item1: id, item2: name}]. */
    static void places(HttpExchange ex, String... path) throws Exception {
        Map<String, String> q = BankServer.query(ex);
        String[] levels = {"tehsils", "ris", "villages"};
        JSONArray level = new JSONObject(BankServer.readData("lead.json")).getJSONArray("districts");
        for (int d = 0; d < path.length && level != null; d++) {
            JSONArray children = null;
            for (int i = 0; i < level.length(); i++) {
                JSONObject place = level.getJSONObject(i);
                if (String.valueOf(place.get("id")).equals(q.get(path[d]))) children = place.getJSONArray(levels[d]);
            }
            level = children;
        }
        JSONArray out = new JSONArray();
        for (int i = 0; level != null && i < level.length(); i++) {
            out.put(new JSONObject().put("item1", level.getJSONObject(i).get("id")).put("item2", level.getJSONObject(i).getString("name")));
        }
        BankServer.json(ex, 200, out);
    }

    /** A form lead from a signed-in user is kept whole (with the sender's UserID); without a valid token, 401. */
    static void saveLead(HttpExchange ex, String endpoint) throws Exception {
        JSONObject user = BankServer.requireUser(ex);
        if (user == null) return;
        JSONObject lead = new JSONObject(BankServer.params(ex)).put("UserID", user.getString("UserID"));
        BankServer.record(endpoint, lead);
        BankServer.text(ex, 200, "Lead " + BankServer.records(endpoint).size() + " saved");
    }

    private LeadArea() { }
}
