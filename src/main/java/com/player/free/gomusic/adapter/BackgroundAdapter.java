/*
 * Binds each Background to a holder inflated from item_background and wires a tap that passes the
 * image name and row position to the BackgroundCallback. The adapter keeps a reference to the
 * caller's list rather than a copy, so changes to that list appear only after the adapter is
 * notified.
 */
package com.player.free.gomusic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.player.free.gomusic.R;
import com.player.free.gomusic.callback.BackgroundCallback;
import com.player.free.gomusic.holder.BackgroundViewHolder;
import com.player.free.gomusic.model.Background;

import java.util.ArrayList;

/**
 * The background images as tiles; a tap reports the image's name and its position in the list.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundViewHolder> {
    private ArrayList<Background> backgrounds;
    private BackgroundCallback backgroundCallback;

    public BackgroundAdapter(ArrayList<Background> backgrounds, BackgroundCallback backgroundCallback) {
        this.backgrounds = backgrounds;
        this.backgroundCallback = backgroundCallback;
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, parent, false);
        return new BackgroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, final int position) {
        // position is captured final by the click listener, so it is the position at bind time.
        final Background background = backgrounds.get(position);
        holder.bindData(background);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // BackgroundActivity uses only the name; the position arrives as its resourceID
                // argument.
                backgroundCallback.onSelectedBackground(background.getName(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }
}
