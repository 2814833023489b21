/*
 * Shows chart entries as item_chart rows, each with a name and an image loaded by Glide. A tap
 * hands the whole BasicModel to the OnClickItemBasicListener set through the setter. That listener
 * must be set before any tap.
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

import java.util.ArrayList;

public class ChartsAdapter extends RecyclerView.Adapter<TopPlaylistHolder> {
    /**
     * The list is shared with the caller by reference.
     */
    private ArrayList<BasicModel> topPlayList;
    private OnClickItemBasicListener onClickItemBasicListener;

    public void setOnClickItemBasicListener(OnClickItemBasicListener onClickItemBasicListener) {
        this.onClickItemBasicListener = onClickItemBasicListener;
    }

    public ChartsAdapter(ArrayList<BasicModel> topPlayList) {
        this.topPlayList = topPlayList;
    }


    @Override
    public TopPlaylistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart, parent, false);
        TopPlaylistHolder viewHolder = new TopPlaylistHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TopPlaylistHolder holder, int position) {
        final BasicModel topPlaylist = topPlayList.get(position);
        holder.getTxtName().setText(topPlaylist.getName());
        // getNameImage is given to Glide as the load source as it is. The image is decoded at 200
        // by 200, and bg_girl is shown on failure.
        Glide.with(holder.itemView.getContext())
                .load(topPlaylist.getNameImage())
                .error(R.drawable.bg_girl)
                .override(200, 200)
                .into(holder.getImgAlbum());
        // Only a click is handled here; long presses are not wired in this adapter.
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
