/*
 * Network callback for ImportActivity: when the network is lost it opens NoNetworkActivity and
 * finishes the import screen; onAvailable only calls the base class.
 */
package app.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import com.solteren.Activities.ImportActivity;
import com.solteren.Activities.NoNetworkActivity;

public final class ImportNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final ImportActivity activity;

    public ImportNetworkCallback(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        ImportActivity activity = this.activity;
        // The import screen is finished rather than kept underneath. NoNetworkCallback later
        // restarts from SplashActivity instead of coming back here.
        activity.startActivity(new Intent(activity, NoNetworkActivity.class));
        this.activity.finish();
    }
}
