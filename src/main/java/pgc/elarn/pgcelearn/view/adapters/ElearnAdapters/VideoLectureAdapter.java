/*
 * Feeds an ExpandableListView with GroupExpandableListView headers as groups and Topic lists as
 * children. Each child lookup goes through the header: the header at a group position is the key
 * into the map, so listDataHeader and listDataChild must agree, with one map entry per header.
 * getGroupView and getChildView reuse convertView when the list passes one and inflate the group
 * or child layout otherwise. Subclasses change only the play-mark visibility, through
 * playMarkVisibility, which getChildView reads for every child row.
 */
package pgc.elarn.pgcelearn.view.adapters.ElearnAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.model.elearn.GroupExpandableListView;
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic;

/**
 * Subjects as groups (icon and title) with their chapters as children (chapter name), for the
 * MCQ chapter lists. Children are looked up in the map by the group header.
 */
public class VideoLectureAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<GroupExpandableListView> listDataHeader;
    /**
     * Keyed by header objects, so lookups depend on the header type's equals and hashCode, and a
     * header with no entry gets null from the map.
     */
    private HashMap<GroupExpandableListView, List<Topic>> listDataChild;

    public VideoLectureAdapter(Context context, List<GroupExpandableListView> listDataHeader,
                               HashMap<GroupExpandableListView, List<Topic>> listChildData) {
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
        // For example, with headers [Physics, Chemistry] and Chemistry mapped to three topics,
        // group 1 reports 3 children.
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

    /**
     * Ids are plain positions, so they do not follow an item when the data changes, which is what
     * false declares.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupExpandableListView header = (GroupExpandableListView) getGroup(groupPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_el_subject_group, parent, false);
        }
        TextView title = convertView.findViewById(R.id.subject_title);
        ImageView image = convertView.findViewById(R.id.subject_image);
        title.setText(header.getTitle());
        image.setImageResource(header.getImageSource());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Topic topic = (Topic) getChild(groupPosition, childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_el_topic_child, parent, false);
        }
        TextView title = convertView.findViewById(R.id.topic_title);
        title.setText(topic.getFullName());
        // Set on every bind rather than only on inflation, so every child row, new or reused,
        // follows playMarkVisibility.
        convertView.findViewById(R.id.topic_play).setVisibility(playMarkVisibility());
        return convertView;
    }

    /** MCQ chapters carry no play mark; the video lists show one. */
    protected int playMarkVisibility() {
        return View.GONE;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
