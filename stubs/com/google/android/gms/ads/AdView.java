/* Stand-in for the ad service's banner view: a plain View, measured as a banner, whose load answers its listener. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import g3.AdListener;
import g3.AdRequest;
import g3.LoadAdError;

/**
 * A plain View here, while the Mobile Ads SDK's AdView is a ViewGroup that holds the banner it
 * loads.
 */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A banner takes the width it is given and a standard banner's height, 50dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads a banner: d() when it fills, b(error) when it fails. */
    public void a(AdRequest request) {
        LoadAdError error = MobileAds.loadError();
        MobileAds.post(() -> {
            if (listener == null) return;
            if (error != null) listener.b(error);
            else listener.d();
        });
    }
}
