/*
 * Banner setup for MainActivity: finds the AdView and stores it on the activity. It then calls the
 * view's a method with a new AdRequest and attaches a MainAdListener.
 */
package app.ui;

import com.solteren.Activities.MainActivity;
import com.easy.contacts.backup.restore.R;
import com.google.android.gms.ads.AdView;

import g3.AdRequest;

import l3.b_2;

public final class MainAdInitializer implements b_2 {

    public final MainActivity activity;

    public MainAdInitializer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Stored on the activity because MainAdListener reads adView from there when it changes
        // the banner's visibility.
        this.activity.adView = (AdView) this.activity.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        this.activity.adView.a(request);
        this.activity.adView.setAdListener(new MainAdListener(this.activity));
    }
}
