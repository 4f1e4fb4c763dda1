/*
 * Holds one test-session row parsed by Gson: a full name, a subject-set id, three date strings for
 * test, deadline and discussion, a board string and a numeric status id. Getters and setters read
 * and replace each field directly, with no checks or conversion.
 */
package pgc.elarn.pgcelearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestSessionSubjectModel {
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("subjectSetsId")
    @Expose
    private String subjectSetsId;
    /**
     * All three dates stay raw strings, so any parsing or comparison has to apply the date format
     * itself because this class does none.
     */
    @SerializedName("testDate")
    @Expose
    private String testDate;
    @SerializedName("deadLine")
    @Expose
    private String deadLine;
    @SerializedName("discussionDate")
    @Expose
    private String discussionDate;
    /**
     * statusId is a boxed Integer that is null if the key is missing, so use equals or check for
     * null before unboxing.
     */
    @SerializedName("statusId")
    @Expose
    private Integer statusId;
    @SerializedName("board")
    @Expose
    private String board;

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getSubjectSetsId() {
        return subjectSetsId;
    }

    public void setSubjectSetsId(String subjectSetsId) {
        this.subjectSetsId = subjectSetsId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public String getDiscussionDate() {
        return discussionDate;
    }

    public void setDiscussionDate(String discussionDate) {
        this.discussionDate = discussionDate;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }
}
