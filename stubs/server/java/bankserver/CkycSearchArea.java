// CERSAI search and download endpoints of the bank stand-in server (tests and local runs only), answering from
// the CKYC registry records in data/ckycsearch.json.
package bankserver;

import com.sun.net.httpserver.HttpExchange;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CkycSearchArea {
    public static final String SEARCH = "/api/CkycSearch", DOWNLOAD = "/api/CkycDnld";
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static void register() {
        BankServer.route("GET", SEARCH, CkycSearchArea::search);
        BankServer.route("GET", DOWNLOAD, CkycSearchArea::download);
    }

    static JSONArray records() throws Exception {
        return new JSONObject(BankServer.readData("ckycsearch.json")).getJSONArray("records");
    }

    /** {"error_res":{...}} as the screen reads it, answered with 200. */
    static void error(HttpExchange ex, String message, String error) throws Exception {
        BankServer.json(ex, 200, new JSONObject().put("error_res",
                new JSONObject().put("success", false).put("message", message).put("error", error)));
    }

    static String idNumber(JSONObject rec, String type) throws Exception {
        JSONArray ids = rec.getJSONArray("ids");
        for (int i = 0; i < ids.length(); i++) {
            if (ids.getJSONObject(i).getString("type").equals(type)) return ids.getJSONObject(i).getString("number");
        }
        return null;
    }

    /** C = PAN, B = voter id, Z = CKYC number, E = "last4|full name|dob|M/F/T" (proof of possession of Aadhaar). */
    static boolean matches(JSONObject rec, String idtype, String idnum) throws Exception {
        JSONObject p = rec.getJSONObject("personalDetails");
        switch (idtype) {
            case "Z":
                return rec.getString("ckycno").equals(idnum);
            case "E": {
                String[] f = idnum.split("\\|", -1);
                String aadhaar = idNumber(rec, "E");
                return f.length == 4 && aadhaar != null && f[0].length() == 4 && aadhaar.endsWith(f[0])
                        && p.getString("fullName").equalsIgnoreCase(f[1].trim()) && p.getString("dob").equals(f[2].trim().replace('/', '-'))
                        && p.getString("gender").equals(f[3]);
            }
            default: {
                String number = idNumber(rec, idtype);
                return number != null && number.equalsIgnoreCase(idnum);
            }
        }
    }

    static void search(HttpExchange ex) throws Exception {
        if (BankServer.requireUser(ex) == null) return;
        Map<String, String> q = BankServer.query(ex);
        String idtype = q.getOrDefault("idtype", ""), idnum = q.getOrDefault("idnum", "").trim();
        JSONArray recs = records();
        for (int i = 0; i < recs.length(); i++) {
            JSONObject rec = recs.getJSONObject(i);
            if (!matches(rec, idtype, idnum)) continue;
            JSONObject p = rec.getJSONObject("personalDetails");
            JSONArray types = new JSONArray();
            JSONArray ids = rec.getJSONArray("ids");
            for (int k = 0; k < ids.length(); k++) types.put(new JSONObject().put("type", ids.getJSONObject(k).getString("type")));
            JSONObject summary = new JSONObject().put("ckycno", rec.getString("ckycno")).put("name", p.getString("fullName"))
                    .put("fathersname", p.getString("fatherFullName"))
                    .put("age", String.valueOf(Period.between(LocalDate.parse(p.getString("dob"), DMY), LocalDate.now()).getYears()))
                    .put("kycdate", p.getString("kycdate")).put("updateddate", rec.getString("updateddate"))
                    .put("remark", rec.getString("remark")).put("photo", rec.getJSONArray("images").getJSONObject(0).getString("imagedata"))
                    .put("idlist", new JSONObject().put("ids", types));
            // A PAN search answers inside panResposne (sic); the other searches answer in response itself.
            JSONObject response = idtype.equals("C") ? new JSONObject().put("panResposne", summary) : summary.put("panResposne", new JSONObject());
            BankServer.record(SEARCH, new JSONObject().put("idtype", idtype).put("ckycno", rec.getString("ckycno")));
            BankServer.json(ex, 200, new JSONObject().put("result", new JSONObject().put("response", response)));
            return;
        }
        BankServer.record(SEARCH, new JSONObject().put("idtype", idtype).put("ckycno", ""));
        error(ex, "No Record Found", "No CKYC record found for the given ID");
    }

    /** 03 = mobile number, 01 = date of birth, 02 = PIN code and year of birth (digits, any separator). */
    static boolean authorised(JSONObject p, String type, String factor) throws Exception {
        switch (type) {
            case "03": return factor.equals(p.getString("mobnum"));
            case "01": return factor.replace('/', '-').equals(p.getString("dob"));
            case "02": return factor.replaceAll("\\D", "").equals(p.getString("permPIN") + p.getString("dob").substring(6));
            default: return false;
        }
    }

    static void download(HttpExchange ex) throws Exception {
        if (BankServer.requireUser(ex) == null) return;
        Map<String, String> q = BankServer.query(ex);
        String ckycno = q.getOrDefault("ckycno", ""), type = q.getOrDefault("authfactortype", ""), factor = q.getOrDefault("authfactor", "").trim();
        JSONArray recs = records();
        for (int i = 0; i < recs.length(); i++) {
            JSONObject rec = recs.getJSONObject(i);
            if (!rec.getString("ckycno").equals(ckycno)) continue;
            JSONObject p = rec.getJSONObject("personalDetails");
            boolean ok = authorised(p, type, factor);
            BankServer.record(DOWNLOAD, new JSONObject().put("ckycno", ckycno).put("authfactortype", type).put("ok", ok));
            if (!ok) {
                error(ex, "Authentication Failed", "The auth factor does not match the CKYC record");
                return;
            }
            JSONArray ids = rec.getJSONArray("ids"), images = rec.getJSONArray("images");
            JSONObject id = ids.getJSONObject(0);
            JSONObject personal = new JSONObject(p.toString()).put("ckycno", ckycno)
                    .put("numidentity", String.valueOf(ids.length())).put("numimages", String.valueOf(images.length()));
            JSONObject identity = new JSONObject().put("seqno", "1").put("identtype", id.getString("type"))
                    .put("identnum", id.getString("number")).put("idverstatus", id.getString("status"));
            BankServer.json(ex, 200, new JSONObject().put("result", new JSONObject().put("response", new JSONObject()
                    .put("personalDetails", personal)
                    .put("identityDetails", new JSONObject().put("identity", identity))
                    .put("imageDetails", new JSONObject().put("images", images)))));
            return;
        }
        BankServer.record(DOWNLOAD, new JSONObject().put("ckycno", ckycno).put("authfactortype", type).put("ok", false));
        error(ex, "No Record Found", "No CKYC record with this KIN");
    }

    private CkycSearchArea() { }
}
