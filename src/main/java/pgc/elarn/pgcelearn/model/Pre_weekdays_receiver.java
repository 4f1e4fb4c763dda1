/*
 * Holds one work-day entry parsed by Gson: an id, a date, a full name, string fields for mcqs,
 * note and video, an enable flag and a nested workType object. Fields sit between their accessors,
 * but Gson maps them by their @SerializedName keys, so declaration order does not affect parsing.
 */
package pgc.elarn.pgcelearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pre_weekdays_receiver {

    /**
     * fullName has a getter but no setter, so other code can only read it after Gson fills it.
     */
    @SerializedName("fullName")
    @Expose
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    @SerializedName("workDayId")
    @Expose
    private String workDayId;

    public String getWorkDayId() {
        return workDayId;
    }

    public void setWorkDayId(String workDayId) {
        this.workDayId = workDayId;
    }

    @SerializedName("dated")
    @Expose
    private String dated;

    public String getDated() {
        return dated;
    }

    /**
     * workType is parsed as an Objectdata, so the JSON value must be an object whose keys match
     * parentPos and childPost, not a plain string.
     */
    @SerializedName("workType")
    @Expose
    private Objectdata workType;

    public void setDated(String dated) {
        this.dated = dated;
    }

    @SerializedName("mcqs")
    @Expose
    private String mcqs;

    public String getMcqs() {
        return mcqs;
    }

    public void setMcqs(String mcqs) {
        this.mcqs = mcqs;
    }

    @SerializedName("note")
    @Expose
    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @SerializedName("video")
    @Expose
    private String video;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * isEnable is a boxed Integer that is null when the key is absent, and unboxing that null into
     * an int throws NullPointerException.
     */
    @SerializedName("isEnable")
    @Expose
    private Integer isEnable;

    public Integer getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Integer isEnable) {
        this.isEnable = isEnable;
    }

    public Objectdata getWorkType() {
        return workType;
    }
    public void setWorkType(Objectdata workType) {
        this.workType = workType;
    }
}
