package pgc.elarn.pgcelearn.model.elearn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chapter video: Gson fills topicId, topicName and videLink from JSON keys of the same names.
 */
public class ChapterVideoModel {

    @SerializedName("topicId")
    @Expose
    private String topicId;
    @SerializedName("topicName")
    @Expose
    private String topicName;
    @SerializedName("videLink")
    @Expose
    private String videLink;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getVideLink() {
        return videLink;
    }
}
