/*
 * The data of the stand-in for the college's servers (CollegeServer): college-data.json read once,
 * plus what requests write while the server runs (parent registrations, feedback, survey answers,
 * MCQ attempts, questions to teachers, analytics), kept in memory only.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Store {

    final JsonObject data;
    final JsonObject term;
    final Map<String, JsonObject> students = new LinkedHashMap<>();
    final Map<String, JsonObject> campuses = new HashMap<>();
    final Map<String, JsonObject> sections = new HashMap<>();
    final Map<String, JsonObject> teachers = new HashMap<>();
    final Map<String, JsonObject> subjects = new HashMap<>();
    final Map<String, JsonObject> elSubjects = new HashMap<>();
    final Map<String, JsonObject> elChapters = new LinkedHashMap<>();
    final Map<String, JsonObject> surveys = new LinkedHashMap<>();

    // Written by requests.
    private final Map<String, JsonObject> parents = new LinkedHashMap<>();
    private final List<String> outbox = new ArrayList<>();
    private final Set<String> feedbackDone = new HashSet<>();
    private final Set<String> surveysDone = new HashSet<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final List<JsonObject> surveyAnswers = new ArrayList<>();
    private final Map<String, JsonObject> mcqResponses = new LinkedHashMap<>();
    final List<JsonObject> mcqAttempts = new ArrayList<>();
    private final Map<String, List<JsonObject>> chats = new HashMap<>();
    final List<JsonObject> analytics = new ArrayList<>();

    private Store(JsonObject data) {
        this.data = data;
        this.term = J.obj(data, "term");
        for (JsonObject s : J.objects(J.arr(data, "students"))) {
            students.put(J.s(s, "rollNo"), s);
            List<JsonObject> chat = new ArrayList<>();
            for (JsonObject item : J.objects(J.arr(s, "chat"))) {
                chat.add(item.deepCopy());
            }
            chats.put(J.s(s, "rollNo"), chat);
        }
        for (JsonObject c : J.objects(J.arr(data, "campuses"))) {
            campuses.put(J.s(c, "id"), c);
        }
        for (JsonObject s : J.objects(J.arr(data, "sections"))) {
            sections.put(J.s(s, "id"), s);
        }
        for (JsonObject t : J.objects(J.arr(data, "teachers"))) {
            teachers.put(J.s(t, "id"), t);
        }
        for (JsonObject s : J.objects(J.arr(data, "subjects"))) {
            subjects.put(J.s(s, "id"), s);
        }
        for (JsonObject s : J.objects(J.arr(J.obj(data, "el"), "subjects"))) {
            elSubjects.put(J.s(s, "id"), s);
            for (JsonObject c : J.objects(J.arr(s, "chapters"))) {
                elChapters.put(J.s(c, "id"), c);
            }
        }
        for (JsonObject s : J.objects(J.arr(data, "surveys"))) {
            surveys.put(J.s(s, "id"), s);
        }
        for (JsonObject p : J.objects(J.arr(data, "parents"))) {
            parents.put(digits(J.s(p, "cnic")), p.deepCopy());
        }
    }

    /** The data file: -Dpgc.server.data, else stubs/server/college-data.json under the working directory. */
    static Path locateData() {
        String property = System.getProperty("pgc.server.data");
        if (property != null && !property.isEmpty()) {
            return Paths.get(property);
        }
        return Paths.get("stubs", "server", "college-data.json");
    }

    static Store load(Path file) throws IOException {
        InputStream in = Files.exists(file) ? Files.newInputStream(file)
                : Store.class.getResourceAsStream("/college-data.json");
        if (in == null) {
            throw new IOException("college-data.json not found at " + file.toAbsolutePath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    // ---- students ------------------------------------------------------------------------

    /** A student by roll number; an account name ("roll@campus.edu.pk") or "roll.edu.pk" also finds it. */
    JsonObject student(String id) {
        if (id == null) {
            return null;
        }
        String roll = id.trim();
        int at = roll.indexOf('@');
        if (at >= 0) {
            roll = roll.substring(0, at);
        }
        if (roll.toLowerCase(Locale.ROOT).endsWith(".edu.pk")) {
            roll = roll.substring(0, roll.length() - ".edu.pk".length());
        }
        return students.get(roll);
    }

    JsonObject studentByAdmissionForm(String id) {
        for (JsonObject s : students.values()) {
            if (J.s(s, "admissionFormId").equals(id)) {
                return s;
            }
        }
        return student(id);
    }

    JsonObject section(JsonObject student) {
        return sections.get(J.s(student, "section"));
    }

    JsonObject campus(JsonObject section) {
        return campuses.get(J.s(section, "campus"));
    }

    String teacherName(String id) {
        return J.s(teachers.get(id), "name");
    }

    String subjectName(String id) {
        return J.s(subjects.get(id), "name");
    }

    /** The student's record as the EMS sends it (PersonalInfoData.Data, ParentLoginResponce child). */
    JsonObject profile(JsonObject s) {
        JsonObject section = section(s);
        JsonObject campus = campus(section);
        return J.o(
                "Admission_Form_ID", J.s(s, "admissionFormId"),
                "Campus", J.s(campus, "name"),
                "Campus_id", J.s(campus, "id"),
                "Class", J.s(section, "class"),
                "Class_Level_ID", J.s(section, "classLevelId"),
                "Class_section_id", J.s(section, "id"),
                "Enrollment_ID", J.s(s, "enrollmentId"),
                "Father_CNIC", J.s(s, "fatherCnic"),
                "Father_Name", J.s(s, "fatherName"),
                "Gaurdian_Name", J.s(s, "guardianName"),
                "Image_Name", J.s(s, "rollNo") + ".png",
                "Mobile", J.s(s, "mobile"),
                "Msg", "",
                "Name", J.s(s, "name"),
                "Permanent_Address", J.s(s, "permanentAddress"),
                "Postal_Address", J.s(s, "postalAddress"),
                "Program", J.s(section, "program"),
                "RollNo", J.s(s, "rollNo"),
                "Section", J.s(section, "section"),
                "Session", J.s(section, "session"),
                "Status", "900",
                "Student_Pic", "data:image/png;base64," + png(J.s(s, "photoColor")),
                "lazyLoader", new JsonObject());
    }

    /** Accounts the e-learning sign-in knows: students, then staff and pending accounts. */
    JsonObject elAccount(String account) {
        if (account == null) {
            return null;
        }
        for (JsonObject s : students.values()) {
            if (J.s(s, "account").equalsIgnoreCase(account.trim())) {
                return J.o("account", J.s(s, "account"), "userId", J.s(s, "elUserId"), "verification", J.s(s, "verification"));
            }
        }
        for (JsonObject a : J.objects(J.arr(data, "accounts"))) {
            if (J.s(a, "account").equalsIgnoreCase(account.trim())) {
                return a;
            }
        }
        return null;
    }

    JsonObject studentByElUser(String userId) {
        for (JsonObject s : students.values()) {
            if (J.s(s, "elUserId").equals(userId)) {
                return s;
            }
        }
        return null;
    }

    // ---- days and lectures -----------------------------------------------------------------

    String holiday(LocalDate date) {
        for (JsonObject h : J.objects(J.arr(data, "holidays"))) {
            if (!date.isBefore(LocalDate.parse(J.s(h, "from"))) && !date.isAfter(LocalDate.parse(J.s(h, "to")))) {
                return J.s(h, "title");
            }
        }
        return null;
    }

    /** Subject ids of the section's lectures on that day (empty on Sundays and holidays). */
    List<String> lectures(JsonObject section, LocalDate date) {
        if (date.getDayOfWeek() == DayOfWeek.SUNDAY || holiday(date) != null) {
            return new ArrayList<>();
        }
        String day = date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.US);
        return J.strings(J.arr(J.obj(section, "timetable"), day));
    }

    /** First and last day on which attendance was marked for the section (up to today). */
    LocalDate attendanceFrom(JsonObject section) {
        String own = J.s(section, "attendanceFrom");
        return LocalDate.parse(own.isEmpty() ? J.s(term, "attendanceFrom") : own);
    }

    LocalDate attendanceTo() {
        LocalDate to = LocalDate.parse(J.s(term, "attendanceTo"));
        return to.isAfter(today()) ? today() : to;
    }

    /** The status of each lecture of a student on a day: Present unless the data lists an absence or leave. */
    List<String> marks(JsonObject student, JsonObject section, LocalDate date) {
        List<String> lectures = lectures(section, date);
        List<String> marks = new ArrayList<>();
        if (date.isBefore(attendanceFrom(section)) || date.isAfter(attendanceTo())) {
            return marks;
        }
        for (int slot = 1; slot <= lectures.size(); slot++) {
            String status = "Present";
            for (JsonObject absence : J.objects(J.arr(student, "absences"))) {
                if (!J.s(absence, "date").equals(date.toString())) {
                    continue;
                }
                JsonArray slots = J.arr(absence, "slots");
                boolean all = slots.size() == 0;
                for (JsonElement n : slots) {
                    all |= n.getAsInt() == slot;
                }
                if (all) {
                    status = J.s(absence, "status");
                }
            }
            marks.add(status);
        }
        return marks;
    }

    // ---- parents -----------------------------------------------------------------------------

    synchronized JsonObject parent(String cnic) {
        return parents.get(digits(cnic));
    }

    synchronized JsonObject addParent(String cnic, String pin, String name, String mobile) {
        JsonObject parent = J.o("cnic", cnic, "pin", pin, "name", name, "mobile", mobile);
        parents.put(digits(cnic), parent);
        return parent;
    }

    List<JsonObject> children(String cnic) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : students.values()) {
            if (digits(J.s(s, "fatherCnic")).equals(digits(cnic))) {
                list.add(s);
            }
        }
        return list;
    }

    synchronized void send(String mobile, String text) {
        outbox.add("to " + mobile + ": " + text);
        System.err.println("[college-server] SMS to " + mobile + ": " + text);
    }

    synchronized List<String> outbox() {
        return new ArrayList<>(outbox);
    }

    // ---- feedback and surveys ------------------------------------------------------------------

    synchronized void feedbackSubmitted(String roll, String notificationId, JsonObject record) {
        feedbacks.add(record);
        feedbackDone.add(roll + "|" + notificationId);
    }

    synchronized boolean feedbackDone(String roll, String notificationId) {
        return feedbackDone.contains(roll + "|" + notificationId);
    }

    synchronized void surveySubmitted(String roll, String surveyId, JsonObject record) {
        surveyAnswers.add(record);
        surveysDone.add(roll + "|" + surveyId);
    }

    synchronized boolean surveyDone(String roll, String surveyId) {
        return surveysDone.contains(roll + "|" + surveyId);
    }

    // ---- MCQ responses ---------------------------------------------------------------------------

    synchronized JsonObject mcqResponse(String userId, String topicId) {
        JsonObject found = mcqResponses.get(userId + ":" + topicId);
        return found == null ? null : found.deepCopy();
    }

    /** Saves the answers of a user for a topic; the same id (or user and topic) replaces the earlier ones. */
    synchronized void saveMcqResponse(String id, String userId, String topicId, String operations) {
        mcqResponses.put(userId + ":" + topicId,
                J.o("operations", operations, "topicId", topicId, "userId", userId, "userMcqResponseId", id));
    }

    synchronized void addAttempt(JsonObject attempt) {
        mcqAttempts.add(attempt);
    }

    /** Question ids a user has answered in a topic (entries whose answer flag is true). */
    Set<String> answered(String userId, String topicId) {
        Set<String> ids = new HashSet<>();
        JsonObject response = mcqResponse(userId, topicId);
        if (response == null) {
            return ids;
        }
        try {
            for (JsonElement e : new JsonParser().parse(J.s(response, "operations")).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("answer") && item.get("answer").getAsBoolean()) {
                    ids.add(J.s(item, "questionId"));
                }
            }
        } catch (RuntimeException ignored) {
            // operations the app sent in another shape count as nothing answered
        }
        return ids;
    }

    // ---- questions to teachers ---------------------------------------------------------------

    synchronized List<JsonObject> chat(String roll) {
        List<JsonObject> list = chats.get(roll);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    synchronized void ask(String roll, JsonObject question) {
        chats.computeIfAbsent(roll, r -> new ArrayList<>()).add(question);
    }

    synchronized void addAnalytics(JsonObject record) {
        analytics.add(record);
    }

    // ---- a plain photo -------------------------------------------------------------------------

    /** A 48x48 PNG of one colour ("#rrggbb"), Base64. */
    static String png(String colour) {
        int rgb = 0x9e9e9e;
        try {
            rgb = Integer.parseInt(colour.replace("#", ""), 16);
        } catch (RuntimeException ignored) {
            // grey when the data gives no colour
        }
        int size = 48;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(packed)) {
                deflate.write(raw.toByteArray());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            header.write(new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", packed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        int length = body.length;
        out.write(new byte[]{(byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length});
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(name);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        long value = crc.getValue();
        out.write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }
}
