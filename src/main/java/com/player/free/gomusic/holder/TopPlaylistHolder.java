/*
 * Holds one top-playlist tile with its album image, its name and a gradient view. All three are
 * found once in the constructor and handed out through getters. imgAlbum and txtName are also
 * public fields, so callers can reach them directly.
 */
package com.player.free.gomusic.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.player.free.gomusic.R;
import com.player.free.gomusic.custom.CustomLinearGradient;

/**
 * Custom lại view cho TopPlayList.
 */
public class TopPlaylistHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView imgAlbum;
    public TextView txtName;
    private CustomLinearGradient customLinearGradient;

    public TopPlaylistHolder(View itemView) {
        super(itemView);
        imgAlbum = (ImageView) itemView.findViewById(R.id.img_album);
        txtName = (TextView) itemView.findViewById(R.id.txt_name_album);
        // The cast requires that the view with this id in the item layout is a
        // CustomLinearGradient.
        customLinearGradient = (CustomLinearGradient) itemView.findViewById(R.id.custom_linear_gradient);
        itemView.setOnClickListener(this);
    }

    /**
     * Lets callers reach the gradient view, which unlike the other two views is private.
     */
    public CustomLinearGradient getCustomLinearGradient() {
        return customLinearGradient;
    }

    public ImageView getImgAlbum() {
        return imgAlbum;
    }

    public TextView getTxtName() {
        return txtName;
    }

    @Override
    public void onClick(View v) {
    }
}
