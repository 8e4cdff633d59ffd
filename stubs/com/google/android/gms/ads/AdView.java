// Stand-in for the ad SDK's banner view, which can't be had here: a plain "Ad" placeholder with no
// network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unlike the SDK's AdView, a ViewGroup that loads ads, this stub is a TextView that only shows
 * fixed text.
 */
public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}
}
