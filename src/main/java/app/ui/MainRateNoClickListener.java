/*
 * Decline handler for MainActivity's rate prompt. It resets adLoadState to 0, plays
 * center_to_bottom on the prompt and its backing view, hides both and disables its button. It
 * saves no preference.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.solteren.Activities.MainActivity;
import com.easy.contacts.backup.restore.R;

public final class MainRateNoClickListener implements View.OnClickListener {

    public final Button button;
    public final MainActivity activity;

    public MainRateNoClickListener(MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // Undoes the 3 that MainRateRunnable set when it opened the prompt.
        this.activity.adLoadState = 0;
        View viewRate = this.activity.findViewById(R.id.viewRate);
        View rateView = this.activity.findViewById(R.id.rateView);
        Animation anim = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.center_to_bottom);
        rateView.startAnimation(anim);
        viewRate.startAnimation(anim);
        // Both views are set GONE right after their animations start, in the same call.
        viewRate.setVisibility(View.GONE);
        rateView.setVisibility(View.GONE);
        // Stays disabled until MainRateRunnable enables it for the next showing.
        button.setEnabled(false);
    }
}
