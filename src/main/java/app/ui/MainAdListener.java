/*
 * Switches MainActivity's banner as ad events arrive: b, given a LoadAdError, sets adView GONE and
 * d sets it VISIBLE; I, a and e are left empty.
 */
package app.ui;

import android.view.View;

import com.solteren.Activities.MainActivity;

import g3.AdListener;
import g3.LoadAdError;

public final class MainAdListener extends AdListener {

    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void I() {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(LoadAdError loadAdError) {
        // GONE rather than INVISIBLE, so no blank space is left where the banner was.
        this.activity.adView.setVisibility(View.GONE);
    }

    @Override
    public final void d() {
        this.activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void e() {
    }
}
