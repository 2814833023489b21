/*
 * Shows one background choice in a list row by loading its image from the app's assets by name and
 * showing a frame view around the chosen one.
 */
package com.player.free.gomusic.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.player.free.gomusic.R;
import com.player.free.gomusic.model.Background;

public class BackgroundViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.imvImage)
    ImageView imageView;
    @Bind(R.id.viewFrame)
    View viewBorder;

    public BackgroundViewHolder(View itemView) {
        super(itemView);
        // Fills imageView and viewBorder through the matching binder, so both stay null until this
        // constructor has run.
        ButterKnife.bind(this, itemView);
    }

    public void bindData(Background background) {
        Glide.with(itemView.getContext())
                .load("file:///android_asset/" + background.getName())
                .override(300, 300)
                .centerCrop()
                .into(imageView);
        // Both branches set the visibility so a recycled holder never keeps the frame from an
        // earlier row; INVISIBLE keeps the frame's space in the layout.
        if (background.isChosen() == true) {
            viewBorder.setVisibility(View.VISIBLE);
        } else {
            viewBorder.setVisibility(View.INVISIBLE);
        }
    }

}
