// BC account-reference and commission-slip endpoints of the bank stand-in server (tests and local runs only),
// answering from data/account.json. A reference counts as submitted once update-ref has received it (the
// received store, which BankServer.reset() clears, holds that state).
package bankserver;

import com.sun.net.httpserver.HttpExchange;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountArea {
    public static final String AC_REF = "/auth/api/ac-ref", UPDATE_REF = "/auth/api/update-ref", BC_COMM = "/auth/api/bc-comm";

    static void register() {
        BankServer.route("POST", AC_REF, AccountArea::acRef);
        BankServer.route("POST", UPDATE_REF, AccountArea::updateRef);
        BankServer.route("POST", BC_COMM, AccountArea::bcComm);
    }

    static JSONObject data() throws Exception { return new JSONObject(BankServer.readData("account.json")); }

    /** The reference's status now: its data status, or Submitted once update-ref has marked it. */
    static String status(JSONObject ref) throws Exception {
        for (JSONObject r : BankServer.records(UPDATE_REF)) {
            if (r.getString("ref_no").equals(ref.getString("ref_no"))) return "Submitted";
        }
        return ref.getString("status");
    }

    /** ?bc_id=&date_created=yyyy-MM-dd&status= : {"status":[{ref_no, cust_name}...]}, 404 when none. */
    static void acRef(HttpExchange ex) throws Exception {
        if (BankServer.requireUser(ex) == null) return;
        Map<String, String> q = BankServer.query(ex);
        String bc = q.getOrDefault("bc_id", ""), date = q.getOrDefault("date_created", ""), want = q.getOrDefault("status", "Pending");
        JSONArray refs = data().getJSONArray("references"), out = new JSONArray();
        for (int i = 0; i < refs.length(); i++) {
            JSONObject r = refs.getJSONObject(i);
            if (r.getString("bc_id").equalsIgnoreCase(bc) && r.getString("date_created").equals(date) && status(r).equalsIgnoreCase(want)) {
                out.put(new JSONObject().put("ref_no", r.getString("ref_no")).put("cust_name", r.getString("cust_name"))
                        .put("date_created", date).put("agent_id", r.getString("bc_id")));
            }
        }
        if (out.length() == 0) {
            BankServer.json(ex, 404, new JSONObject().put("status", "No " + want + " reference of " + bc + " created on " + date));
            return;
        }
        BankServer.json(ex, 200, new JSONObject().put("status", out));
    }

    /** ?bc_id=&ref_no=&submitted_at=yyyy-MM-dd : marks that BC's pending reference submitted and answers a text. */
    static void updateRef(HttpExchange ex) throws Exception {
        if (BankServer.requireUser(ex) == null) return;
        Map<String, String> q = BankServer.query(ex);
        String bc = q.getOrDefault("bc_id", ""), refNo = q.getOrDefault("ref_no", ""), at = q.getOrDefault("submitted_at", "");
        if (!at.matches("\\d{4}-\\d{2}-\\d{2}")) {
            BankServer.text(ex, 400, "submitted_at must be yyyy-MM-dd");
            return;
        }
        JSONArray refs = data().getJSONArray("references");
        for (int i = 0; i < refs.length(); i++) {
            JSONObject r = refs.getJSONObject(i);
            if (r.getString("ref_no").equals(refNo) && r.getString("bc_id").equalsIgnoreCase(bc) && status(r).equals("Pending")) {
                BankServer.record(UPDATE_REF, new JSONObject().put("bc_id", bc).put("ref_no", refNo).put("submitted_at", at));
                BankServer.text(ex, 200, "Reference " + refNo + " submitted on " + at);
                return;
            }
        }
        BankServer.text(ex, 404, "No pending reference " + refNo + " for " + bc);
    }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    /** ?bc_id=&month=MM&year=yyyy : {"status":[slip]} with the agent's details and the month's commission, totals summed here. */
    static void bcComm(HttpExchange ex) throws Exception {
        if (BankServer.requireUser(ex) == null) return;
        Map<String, String> q = BankServer.query(ex);
        String bc = q.getOrDefault("bc_id", ""), month = q.getOrDefault("month", ""), year = q.getOrDefault("year", "");
        JSONObject d = data();
        JSONArray comms = d.getJSONArray("commissions");
        for (int i = 0; i < comms.length(); i++) {
            JSONObject c = comms.getJSONObject(i);
            if (!c.getString("agent_id").equalsIgnoreCase(bc) || !c.getString("month").equals(month) || !c.getString("year").equals(year)) continue;
            JSONObject agent = d.getJSONObject("agents").getJSONObject(c.getString("agent_id"));
            JSONObject slip = new JSONObject().put("agent_id", c.getString("agent_id"));
            for (Iterator<String> k = agent.keys(); k.hasNext(); ) {
                String key = k.next();
                if (!key.equals("additional_25")) slip.put(key, agent.getString(key));
            }
            double total = 0;
            for (Iterator<String> k = c.keys(); k.hasNext(); ) {
                String key = k.next();
                if (key.startsWith("comm_on_") || key.startsWith("incentive_")) slip.put(key, money(c.getDouble(key)));
                if (key.startsWith("comm_on_") || key.equals("incentive_on_weekly_average_balance")) total += c.getDouble(key);
            }
            double finalComm = total + c.getDouble("incentive_as_per_activation_date");
            double extra = agent.getBoolean("additional_25") ? finalComm * 0.25 : 0;
            slip.put("total_comm", money(total)).put("final_comm", money(finalComm)).put("additional_comm_as_25per", money(extra))
                    .put("final_comm_to_be_paid", money(finalComm + extra))
                    .put("no_of_fin_txn_during_month", c.getString("no_of_fin_txn_during_month"))
                    .put("sum_of_financial_txn", c.getString("sum_of_financial_txn"));
            BankServer.record(BC_COMM, new JSONObject().put("bc_id", bc).put("month", month).put("year", year));
            BankServer.json(ex, 200, new JSONObject().put("status", new JSONArray().put(slip)));
            return;
        }
        BankServer.text(ex, 404, "No commission slip of " + bc + " for " + month + "/" + year);
    }

    private AccountArea() { }
}
