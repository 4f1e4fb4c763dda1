/*
 * Shows chapter videos as rows with a title and a play/pause icon, and reports the chosen row's
 * formatted video link and topic id to a registered videoUrlCallBack. Binding and clicks share one
 * tracked row (defaultImag, previousTitle, previousRelative). Each time a row becomes current, the
 * tracked icon goes back to play, the new row's icon shows pause, and the new row becomes the
 * tracked one. On binding, the row whose topic id equals t_id becomes current and is reported at
 * most once; a click makes its row current, reports it and stores its id in t_id.
 */
package pgc.elarn.pgcelearn.view.adapters.ElearnAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.youtube.player.YouTubePlayer;

import java.util.List;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils;
import pgc.elarn.pgcelearn.model.elearn.ChapterVideoModel;

public class YoutubeApiAdapter extends RecyclerView.Adapter<YoutubeApiAdapter.ViewHolder> {
    private static YouTubePlayer myPlayer;
    private Context context;
    private List<ChapterVideoModel> list;
    private videoUrlCallBack callback;

    private ImageView prl;
    private View previous = null;
    private int previousPosition = 0;
    private ImageView defaultImag = null;
    private TextView previousTitle = null;
    private RelativeLayout previousRelative = null;
    /**
     * Only ever goes from 0 to 1, which limits the default-highlight block to the first bind in
     * the adapter's life.
     */
    private int index = 0;
    /**
     * Topic id of the row to show as playing; it is compared case-insensitively in
     * onBindViewHolder and overwritten by each click.
     */
    String t_id;
    private boolean defaultPlayed = false;


    public YoutubeApiAdapter(Context context, List<ChapterVideoModel> list, String t_id) {
        this.context = context;
        this.list = list;
        this.t_id = t_id;
    }

    public videoUrlCallBack getCallback() {
        return callback;
    }

    public void setCallback(videoUrlCallBack callback) {
        this.callback = callback;
    }

    @Override
    public YoutubeApiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.youtube_api_custom, parent, false);
        return new YoutubeApiAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final YoutubeApiAdapter.ViewHolder holder, final int position) {
        holder.title.setText(list.get(position).getTopicName());


        /*
         * For Zero Position Default Play
         */
        if (index == 0) {
            // Runs on the first bind only, whichever row that is (normally position 0); it also
            // makes sure defaultImag is non-null before the matching branch or a click calls
            // setImageResource on it.
            index++;

            //For chnaging the play to pause icon and title
            defaultImag = holder.show;
            defaultImag.setImageResource(R.drawable.ic_pause);
            previousTitle = holder.title;
            previousRelative = holder.relativeLayout;
            defaultImag = holder.show;


        }

        // Runs on every bind of the row whose topic id matches t_id; the callback fires only on
        // the first such bind, so scrolling back doesn't replay it. getTopicId() must not be null
        // or this throws.
        if (list.get(position).getTopicId().equalsIgnoreCase(t_id)) {
            // Sets the previously tracked icon back to play so that only one row shows pause. For
            // example, with t_id matching row 3, row 0 shows pause after the first bind and flips
            // to play when row 3 binds.
            defaultImag.setImageResource(R.drawable.ic_play);

            holder.show.setImageResource(R.drawable.ic_pause);

            previousTitle = holder.title;

            previousRelative = holder.relativeLayout;


            defaultImag = holder.show;


            String id = list.get(position).getVideLink();

            String id1 =list.get(position).getTopicId();
            // Turns the stored video link into the url handed to the callback; the click handler
            // formats the same getter the same way.
            String finalurl = ApplicationUtils.getFormattedVideoLink(id);
            if (callback != null && !defaultPlayed) {
                defaultPlayed = true;
                callback.onComplete(finalurl, id1);
            }
        }


        // Each bind replaces the listener, so the position it captures is the one from the latest
        // bind of this holder.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //For previous
                defaultImag.setImageResource(R.drawable.ic_play);

                holder.show.setImageResource(R.drawable.ic_pause);
                previousTitle = holder.title;

                previousRelative = holder.relativeLayout;

                defaultImag = holder.show;

                String id = list.get(position).getVideLink();
                String id1 =list.get(position).getTopicId();
                // Storing the clicked topic id means a later rebind of this row takes the matching
                // branch and keeps it shown as paused.
                t_id = id1;
                String finalurl = ApplicationUtils.getFormattedVideoLink(id);
                if (callback != null)
                    callback.onComplete(finalurl, id1);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Giving each position its own view type means RecyclerView reuses a holder only for the
        // same position, so icon state set on a holder stays with its row.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView show;
        RelativeLayout relativeLayout;
        SimpleDraweeView thumbmnail;


        public ViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.RelativeLayout);
            show = itemView.findViewById(R.id.show);
            title = itemView.findViewById(R.id.title);
            thumbmnail = itemView.findViewById(R.id.img);


        }
    }

    public interface videoUrlCallBack {
        /**
         * Receives the url from ApplicationUtils.getFormattedVideoLink and the row's topic id.
         */
        void onComplete(String url, String t_id);
    }
}
