/*
 * Holds an ordered list of GroupExpandableListView headers and a HashMap from each header to its
 * SubjectChapters list. Subclasses such as MedicalPartTwo write into both public fields after this
 * constructor returns.
 */
package pgc.elarn.pgcelearn.model.shortQuestionsModels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pgc.elarn.pgcelearn.model.elearn.GroupExpandableListView;
import pgc.elarn.pgcelearn.model.elearn.SubjectChapters;

public class ShortQuestionParent {
    public List<GroupExpandableListView> listDataHeader = new ArrayList<GroupExpandableListView>();
    /**
     * Lookups depend on GroupExpandableListView's equals and hashCode, because the header objects
     * themselves are the keys.
     */
    public HashMap<GroupExpandableListView, List<SubjectChapters>> listDataChild = new HashMap<GroupExpandableListView, List<SubjectChapters>>();
    /**
     * The argument is read only through size(), so a null list throws NullPointerException.
     */
    public ShortQuestionParent(List<String> classeshortNotes) {
        for (int i = 0; i < classeshortNotes.size(); i++) {
        }
    }
    public List<GroupExpandableListView> getListDataHeader() {
        return listDataHeader;
    }
    public void setListDataHeader(List<GroupExpandableListView> listDataHeader) {
        this.listDataHeader = listDataHeader;
    }

    /**
     * Returns the stored map itself, so callers share and can modify the same instance. A later
     * setListDataChild call swaps in another map and drops whatever prepareList put.
     */
    public HashMap<GroupExpandableListView, List<SubjectChapters>> getListDataChild() {
        return listDataChild;
    }

    public void setListDataChild(HashMap<GroupExpandableListView, List<SubjectChapters>> listDataChild) {
        this.listDataChild = listDataChild;
    }
}
