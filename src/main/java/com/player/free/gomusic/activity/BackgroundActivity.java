/*
 * Builds the list of backgrounds from every asset at the top of the assets folder whose name ends
 * in .jpg, and flags the one whose name equals the stored background. It shows them in a
 * three-column grid, and the adapter calls back into onSelectedBackground with the tapped name.
 * That method saves the name, hands it back to the caller and closes the screen.
 */
package com.player.free.gomusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.player.free.gomusic.R;
import com.player.free.gomusic.adapter.BackgroundAdapter;
import com.player.free.gomusic.callback.BackgroundCallback;
import com.player.free.gomusic.constant.Constant;
import com.player.free.gomusic.manager.SharePreSongManager;
import com.player.free.gomusic.model.Background;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Offers the .jpg images in the assets as backgrounds, the current one marked. The chosen one is
 * stored and returned under Constant.BACKGROUND.
 */
public class BackgroundActivity extends AppCompatActivity implements BackgroundCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        String current = SharePreSongManager.getInstanceFavorite(this).getBackground(this);
        ArrayList<Background> backgrounds = new ArrayList<>();
        try {
            // list("") gives only the entries at the root of the assets folder, so images inside
            // subfolders are never offered.
            for (String name : getAssets().list("")) {
                if (name.endsWith(".jpg")) {
                    backgrounds.add(new Background(name, name.equals(current)));
                }
            }
        } catch (IOException e) {
            // If listing fails, the grid opens empty or with the names read so far.
            e.printStackTrace();
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_background);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new BackgroundAdapter(backgrounds, this));
    }

    @Override
    public void onSelectedBackground(String imageNameByDefault, int resourceID) {
        // The name is stored before finishing, so the choice persists even if the caller ignores
        // the result; resourceID is not used here.
        SharePreSongManager.getInstanceFavorite(this).putBackground(this, imageNameByDefault);
        setResult(RESULT_OK, new Intent().putExtra(Constant.BACKGROUND, imageNameByDefault));
        finish();
    }
}
