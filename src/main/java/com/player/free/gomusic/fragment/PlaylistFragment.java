/*
 * Lists saved playlists from SharePrePlayListManager and lets the user open a playlist, rename or
 * delete it, or create a new one. initView creates the adapter over arrayList and loads it, and
 * only then does initListener attach handlers to that adapter. To create a playlist, a name dialog
 * launches SelectSongActivity for a result, and a RESULT_OK reply reloads the list. Rename and
 * delete dialogs reload the list through their callbacks. The song and type given to newInstance
 * go into static fields that every instance shares.
 */
package com.player.free.gomusic.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.player.free.gomusic.R;
import com.player.free.gomusic.activity.MainActivity;
import com.player.free.gomusic.activity.SelectSongActivity;
import com.player.free.gomusic.adapter.PlaylistSongAdapter;
import com.player.free.gomusic.dialog.CustomDialogPlaylist;
import com.player.free.gomusic.manager.SharePrePlayListManager;
import com.player.free.gomusic.model.PlaylistSong;
import com.player.free.gomusic.model.Song;

import java.util.ArrayList;

public class PlaylistFragment extends Fragment implements View.OnClickListener {
    @Bind(R.id.recycler_view_song_playlist)
    RecyclerView recyclerView;
    @Bind(R.id.add_play_list)
    RelativeLayout relativeAddPlaylist;

    private ArrayList<PlaylistSong> arrayList;
    private PlaylistSongAdapter playlistSongAdapter;

    /**
     * Static, so each newInstance call overwrites the values seen by every existing
     * PlaylistFragment. This class never reads them itself.
     */
    public static Song song;
    public static int type;

    /**
     * Matched in onActivityResult to recognise the reply from SelectSongActivity.
     */
    private static final int REQUEST_CODE_PLAYLIST = 200;
    /**
     * Intent extra key that carries the new playlist's name to SelectSongActivity.
     */
    public static final String NAME_PLAYLIST = "NAME_PLAYLIST";

    public static void setType(int type) {
        PlaylistFragment.type = type;
    }

    public static void setSong(Song song) {
        PlaylistFragment.song = song;
    }

    /**
     * Nothing goes into fragment arguments; the values exist only in the static fields.
     */
    public static PlaylistFragment newInstance(Song song, int type) {
        PlaylistFragment fragment = new PlaylistFragment();
        setType(type);
        setSong(song);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initListener() {
        relativeAddPlaylist.setOnClickListener(this);
        // playlistSongAdapter is created in initView, so this must run after it or the call fails
        // on null.
        playlistSongAdapter.setOnClickPlaylistItem(new PlaylistSongAdapter.OnClickPlaylistItem() {
            @Override
            public void onClickItemPlaylist(PlaylistSong playlistSong, int i) {
//                chuyen sang trang danh sach bai hat
                Bundle bundle = new Bundle();
                // The tapped index i is not used; the detail fragment gets the playlist itself as
                // a Parcelable, with a fixed position value of 4.
                bundle.putInt("KEY_POSITION_DETAIL", 4);
                bundle.putParcelable("KEY_DETAIL_PLAYLIST", playlistSong);
                DetailAlbumArtistListFragment detailAlbumArtistsFragment = DetailAlbumArtistListFragment.newInstance(bundle);
                ((MainActivity) getActivity()).addFragmentAnimation(detailAlbumArtistsFragment, "TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS");
            }

            @Override
            public void onClickMorePlaylist(PlaylistSong playlistSong) {
                // dialog xoa, doi ten
                CustomDialogPlaylist customDialogPlaylist = new CustomDialogPlaylist(getContext(), playlistSong);
                // Window gravity and animation are set before show, so the dialog appears at the
                // bottom using that animation.
                customDialogPlaylist.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogPlaylist.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogPlaylist.show();
                // The listener is attached after show. Both callbacks only reload the playlist
                // list from storage.
                customDialogPlaylist.setOnListenerPlaylistDialog(new CustomDialogPlaylist.OnListenerPlaylistDialog() {
                    @Override
                    public void onDeletePlaylist() {
//                        update lai list
                        updateRecyclerView();
                    }

                    @Override
                    public void onRenamePlaylist() {
//                        update lai list
                        updateRecyclerView();
                    }
                });
            }
        });
    }

    private void initView() {
        arrayList = new ArrayList<>();
        // The adapter keeps this same list object. updateRecyclerView changes it in place instead
        // of replacing it, which is how the adapter sees new data.
        playlistSongAdapter = new PlaylistSongAdapter(arrayList, 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(playlistSongAdapter);
        updateRecyclerView();
    }

    public void updateRecyclerView() {
        // Clearing first means that a null result from the store leaves the list empty rather than
        // stale.
        arrayList.clear();
        if (SharePrePlayListManager.getInstance(getContext()).getArrayPlaylist() != null) {
            arrayList.addAll(SharePrePlayListManager.getInstance(getContext()).getArrayPlaylist());
        }
        // Full refresh, because the whole list may have changed.
        playlistSongAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_play_list:
                // tao playlist moi, bang cach nhap ten playlist roi chon nhac
                showDialogRename();
                break;
        }
    }

    /**
     * Builds the create-playlist dialog: a name field plus cancel and ok buttons from
     * item_create_playlist.
     */
    public void showDialogRename() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogLayout = inflater.inflate(R.layout.item_create_playlist, null);

        final EditText editText = (EditText) dialogLayout.findViewById(R.id.et_name);
        // Places the cursor after any text already in the field.
        editText.setSelection(editText.getText().length());
        TextView btnCancel = (TextView) dialogLayout.findViewById(R.id.btn_cancel);
        TextView btnOk = (TextView) dialogLayout.findViewById(R.id.btn_ok);

        builder.setView(dialogLayout);
        final AlertDialog alertDialog = builder.create();
        // Asks for the soft keyboard to be shown when the dialog opens.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String name = editText.getText().toString();
                // An empty name does nothing and the dialog stays open. A name made only of spaces
                // is not empty and passes.
                if (!name.equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra(NAME_PLAYLIST, name);
                    intent.setClass(getContext(), SelectSongActivity.class);
                    // Started from the fragment, so the result arrives at this fragment's
                    // onActivityResult. The dialog closes only after the launch.
                    startActivityForResult(intent, REQUEST_CODE_PLAYLIST);
                    alertDialog.dismiss();
                }
            }
        });
        // A transparent window background, so only the inflated layout's own look shows, sized to
        // wrap its content.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored and leave the list as it was.
        if (requestCode == REQUEST_CODE_PLAYLIST && resultCode == Activity.RESULT_OK) {
//            show cac playlist
            updateRecyclerView();
        }
    }
}
