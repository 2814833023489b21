/*
 * Holds the list header row and exposes its shuffle-all area through a getter for callers to use.
 */
package com.player.free.gomusic.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.player.free.gomusic.R;

/**
 * Custom lại view Header.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout viewShuffle;

    public RelativeLayout getViewShuffle() {
        return viewShuffle;
    }

    public HeaderViewHolder(View itemView) {
        super(itemView);
        // Gives null if the item layout lacks shuffle_all, and the cast fails if that view is not
        // a RelativeLayout.
        viewShuffle = (RelativeLayout) itemView.findViewById(R.id.shuffle_all);
    }

}
