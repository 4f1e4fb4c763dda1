/*
 * Holds one smart-learning video topic as a plain bean. Gson fills topicId, fullName and
 * videoLink from JSON keys of the same names.
 */
package pgc.elarn.pgcelearn.view.activities.NewELUserMicro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoTopic {

    @SerializedName("topicId")
    @Expose
    private String topicId;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("videoLink")
    @Expose
    private String videoLink;

    public String getTopicId() {
        return topicId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getVideoLink() {
        return videoLink;
    }
}
