package com.draronor.lovelyphotoframes.recorder.Ads.activity;

import android.view.View;

import com.draronor.lovelyphotoframes.recorder.R;

/** The full screen in-house ad on a rounded card. */
public class FullScreenAdRoundRect extends FullScreenAdBasic {

    @Override
    void decorate(View card) {
        // The rounded shape goes on the card itself, not the screen behind it.
        card.setBackgroundResource(R.drawable.ad_round_rect);
    }
}
