package com.solteren.Activities;

import android.content.SharedPreferences;
import android.view.View;

import com.easy.contacts.backup.restore.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Touches views, so it must run on the UI thread once the backup has ended.
 */
public final class BackupCompleteRunnable implements Runnable {

    public final MainActivity.BackupTask backupTask;  // Reference to the BackupTask object

    public BackupCompleteRunnable(MainActivity.BackupTask backupTask) {
        this.backupTask = backupTask;  // Store reference to the BackupTask object
    }

    @Override
    public final void run() {
        // Show back button and update text when the backup is complete
        backupTask.activity.adLoadState = 0;  // Reset ad load state
        backupTask.activity.backupEnabled = false;  // Mark backup as disabled after completion
        backupTask.activity.backupText.setText(backupTask.activity.getString(R.string.main_text_18));  // Update the backup text
        backupTask.activity.backButton.setVisibility(View.VISIBLE);  // Show back button

        // Hide the ongoing backup layout and show the backed-up layout
        backupTask.activity.backUpLayout.setVisibility(View.GONE);
        backupTask.activity.backedUpLayout.setVisibility(View.VISIBLE);
        backupTask.activity.backupLayout.setEnabled(true);  // Re-enable the backup button

        // Enable or disable the save layout based on whether there are no contacts
        if (!backupTask.activity.noContacts) {
            backupTask.activity.saveLayout.setEnabled(true);
        } else {
            backupTask.activity.saveLayout.setEnabled(false);
        }

        // Get current date and save as last backup time
        String currentTime = new SimpleDateFormat("d.MMM.yyyy").format(Calendar.getInstance().getTime());
        SharedPreferences.Editor editor = backupTask.activity.userPreferences.edit();
        editor.putString("last_backup_time", String.valueOf(currentTime));
        // apply writes to disk in the background, but the new value can be read from preferences
        // at once.
        editor.apply();

        backupTask.activity.showNotification(0);

        // Hide the loading view
        backupTask.activity.findViewById(R.id.adLoadingView).setVisibility(View.GONE);
    }
}
