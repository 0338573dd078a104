package com.solteren.Activities;

import com.easy.contacts.backup.restore.R;

public final class UpdateContactCountRunnable implements Runnable {

    public final MainActivity.BackupTask backupTask;  // Reference to the BackupTask object

    public UpdateContactCountRunnable(MainActivity.BackupTask backupTask) {
        this.backupTask = backupTask;  // Store reference to the BackupTask object
    }

    /**
     * processedCount is read when this runs, not when it is created. The text is prefix, count and
     * suffix joined by spaces, e.g. count 42 gives "<total_contacts> 42 <total_contacts_2>".
     */
    @Override
    public final void run() {
        // Update the UI with the total contacts count
        backupTask.activity.totalText.setText(
                backupTask.activity.getString(R.string.total_contacts) + // Prefix text for total contacts
                " " + backupTask.activity.processedCount +               // Processed contact count
                " " + backupTask.activity.getString(R.string.total_contacts_2) // Suffix text for total contacts
        );
    }
}
