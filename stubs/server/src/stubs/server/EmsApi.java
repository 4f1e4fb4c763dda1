/*
 * The EMS / student-portal endpoints of the stand-in for the college's servers (CollegeServer):
 * profile, notifications, teachers, parents, academic calendar, feedback, questions to teachers,
 * attendance, fee and its challan page, timetable, board info and exam results (ApiInterface create()/createEMS() and
 * PGCStudentApiInterface through ApiClient, both on the EMS host; the chat history on the main host).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

final class EmsApi {

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter DAY_MONTH_YEAR = new DateTimeFormatterBuilder()
            .parseCaseInsensitive().appendPattern("dd-MMM-yyyy").toFormatter(Locale.US);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Store store;
    private final Random random = new Random();

    EmsApi(Store store) {
        this.store = store;
    }

    void register(CollegeServer server) {
        server.add("POST", "GetStudentProfileDB", this::profile);
        server.add("POST", "StudentPortalGetStudentInfo.ashx", this::studentInfo);
        server.add("POST", "GetStudentNotification", this::notifications);
        server.add("POST", "get_teacher_list", this::teachers);
        server.add("POST", "GetParentResponseFromDb", this::parentLogin);
        server.add("POST", "ParentsRegistration", this::parentRegistration);
        server.add("POST", "StudentCalendarApiEx", this::calendar);
        server.add("POST", "DailySurveyNotification", this::feedback);
        server.add("POST", "send_question", this::sendQuestion);
        server.add("POST", "send_questionEx", this::sendQuestion);
        server.add("POST", "GetStudentChatWithTeacher", this::chat);
        server.add("POST", "attendance_cms", this::attendance);
        server.add("POST", "GetStudentAttDetailINfoEx", this::monthAttendance);
        server.add("POST", "students_fee_list", this::fees);
        server.add("GET", "challan", this::challanPage);
        server.add("POST", "get_timetable_report", this::timetable);
        server.add("POST", "StudentPortalBoardInfo", this::boardInfo);
        server.add("POST", "StudentPortalGetExamTypeAll", this::examList);
        server.add("POST", "ExamResultStudentApp", this::examResult);
        server.add("POST", "ExamResultStudentAppEx", this::examResult);
        server.add("POST", "StudentPortalGetAllExamsResult", this::allResults);
    }

    /** {"data":{"Data":[...],"Message":..,"Status":..},"message":{..}}, the portal's usual envelope. */
    private static CollegeServer.Reply envelope(Object status, String text, List<?> rows) {
        boolean ok = "900".equals(String.valueOf(status));
        return CollegeServer.Reply.ok(J.o(
                "data", J.o("Data", J.a(rows), "Message", text, "Status", status),
                "message", J.message(ok ? "Success" : "Error", text)));
    }

    private static CollegeServer.Reply notFound() {
        return envelope("902", "No record found", new ArrayList<>());
    }

    // ---- sign-in and profile ---------------------------------------------------------------------

    private CollegeServer.Reply profile(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID"));
        if (s == null) {
            return CollegeServer.Reply.ok(J.o(
                    "data", J.a(List.of(J.o("Status", "902", "Msg", "Student not found", "lazyLoader", new JsonObject()))),
                    "message", J.message("Error", "Student not found")));
        }
        return CollegeServer.Reply.ok(J.o("data", J.a(List.of(store.profile(s))), "message", J.message("Success", "")));
    }

    /** The session check: [{Meta{Status, Message}, Data[record]}], 900 for an enrolled student, else 904. */
    private CollegeServer.Reply studentInfo(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID"));
        String text = s == null ? "No student is enrolled against this ID" : "Success";
        JsonObject row = s == null ? J.o("Status", "904") : store.profile(s);
        row.addProperty("Message", text);
        return CollegeServer.Reply.ok(J.a(List.of(J.o("Meta", J.o("Status", J.s(row, "Status"), "Message", text), "Data", J.a(List.of(row))))));
    }

    private CollegeServer.Reply teachers(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("StudentID", "Student_ID"));
        if (s == null) {
            return notFound();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject subject : J.objects(J.arr(store.section(s), "subjects"))) {
            String teacher = J.s(subject, "teacher");
            rows.add(J.o("studentID", J.s(s, "rollNo"), "studentName", J.s(s, "name"),
                    "subject_ID", J.s(subject, "id"), "subject_Name", store.subjectName(J.s(subject, "id")),
                    "teacher_ID", teacher, "teacher_Name", store.teacherName(teacher)));
        }
        return envelope("900", "Success", rows);
    }

    // ---- notifications and feedback ---------------------------------------------------------------

    private static boolean addressedTo(JsonObject notification, JsonObject student, JsonObject section) {
        JsonObject to = J.obj(notification, "to");
        if (to.has("all") && to.get("all").getAsBoolean()) {
            return true;
        }
        if (to.has("campus") && J.s(to, "campus").equals(J.s(section, "campus"))) {
            return true;
        }
        if (to.has("classLevel") && J.s(to, "classLevel").equals(J.s(section, "classLevelId"))) {
            return true;
        }
        return J.strings(J.arr(to, "rolls")).contains(J.s(student, "rollNo"));
    }

    private CollegeServer.Reply notifications(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID"));
        List<JsonObject> rows = new ArrayList<>();
        if (s != null) {
            JsonObject section = store.section(s);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : J.objects(J.arr(store.data, "notifications"))) {
                if (addressedTo(n, s, section)) {
                    mine.add(n);
                }
            }
            mine.sort(Comparator.comparingInt(n -> J.i(n, "daysAgo")));
            int limit = req.integer("limits", 100);
            for (JsonObject n : mine) {
                if (rows.size() >= limit) {
                    break;
                }
                rows.add(notification(n, s, section));
            }
        }
        return CollegeServer.Reply.ok(J.o("data", J.a(rows), "message", J.message("Success", "")));
    }

    private JsonObject notification(JsonObject n, JsonObject s, JsonObject section) {
        LocalDate today = Store.today();
        LocalDate queued = today.minusDays(J.i(n, "daysAgo"));
        String roll = J.s(s, "rollNo");
        boolean survey = n.has("survey");
        boolean feedback = n.has("feedback") && n.get("feedback").getAsBoolean();
        String expiry = n.has("expiresInDays") ? today.plusDays(J.i(n, "expiresInDays")).toString() : "";
        List<JsonObject> ratings = new ArrayList<>();
        if (feedback) {
            for (JsonObject subject : J.objects(J.arr(section, "subjects"))) {
                String teacher = J.s(subject, "teacher");
                ratings.add(J.o("cid", J.s(subject, "id"), "cname", store.subjectName(J.s(subject, "id")),
                        "rating", "0", "tid", teacher, "tname", store.teacherName(teacher)));
            }
        }
        boolean attempted = survey ? store.surveyDone(roll, J.s(n, "survey")) : feedback && store.feedbackDone(roll, J.s(n, "id"));
        JsonObject object = J.o(
                "fromDate", survey ? today.plusDays(J.i(n, "activeFrom")).toString() : queued.toString(),
                "toDate", survey ? today.plusDays(J.i(n, "activeTo")).toString() : expiry,
                "attempted", attempted ? "true" : "false",
                "campus", J.s(store.campus(section), "name"),
                "classstudent", J.s(section, "class"),
                "id", survey ? J.s(n, "survey") : "",
                "data", J.a(ratings),
                "expiry", expiry,
                "image", J.s(n, "image"),
                "mandatory", n.has("mandatory") ? J.s(n, "mandatory") : "false",
                "notification", J.s(n, "text"),
                "program", J.s(section, "program"),
                "queDate", queued.toString(),
                "rollno", roll,
                "section", J.s(section, "section"),
                "sesseion", J.s(section, "session"),
                "title", J.s(n, "title"),
                "type", J.s(n, "type"));
        return J.o("bulkNotificationId", J.s(n, "id"), "lazyLoader", new JsonObject(),
                "notificationObject", GSON.toJson(object), "quedDate", queued.atTime(9, 0).format(STAMP));
    }

    private CollegeServer.Reply feedback(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("RollNo"));
        if (s == null) {
            return CollegeServer.Reply.status(500, J.o("data", "Student not found", "message", J.message("Error", "Student not found")));
        }
        JsonObject operation;
        try {
            operation = new JsonParser().parse(req.str("Operation")).getAsJsonObject();
        } catch (RuntimeException e) {
            return CollegeServer.Reply.status(500, J.o("data", "Operation is not a notification", "message", J.message("Error", "Bad request")));
        }
        JsonObject section = store.section(s);
        String notificationId = null;
        for (JsonObject n : J.objects(J.arr(store.data, "notifications"))) {
            if (n.has("feedback") && addressedTo(n, s, section) && J.s(n, "title").equals(J.s(operation, "title"))) {
                notificationId = J.s(n, "id");
            }
        }
        if (notificationId == null) {
            return CollegeServer.Reply.status(500, J.o("data", "No such feedback form", "message", J.message("Error", "No such feedback form")));
        }
        store.feedbackSubmitted(J.s(s, "rollNo"), notificationId,
                J.o("rollNo", J.s(s, "rollNo"), "notification", notificationId, "ratings", J.arr(operation, "data"), "remarks", req.str("Remarks")));
        return CollegeServer.Reply.ok(J.o("data", "Feedback submitted", "message", J.message("Success", "Thank you for your response.")));
    }

    // ---- parents ------------------------------------------------------------------------------------

    private CollegeServer.Reply parentLogin(CollegeServer.Req req) {
        String cnic = req.str("CNIC");
        JsonObject parent = store.parent(cnic);
        if (parent == null || !J.s(parent, "pin").equals(req.str("PIN"))) {
            return envelope("902", "Invalid CNIC or PIN", new ArrayList<>());
        }
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject child : store.children(cnic)) {
            children.add(store.profile(child));
        }
        if (children.isEmpty()) {
            return envelope("902", "No student is registered against this CNIC", children);
        }
        return envelope("900", "Login successful", children);
    }

    private CollegeServer.Reply parentRegistration(CollegeServer.Req req) {
        String cnic = req.str("CNIC");
        JsonObject parent = store.parent(cnic);
        if (parent != null) {
            store.send(J.s(parent, "mobile"), "Your PIN for the parent portal is " + J.s(parent, "pin"));
            return envelope("900", "Your PIN has been sent to your registered mobile number " + masked(J.s(parent, "mobile")), new ArrayList<>());
        }
        List<JsonObject> children = store.children(cnic);
        if (Store.digits(cnic).length() != 13 || children.isEmpty()) {
            return envelope("902", "No student is registered against this CNIC", new ArrayList<>());
        }
        JsonObject child = children.get(0);
        String pin = String.format(Locale.US, "%04d", 1000 + random.nextInt(9000));
        parent = store.addParent(J.s(child, "fatherCnic"), pin, J.s(child, "fatherName"), J.s(child, "mobile"));
        store.send(J.s(parent, "mobile"), "You are registered on the parent portal. Your PIN is " + pin);
        return envelope("900", "You are registered. Your PIN has been sent to your registered mobile number " + masked(J.s(parent, "mobile")), new ArrayList<>());
    }

    private static String masked(String mobile) {
        String digits = Store.digits(mobile);
        return digits.length() < 3 ? mobile : "*******" + digits.substring(digits.length() - 3);
    }

    // ---- academic calendar -----------------------------------------------------------------------------

    private static String stamp(LocalDate date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        return format.format(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    private static int yearlyWeek(LocalDate date) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTime(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    private CollegeServer.Reply calendar(CollegeServer.Req req) {
        JsonObject s = store.studentByAdmissionForm(req.str("Student_ID"));
        String classId = req.str("Class_ID");
        JsonObject section = s == null ? null : store.section(s);
        if (s == null || (classId != null && !classId.isEmpty() && !classId.equals(J.s(section, "classLevelId")))) {
            return envelope("902", "No data found", new ArrayList<>());
        }
        LocalDate start = LocalDate.parse(J.s(store.term, "calendarStart"));
        List<Object[]> items = new ArrayList<>();
        for (JsonObject subject : J.objects(J.arr(section, "subjects"))) {
            String id = J.s(subject, "id");
            JsonArray plan = J.arr(store.subjects.get(id), "plan");
            for (int week = 0; week < plan.size(); week++) {
                LocalDate day = null;
                for (int d = 0; d < 6 && day == null; d++) {
                    LocalDate candidate = start.plusDays(7L * week + d);
                    if (store.lectures(section, candidate).contains(id)) {
                        day = candidate;
                    }
                }
                if (day == null) {
                    continue;
                }
                JsonArray entry = plan.get(week).getAsJsonArray();
                String chapter = entry.get(0).getAsString();
                String title = entry.get(1).getAsString();
                items.add(new Object[]{day, "LP", id + "-" + (week + 1), store.subjectName(id), chapter, title,
                        title + " (" + chapter + ")", req.media(J.s(store.term, "videoBase") + id.toLowerCase(Locale.ROOT) + "/week-" + (week + 1) + ".ism/manifest")});
            }
        }
        for (JsonObject exam : J.objects(J.arr(store.data, "exams"))) {
            if (J.s(exam, "section").equals(J.s(section, "id"))) {
                items.add(new Object[]{LocalDate.parse(J.s(exam, "date")), "EX", J.s(exam, "id"), "", "", J.s(exam, "title"), J.s(exam, "title"), ""});
            }
        }
        for (JsonObject holiday : J.objects(J.arr(store.data, "holidays"))) {
            items.add(new Object[]{LocalDate.parse(J.s(holiday, "from")), "HL", J.s(holiday, "from"), "", "", J.s(holiday, "title"),
                    J.s(holiday, "title") + " (" + J.s(holiday, "from") + " to " + J.s(holiday, "to") + ")", ""});
        }
        for (JsonObject event : J.objects(J.arr(store.data, "events"))) {
            items.add(new Object[]{LocalDate.parse(J.s(event, "date")), "EV", J.s(event, "date"), "", "", J.s(event, "title"), J.s(event, "title"), ""});
        }
        items.sort(Comparator.comparing(item -> (LocalDate) item[0]));
        List<JsonObject> rows = new ArrayList<>();
        for (Object[] item : items) {
            LocalDate date = (LocalDate) item[0];
            if (date.isBefore(start)) {
                continue;
            }
            rows.add(J.o("abbreviation", item[1], "academicCalendarId", item[1] + "-" + item[2],
                    "academicCalendarMasterId", J.s(section, "id"), "chapterName", item[4], "class", J.s(section, "class"),
                    "courseName", item[3], "dateRange", stamp(date),
                    "day", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US),
                    "lazyLoader", new JsonObject(), "link", item[7], "newID", J.s(s, "rollNo") + "-" + item[1] + "-" + item[2],
                    "studentName", J.s(s, "name"), "title", item[5], "topicDescription", item[6],
                    "weekNo", ChronoUnit.DAYS.between(start, date) / 7 + 1, "yearlyWeekNo", yearlyWeek(date), "code", item[1]));
        }
        if (rows.isEmpty()) {
            return envelope("902", "No data found", rows);
        }
        return envelope("900", "Success", rows);
    }

    // ---- questions to teachers -----------------------------------------------------------------------

    private CollegeServer.Reply sendQuestion(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID", "fromUserId", "FromUserId", "StudentID"));
        String subjectId = req.str("Subject_ID", "subjectID", "SubjectId");
        String teacherId = req.str("Teacher_ID", "toUserId", "ToUserId", "TeacherId");
        String question = req.str("Question", "query");
        String topic = req.str("Topic", "currentTopic");
        if (s == null) {
            return sent("902", "Student not found");
        }
        if (question == null || question.trim().isEmpty()) {
            return sent("902", "Please write your question");
        }
        for (JsonObject subject : J.objects(J.arr(store.section(s), "subjects"))) {
            if (J.s(subject, "id").equals(subjectId) && J.s(subject, "teacher").equals(teacherId)) {
                String roll = J.s(s, "rollNo");
                store.ask(roll, J.o("id", "QA-" + roll + "-" + (store.chat(roll).size() + 1), "subject", subjectId,
                        "question", question.trim(), "asked", LocalDateTime.now().withNano(0).format(STAMP), "topic", topic == null ? "" : topic));
                return sent("900", "Your question has been sent to " + store.teacherName(teacherId));
            }
        }
        return sent("902", "This teacher does not teach this subject to your section");
    }

    private static CollegeServer.Reply sent(String status, String text) {
        return CollegeServer.Reply.ok(J.o("data", J.o("Message", text, "Status", status),
                "message", J.message("900".equals(status) ? "Success" : "Error", text)));
    }

    private CollegeServer.Reply chat(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID"));
        List<JsonObject> rows = new ArrayList<>();
        if (s != null) {
            JsonObject section = store.section(s);
            for (JsonObject item : store.chat(J.s(s, "rollNo"))) {
                String teacher = "";
                for (JsonObject subject : J.objects(J.arr(section, "subjects"))) {
                    if (J.s(subject, "id").equals(J.s(item, "subject"))) {
                        teacher = store.teacherName(J.s(subject, "teacher"));
                    }
                }
                rows.add(J.o("answer", J.s(item, "answer"), "date", J.s(item, "asked"), "from", "S",
                        "lazyLoader", new JsonObject(), "mark", !J.s(item, "answer").isEmpty(), "teacherName", teacher,
                        "subject", store.subjectName(J.s(item, "subject")), "question", J.s(item, "question"),
                        "questionId", J.s(item, "id"), "responsDate", J.s(item, "answered"), "topic", J.s(item, "topic")));
            }
            rows.sort(Comparator.comparing((JsonObject row) -> J.s(row, "date")).reversed());
        }
        return CollegeServer.Reply.ok(J.o("data", J.a(rows), "message", J.message("Success", "")));
    }

    // ---- attendance ---------------------------------------------------------------------------------------

    private JsonObject checkedStudent(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID"));
        String level = req.str("Class_Level_ID");
        if (s != null && level != null && !level.isEmpty() && !level.equals(J.s(store.section(s), "classLevelId"))) {
            return null;
        }
        return s;
    }

    private CollegeServer.Reply attendance(CollegeServer.Req req) {
        JsonObject s = checkedStudent(req);
        if (s == null) {
            return envelope(902, "No record found", new ArrayList<>());
        }
        JsonObject section = store.section(s);
        List<JsonObject> rows = new ArrayList<>();
        LocalDate to = store.attendanceTo();
        for (LocalDate month = store.attendanceFrom(section).withDayOfMonth(1); !month.isAfter(to); month = month.plusMonths(1)) {
            int present = 0;
            int absent = 0;
            int leave = 0;
            for (LocalDate day = month; day.getMonth() == month.getMonth(); day = day.plusDays(1)) {
                for (String mark : store.marks(s, section, day)) {
                    present += mark.equals("Present") ? 1 : 0;
                    absent += mark.equals("Absent") ? 1 : 0;
                    leave += mark.equals("Leave") ? 1 : 0;
                }
            }
            int total = present + absent + leave;
            if (total == 0) {
                continue;
            }
            rows.add(J.o("lazyLoader", new JsonObject(), "NewID", J.s(s, "rollNo") + "-" + month.format(DateTimeFormatter.ofPattern("yyyyMM")),
                    "AdmissionFormId", J.s(s, "admissionFormId"), "Present", present, "Absent", absent, "Leave", leave,
                    "Month", month.format(DAY_MONTH_YEAR), "TotalCount", total,
                    "Percentage", total == leave ? 0 : present * 100 / (total - leave)));
        }
        return envelope(900, "Success", rows);
    }

    private CollegeServer.Reply monthAttendance(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID"));
        List<JsonObject> rows = new ArrayList<>();
        if (s != null) {
            JsonObject section = store.section(s);
            LocalDate start = LocalDate.parse(req.str("Start_Date"), DAY_MONTH_YEAR);
            LocalDate end = LocalDate.parse(req.str("End_Date"), DAY_MONTH_YEAR);
            List<String> slots = J.strings(J.arr(section, "slots"));
            for (LocalDate day = start; day.isBefore(end); day = day.plusDays(1)) {
                List<String> marks = store.marks(s, section, day);
                if (marks.isEmpty()) {
                    continue;
                }
                List<String> lectures = store.lectures(section, day);
                List<JsonObject> detail = new ArrayList<>();
                for (int i = 0; i < marks.size(); i++) {
                    detail.add(J.o("Course", store.subjectName(lectures.get(i)), "Slot", i < slots.size() ? slots.get(i) : String.valueOf(i + 1),
                            "Status", marks.get(i)));
                }
                rows.add(J.o("dated", stamp(day), "lazyLoader", new JsonObject(), "detail", GSON.toJson(J.a(detail))));
            }
        }
        return CollegeServer.Reply.ok(J.o("data", J.a(rows), "message", J.message("Success", "")));
    }

    // ---- fee, timetable, board info ---------------------------------------------------------------------------

    private CollegeServer.Reply fees(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID"));
        if (s == null) {
            return notFound();
        }
        String level = req.str("Class_Level_ID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject fee : J.objects(J.arr(s, "fees"))) {
            if (level != null && !level.isEmpty() && !level.equals(J.s(fee, "classLevelId"))) {
                continue;
            }
            boolean paid = !J.s(fee, "paidOn").isEmpty();
            rows.add(J.o("amount", J.i(fee, "amount"), "chalan_type_name", J.s(fee, "type"),
                    "challan_Instruction_Type", J.s(fee, "instruction"), "challan_Number", J.s(fee, "challan"),
                    "class_ID", J.s(fee, "classLevelId"), "concessionType", J.s(fee, "concession"),
                    "due_date", J.s(fee, "dueDate"), "iNstallment", J.i(fee, "installment"),
                    "installment_Order", J.s(fee, "order"), "msg", "",
                    "received_date", paid ? J.s(fee, "paidOn") : "01-01-1900", "status", paid ? 1 : 0));
        }
        return envelope("900", "Success", rows);
    }

    /** The challan page that getChallanUrl opens in the browser, built from the student's fee record. */
    private CollegeServer.Reply challanPage(CollegeServer.Req req) {
        String number = req.str("challanNumber");
        for (JsonObject s : store.students.values()) {
            for (JsonObject fee : J.objects(J.arr(s, "fees"))) {
                if (J.s(fee, "challan").equals(number)) {
                    return CollegeServer.Reply.text("text/html", "<html><body><h1>Fee Challan " + number + "</h1>"
                            + "<p>Student: " + J.s(s, "name") + ", roll no " + J.s(s, "rollNo") + "</p>"
                            + "<p>" + J.s(fee, "type") + ", " + J.s(fee, "order") + "</p>"
                            + "<p>Amount: PKR " + String.format(Locale.US, "%,d", J.i(fee, "amount")) + "</p>"
                            + "<p>Due date: " + J.s(fee, "dueDate") + "</p>"
                            + "<p>" + (J.s(fee, "paidOn").isEmpty() ? "Unpaid" : "Paid on " + J.s(fee, "paidOn")) + "</p></body></html>");
                }
            }
        }
        return CollegeServer.Reply.status(404, J.o("message", "No such challan: " + number));
    }

    private CollegeServer.Reply timetable(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID"));
        if (s == null) {
            return notFound();
        }
        JsonObject section = store.section(s);
        List<String> slots = J.strings(J.arr(section, "slots"));
        List<JsonObject> days = new ArrayList<>();
        for (DayOfWeek day : DayOfWeek.values()) {
            String name = day.getDisplayName(TextStyle.FULL, Locale.US);
            List<JsonObject> lectures = new ArrayList<>();
            List<String> subjects = J.strings(J.arr(J.obj(section, "timetable"), name));
            for (int i = 0; i < subjects.size(); i++) {
                JsonObject subject = null;
                for (JsonObject candidate : J.objects(J.arr(section, "subjects"))) {
                    if (J.s(candidate, "id").equals(subjects.get(i))) {
                        subject = candidate;
                    }
                }
                lectures.add(J.o("ClassTime", slots.get(i), "Room", J.s(subject, "room"),
                        "SubjectName", store.subjectName(subjects.get(i)), "TeacherName", store.teacherName(J.s(subject, "teacher"))));
            }
            days.add(J.o("Campus", J.s(store.campus(section), "name"), "Class", J.s(section, "class"), "Day", name,
                    "Name", J.s(s, "name"), "Section", J.s(section, "section"), "TimeTableData", J.a(lectures)));
        }
        return envelope("900", "Success", days);
    }

    private CollegeServer.Reply boardInfo(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID"));
        if (s == null) {
            return notFound();
        }
        JsonObject section = store.section(s);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject step : J.objects(J.arr(s, "boardHistory"))) {
            rows.add(J.o("admission_date", J.s(s, "admissionDate"), "boardTitle", J.s(s, "board"),
                    "board_Registration_No", J.s(s, "boardRegNo"), "class", J.s(step, "class"), "clgRollNo", J.s(s, "clgRollNo"),
                    "datetime_Registration", J.s(step, "on"), "lazyLoader", new JsonObject(), "msg", "",
                    "program", J.s(section, "program"), "section", J.s(step, "section"), "shift", J.s(s, "shift"), "status", "900"));
        }
        return envelope(rows.isEmpty() ? "902" : "900", rows.isEmpty() ? "No record found" : "Success", rows);
    }

    // ---- exams ----------------------------------------------------------------------------------------------------

    static String grade(double percent) {
        if (percent >= 80) {
            return "A+";
        }
        if (percent >= 70) {
            return "A";
        }
        if (percent >= 60) {
            return "B";
        }
        if (percent >= 50) {
            return "C";
        }
        if (percent >= 40) {
            return "D";
        }
        return percent >= 33 ? "E" : "F";
    }

    private static double percent(double obtained, double total) {
        return total == 0 ? 0 : Math.round(obtained * 10000.0 / total) / 100.0;
    }

    /** The student's exams (those with marks for the roll number), oldest first. */
    private List<JsonObject> exams(JsonObject s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject exam : J.objects(J.arr(store.data, "exams"))) {
            if (J.s(exam, "section").equals(J.s(s, "section")) && J.obj(exam, "marks").has(J.s(s, "rollNo"))) {
                list.add(exam);
            }
        }
        list.sort(Comparator.comparing(exam -> J.s(exam, "date")));
        return list;
    }

    private CollegeServer.Reply examList(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID"));
        if (s == null) {
            return notFound();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject exam : exams(s)) {
            rows.add(J.o("Class_Exam_ID", J.s(exam, "id") + "#" + J.s(exam, "section"), "Ide", J.s(exam, "id"),
                    "Month", J.s(exam, "month"), "Month_id", J.s(exam, "monthId"), "Msg", "", "Status", "900",
                    "Title", J.s(exam, "title"), "lazyLoader", new JsonObject(), "NextCall", J.s(exam, "nextCall")));
        }
        if (rows.isEmpty()) {
            rows.add(J.o("Class_Exam_ID", "", "Ide", "", "Month", "", "Month_id", "", "Msg", "Result is not available",
                    "Status", "900", "Title", "", "lazyLoader", new JsonObject(), "NextCall", ""));
        }
        return envelope("900", "Success", rows);
    }

    private CollegeServer.Reply examResult(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID"));
        String id = req.str("Class_Exam_ID");
        if (s == null || id == null) {
            return notFound();
        }
        if (id.contains("#")) {
            id = id.substring(0, id.indexOf('#'));
        }
        String title = req.str("Exm_Title");
        String month = req.str("Exm_Dated");
        for (JsonObject exam : exams(s)) {
            if (!J.s(exam, "id").equals(id)
                    || (title != null && !title.isEmpty() && !title.equalsIgnoreCase(J.s(exam, "title")))
                    || (month != null && !month.isEmpty() && !month.equalsIgnoreCase(J.s(exam, "month")))) {
                continue;
            }
            JsonArray subjects = J.arr(exam, "subjects");
            JsonArray marks = J.arr(J.obj(exam, "marks"), J.s(s, "rollNo"));
            int obtained = 0;
            int total = 0;
            for (int i = 0; i < subjects.size(); i++) {
                obtained += marks.get(i).getAsInt();
                total += subjects.get(i).getAsJsonArray().get(1).getAsInt();
            }
            double overall = percent(obtained, total);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < subjects.size(); i++) {
                JsonArray subject = subjects.get(i).getAsJsonArray();
                int max = subject.get(1).getAsInt();
                int got = marks.get(i).getAsInt();
                rows.add(J.o("Msg", "", "NewID", id + "-" + subject.get(0).getAsString(),
                        "OAllObtMarks", obtained, "OAllRemarks", overall >= 33 ? "Pass" : "Fail", "OAllTotMarks", total,
                        "Obtained_Marks", got, "OverAllGrade", grade(overall), "Remarks", percent(got, max) >= 33 ? "Pass" : "Fail",
                        "Status", "900", "Subject", store.subjectName(subject.get(0).getAsString()), "TotalMarks", max,
                        "lazyLoader", new JsonObject()));
            }
            return envelope("900", "Success", rows);
        }
        return notFound();
    }

    private CollegeServer.Reply allResults(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("Student_ID"));
        if (s == null) {
            return envelope("902", "Student Not Found", new ArrayList<>());
        }
        JsonObject matric = J.obj(s, "matric");
        JsonObject firstYear = J.obj(s, "firstYear");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject exam : exams(s)) {
            JsonArray subjects = J.arr(exam, "subjects");
            JsonArray marks = J.arr(J.obj(exam, "marks"), J.s(s, "rollNo"));
            double obtained = 0;
            double total = 0;
            for (int i = 0; i < subjects.size(); i++) {
                obtained += marks.get(i).getAsInt();
                total += subjects.get(i).getAsJsonArray().get(1).getAsInt();
            }
            for (int i = 0; i < subjects.size(); i++) {
                JsonArray subject = subjects.get(i).getAsJsonArray();
                int max = subject.get(1).getAsInt();
                int got = marks.get(i).getAsInt();
                double p = percent(got, max);
                rows.add(J.o("ExamTypeId", J.s(exam, "id"), "Month", J.s(exam, "month"), "Msg", "",
                        "OAllObtMarks", obtained, "OAllRemarks", percent(obtained, total) >= 33 ? "Pass" : "Fail", "OAllTotMarks", total,
                        "ObtainMarkMatric", J.i(matric, "obtained"), "ObtainMarksInter", J.i(firstYear, "obtained"),
                        "Obtained_Marks", (double) got, "OverAllGrade", grade(p), "Percentage", p,
                        "Remarks", p >= 33 ? "Pass" : "Fail", "Status", "900",
                        "Subject", store.subjectName(subject.get(0).getAsString()), "Title", J.s(exam, "title"), "TotalMarks", max,
                        "TotalMarksInter", J.i(firstYear, "total"), "TotalMarksMatric", J.i(matric, "total"),
                        "Year", J.s(exam, "date").substring(0, 4), "lazyLoader", new JsonObject(),
                        "MTotal", J.i(matric, "total"), "MObtained", J.i(matric, "obtained"),
                        "FirstYearTotal", J.i(firstYear, "total"), "FirstYearObtained", J.i(firstYear, "obtained")));
            }
        }
        return envelope("900", rows.isEmpty() ? "Data not uploaded" : "Success", rows);
    }
}
