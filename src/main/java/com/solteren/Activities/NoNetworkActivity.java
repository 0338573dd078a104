/*
 * Keeps the user on a no-network screen until a recheck finds both a connected network and a
 * working name lookup, and then starts SplashActivity and finishes. NoNetworkCallback is
 * registered in onCreate and unregistered in onDestroy. Back presses are ignored.
 */
package com.solteren.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.easy.contacts.backup.restore.R;

import java.net.InetAddress;
import java.net.UnknownHostException;

import app.ui.NoNetworkCallback;

public class NoNetworkActivity extends Activity {
    public static final int defaultCode = 0;
    public Button reCheckButton;
    public NoNetworkCallback networkCallback;

    /**
     * Returns true when the host name resolves, and false on UnknownHostException.
     */
    public static boolean hasInternetAccess() {
        try {
            // Relaxes the StrictMode policy of the calling thread, so the blocking lookup is
            // allowed on it.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            return !InetAddress.getByName("www.google.com").equals("");
        } catch (UnknownHostException unused) {
            return false;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_no_network);
        this.reCheckButton = findViewById(R.id.reCheckButton);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkRequest build = new NetworkRequest.Builder().build();
        this.networkCallback = new NoNetworkCallback(this);
        connectivityManager.registerNetworkCallback(build, this.networkCallback);
        this.reCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override 
            public final void onClick(View view) {
                NoNetworkActivity activity = NoNetworkActivity.this;
                // Two stages: first a connected network, then a working lookup. Each failure shows
                // its own toast. The lookup can block, so it runs on its own thread and its answer
                // comes back on the UI thread.
                if (activity.isNetworkConnected()) {
                    new Thread(() -> {
                        boolean reachable = NoNetworkActivity.hasInternetAccess();
                        activity.runOnUiThread(() -> {
                            if (reachable) {
                                activity.startActivity(new Intent(activity, SplashActivity.class));
                                activity.finish();
                                return;
                            }
                            Toast.makeText(activity, activity.getString(R.string.no_network_07), Toast.LENGTH_SHORT).show();
                        });
                    }).start();
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.no_network_06), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((ConnectivityManager) getSystemService("connectivity")).unregisterNetworkCallback(this.networkCallback);
    }

    /**
     * The empty body swallows back presses, so the screen can't be left by pressing back.
     */
    @Override 
    public final void onBackPressed() {
    }

    @SuppressLint({"MissingPermission"})
    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        // True only when there is an active network and it reports that it is connected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
