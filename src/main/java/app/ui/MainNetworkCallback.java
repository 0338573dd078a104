/*
 * Network callback for MainActivity that reacts only to losing the network: it opens
 * NoNetworkActivity and finishes the main screen. onAvailable does nothing beyond the base call.
 */
package app.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import com.solteren.Activities.MainActivity;
import com.solteren.Activities.NoNetworkActivity;

public final class MainNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final MainActivity activity;

    public MainNetworkCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        this.activity.startActivity(new Intent(this.activity, NoNetworkActivity.class));
        // The main screen is not kept underneath. NoNetworkCallback resumes the flow by starting
        // SplashActivity rather than returning here.
        this.activity.finish();
    }
}
