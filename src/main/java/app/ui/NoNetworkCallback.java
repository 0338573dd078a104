/*
 * Network callback for NoNetworkActivity that waits for connectivity to return. It then restarts
 * the app flow from SplashActivity and finishes the no-network screen; onLost only calls the base
 * class.
 */
package app.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import com.solteren.Activities.NoNetworkActivity;
import com.solteren.Activities.SplashActivity;

public final class NoNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final NoNetworkActivity activity;

    public NoNetworkCallback(NoNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        // Both the activity's isNetworkConnected and NoNetworkActivity.hasInternetAccess must
        // pass. If either fails, the screen stays and waits for another onAvailable.
        if (this.activity.isNetworkConnected() && NoNetworkActivity.hasInternetAccess()) {
            // Restarts at SplashActivity rather than the screen whose network was lost, since that
            // screen was finished.
            this.activity.startActivity(new Intent(this.activity, SplashActivity.class));
            this.activity.finish();
        }
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
    }
}
