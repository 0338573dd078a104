/*
 * Delete handler for ImportActivity's confirmation view: removes the selected entry through the
 * adapter, hides the view and disables its own button.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import com.solteren.Activities.ImportActivity;

public final class ImportDeleteClickListener implements View.OnClickListener {

	public final Button button;
	public final ImportActivity activity;

	public ImportDeleteClickListener(ImportActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		// Reads the activity's current selectedPosition and selectedFile, so both must be set
		// before the view is shown.
		activity.adapter.deleteItem(activity.selectedPosition,
				activity.selectedFile);
		ImportActivity.hideExitView(this.activity);
		// Blocks a second delete from repeated taps.
		button.setEnabled(false);
	}

}
