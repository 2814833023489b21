package com.player.free.gomusic.holder;

import android.view.View;
import android.widget.ImageView;

import com.player.free.gomusic.R;

/**
 * A song row with a tick instead of the more button.
 */
public class SongAddViewHolder extends SongOfflineViewHolder {
    private ImageView imageTick;

    public SongAddViewHolder(View itemView) {
        super(itemView);
        imageTick = (ImageView) itemView.findViewById(R.id.img_tick);
    }

    public ImageView getImageTick() {
        return imageTick;
    }
}
