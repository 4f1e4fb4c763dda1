/*
 * Lists video topics as rows with a title and a play/pause icon, and hands the formatted video
 * link, the topic id and a position to a registered videoUrlCallBack. It uses the same tracked-row
 * scheme as the chapter-video adapter. The first bind marks a row as paused. Binding the row whose
 * topic id equals t_id, or clicking any row, turns the tracked icon back to play, shows the new
 * row as paused and tracks it. The bind-time report runs on every bind of the matching row and
 * passes 0 as the position, while a click passes the row's adapter position.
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
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.VideoTopic;

public class YoutubeApiAdapter2 extends RecyclerView.Adapter<YoutubeApiAdapter2.ViewHolder> {
    private static YouTubePlayer myPlayer;
    private Context context;
    private List<VideoTopic> list;
    private videoUrlCallBack callback;

    private ImageView prl;
    private View previous = null;
    private int previousPosition = 0;
    private ImageView defaultImag = null;
    private TextView previousTitle = null;
    private RelativeLayout previousRelative = null;
    private int lastCardPos = 0;
    private int index = 0;
    /**
     * Clicks here leave this unchanged, so each rebind of the originally matching row makes that
     * row current again and reports it again.
     */
    String t_id;


    public YoutubeApiAdapter2(Context context, List<VideoTopic> list, String t_id) {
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
    public YoutubeApiAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.youtube_api_custom, parent, false);
        return new YoutubeApiAdapter2.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final YoutubeApiAdapter2.ViewHolder holder, final int position) {
        holder.title.setText(list.get(position).getFullName());


        /*
         * For Zero Position Default Play
         */
        if (index == 0) {
            // Only the first bind takes this block, since index never returns to 0; it ensures
            // defaultImag is set before the matching branch or a click dereferences it.
            index++;

            //For chnaging the play to pause icon and title
            defaultImag = holder.show;
            defaultImag.setImageResource(R.drawable.ic_pause);
            previousTitle = holder.title;
            previousRelative = holder.relativeLayout;
            defaultImag = holder.show;


        }

        // getTopicId() must not be null; when t_id is null, equalsIgnoreCase returns false and no
        // row is chosen at bind time.
        if (list.get(position).getTopicId().equalsIgnoreCase(t_id)) {
            // Resets whichever row was tracked before, such as the first-bound row, to the play
            // icon.
            defaultImag.setImageResource(R.drawable.ic_play);
            holder.show.setImageResource(R.drawable.ic_pause);
            previousTitle = holder.title;
            previousRelative = holder.relativeLayout;
            defaultImag = holder.show;
            String id1 =list.get(position).getTopicId();
            // This branch formats getVideoLink(), as the click handler does, so both give the same
            // url for one row.
            String finalurl = ApplicationUtils.getFormattedVideoLink(list.get(position).getVideoLink());
            // Position 0 is passed no matter which row matched.
            if (callback != null)
                callback.onComplete(finalurl, id1, 0);

        }


        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //For previous
                defaultImag.setImageResource(R.drawable.ic_play);

                holder.show.setImageResource(R.drawable.ic_pause);
                previousTitle = holder.title;

                previousRelative = holder.relativeLayout;

                defaultImag = holder.show;

                // Here id1 holds the video link and id holds the topic id, the reverse of the
                // naming in the bind branch.
                String id1 =list.get(position).getVideoLink();
                String id = list.get(position).getTopicId();
                String finalurl = ApplicationUtils.getFormattedVideoLink(id1);
                if (callback != null)
                    callback.onComplete(finalurl, id, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // One view type per position keeps each holder tied to a single row, so icon changes don't
        // carry over to other rows on recycling.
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
         * position is the clicked row's adapter position, or 0 when the report comes from binding
         * the row that matches t_id.
         */
        void onComplete(String url, String t_id, int position);
    }
}
