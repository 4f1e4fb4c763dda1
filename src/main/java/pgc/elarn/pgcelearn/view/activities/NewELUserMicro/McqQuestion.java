/*
 * Maps one question from JSON. Gson fills qid, fullquestion, questiontype and difficultylevel from
 * keys of the same names and keeps all four as strings. Equality depends on the qid alone.
 */
package pgc.elarn.pgcelearn.view.activities.NewELUserMicro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class McqQuestion {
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

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getFullquestion() {
        return fullquestion;
    }

    public void setFullquestion(String fullquestion) {
        this.fullquestion = fullquestion;
    }

    public String getQuestiontype() {
        return questiontype;
    }

    public void setQuestiontype(String questiontype) {
        this.questiontype = questiontype;
    }

    public String getDifficultylevel() {
        return difficultylevel;
    }

    public void setDifficultylevel(String difficultylevel) {
        this.difficultylevel = difficultylevel;
    }

    /**
     * Two questions are equal when their qid strings match, whatever the other fields hold. This
     * object's qid must be non-null or the comparison throws a NullPointerException; a null qid on
     * the other object just yields false.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        McqQuestion mcqQuestion = (McqQuestion) o;

        return qid.equals(mcqQuestion.qid);
    }

    @Override
    public int hashCode() {
        return qid != null ? qid.hashCode() : 0;
    }
}
