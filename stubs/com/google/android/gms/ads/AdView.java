/*
 * Stand-in for Google Mobile Ads' AdView (not served by any registry reachable here): a plain grey
 * band with the word "Publicidad" where the banner would be. loadAd loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Publicidad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0x42, 0x42, 0x42));
        setTextColor(Color.WHITE);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", "loadAd");
    }
}
