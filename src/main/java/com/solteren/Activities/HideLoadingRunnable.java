package com.solteren.Activities;

import android.view.View;

import com.easy.contacts.backup.restore.R;

/**
 * Touches the activity's views, so it has to run on the UI thread.
 */
public final class HideLoadingRunnable implements Runnable {

    public final MainActivity.BackupTask backupTask;  // Task whose activity's views are updated

    public HideLoadingRunnable(MainActivity.BackupTask backupTask) {
        this.backupTask = backupTask;
    }

    @Override
    public final void run() {
        // Hide both backup layouts and reset the backup text
        backupTask.activity.backUpLayout.setVisibility(View.GONE);  // Hide the backup layout
        backupTask.activity.backedUpLayout.setVisibility(View.GONE);  // Hide the backed-up layout
        // Same label text that BackupCompleteRunnable sets.
        backupTask.activity.backupText.setText(backupTask.activity.getString(R.string.main_text_18));
    }
}
