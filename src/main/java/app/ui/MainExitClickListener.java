/*
 * Confirm handler for MainActivity's exit prompt: finishes the activity and disables the button.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import com.solteren.Activities.MainActivity;

public final class MainExitClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Button button;

    public MainExitClickListener(MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // finish() only asks for the activity to close, so the button is also disabled to ignore
        // taps that arrive before it goes away.
        this.activity.finish();
        this.button.setEnabled(false);
    }
}
