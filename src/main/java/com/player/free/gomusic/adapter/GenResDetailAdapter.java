/*
 * Shows BasicModel entries as item_basic_detail rows. The type string given at construction
 * decides how each image is loaded and whether a gradient overlay is shown. For "Genres", the
 * image name goes through HelpUtils.getImageId; for any other type it is given to Glide directly.
 * A tap reports the model to the listener set through the setter.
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

public class GenResDetailAdapter extends RecyclerView.Adapter<TopPlaylistHolder> {
    private ArrayList<BasicModel> topPlayList;
    private OnClickItemBasicListener onClickItemBasicListener;
    /**
     * This value is compared with "Genres" on every bind, so a null value would throw there.
     */
    private String type;
    public void setOnClickItemBasicListener(OnClickItemBasicListener onClickItemBasicListener) {
        this.onClickItemBasicListener = onClickItemBasicListener;
    }

    public GenResDetailAdapter(ArrayList<BasicModel> topPlayList, String type) {
        this.topPlayList = topPlayList;
        this.type = type;
    }


    @Override
    public TopPlaylistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basic_detail, parent, false);
        TopPlaylistHolder viewHolder = new TopPlaylistHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TopPlaylistHolder holder, int position) {
        final BasicModel topPlaylist = topPlayList.get(position);
        holder.getTxtName().setText(topPlaylist.getName());
        // The match is exact and case-sensitive, so "genres" takes the else branch.
        if (type.equals("Genres")) {
            // Both branches set the gradient's visibility, because a recycled holder would
            // otherwise keep the state left by its previous bind.
            holder.getCustomLinearGradient().setVisibility(View.VISIBLE);
            // Both branches decode at 100 by 100, half the size the list adapters use, and show
            // bg_girl on failure.
            Glide.with(holder.itemView.getContext())
                    .load(HelpUtils.getImageId(topPlaylist.getNameImage(), holder.itemView.getContext()))
                    .error(R.drawable.bg_girl)
                    .override(100, 100)
                    .into(holder.getImgAlbum());
        } else {
            holder.getCustomLinearGradient().setVisibility(View.GONE);
            Glide.with(holder.itemView.getContext())
                    .load(topPlaylist.getNameImage())
                    .error(R.drawable.bg_girl)
                    .override(100, 100)
                    .into(holder.getImgAlbum());
        }

        // The callback gets the model captured above, not a lookup by position.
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
