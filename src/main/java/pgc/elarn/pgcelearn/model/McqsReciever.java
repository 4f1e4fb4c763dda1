/*
 * Carries one multiple-choice question as parsed by Gson, with its id, text, type, difficulty
 * level and answers all kept as strings. Each getter returns the stored value unchanged and each
 * setter replaces it, so a missing JSON key leaves its field null.
 */
package pgc.elarn.pgcelearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class McqsReciever {
    /**
     * qid is a string even when it holds digits, so compare ids with equals rather than ==.
     */
    @SerializedName("qid")
    @Expose
    private String qid;

    @SerializedName("fullquestion")
    @Expose
    private String fullquestion;

    @SerializedName("questiontype")
    @Expose
    private String questiontype;

    @SerializedName("difficultylevel")
    @Expose
    private String difficultylevel;

    /**
     * The answers arrive as one string, not a list, and this class does no splitting into separate
     * options.
     */
    @SerializedName("answers")
    @Expose
    private String answers;

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getFullquestion() {
        return this.fullquestion;
    }

    public void setFullquestion(String fullquestion) {
        this.fullquestion = fullquestion;
    }

    public String getQuestiontype() {
        return this.questiontype;
    }

    public void setQuestiontype(String questiontype) {
        this.questiontype = questiontype;
    }

    public String getDifficultylevel() {
        return this.difficultylevel;
    }

    public void setDifficultylevel(String difficultylevel) {
        this.difficultylevel = difficultylevel;
    }

    public String getAnswers() {
        return this.answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

}
