/*
 * Shows MainActivity's rate prompt unless the "rate" preference is already true. It sets
 * adLoadState to 3, shows and animates the prompt and its backing view, then enables and wires the
 * yes and no buttons. Each button's handler closes or acts on the prompt and disables its own
 * button.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.solteren.Activities.MainActivity;
import com.easy.contacts.backup.restore.R;

public final class MainRateRunnable implements Runnable {

    public final MainActivity activity;

    public MainRateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // MainRateYesClickListener sets this to true and MainRateNoClickListener does not, so
        // after a decline the prompt shows again the next time this runs.
        if (!this.activity.userPreferences.getBoolean("rate", false)) {
            // MainRateNoClickListener and MainExitViewClickListener set this back to 0;
            // MainRateYesClickListener leaves it at 3.
            this.activity.adLoadState = 3;
            View viewRate = this.activity.findViewById(R.id.viewRate);
            // Both the dimming view and the prompt appear together.
            viewRate.setVisibility(View.VISIBLE);
            View rateView = this.activity.findViewById(R.id.rateView);
            rateView.setVisibility(View.VISIBLE);
            // Opening uses bottom_to_center, and the no handler closes with center_to_bottom.
            Animation anim = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.bottom_to_center);
            rateView.startAnimation(anim);
            viewRate.startAnimation(anim);
            Button yesRateButton = (Button) this.activity.findViewById(R.id.yesRateButton);
            Button noRateButton = (Button) this.activity.findViewById(R.id.noRateButton);
            // Enabling is required here because each handler disables its button after a tap.
            yesRateButton.setEnabled(true);
            noRateButton.setEnabled(true);
            // Fresh listeners replace the earlier ones on each showing, and each holds the button
            // it disables.
            yesRateButton.setOnClickListener(new MainRateYesClickListener(this.activity, yesRateButton));
            noRateButton.setOnClickListener(new MainRateNoClickListener(this.activity, noRateButton));
        }
    }
}
