/*
 * Cancel handler for ImportActivity's confirmation view: hides it without touching the adapter and
 * disables its own button.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import com.solteren.Activities.ImportActivity;

public final class ImportDismissClickListener implements View.OnClickListener {

	public final Button button;
	public final ImportActivity activity;

	public ImportDismissClickListener(ImportActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		ImportActivity.hideExitView(this.activity);
		// Nothing here re-enables it, so later taps do nothing until other code does.
		button.setEnabled(false);
	}

}
