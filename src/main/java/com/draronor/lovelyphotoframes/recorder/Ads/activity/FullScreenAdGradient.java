package com.draronor.lovelyphotoframes.recorder.Ads.activity;

import android.view.View;

import com.draronor.lovelyphotoframes.recorder.R;

/** The full screen in-house ad on a gradient background. */
public class FullScreenAdGradient extends FullScreenAdBasic {

    /**
     * The gradient goes on the card's parent, so it fills the screen behind the card.
     */
    @Override
    void decorate(View card) {
        ((View) card.getParent()).setBackgroundResource(R.drawable.ad_gradient);
    }
}
