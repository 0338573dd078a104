/*
 * Accept handler for MainActivity's rate prompt. It opens the app's store listing, falling back to
 * a web URL, records "rate" as true so MainRateRunnable stops showing the prompt, and disables its
 * button.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.solteren.Activities.MainActivity;

public final class MainRateYesClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Button button;

    public MainRateYesClickListener(MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // The listing is found by the app's own package name, as returned by getPackageName.
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Runs when no app handles the market scheme; this intent has none of the flags above,
            // and if it also fails the exception propagates.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
        }

        // Saved after either launch path succeeds. apply() writes in the background and does not
        // report failure.
        SharedPreferences.Editor editor = this.activity.userPreferences.edit();
        editor.putBoolean("rate", true);
        editor.apply();
        this.button.setEnabled(false);
    }
}
