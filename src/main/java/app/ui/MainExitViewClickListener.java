/*
 * Cancel handler for MainActivity's exit prompt. It resets adLoadState to 0, plays
 * center_to_bottom on the prompt and its backing view, hides both and disables its own button. It
 * undoes what opening the prompt showed, in the same way MainRateNoClickListener closes the rate
 * prompt.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.solteren.Activities.MainActivity;
import com.easy.contacts.backup.restore.R;

public final class MainExitViewClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Button button;

    public MainExitViewClickListener(MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // 0 marks no prompt as open; MainRateRunnable sets 3 while the rate prompt is showing.
        this.activity.adLoadState = 0;
        View viewExit = this.activity.findViewById(R.id.viewExit);
        View exitView = this.activity.findViewById(R.id.exitView);
        // A single Animation loaded from the application context is started on both views.
        Animation anim = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.center_to_bottom);
        exitView.startAnimation(anim);
        viewExit.startAnimation(anim);
        // The views are hidden right after their animations start.
        viewExit.setVisibility(View.GONE);
        exitView.setVisibility(View.GONE);
        // Stays disabled until other code enables it again.
        this.button.setEnabled(false);
    }
}
