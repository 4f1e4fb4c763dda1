/*
 * The e-learning endpoints of the stand-in for the college's servers (CollegeServer), on the host
 * of getMainELUrl() (ApiServicePGC.create2): the Microsoft-account lookup ExternalAuth/LoginEx,
 * boards, programmes, classes, subjects, chapters, chapter videos, MCQs, the saving of MCQ attempts
 * and past papers.
 * Single-value bodies (Sender, ProgramSender, ProgramIdSender, SenderMircroSoft) are read whatever
 * their key is.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

final class ElApi {

    private static final Gson GSON = new Gson();

    private final Store store;

    ElApi(Store store) {
        this.store = store;
    }

    void register(CollegeServer server) {
        server.add("POST", "ExternalAuth/LoginEx", this::login);
        server.add("GET", "General/GetBoards", this::boards);
        server.add("POST", "General/GetBoardProgramsEx", this::boardProgramsForStudent);
        server.add("POST", "General/GetBoardPrograms", this::boardPrograms);
        server.add("POST", "General/GetUserClass", this::classes);
        server.add("POST", "General/GetUserSubjects", req -> subjects(req, "video"));
        server.add("POST", "General/GetUserSlSubjects", req -> subjects(req, "smart"));
        server.add("POST", "General/GetUserMSubjects", req -> subjects(req, "mcq"));
        server.add("POST", "General/GetUserChapters", req -> chapters(req, "video"));
        server.add("POST", "General/GetUserSlChapters", req -> chapters(req, "smart"));
        server.add("POST", "General/GetMcqChaptersEx", req -> chapters(req, "mcq"));
        server.add("POST", "General/GetQuestionWAnswers", this::questions);
        server.add("POST", "General/GetQuestionWAnswersBx", this::questions);
        server.add("POST", "UserMcqResponse/GetAll", this::responses);
        server.add("POST", "UserMcqResponse/Insert", req -> saveResponse(req, false));
        server.add("PUT", "UserMcqResponse/Update", req -> saveResponse(req, true));
        server.add("POST", "McqAttempted/Insert", this::attempt);
        server.add("GET", "General/GetVideos", this::videos);
        server.add("POST", "General/GetPastPapers", this::pastPapers);
    }

    private static CollegeServer.Reply list(List<JsonObject> rows) {
        return CollegeServer.Reply.ok(J.a(rows));
    }

    private static String[] parts(CollegeServer.Req req) {
        return req.single().split(":", -1);
    }

    // ---- sign-in -------------------------------------------------------------------------------------

    private CollegeServer.Reply login(CollegeServer.Req req) {
        JsonObject account = store.elAccount(req.str("userName", "UserName", "email", "username"));
        if (account == null) {
            account = store.elAccount(req.single());
        }
        if (account == null) {
            return CollegeServer.Reply.status(204, null);
        }
        return list(List.of(J.o("userName", J.s(account, "account"), "varification", J.s(account, "verification"),
                "userId", J.s(account, "userId"))));
    }

    // ---- boards, programmes, classes -------------------------------------------------------------------

    private List<JsonObject> programmes() {
        return J.objects(J.arr(J.obj(store.data, "el"), "programmes"));
    }

    private String boardName(String id) {
        for (JsonObject board : J.objects(J.arr(J.obj(store.data, "el"), "boards"))) {
            if (J.s(board, "id").equals(id)) {
                return J.s(board, "name");
            }
        }
        return "";
    }

    private CollegeServer.Reply boards(CollegeServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject board : J.objects(J.arr(J.obj(store.data, "el"), "boards"))) {
            rows.add(J.o("boardid", J.s(board, "id"), "boardname", J.s(board, "name")));
        }
        return list(rows);
    }

    private CollegeServer.Reply boardProgramsForStudent(CollegeServer.Req req) {
        String program = req.single().trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : programmes()) {
            for (String ems : J.strings(J.arr(p, "ems"))) {
                if (ems.equalsIgnoreCase(program)) {
                    rows.add(J.o("board", boardName(J.s(p, "board")), "bupId", J.s(p, "bupId"),
                            "description", J.s(p, "description"), "fullName", J.s(p, "name"), "orderNumber", J.i(p, "order")));
                }
            }
        }
        return list(rows);
    }

    private CollegeServer.Reply boardPrograms(CollegeServer.Req req) {
        String board = req.single().trim();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : programmes()) {
            if (J.s(p, "board").equals(board)) {
                mine.add(p);
            }
        }
        mine.sort(Comparator.comparingInt(p -> J.i(p, "order")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : mine) {
            rows.add(J.o("bupId", J.s(p, "bupId"), "fullName", J.s(p, "name")));
        }
        return list(rows);
    }

    private CollegeServer.Reply classes(CollegeServer.Req req) {
        String[] key = parts(req);
        String bupId = key[key.length - 1];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : programmes()) {
            if (J.s(p, "bupId").equals(bupId)) {
                for (JsonObject c : J.objects(J.arr(p, "classes"))) {
                    rows.add(J.o("clId", J.s(c, "clId"), "fullName", J.s(c, "name"), "orderNumber", J.i(c, "order")));
                }
            }
        }
        return list(rows);
    }

    // ---- subjects and chapters ----------------------------------------------------------------------------

    private List<String> subjectIds(String clId) {
        for (JsonObject p : programmes()) {
            for (JsonObject c : J.objects(J.arr(p, "classes"))) {
                if (J.s(c, "clId").equals(clId)) {
                    return J.strings(J.arr(c, "subjects"));
                }
            }
        }
        return new ArrayList<>();
    }

    /** Chapters of a subject that belong to a list: video (all), smart learning, MCQs or past-paper MCQs. */
    private List<JsonObject> chaptersOf(JsonObject subject, String kind, boolean past) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject chapter : J.objects(J.arr(subject, "chapters"))) {
            boolean in;
            if (kind.equals("smart")) {
                in = chapter.has("smart") && chapter.get("smart").getAsBoolean();
            } else if (kind.equals("mcq")) {
                in = !questionsOf(chapter, past).isEmpty();
            } else {
                in = J.arr(chapter, "videos").size() > 0;
            }
            if (in) {
                list.add(chapter);
            }
        }
        return list;
    }

    private static List<JsonObject> questionsOf(JsonObject chapter, boolean past) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : J.objects(J.arr(chapter, "questions"))) {
            if (!past || J.arr(q, "past").size() > 0) {
                list.add(q);
            }
        }
        return list;
    }

    /** {maxWatched, remaining}: answered MCQs and those still open, or 0 and the videos for video lists. */
    private int[] progress(String userId, JsonObject chapter, String kind, boolean past) {
        if (!kind.equals("mcq")) {
            return new int[]{0, J.arr(chapter, "videos").size()};
        }
        Set<String> answered = store.answered(userId, J.s(chapter, "id"));
        int done = 0;
        List<JsonObject> questions = questionsOf(chapter, past);
        for (JsonObject q : questions) {
            done += answered.contains(J.s(q, "qid")) ? 1 : 0;
        }
        return new int[]{done, questions.size() - done};
    }

    private CollegeServer.Reply subjects(CollegeServer.Req req, String kind) {
        String[] key = parts(req);
        String userId = key[0];
        String clId = key.length > 1 ? key[1] : "";
        List<JsonObject> rows = new ArrayList<>();
        for (String id : subjectIds(clId)) {
            JsonObject subject = store.elSubjects.get(id);
            List<JsonObject> chapters = subject == null ? new ArrayList<>() : chaptersOf(subject, kind, false);
            if (chapters.isEmpty()) {
                continue;
            }
            int watched = 0;
            int remaining = 0;
            for (JsonObject chapter : chapters) {
                int[] p = progress(userId, chapter, kind, false);
                watched += p[0];
                remaining += p[1];
            }
            rows.add(J.o("id", id, "fullName", J.s(subject, "name"), "maxWatched", watched, "remaining", remaining,
                    "orderNumber", J.i(subject, "order")));
        }
        return list(rows);
    }

    private CollegeServer.Reply chapters(CollegeServer.Req req, String kind) {
        String[] key = parts(req);
        String userId = key[0];
        JsonObject subject = store.elSubjects.get(key.length > 1 ? key[1] : "");
        boolean past = key.length > 2 && key[2].equalsIgnoreCase("true");
        List<JsonObject> rows = new ArrayList<>();
        if (subject != null) {
            for (JsonObject chapter : chaptersOf(subject, kind, past)) {
                int[] p = progress(userId, chapter, kind, past);
                rows.add(J.o("id", J.s(chapter, "id"), "fullName", J.s(chapter, "name"), "maxWatched", p[0],
                        "remaining", p[1], "orderNumber", J.i(chapter, "order")));
            }
        }
        return list(rows);
    }

    /** The videos of the chapter "id": topic id, name and link (with this server's address in front). */
    private CollegeServer.Reply videos(CollegeServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement video : J.arr(store.elChapters.get(req.str("id")), "videos")) {
            JsonArray v = video.getAsJsonArray();
            rows.add(J.o("topicId", v.get(0).getAsString(), "topicName", v.get(1).getAsString(), "videLink", req.media(v.get(2).getAsString())));
        }
        return list(rows);
    }

    /** Past papers matching the filter's year, board, subject and part; an empty or missing field matches all. */
    private CollegeServer.Reply pastPapers(CollegeServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject paper : J.objects(J.arr(J.obj(store.data, "el"), "pastPapers"))) {
            boolean match = true;
            for (String field : new String[]{"year", "board", "subject", "part"}) {
                String wanted = req.str(field);
                match &= wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(J.s(paper, field));
            }
            if (match) {
                rows.add(paper);
            }
        }
        return list(rows);
    }

    // ---- questions ---------------------------------------------------------------------------------------------

    private static JsonObject question(JsonObject q) {
        List<JsonObject> answers = new ArrayList<>();
        JsonArray given = J.arr(q, "answers");
        for (int i = 0; i < given.size(); i++) {
            JsonArray a = given.get(i).getAsJsonArray();
            answers.add(J.o("AnswerId", J.s(q, "qid") + "-" + (i + 1), "FullAnswer", a.get(0).getAsString(),
                    "IsCorrect", a.get(1).getAsInt(), "OrderNumber", i + 1, "Reason", a.size() > 2 ? a.get(2).getAsString() : ""));
        }
        List<JsonObject> boards = new ArrayList<>();
        for (int i = 0; i < J.arr(q, "past").size(); i++) {
            JsonArray p = J.arr(q, "past").get(i).getAsJsonArray();
            boards.add(J.o("board", p.get(0).getAsString(), "year", p.get(1).getAsString()));
        }
        return J.o("answers", GSON.toJson(J.a(answers)), "difficultylevel", J.s(q, "level"), "fullquestion", J.s(q, "text"),
                "qid", J.s(q, "qid"), "questiontype", "MCQ", "boards", boards.isEmpty() ? null : GSON.toJson(J.a(boards)));
    }

    /** "topic:user:1" all MCQs of a chapter; "topic:P:0" its past-paper MCQs; "c1,c2::N" a test of N MCQs from chapters. */
    private CollegeServer.Reply questions(CollegeServer.Req req) {
        String key = req.single();
        List<JsonObject> rows = new ArrayList<>();
        if (key.contains("::")) {
            String[] test = key.split("::", -1);
            int wanted = Integer.MAX_VALUE;
            try {
                wanted = Integer.parseInt(test[1].trim());
            } catch (NumberFormatException ignored) {
                // no number: every question of the chapters
            }
            List<List<JsonObject>> pools = new ArrayList<>();
            for (String id : Arrays.asList(test[0].split(","))) {
                JsonObject chapter = store.elChapters.get(id.trim());
                if (chapter != null) {
                    pools.add(questionsOf(chapter, false));
                }
            }
            for (int round = 0; rows.size() < wanted; round++) {
                boolean any = false;
                for (List<JsonObject> pool : pools) {
                    if (round < pool.size() && rows.size() < wanted) {
                        rows.add(question(pool.get(round)));
                        any = true;
                    }
                }
                if (!any) {
                    break;
                }
            }
            return list(rows);
        }
        String[] parts = key.split(":", -1);
        JsonObject chapter = store.elChapters.get(parts[0]);
        boolean past = parts.length > 1 && parts[1].equalsIgnoreCase("P");
        if (chapter != null) {
            for (JsonObject q : questionsOf(chapter, past)) {
                rows.add(question(q));
            }
        }
        return list(rows);
    }

    // ---- saved attempts -------------------------------------------------------------------------------------------

    private CollegeServer.Reply responses(CollegeServer.Req req) {
        String[] key = parts(req);
        JsonObject response = key.length > 1 ? store.mcqResponse(key[0], key[1]) : null;
        return list(response == null ? new ArrayList<>() : List.of(response));
    }

    private CollegeServer.Reply saveResponse(CollegeServer.Req req, boolean update) {
        String id = req.str("UserMcqResponseId");
        String userId = req.str("UserId");
        String topicId = req.str("TopicId");
        String operations = req.str("Operations");
        if (id == null || userId == null || topicId == null || operations == null || !store.elChapters.containsKey(topicId)) {
            return CollegeServer.Reply.status(400, J.o("message", "UserMcqResponseId, UserId, TopicId and Operations of a known topic are needed"));
        }
        JsonObject earlier = store.mcqResponse(userId, topicId);
        if (update && earlier == null) {
            return CollegeServer.Reply.status(404, J.o("message", "No saved answers to update"));
        }
        store.saveMcqResponse(update ? J.s(earlier, "userMcqResponseId") : id, userId, topicId, operations);
        return CollegeServer.Reply.ok(store.mcqResponse(userId, topicId));
    }

    private CollegeServer.Reply attempt(CollegeServer.Req req) {
        String topicId = req.str("topicId");
        String userId = req.str("userId");
        if (topicId == null || userId == null || !store.elChapters.containsKey(topicId)) {
            return CollegeServer.Reply.status(400, J.o("message", "topicId and userId of a known topic are needed"));
        }
        JsonObject attempt = J.o("mcqAttemptId", req.str("mcqAttemptId"), "userId", userId, "topicId", topicId,
                "duration", req.integer("duration", 0), "percentage", req.integer("percentage", 0), "operationOn", req.str("operationOn"));
        store.addAttempt(attempt);
        return CollegeServer.Reply.ok(attempt);
    }
}
