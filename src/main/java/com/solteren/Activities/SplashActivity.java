/*
 * Shows the splash screen: it fades the logo in, starts an interstitial load whose callbacks can
 * retry, relabel continueButton or leave, and runs SplashCountDownTimer alongside it. The public
 * fields are state shared with those callbacks. navigateNext routes on the "newUser" flag in the
 * "user" preferences, so onCreate must set preferences before any path reaches it.
 */
package com.solteren.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import com.easy.contacts.backup.restore.R;
import com.onesignal.k3_2;

import app.ui.SplashCountDownTimer;

public class SplashActivity extends Activity {

    public static void navigateNext(SplashActivity splashActivity) {
        Intent intent;
        // A missing key counts as true, so a first launch goes to UserPermissionActivity;
        // MainActivity opens only after that screen stores false.
        if (splashActivity.preferences.getBoolean("newUser", true)) {
            intent = new Intent(splashActivity, UserPermissionActivity.class);
        } else {
            intent = new Intent(splashActivity, MainActivity.class);
        }
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    public Button continueButton;

    public q3.InterstitialAd interstitialAd;
    public String logTag = "SplashActivityDebug";
    public int maxRetries = 5;
    public SharedPreferences preferences;
    public int retryCount = 0;
    public ImageView splashLogo;

    /**
     * Left empty, so Back does nothing while the splash is up.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // UserPermissionActivity clears "newUser" in this same "user"
        // file.
        this.preferences = getSharedPreferences("user", MODE_PRIVATE);
        // OneSignal setup
        k3_2.g = 7;
        k3_2.f_3 = 1;
        k3_2.y(this);
        k3_2.O("YOUR_ONESIGNAL_APP_ID");
        this.splashLogo = findViewById(R.id.Splash_Logo);
        this.continueButton = findViewById(R.id.continueButton);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        alphaAnimation.setInterpolator(decelerateInterpolator);
        // The fade waits 400 ms, then runs for 3000 ms, slowing as it nears full opacity.
        alphaAnimation.setStartOffset(400);
        alphaAnimation.setDuration(3000);
        this.splashLogo.startAnimation(alphaAnimation);
        loadInterstitialAd();
        new SplashCountDownTimer(this).start();
    }

    /**
     * Called from onCreate and again on each retry; each call binds a new SplashAdLoadCallback to
     * this activity.
     */
    public final void loadInterstitialAd() {
        g3.AdRequest.Builder adRequestBuilder = new g3.AdRequest.Builder();
        g3.AdRequest adRequest = new g3.AdRequest(adRequestBuilder);
        q3.InterstitialAd.b(this, getString(R.string.Google_Admob_Interstitial_AD), adRequest, new SplashAdLoadCallback(this));
    }
}
