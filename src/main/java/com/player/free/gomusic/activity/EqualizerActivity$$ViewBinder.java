/*
 * Connects six views of the equalizer screen to fields of its activity. bind finds each id in the
 * given source through the finder, casts the view to the field's type and stores it. unbind sets
 * the same six fields back to null. The quoted text passed with each lookup names the field in the
 * finder's error messages.
 */
package com.player.free.gomusic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.player.free.gomusic.R;

public class EqualizerActivity$$ViewBinder<T extends EqualizerActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup uses findRequiredView, so a layout without one of these ids makes binding
        // fail at that id instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.tv_pos, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.tv_pos, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txt_15db_add, "field 'txt15Add'");
        target.txt15Add = finder.castView(view, R.id.txt_15db_add, "field 'txt15Add'");
        view = finder.findRequiredView(source, R.id.txt_15db_sub, "field 'txt15Sub'");
        target.txt15Sub = finder.castView(view, R.id.txt_15db_sub, "field 'txt15Sub'");
        view = finder.findRequiredView(source, R.id.linear_save, "field 'linearSave'");
        target.linearSave = finder.castView(view, R.id.linear_save, "field 'linearSave'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view = finder.findRequiredView(source, R.id.image_view, "field 'imageViewBelow'");
        target.imageViewBelow = finder.castView(view, R.id.image_view, "field 'imageViewBelow'");
    }

    @Override public void unbind(T target) {
        // After unbind, any code that reads these fields sees null, and the views are no longer
        // held by the activity.
        target.txtTitle = null;
        target.txt15Add = null;
        target.txt15Sub = null;
        target.linearSave = null;
        target.imgBack = null;
        target.imageViewBelow = null;
    }
}
