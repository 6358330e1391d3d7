package com.talrabex.music.car.player.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a song cover tag, shared by the standard and the wide tag layouts.
 */
public interface ITagView {
    ImageView getIvSongCoverIcon();

    View getRootView();

    TextView getTxCoverTagTips();
}
