/*
 * Pairs one MCQ question item with its list of answer items so both travel as one object. The
 * constructor stores both references as given, and the setters replace them.
 */
package pgc.elarn.pgcelearn.view.activities.NewELUserMicro;

import java.util.ArrayList;

import pgc.elarn.pgcelearn.model.McqAnswer;
import pgc.elarn.pgcelearn.model.McqsData;

public class MCQModel {
    private McqsData.McqsDataItem mcqQuestion;
    private ArrayList<McqAnswer.McqAnswerItem> mcqAnswers;

    public MCQModel(McqsData.McqsDataItem mcqQuestion, ArrayList<McqAnswer.McqAnswerItem> mcqAnswers) {
        this.mcqQuestion = mcqQuestion;
        this.mcqAnswers = mcqAnswers;
    }

    public McqsData.McqsDataItem getMcqQuestion() {
        return mcqQuestion;
    }

    public void setMcqQuestion(McqsData.McqsDataItem mcqQuestion) {
        this.mcqQuestion = mcqQuestion;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * model.
     */
    public ArrayList<McqAnswer.McqAnswerItem> getMcqAnswers() {
        return mcqAnswers;
    }

    public void setMcqAnswers(ArrayList<McqAnswer.McqAnswerItem> mcqAnswers) {
        this.mcqAnswers = mcqAnswers;
    }
}
