package pgc.elarn.pgcelearn.model.elearn;

import java.util.List;

/**
 * One question read from the bundled database: id, question text, the four options, the answer
 * and its solution.
 */
public class MCQdbmodel {
    private String id;
    private String question;
    private List<String> option;
    private String answer;
    private String sol;

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setSol(String sol) {
        this.sol = sol;
    }
}
