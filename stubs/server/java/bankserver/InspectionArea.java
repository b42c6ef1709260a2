// Inspection-visit endpoints of the bank stand-in server (tests and local runs only): create a visit,
// give its questions (by the visit's Status, from data/inspection.json) and keep its answers.
package bankserver;

import com.sun.net.httpserver.HttpExchange;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONObject;

public final class InspectionArea {
    public static final String ADD_VISIT = "/Visit/AddNewInspectionApi", VISIT = "/Visit/InspectionStartApi";
    /** Visits by id: ApplicationId, Status, VisitDate, ClosureOfficialId, UserID and, once sent, answers. */
    public static final Map<String, JSONObject> visits = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger();

    static void register() {
        BankServer.route("POST", ADD_VISIT, InspectionArea::addVisit);
        BankServer.route("GET", VISIT, InspectionArea::questions);
        BankServer.route("POST", VISIT, InspectionArea::answers);
    }

    private static JSONObject data() throws Exception {
        return new JSONObject(BankServer.readData("inspection.json"));
    }

    /** Form ApplicationId, Status, VisitDate (yyyy-MM-dd), ClosureOfficialId ("lat,long"): a new visit of the token's user; answers its id. */
    static void addVisit(HttpExchange ex) throws Exception {
        JSONObject user = BankServer.requireUser(ex);
        if (user == null) return;
        Map<String, String> p = BankServer.params(ex);
        String applicationId = p.getOrDefault("ApplicationId", "").trim(), status = p.getOrDefault("Status", "").trim();
        JSONObject data = data();
        if (applicationId.isEmpty() || !data.getJSONObject("questions").has(status)) {
            BankServer.text(ex, 400, "ApplicationId and a known Status are required");
            return;
        }
        try {
            LocalDate.parse(p.getOrDefault("VisitDate", ""));
        } catch (DateTimeParseException e) {
            BankServer.text(ex, 400, "VisitDate must be yyyy-MM-dd");
            return;
        }
        nextId.compareAndSet(0, data.getInt("firstVisitId"));
        String id = String.valueOf(nextId.getAndIncrement());
        JSONObject visit = new JSONObject().put("VisitId", id).put("ApplicationId", applicationId).put("Status", status)
                .put("VisitDate", p.get("VisitDate")).put("ClosureOfficialId", p.getOrDefault("ClosureOfficialId", ""))
                .put("UserID", user.getString("UserID"));
        visits.put(id, visit);
        BankServer.record(ADD_VISIT, visit);
        BankServer.text(ex, 200, id);
    }

    private static JSONObject visit(HttpExchange ex, String id) throws Exception {
        JSONObject v = id == null ? null : visits.get(id.trim());
        if (v == null) BankServer.text(ex, 404, "no such visit: " + id);
        return v;
    }

    /** ?visitId=: the questions of that visit's Status. */
    static void questions(HttpExchange ex) throws Exception {
        if (BankServer.requireUser(ex) == null) return;
        JSONObject v = visit(ex, BankServer.query(ex).get("visitId"));
        if (v == null) return;
        BankServer.json(ex, 200, data().getJSONObject("questions").getJSONArray(v.getString("Status")));
    }

    /** Form VisitId and one field per question id: every question needs an answer, a File one a Base64 JPEG. */
    static void answers(HttpExchange ex) throws Exception {
        if (BankServer.requireUser(ex) == null) return;
        Map<String, String> p = BankServer.params(ex);
        JSONObject v = visit(ex, p.get("VisitId"));
        if (v == null) return;
        JSONArray qs = data().getJSONObject("questions").getJSONArray(v.getString("Status"));
        JSONObject answers = new JSONObject();
        List<String> bad = new ArrayList<>();
        for (int i = 0; i < qs.length(); i++) {
            String id = qs.getJSONObject(i).getString("id"), a = p.getOrDefault(id, "").trim();
            if (qs.getJSONObject(i).getString("inputType").equals("File")) {
                byte[] jpeg = jpeg(a);
                if (jpeg == null) bad.add(id); else answers.put(id, "jpeg:" + jpeg.length);
            } else if (a.isEmpty()) bad.add(id); else answers.put(id, a);
        }
        if (!bad.isEmpty()) {
            BankServer.text(ex, 400, "missing or invalid answers: " + String.join(", ", bad));
            return;
        }
        v.put("answers", answers);
        BankServer.record(VISIT, new JSONObject().put("VisitId", v.getString("VisitId")).put("answers", answers));
        BankServer.text(ex, 200, "Inspection saved for visit " + v.getString("VisitId"));
    }

    /** The bytes of Base64 text (line breaks allowed) when they are a JPEG, else null. */
    private static byte[] jpeg(String b64) {
        try {
            byte[] b = Base64.getMimeDecoder().decode(b64);
            return b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 ? b : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private InspectionArea() { }
}
