// CKYC endpoints of the bank stand-in server (tests and local runs only): CIF check, CIF details and the
// image upload, as the app calls them on api.bank.example, backend.example, loans.example and ckyc-server.example.
package bankserver;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CkycArea {
    public static final String UPLOADS = "/ckyc/api/CkycImgUplds";

    static void register() {
        BankServer.route("POST", UPLOADS, CkycArea::post);
        BankServer.route("GET", UPLOADS, CkycArea::get);
    }

    /** The CIF's entry in ckyc.json (problems, records), or null for an unknown CIF. */
    static JSONObject cif(String cif) throws Exception {
        return new JSONObject(BankServer.readData("ckyc.json")).getJSONObject("cifs").optJSONObject(cif.trim());
    }

    /** The uploads held for a CIF. */
    public static List<JSONObject> uploadsOf(String cif) {
        List<JSONObject> held = new ArrayList<>();
        for (JSONObject u : BankServer.records(UPLOADS)) if (u.optString("CIF").equals(cif.trim())) held.add(u);
        return held;
    }

    /** POST .../{cif}: 200 with a message when the CIF's documents are already uploaded, else 404. POST ...: the upload. */
    static void post(HttpExchange ex) throws Exception {
        if (BankServer.requireUser(ex) == null) return;
        String cif = BankServer.rest(ex);
        if (cif.isEmpty()) {
            upload(ex);
        } else if (uploadsOf(cif).isEmpty()) {
            BankServer.text(ex, 404, "No CKYC upload for CIF " + cif);
        } else {
            BankServer.text(ex, 200, "CKYC documents of CIF " + cif + " are already uploaded");
        }
    }

    /** GET .../{cif}: [{"check_all": ...}]; GET .../{cif}/SUCCESS: the CIF's ID records ([] when unknown). */
    static void get(HttpExchange ex) throws Exception {
        if (BankServer.requireUser(ex) == null) return;
        String[] parts = BankServer.rest(ex).split("/");
        JSONObject entry = cif(parts[0]);
        if (parts.length == 2 && parts[1].equals("SUCCESS")) {
            BankServer.json(ex, 200, entry == null ? new JSONArray() : entry.getJSONArray("records"));
            return;
        }
        List<String> problems = new ArrayList<>();
        for (int i = 0; entry != null && i < entry.getJSONArray("problems").length(); i++) problems.add(entry.getJSONArray("problems").getString(i));
        String check = entry == null ? "Invalid CIF" : problems.isEmpty() ? "Verification Sucessful" : String.join(",", problems);
        BankServer.json(ex, 200, new JSONArray().put(new JSONObject().put("check_all", check)));
    }

    /** Keeps an upload of a known CIF whose three images are Base64 JPEGs; answers in plain text, as the app expects. */
    static void upload(HttpExchange ex) throws Exception {
        JSONObject body = BankServer.jsonBody(ex);
        String cif = body.optString("CIF").trim();
        if (cif(cif) == null) {
            BankServer.text(ex, 400, "Unknown CIF " + cif);
            return;
        }
        for (String image : new String[] {"IMAGE", "POI", "POA"}) {
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(body.optString(image));
            } catch (IllegalArgumentException e) {
                data = new byte[0];
            }
            if (data.length < 3 || (data[0] & 0xff) != 0xFF || (data[1] & 0xff) != 0xD8) {
                BankServer.text(ex, 400, image + " is not a JPEG image");
                return;
            }
        }
        BankServer.record(UPLOADS, body);
        BankServer.text(ex, 200, "Images uploaded for CIF " + cif);
    }

    private CkycArea() { }
}
