/*
 * The web-site, portal, survey and analytics endpoints of the stand-in for the college's servers
 * (CollegeServer): campus network and news on www.college.example (ApiServicePGC.create), campus
 * programmes on api.college.example (createPrograms), the student password on
 * portal.college.example (forgotPassword_create), surveys on the host of getMainSurveyUrl() and
 * video analytics on analytics.campus.example (ApiInterface.createAnalytics), and the app's store
 * listing on play.google.com, the page that SplashActivity's update check reads.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SiteApi {

    private final Store store;

    SiteApi(Store store) {
        this.store = store;
    }

    void register(CollegeServer server) {
        server.add("www.college.example", "GET", "campus-json-2/", this::campusNames);
        server.add("www.college.example", "GET", "campus-json/", this::campusNetwork);
        server.add("api.college.example", "GET", "campus-json/", this::campusProgrammes);
        server.add("GET", "news-events/", this::news);
        server.add("POST", "OnlineAdmission/GetPassword", this::password);
        server.add("GET", "PublicDashBoard/GetAllSurvey", this::surveys);
        server.add("POST", "PublicDashBoard/GetSurveyDetail", this::surveyDetail);
        server.add("POST", "PublicDashBoard/SaveSurveyDetail", this::saveSurvey);
        server.add("POST", "pgcdata/data/", this::analytics);
        server.add("play.google.com", "GET", "store/apps/details", this::storeListing);
    }

    private List<JsonObject> campuses() {
        return J.objects(J.arr(store.data, "campuses"));
    }

    /** A campus field, left out (null) when the data has none. */
    private static String opt(JsonObject object, String key) {
        return object.has(key) ? J.s(object, key) : null;
    }

    // ---- campus network, programmes, news ------------------------------------------------------------

    private CollegeServer.Reply campusNames(CollegeServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : campuses()) {
            rows.add(J.o("campus_lat", opt(c, "lat"), "campus_long", opt(c, "long"), "campus_name", J.s(c, "name"),
                    "campus_address", J.s(c, "address"), "campus_city", J.s(c, "city"),
                    "campus_telephone", J.s(c, "telephone"), "campus_email", J.s(c, "email")));
        }
        return CollegeServer.Reply.ok(J.a(rows));
    }

    private CollegeServer.Reply campusNetwork(CollegeServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : campuses()) {
            rows.add(J.o("campus_lat", opt(c, "lat"), "campus_long", opt(c, "long"), "campus_name", J.s(c, "name"),
                    "adrress", J.s(c, "address") + ", " + J.s(c, "city")));
        }
        return CollegeServer.Reply.ok(J.o("campus_network", J.a(rows)));
    }

    private JsonObject byId(String list, String id) {
        for (JsonObject item : J.objects(J.arr(store.data, list))) {
            if (J.s(item, "id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** Without campus_id the list of campuses; with it that campus's programmes and courses (an empty list for an unknown id). */
    private CollegeServer.Reply campusProgrammes(CollegeServer.Req req) {
        String campusId = req.query.get("campus_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : campuses()) {
            if (campusId == null) {
                rows.add(J.o("campus_id", J.i(c, "id"), "campus_name", J.s(c, "name"), "campus_permalink", J.s(c, "permalink")));
                continue;
            }
            if (!J.s(c, "id").equals(campusId.trim())) {
                continue;
            }
            List<JsonObject> programs = new ArrayList<>();
            for (JsonObject offer : J.objects(J.arr(c, "offers"))) {
                JsonObject programme = byId("programmes", J.s(offer, "programme"));
                List<JsonObject> children = new ArrayList<>();
                for (JsonElement courseId : J.arr(offer, "courses")) {
                    JsonObject course = byId("courses", courseId.getAsString());
                    children.add(J.o("ID", J.i(course, "id"), "course_title", J.s(course, "title"),
                            "course_permalink", J.s(course, "permalink"), "course_content", opt(course, "content")));
                }
                programs.add(J.o("programme_id", J.i(programme, "id"), "programme_name", J.s(programme, "name"),
                        "programme_permalink", J.s(programme, "permalink"), "programme_content", J.s(programme, "content"),
                        "child", J.a(children)));
            }
            rows.add(J.o("campus_lat", opt(c, "lat"), "campus_long", opt(c, "long"),
                    "adrress", J.s(c, "address") + ", " + J.s(c, "city"), "programs", J.a(programs)));
        }
        return CollegeServer.Reply.ok(J.a(rows));
    }

    private CollegeServer.Reply news(CollegeServer.Req req) {
        List<JsonObject> items = J.objects(J.arr(store.data, "news"));
        items.sort(Comparator.comparing((JsonObject n) -> J.s(n, "published")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : items) {
            rows.add(J.o("ID", J.i(n, "id"), "post_title", J.s(n, "title"),
                    "post_permalink", "https://www.college.example/news/" + J.s(n, "permalink") + "/",
                    "post_content", J.s(n, "content"), "post_publish_date", J.s(n, "published"),
                    "post_expiry_date", J.s(n, "expires"), "post_thumbnail", J.s(n, "thumbnail")));
        }
        return CollegeServer.Reply.ok(J.a(rows));
    }

    // ---- student password ---------------------------------------------------------------------------------

    /** Roll number and CNIC (the student's or the father's) give the password; a wrong pair answers HTTP 500. */
    private CollegeServer.Reply password(CollegeServer.Req req) {
        JsonObject s = store.student(req.str("RollNo"));
        String cnic = Store.digits(req.str("Cnic"));
        if (s == null || cnic.isEmpty()
                || !(cnic.equals(Store.digits(J.s(s, "cnic"))) || cnic.equals(Store.digits(J.s(s, "fatherCnic"))))) {
            return CollegeServer.Reply.status(500, J.o("message", "Invalid username or cnic"));
        }
        return CollegeServer.Reply.ok(J.o("lazyLoader", new JsonObject(), "password", J.s(s, "password")));
    }

    // ---- surveys --------------------------------------------------------------------------------------------

    private CollegeServer.Reply surveys(CollegeServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject survey : store.surveys.values()) {
            rows.add(J.o("name", J.s(survey, "name"), "surveyMasterId", J.s(survey, "id")));
        }
        return CollegeServer.Reply.ok(J.o("data", J.a(rows), "message", J.message("Success", "")));
    }

    /** ProvidedString "surveyMasterId:rollNo"; a "courses" question lists the student's subjects. */
    private CollegeServer.Reply surveyDetail(CollegeServer.Req req) {
        String[] key = req.single().split(":", -1);
        JsonObject survey = store.surveys.get(key[0].trim());
        if (survey == null) {
            return CollegeServer.Reply.ok(J.o("data", new JsonArray(), "message", J.message("Error", "No such survey")));
        }
        JsonObject student = key.length > 1 ? store.student(key[1]) : null;
        List<JsonObject> courses = new ArrayList<>();
        if (student != null) {
            for (JsonObject subject : J.objects(J.arr(store.section(student), "subjects"))) {
                courses.add(J.o("CourseName", store.subjectName(J.s(subject, "id"))));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> questions = J.objects(J.arr(survey, "questions"));
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i);
            List<JsonObject> options = new ArrayList<>();
            List<String> given = J.strings(J.arr(q, "options"));
            for (int o = 0; o < given.size(); o++) {
                options.add(J.o("option", given.get(o), "order", o + 1));
            }
            boolean perCourse = J.s(q, "query").equals("courses");
            rows.add(J.o("controlType", J.s(q, "controlType"), "coursesName", J.a(perCourse ? courses : new ArrayList<>()).toString(),
                    "description", J.s(survey, "name"), "id", i + 1, "lazyLoader", new JsonObject(),
                    "option", J.a(options).toString(), "query", J.s(q, "query"), "question", J.s(q, "question"),
                    "statusId", 1, "surveyDetailId", J.s(q, "id"), "order", i + 1));
        }
        return CollegeServer.Reply.ok(J.o("data", J.a(rows), "message", J.message("Success", "")));
    }

    private CollegeServer.Reply saveSurvey(CollegeServer.Req req) {
        JsonObject student = store.studentByAdmissionForm(req.str("admissionFormId"));
        JsonObject survey = store.surveys.get(String.valueOf(req.str("surveyMasterId")));
        if (student == null || survey == null) {
            return CollegeServer.Reply.ok(J.o("data", "Not saved", "message", J.message("Error", "Unknown student or survey")));
        }
        JsonElement answers;
        try {
            answers = new JsonParser().parse(String.valueOf(req.str("list")));
        } catch (RuntimeException e) {
            answers = new JsonPrimitive(String.valueOf(req.str("list")));
        }
        store.surveySubmitted(J.s(student, "rollNo"), J.s(survey, "id"),
                J.o("rollNo", J.s(student, "rollNo"), "survey", J.s(survey, "id"), "answers", answers));
        return CollegeServer.Reply.ok(J.o("data", "Survey submitted", "message", J.message("Success", "Thank you for your response.")));
    }

    // ---- store listing ------------------------------------------------------------------------------------------

    private static final String[][] LISTING_ROWS = {{"Updated", "updated"}, {"Size", "size"}, {"Installs", "installs"},
            {"Requires Android", "requiresAndroid"}, {"Content Rating", "contentRating"}, {"Offered By", "offeredBy"},
            {"Current Version", "currentVersion"}};

    /** The listing of the app named by ?id=: its details, one row each, each value in an element of class "htlgb". */
    private CollegeServer.Reply storeListing(CollegeServer.Req req) {
        for (JsonObject app : J.objects(J.arr(store.data, "storeListings"))) {
            if (!J.s(app, "package").equals(req.query.get("id"))) {
                continue;
            }
            StringBuilder page = new StringBuilder("<html><head><title>" + J.s(app, "title") + "</title></head><body><h1>"
                    + J.s(app, "title") + "</h1><h2>Additional Information</h2>");
            for (String[] row : LISTING_ROWS) {
                page.append("<div><div>").append(row[0]).append("</div><span class=\"htlgb\">")
                        .append(J.s(app, row[1])).append("</span></div>");
            }
            return CollegeServer.Reply.text("text/html", page.append("</body></html>").toString());
        }
        return CollegeServer.Reply.status(404, J.o("message", "No such app"));
    }

    // ---- analytics ------------------------------------------------------------------------------------------------

    private CollegeServer.Reply analytics(CollegeServer.Req req) {
        if (req.str("videoId") == null || req.str("username") == null) {
            return CollegeServer.Reply.status(400, new JsonPrimitive("videoId and username are needed"));
        }
        store.addAnalytics(req.body.deepCopy());
        return CollegeServer.Reply.ok(new JsonPrimitive("Saved " + store.analytics.size() + " records"));
    }
}
