// Gold-lead endpoint of the bank stand-in server (tests and local runs only): it stands in for the bank's SaveGoldLead.
package bankserver;

import com.sun.net.httpserver.HttpExchange;
import org.json.JSONObject;

public final class GoldArea {
    public static final String SAVE_GOLD_LEAD = "/Mobile/SaveGoldLead";

    static void register() {
        BankServer.route("POST", SAVE_GOLD_LEAD, GoldArea::saveGoldLead);
    }

    /** Bearer user + form fields: keeps the lead (its fields, UserID and a lead number) and answers 200 with that number. */
    static void saveGoldLead(HttpExchange ex) throws Exception {
        JSONObject user = BankServer.requireUser(ex);
        if (user == null) return;
        JSONObject lead = new JSONObject(BankServer.params(ex)).put("UserID", user.getString("UserID"));
        synchronized (GoldArea.class) {
            lead.put("LeadNo", "GL" + (1000 + BankServer.records(SAVE_GOLD_LEAD).size() + 1));
            BankServer.record(SAVE_GOLD_LEAD, lead);
        }
        BankServer.text(ex, 200, "Gold lead " + lead.getString("LeadNo") + " saved for " + lead.optString("ApplicantName"));
    }

    private GoldArea() { }
}
