package pgc.elarn.pgcelearn.model.elearn;

/**
 * One chapter of the short-question lists: its title, the name of its notes ("Available Soons"
 * when there are none yet) and its number.
 */
public class SubjectChapters {
    private String chapterName;
    private String notesName;
    private int chapterNumber;

    public SubjectChapters(String chapterName, String notesName, int chapterNumber) {
        this.chapterName = chapterName;
        this.notesName = notesName;
        this.chapterNumber = chapterNumber;
    }
}
