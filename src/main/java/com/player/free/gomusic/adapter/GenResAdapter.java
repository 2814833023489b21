/*
 * Shows genre entries as item_gen rows, each with a name and an image, and reports a tap with the
 * tapped BasicModel. It matches the chart adapter, except that the stored image name first goes
 * through HelpUtils.getImageId. The listener must be set before rows are tapped.
 */
package com.player.free.gomusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.player.free.gomusic.R;
import com.player.free.gomusic.callback.OnClickItemBasicListener;
import com.player.free.gomusic.holder.TopPlaylistHolder;
import com.player.free.gomusic.model.BasicModel;
import com.player.free.gomusic.utils.HelpUtils;

import java.util.ArrayList;

public class GenResAdapter extends RecyclerView.Adapter<TopPlaylistHolder> {
    /**
     * The rows read this list directly, so the caller must notify the adapter after changing it.
     */
    private ArrayList<BasicModel> topPlayList;
    private OnClickItemBasicListener onClickItemBasicListener;

    public void setOnClickItemBasicListener(OnClickItemBasicListener onClickItemBasicListener) {
        this.onClickItemBasicListener = onClickItemBasicListener;
    }

    public GenResAdapter(ArrayList<BasicModel> topPlayList) {
        this.topPlayList = topPlayList;
    }


    @Override
    public TopPlaylistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gen, parent, false);
        TopPlaylistHolder viewHolder = new TopPlaylistHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TopPlaylistHolder holder, int position) {
        final BasicModel topPlaylist = topPlayList.get(position);
        holder.getTxtName().setText(topPlaylist.getName());
        // The image name and the row's context are passed to HelpUtils.getImageId, and Glide loads
        // whatever that returns. The image is decoded at 200 by 200, with bg_girl shown on
        // failure.
        Glide.with(holder.itemView.getContext())
                .load(HelpUtils.getImageId(topPlaylist.getNameImage(), holder.itemView.getContext()))
                .error(R.drawable.bg_girl)
                .override(200, 200)
                .into(holder.getImgAlbum());
        // The listener receives the model captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItemBasicListener.onClickItemBasic(topPlaylist);
            }
        });
    }


    @Override
    public int getItemCount() {
        return topPlayList.size();
    }
}
