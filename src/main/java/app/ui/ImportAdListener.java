/*
 * Switches ImportActivity's banner between shown and hidden as ad events arrive: b, which receives
 * a LoadAdError, sets it GONE and d sets it VISIBLE; I, a and e do nothing.
 */
package app.ui;

import android.view.View;

import com.solteren.Activities.ImportActivity;

import g3.AdListener;
import g3.LoadAdError;

public final class ImportAdListener extends AdListener {
    public final ImportActivity activity;

    public ImportAdListener(ImportActivity activity) {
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
        // GONE rather than INVISIBLE, so the layout gives back the banner's space.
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
