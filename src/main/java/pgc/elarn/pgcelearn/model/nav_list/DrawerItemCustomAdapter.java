/*
 * Feeds an Android list with rows built from a NavModel array, where each row inflates the given
 * layout and shows the model's icon resource and name. The same array is handed to ArrayAdapter
 * and also kept here, so getView reads it directly by position.
 */
package pgc.elarn.pgcelearn.model.nav_list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pgc.elarn.pgcelearn.R;

public class DrawerItemCustomAdapter extends ArrayAdapter<NavModel> {

    Context mContext;
    int layoutResourceId;
    NavModel data[] = null;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, NavModel[] data) {

        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View listItem = convertView;

        // mContext must be an Activity, because this cast throws ClassCastException for any other
        // Context; a fresh row view is inflated on every call.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        listItem = inflater.inflate(layoutResourceId, parent, false);

        ImageView imageViewIcon = (ImageView) listItem.findViewById(R.id.imageViewIcon);
        TextView textViewName = (TextView) listItem.findViewById(R.id.textViewName);

        // position indexes the same array given to super, so it stays within the adapter's count.
        NavModel navModel = data[position];

        imageViewIcon.setImageResource(navModel.icon);
        textViewName.setText(navModel.name);

        return listItem;
    }
}
