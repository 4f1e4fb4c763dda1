package pgc.elarn.pgcelearn.view.adapters.ElearnAdapters;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pgc.elarn.pgcelearn.model.elearn.GroupExpandableListView;
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic;

/**
 * The subject and chapter list of VideoLectureAdapter for the video lecture lists, where each
 * chapter row carries a play mark.
 */
public class VideoELectureAdapter extends VideoLectureAdapter {

    public VideoELectureAdapter(Context context, ArrayList<GroupExpandableListView> listDataHeader,
                                HashMap<GroupExpandableListView, List<Topic>> listChildData) {
        super(context, listDataHeader, listChildData);
    }

    @Override
    protected int playMarkVisibility() {
        return View.VISIBLE;
    }
}
