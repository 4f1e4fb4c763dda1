/*
 * The media host of the stand-in for the college's servers (CollegeServer): media.college.example,
 * whose lecture streams the video screens play. A known stream's address (with or without a
 * "(format=...)" suffix) answers with its HLS media playlist: ten-second segments up to the
 * lecture's length, a chapter video's minutes (el.subjects) or term.lectureMinutes for a calendar
 * lecture. The servers hand these links out with their own address in front (Req.media).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class MediaApi {

    private final Store store;

    MediaApi(Store store) {
        this.store = store;
    }

    void register(CollegeServer server) {
        server.add("media.college.example", "GET", "*", this::playlist);
    }

    private CollegeServer.Reply playlist(CollegeServer.Req req) {
        int minutes = minutes("//media.college.example/" + req.path.replaceFirst("\\(format=[^)]*\\)$", ""));
        if (minutes <= 0) {
            return CollegeServer.Reply.status(404, J.o("message", "No such stream: " + req.path));
        }
        StringBuilder hls = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int second = 0; second < minutes * 60; second += 10) {
            hls.append("#EXTINF:10.0,\nsegment-").append(second / 10).append(".ts\n");
        }
        return CollegeServer.Reply.text("application/vnd.apple.mpegurl", hls.append("#EXT-X-ENDLIST\n").toString());
    }

    /** The length of the stream at this link, or 0 when there is none. */
    private int minutes(String link) {
        for (JsonObject chapter : store.elChapters.values()) {
            for (JsonElement video : J.arr(chapter, "videos")) {
                JsonArray v = video.getAsJsonArray();
                if (v.get(2).getAsString().equals(link)) {
                    return v.get(3).getAsInt();
                }
            }
        }
        for (JsonObject subject : store.subjects.values()) {
            String base = J.s(store.term, "videoBase") + J.s(subject, "id").toLowerCase(Locale.ROOT) + "/week-";
            for (int week = 1; week <= J.arr(subject, "plan").size(); week++) {
                if (link.equals(base + week + ".ism/manifest")) {
                    return J.i(store.term, "lectureMinutes");
                }
            }
        }
        return 0;
    }
}
