/*
 * Feeds an ExpandableListView with Data question records as groups and answer strings as children.
 * The group at a position is the key into listDataChild, so each question in listDataHeader needs
 * its own entry in the map for counts and child lookups to work. Group rows show the question, the
 * subject and teacher joined with " - ", and the date. Child rows show one answer each. Both views
 * reuse convertView when given one and inflate their layout otherwise.
 */
package pgc.elarn.pgcelearn.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.model.AskQuestion.Data;

/**
 * The student's questions to teachers as groups (question, "subject - teacher", date) with the
 * answers as children. Children are looked up in the map by the question.
 */
public class ExpandableChatHistoryListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<Data> listDataHeader;
    /**
     * Answers per question, looked up with the Data object as key, so a match rests on Data's
     * equals and hashCode.
     */
    private HashMap<Data, List<String>> listDataChild;

    public ExpandableChatHistoryListAdapter(Context context, ArrayList<Data> listDataHeader,
                                            HashMap<Data, List<String>> listChildData) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, a question mapped to ["Yes", "See chapter 3"] expands to 2 child rows.
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Data data = (Data) getGroup(groupPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_question, parent, false);
        }
        TextView question = convertView.findViewById(R.id.chat_question);
        TextView subject = convertView.findViewById(R.id.chat_subject);
        TextView date = convertView.findViewById(R.id.chat_date);
        question.setText(data.getQuestion());
        // String concatenation writes "null" for a missing part, so a record with no teacher name
        // shows, for example, "Physics - null".
        subject.setText(data.getSubject() + " - " + data.getTeacherName());
        date.setText(data.getDate());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String answer = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_answer, parent, false);
        }
        TextView answerView = convertView.findViewById(R.id.chat_answer);
        answerView.setText(answer);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows are for reading only; the list does not treat them as selectable, so child
        // clicks are not reported for them.
        return false;
    }
}
