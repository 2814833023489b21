/*
 * Callback that receives the BasicModel of a tapped item.
 */
package com.player.free.gomusic.callback;

import com.player.free.gomusic.model.BasicModel;

public interface OnClickItemBasicListener {
    void onClickItemBasic(BasicModel basicModel);
}
