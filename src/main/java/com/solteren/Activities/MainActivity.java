/*
 * Backs up the device's contacts that have a phone number as vCard text, then lets the user save
 * that text to a public folder or share it from a cache file. The backup and save buttons set
 * pendingAction and call showInterstitialAd, which shows a loading view. performPendingAction
 * later hides that view and runs the chosen step. BackupTask reads each contact's vCard on a
 * worker thread, adds it to vcardContent and writes the whole text to the cache file named by
 * cacheFileName, which the send button shares. adLoadState and notificationShowing are shared
 * flags that gate the exit dialog and the self-hiding notification banner.
 */
package com.solteren.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.ui.MainAdInitializer;
import app.ui.MainExitClickListener;
import app.ui.MainExitViewClickListener;
import app.ui.MainInterstitialLoadCallback;
import app.ui.MainNetworkCallback;
import app.ui.MainRateRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.contacts.backup.restore.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainActivity extends Activity {
    public static final int defaultConstant = 0;
    public AdView adView;
    public LinearLayout backUpLayout;
    public TextView backupText;
    /**
     * Preferences file "user", opened in onCreate; the permission branch of onCreate writes
     * newUser to the same file.
     */
    public SharedPreferences userPreferences;
    public LinearLayout backedUpLayout , recoveryLayout ,  saveLayout , sendLayout ;
    public String logTag = "MainActivityTest";
    public LinearLayout backupLayout;
    /**
     * Opened and closed by BackupTask on its worker thread; the loop and the final-write check
     * both read their count from it.
     */
    public Cursor contactsCursor;
    /**
     * cacheFileName is set when BackupTask starts, and the send button reads it to find the file
     * to share.
     */
    public String currentVcard , cacheFileName;
    /**
     * Holds the vCard text built so far. It is reset to empty before each backup, and each card is
     * added after a newline, so the text starts with a newline.
     */
    public String vcardContent = "";
    public int adCounter = 0;
    public ImageView backButton;
    public Uri shareUri;
    /**
     * 0 when idle, 999 while the ad loading view or a backup is in progress, and 2 while the exit
     * dialog is open; onBackPressed opens the dialog only at 0.
     */
    public int adLoadState = 0;
    public q3.InterstitialAd interstitialAd;
    /**
     * Requested together under permissionRequestCode when step 2 finds either one missing.
     */
    public String [] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE" , "android.permission.READ_EXTERNAL_STORAGE" };
    /**
     * Gates the backup button; the back button sets it true again.
     */
    public boolean backupEnabled = true;
    public TextView totalText;
    public int permissionRequestCode =2;
    /**
     * Contacts handled by the running backup, reset to 0 before each run; it is shown in the type
     * 0 banner and compared with the cursor count to decide the final write.
     */
    public int processedCount=0;
    public String savedFilePath;
    /**
     * Number of contacts with a phone number, counted once in onCreate.
     */
    public int totalContacts=0;
    /**
     * notificationShowing stays true from showNotification until hideCustomNotification, so the
     * timer and a touch hide the banner at most once.
     */
    public boolean noContacts = false , notificationShowing = false;
    // 0 runs the backup task, 1 saves the vCard file, 2 checks the storage permissions
    public int pendingAction = 0;
    /**
     * Registered in onCreate and unregistered in onDestroy, so the same instance must serve both
     * calls.
     */
    public MainNetworkCallback networkCallback;

    /**
     * Clears the flag first, so the 3-second timer and a touch do not both hide the banner; the
     * view goes GONE as soon as its exit animation starts.
     */
    public static void hideCustomNotification(MainActivity activity) {
        activity.notificationShowing = false;
        View notification = activity.findViewById(R.id.customNotification);
        Animation loadAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.center_to_top);
        notification.startAnimation(loadAnimation);
        notification.setVisibility(View.GONE);
    }

    /**
     * Hides the ad loading view and resets adLoadState to 0, then runs the step chosen in
     * pendingAction. Any other value only hides the view.
     */
    public static void performPendingAction(MainActivity activity) {
        activity.adLoadState = 0;
        View loadingView = activity.findViewById(R.id.adLoadingView);
        Animation loadAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.center_to_bottom);
        LottieAnimationView lottieAnimationView = activity.findViewById(R.id.loadingProgress);
        loadingView.startAnimation(loadAnimation);
        lottieAnimationView.f();
        loadingView.setVisibility(View.GONE);
        if (activity.pendingAction == 0) {
            // Counter and text are cleared, so a second run does not add to the first run's cards.
            activity.processedCount = 0;
            // Set back to 999 so back presses are ignored while the backup runs.
            activity.adLoadState = 999;
            // Disabled so the backup can't be started a second time while the task runs.
            activity.backupLayout.setEnabled(false);
            activity.vcardContent = "";
            activity.new BackupTask().execute();
        } else if (activity.pendingAction == 1) {
            Log.d(activity.logTag, "saveVcf---" + activity.vcardContent);
            // For a time of 1234567890 ms the name is 67890_storage_file.vcf.
            String fileName = lastFiveChars(String.valueOf(System.currentTimeMillis())) + "_" + "storage_file.vcf";
            File parent = null;
            // From API 30 (R) the folder is an app-named folder under the public Documents
            // directory; before that it sits at the root of external storage.
            File folder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + activity.getString(R.string.app_name)) : new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.app_name));
            StringBuilder pathBuilder = new StringBuilder();
            // savedFilePath is a display string built from string resources rather than from
            // folder, and showNotification(1) shows it.
            pathBuilder.append(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? activity.getString(R.string.main_text_11) + "/" + activity.getString(R.string.main_text_12) : activity.getString(R.string.main_text_11));
            pathBuilder.append("/");
            pathBuilder.append(activity.getString(R.string.app_name));
            pathBuilder.append("/");
            pathBuilder.append(fileName);
            activity.savedFilePath = pathBuilder.toString();
            // If the folder neither exists nor can be made, parent stays null, and new File(null,
            // name) then resolves the file name alone.
            if (folder.exists() || folder.mkdirs()) {
                parent = folder;
            }
            File file = new File(parent, fileName);
            try {
                // Append mode: if a file of the same name exists, the text is added to its end.
                FileOutputStream fileOutputStream = new FileOutputStream(file, true);
                fileOutputStream.write(activity.vcardContent.getBytes());
                fileOutputStream.flush();
                fileOutputStream.close();
                // On success the type 1 banner shows the display path, the save button is
                // disabled, and MainRateRunnable is posted to run 4 seconds later.
                activity.showNotification(1);
                activity.saveLayout.setEnabled(false);
                new Handler().postDelayed(new MainRateRunnable(activity), 4000L);
            } catch (FileNotFoundException e) {
                System.out.println("FileNotFoundException");
                Log.d(activity.logTag, "FileNotFoundException-" + e);
                e.printStackTrace();
                activity.showNotification(2);
            } catch (IOException e2) {
                System.out.println("IOException");
                Log.d(activity.logTag, "IOException-" + e2);
                e2.printStackTrace();
                activity.showNotification(2);
            }
        } else if (activity.pendingAction == 2) {
            // Both storage permissions must be granted to go on to the ad step. The
            // non-short-circuit & evaluates both checks.
            if ((activity.getBaseContext().checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) & (activity.getBaseContext().checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
                activity.showInterstitialAd();
                return;
            }
            // Asks for both permissions in one call as soon as either is missing; the answer comes
            // to onRequestPermissionsResult under permissionRequestCode.
            for (String permission : activity.storagePermissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(activity.storagePermissions, activity.permissionRequestCode);
                    return;
                }
            }
        }
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.userPreferences = getSharedPreferences("user", MODE_PRIVATE);
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        this.backupLayout = findViewById(R.id.Backup_Button);
        this.saveLayout = findViewById(R.id.saveButton);
        this.backButton = findViewById(R.id.backButton);
        this.recoveryLayout = findViewById(R.id.recoveryButton);
        this.sendLayout = findViewById(R.id.sendButton);
        this.backUpLayout = findViewById(R.id.backUpLin);
        this.backedUpLayout = findViewById(R.id.backedUpLin);
        this.totalText = findViewById(R.id.Total_Text);
        this.backupText = findViewById(R.id.backupText02);
        this.recoveryLayout.setOnClickListener(new View.OnClickListener() { 

            @Override 
            public final void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                mainActivity.startActivity(new Intent(mainActivity.getBaseContext(), ImportActivity.class));
            }
        });
        // Takes the screen from the backed-up view back to the backup view and sets adLoadState
        // and the backup button back to their idle values.
        this.backButton.setOnClickListener(new View.OnClickListener() { 

            @Override 
            public final void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                mainActivity.adLoadState = 0;
                mainActivity.backupEnabled = true;
                mainActivity.backupText.setText(mainActivity.getString(R.string.main_text_16));
                mainActivity.backupLayout.setEnabled(true);
                mainActivity.backButton.setVisibility(View.GONE);
                mainActivity.backUpLayout.setVisibility(View.VISIBLE);
                mainActivity.backedUpLayout.setVisibility(View.GONE);
            }
        });
        this.backupLayout.setOnClickListener(new View.OnClickListener() { 

            @Override 
            public final void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                // Ignored while backupEnabled is false; otherwise it records step 0 and starts the
                // ad step.
                if (mainActivity.backupEnabled) {
                    mainActivity.pendingAction = 0;
                    mainActivity.showInterstitialAd();
                }
            }
        });
        this.sendLayout.setOnClickListener(new View.OnClickListener() { 

            @Override 
            public final void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                // The date only goes into the share text; the file shared is the cache file that
                // BackupTask wrote.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                String formattedDate = simpleDateFormat.format(Calendar.getInstance().getTime());
                File cacheDir = mainActivity.getBaseContext().getCacheDir();
                Intent intent = new Intent("android.intent.action.SEND");
                File file = new File(cacheDir, mainActivity.cacheFileName);
                // getUriForFile only returns a URI for an authority and path the app's
                // FileProvider is set up to serve; otherwise it throws IllegalArgumentException.
                mainActivity.shareUri = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".fileprovider", file);
                intent.setType("text/x-vcard");
                intent.putExtra("android.intent.extra.STREAM", mainActivity.shareUri);
                intent.putExtra("android.intent.extra.SUBJECT", mainActivity.getString(R.string.share_1));
                intent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.share_2) + "\n\n" + formattedDate + "\n" + mainActivity.getString(R.string.app_name));
                mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(R.string.share_3)));
            }
        });
        this.saveLayout.setOnClickListener(new View.OnClickListener() { 

            @Override 
            public final void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                mainActivity.pendingAction = 1;
                mainActivity.showInterstitialAd();
            }
        });
        // Posting notifications needs a runtime grant from API 33; onRequestPermissionsResult acts
        // only on permissionRequestCode, so code 22 has no handler here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 22);
        }
        // The callback is registered before the network check, so it is registered on the early
        // finish path too, where onDestroy unregisters it.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkRequest request = new NetworkRequest.Builder().build();
        this.networkCallback = new MainNetworkCallback(this);
        connectivityManager.registerNetworkCallback(request, this.networkCallback);
        // Without an active, connected network the activity hands over to NoNetworkActivity and
        // returns, so the contact count below is skipped.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            MobileAds.initialize(this, new MainAdInitializer(this));
        } else {
            startActivity(new Intent(this, NoNetworkActivity.class));
            finish();
            return;
        }
        // If contacts can be read, counts those with a phone number; if not, marks the user as new
        // and moves to the permission screen.
        if (getBaseContext().checkCallingOrSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            Cursor query = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, "has_phone_number=1", null, null);
            // Example: 120 matching contacts put 120 between the two total strings, and noContacts
            // becomes false.
            this.totalContacts = query.getCount();
            query.close();
            this.totalText.setText(getString(R.string.total_contacts) + " " + this.totalContacts + " " + getString(R.string.total_contacts_2));
            this.noContacts = this.totalContacts == 0;
        } else {
            SharedPreferences.Editor edit = getSharedPreferences("user", MODE_PRIVATE).edit();
            edit.putBoolean("newUser", true);
            edit.apply();
            startActivity(new Intent(this, UserPermissionActivity.class));
            finish();
        }
    }

    /**
     * Passes an AdRequest and a MainInterstitialLoadCallback on this activity to
     * q3.InterstitialAd.b, then shows the loading view with adLoadState at 999, so back presses
     * are ignored until something sets it back to 0, as performPendingAction and the back button
     * do.
     */
    public final void showInterstitialAd() {
        g3.AdRequest adRequest = new g3.AdRequest(new g3.AdRequest.Builder());
        q3.InterstitialAd.b(this, getString(R.string.Google_Admob_Interstitial_AD), adRequest, new MainInterstitialLoadCallback(this));
        this.adLoadState = 999;
        View loadingView = findViewById(R.id.adLoadingView);
        loadingView.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_center);
        LottieAnimationView lottieAnimationView = findViewById(R.id.loadingProgress);
        loadingView.startAnimation(loadAnimation);
        lottieAnimationView.g();
    }

    /**
     * Returns the last five characters, the whole string if it has five or fewer, and an empty
     * string for null or blank input. Example: 1234567 gives 34567, while abc stays abc.
     */
    public static String lastFiveChars(String str) {
        return (str == null || str.trim().length() == 0) ? "" : str.length() > 5 ? str.substring(str.length() - 5) : str;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((ConnectivityManager) getSystemService("connectivity")).unregisterNetworkCallback(this.networkCallback);
    }

    @Override 
    public final void onBackPressed() {
        // The dialog opens only at adLoadState 0, which then becomes 2, so later presses do
        // nothing while it, a loading view or a backup is showing. super is never called, so back
        // never closes the activity here.
        if (this.adLoadState == 0) {
            this.adLoadState = 2;
            View viewExit = findViewById(R.id.viewExit);
            viewExit.setVisibility(View.VISIBLE);
            View exitView = findViewById(R.id.exitView);
            exitView.setVisibility(View.VISIBLE);
            Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_center);
            exitView.startAnimation(loadAnimation);
            viewExit.startAnimation(loadAnimation);
            Button button = findViewById(R.id.yesButton);
            Button button2 = findViewById(R.id.noButton);
            ((TextView) findViewById(R.id.exitText)).setText(getString(R.string.exit_text));
            button.setEnabled(true);
            button2.setEnabled(true);
            button.setText(R.string.yes_button);
            button2.setText(R.string.no_button);
            button.setBackgroundResource(R.drawable.no_button_bg);
            button2.setBackgroundResource(R.drawable.yes_button_bg);
            // Fresh listeners are attached each time the dialog opens, each given this activity
            // and its own button.
            button.setOnClickListener(new MainExitClickListener(this, button));
            button2.setOnClickListener(new MainExitViewClickListener(this, button2));
        }
    }

    @Override 
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on the storage request: when its first result is not granted, it opens
        // ImportActivity.
        if (requestCode == this.permissionRequestCode && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(getBaseContext(), ImportActivity.class));
        }
    }

    @SuppressLint({"MissingPermission"})
    public final void showNotification(int type) {
        this.notificationShowing = true;
        View notification = findViewById(R.id.customNotification);
        TextView textView = findViewById(R.id.notificationText);
        LottieAnimationView lottieAnimationView = findViewById(R.id.animationView);
        // A ringtone failure is only printed, so the vibration and the banner still follow.
        try {
            RingtoneManager.getRingtone(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).play();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Vibrator vibrator = (Vibrator) getSystemService("vibrator");
        // VibrationEffect needs API 26, so older devices use the duration-only call; either way
        // the pulse lasts 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100L);
        }
        if (type == 0) {
            StringBuilder countBuilder = new StringBuilder();
            countBuilder.append(this.processedCount);
            countBuilder.append(" ");
            countBuilder.append(getString(R.string.custom_notification_text_01));
            textView.setText(countBuilder.toString());
            lottieAnimationView.setAnimation(R.raw.notification);
            lottieAnimationView.g();
            lottieAnimationView.e();
        } else if (type != 1) {
            if (type == 2) {
                textView.setText(getString(R.string.custom_notification_text_02));
                lottieAnimationView.setAnimation(R.raw.error);
                lottieAnimationView.g();
                lottieAnimationView.e();
            }
        } else {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(getString(R.string.main_text_09));
            pathBuilder.append("\n\n");
            pathBuilder.append(this.savedFilePath);
            textView.setText(pathBuilder.toString());
            lottieAnimationView.setAnimation(R.raw.notification);
            lottieAnimationView.g();
            lottieAnimationView.e();
        }
        // Any touch down hides the banner while it is showing. Touch down and up are both
        // consumed. The listener stays installed after the banner hides.
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() { 

            @Override 
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    MainActivity mainActivity = MainActivity.this;
                    if (mainActivity.notificationShowing) {
                        MainActivity.hideCustomNotification(mainActivity);
                    }
                    return true;
                }
                return false;
            }
        });
        // Hides the banner after 3 seconds unless a touch already did; the flag check prevents a
        // second hide.
        new Handler().postDelayed(new Runnable() { 

            @Override 
            public final void run() {
                MainActivity mainActivity = MainActivity.this;
                if (mainActivity.notificationShowing) {
                    MainActivity.hideCustomNotification(mainActivity);
                }
            }
        }, 3000L);
        notification.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_center));
        notification.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the backup off the UI thread. It names a new cache file and opens the contacts cursor.
     * Then, for each contact, it raises processedCount, reads the contact's vCard through its
     * lookup key and adds it to vcardContent, and it writes the cache file once the count reaches
     * the cursor's count.
     */
    public final class BackupTask extends AsyncTask {
        public final MainActivity activity = MainActivity.this;

        @Override 
        public final Object doInBackground(Object[] objArr) {
            // Example: a time ending in 54321 gives 54321_cache_file.vcf, so each run writes a
            // file under a new name.
            String fileName = MainActivity.lastFiveChars(String.valueOf(System.currentTimeMillis())) + "_" + "cache_file.vcf";
            MainActivity mainActivity = MainActivity.this;
            mainActivity.cacheFileName = fileName;
            mainActivity.contactsCursor = mainActivity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, "has_phone_number=1", null, null);
            // HideLoadingRunnable is posted to the UI thread once the cursor is open.
            MainActivity.this.runOnUiThread(new HideLoadingRunnable(this));
            for (int i = 0; i < MainActivity.this.contactsCursor.getCount(); i++) {
                while (MainActivity.this.contactsCursor.moveToNext()) {
                    // Stays null when the vCard can't be read: that contact adds nothing, but the
                    // last one still reaches the final write below.
                    byte[] byteArray = null;
                    try {
                        // Counted before reading, so a contact whose vCard fails still counts toward
                        // the final-write threshold.
                        MainActivity.this.processedCount++;
                        // UpdateContactCountRunnable is posted to the UI thread after each
                        // increment.
                        MainActivity.this.runOnUiThread(new UpdateContactCountRunnable(this));
                        Cursor cursor = activity.contactsCursor;
                        // The lookup key added to CONTENT_VCARD_URI picks out the single contact
                        // whose vCard is read.
                        Uri vcardUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, cursor.getString(cursor.getColumnIndex("lookup")));
                        // Closing the descriptor and its stream ends this contact's read.
                        try (AssetFileDescriptor descriptor = MainActivity.this.getBaseContext().getContentResolver().openAssetFileDescriptor(vcardUri, "r");
                             FileInputStream createInputStream = descriptor.createInputStream()) {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Reads up to 1024 bytes at a time until read returns -1, so a vCard
                            // of any size is gathered whole.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = createInputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                byteArrayOutputStream.write(buffer, 0, read);
                            }
                            byteArray = byteArrayOutputStream.toByteArray();
                            createInputStream.read(byteArray);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (byteArray != null) {
                            // new String decodes with the platform default charset, which is UTF-8
                            // on Android.
                            MainActivity.this.currentVcard = new String(byteArray);
                            MainActivity.this.vcardContent = MainActivity.this.vcardContent + "\n" + MainActivity.this.currentVcard;
                        }
                        // Example: with 3 contacts, the first two passes only add text; on the
                        // third, processedCount reaches 3, so the cache file is written once with
                        // all three cards. Any exception here is printed and the loop goes on.
                        if (activity.processedCount >= activity.contactsCursor.getCount()) {
                            Log.d(MainActivity.this.logTag, MainActivity.this.contactsCursor.getCount() + "--" + MainActivity.this.processedCount);
                            Log.d(activity.logTag, activity.vcardContent);
                            File cacheDir = MainActivity.this.getBaseContext().getCacheDir();
                            // mkdirs makes sure the cache directory exists before the append-mode
                            // write.
                            cacheDir.mkdirs();
                            FileOutputStream fileOutputStream = new FileOutputStream(new File(cacheDir, MainActivity.this.cacheFileName), true);
                            fileOutputStream.write(MainActivity.this.vcardContent.getBytes());
                            fileOutputStream.close();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // Closed on the worker thread after the loop; the string returned goes to
            // onPostExecute.
            MainActivity.this.contactsCursor.close();
            return "postexecute";
        }

        @Override 
        public final void onPostExecute(Object obj) {
            String str = (String) obj;
            super.onPostExecute(str);
            Log.d(MainActivity.this.logTag + " onPostExecute", "" + str);
            // onPostExecute already runs on the UI thread, so runOnUiThread runs
            // BackupCompleteRunnable at once.
            MainActivity.this.runOnUiThread(new BackupCompleteRunnable(this));
        }

        @Override 
        public final void onProgressUpdate(Object[] objArr) {
            // Only logs the first progress value; the cast expects Integer arguments.
            Integer[] numArr = (Integer[]) objArr;
            super.onProgressUpdate(numArr);
            StringBuilder tagBuilder = new StringBuilder();
            tagBuilder.append(MainActivity.this.logTag);
            tagBuilder.append(" onProgressUpdate");
            Log.d(tagBuilder.toString(), "" + ("You are in progress update ... " + numArr[0]));
        }

        @Override 
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }
}
