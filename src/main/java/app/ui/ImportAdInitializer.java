/*
 * Finds the banner AdView in ImportActivity and stores it on the activity. It then calls the
 * view's a method with a fresh AdRequest and attaches an ImportAdListener, which switches the
 * banner's visibility.
 */
package app.ui;

import com.solteren.Activities.ImportActivity;
import com.easy.contacts.backup.restore.R;
import com.google.android.gms.ads.AdView;

import g3.AdRequest;

import l3.b_2;

public final class ImportAdInitializer implements b_2 {
    public final ImportActivity activity;

    @Override
    public final void a() {
        ImportActivity activity = this.activity;
        // The view is stored on the activity because ImportAdListener reads activity.adView and
        // keeps no reference of its own.
        activity.adView = (AdView) activity.findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        activity.adView.a(adRequest);
        activity.adView.setAdListener(new ImportAdListener(activity));
    }

    public ImportAdInitializer(ImportActivity activity) {
        this.activity = activity;
    }
}
