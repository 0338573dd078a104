package com.solteren.Activities;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Main screen: counts contacts that have a phone number, builds a vCard backup in the background,
 * and offers save, share and restore. Backup and save both go through the ad-loading overlay
 * first; pendingAction decides which step performPendingAction runs afterwards.
 */
public class MainActivity extends Activity {
    public static final int defaultConstant = 0;
    public AdView adView;
    public LinearLayout backUpLayout;
    public TextView backupText;
    public SharedPreferences userPreferences;
    public LinearLayout backedUpLayout , recoveryLayout ,  saveLayout , sendLayout ;
    public String logTag = "MainActivityTest";
    public LinearLayout backupLayout;
    public Cursor contactsCursor;
    public String currentVcard , cacheFileName;
    public String vcardContent = "";
    public int adCounter = 0;
    public ImageView backButton;
    public Uri shareUri;
    public int adLoadState = 0;
    public q3.InterstitialAd interstitialAd;
    public String [] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE" , "android.permission.READ_EXTERNAL_STORAGE" };
    public boolean backupEnabled = true;
    public TextView totalText;
    public int permissionRequestCode =2;
    public int processedCount=0;
    public String savedFilePath;
    public int totalContacts=0;
    public boolean noContacts = false , notificationShowing = false;
    // 0 runs the backup task, 1 saves the vCard file, 2 checks the storage permissions
    public int pendingAction = 0;
    public MainNetworkCallback networkCallback;

    /**
     * Clears notificationShowing before animating out. The touch listener and the 3 s timer both
     * check this flag, so whichever fires second does nothing.
     */
    public static void hideCustomNotification(MainActivity activity) {
        activity.notificationShowing = false;
        View findViewById = activity.findViewById(R.id.customNotification);
        Animation loadAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.center_to_top);
        findViewById.startAnimation(loadAnimation);
        findViewById.setVisibility(8);
    }

    /**
     * Hides the ad-loading overlay and resets adLoadState to 0 so back presses can open the exit
     * dialog again. It then runs the step chosen by pendingAction.
     */
    public static void performPendingAction(MainActivity activity) {
        int i = 0;
        activity.adLoadState = 0;
        View findViewById = activity.findViewById(R.id.adLoadingView);
        Animation loadAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.center_to_bottom);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) activity.findViewById(R.id.loadingProgress);
        findViewById.startAnimation(loadAnimation);
        lottieAnimationView.f();
        findViewById.setVisibility(8);
        int i2 = activity.pendingAction;
        if (i2 == 0) {
            // i is still 0 here, so processedCount restarts at 0 and execute gets an empty Void
            // array.
            activity.processedCount = i;
            // 999 keeps onBackPressed from opening the exit dialog while the backup runs.
            activity.adLoadState = 999;
            activity.backupLayout.setEnabled(false);
            // Emptied so a new run does not append to the text of the previous backup.
            activity.vcardContent = "";
            activity.new BackupTask().execute(new Void[i]);
        } else if (i2 == 1) {
            Log.d(activity.logTag, "saveVcf---" + activity.vcardContent);
            // Uses the last five digits of the current millis, so a time ending in ...12345 gives
            // "12345_storage_file.vcf". Names repeat every 100000 ms.
            String fileName = lastFiveChars(String.valueOf(System.currentTimeMillis())) + "_" + "storage_file.vcf";
            File file = null;
            // From API 30 the folder sits under the public Documents directory; below that it sits
            // at the external storage root. Both use a folder named after the app.
            File file2 = Build.VERSION.SDK_INT >= 30 ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + activity.getString(R.string.app_name)) : new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.app_name));
            // savedFilePath is a display string built from string resources for the saved
            // notification. It is not used to open the file.
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(Build.VERSION.SDK_INT >= 30 ? activity.getString(R.string.main_text_11) + "/" + activity.getString(R.string.main_text_12) : activity.getString(R.string.main_text_11));
            pathBuilder.append("/");
            pathBuilder.append(activity.getString(R.string.app_name));
            pathBuilder.append("/");
            pathBuilder.append(fileName);
            activity.savedFilePath = pathBuilder.toString();
            if (file2.exists() || file2.mkdirs()) {
                file = file2;
            }
            File file3 = new File(file, fileName);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file3, true);
                fileOutputStream.write(activity.vcardContent.toString().getBytes());
                fileOutputStream.flush();
                fileOutputStream.close();
                // Only reached after a successful write. Shows the "saved" banner, disables save
                // so the same content is not written twice, and posts MainRateRunnable 4 s later.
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
        } else if (i2 == 2) {
            // Both storage permissions must be granted (0 is PERMISSION_GRANTED) to go on to the
            // ad step. The non-short-circuit & evaluates both checks.
            if ((activity.getBaseContext().checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) & (activity.getBaseContext().checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0)) {
                activity.showInterstitialAd();
                return;
            }
            String[] strArr = activity.storagePermissions;
            int length = strArr.length;
            // On the first permission not yet granted, requests both at once. The result arrives
            // in onRequestPermissionsResult under permissionRequestCode.
            while (i < length) {
                if (activity.checkSelfPermission(strArr[i]) != 0) {
                    activity.requestPermissions(activity.storagePermissions, activity.permissionRequestCode);
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Checks the network before anything else. With no active connection it switches to
     * NoNetworkActivity and finishes; otherwise it initializes ads. Without READ_CONTACTS it marks
     * the user as new and switches to the permission screen.
     */
    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        boolean isEmpty = false;
        this.userPreferences = getSharedPreferences("user", 0);
        i6.d_2.e(this);
        FirebaseAnalytics.getInstance(this);
        this.backupLayout = (LinearLayout) findViewById(R.id.Backup_Button);
        this.saveLayout = (LinearLayout) findViewById(R.id.saveButton);
        this.backButton = (ImageView) findViewById(R.id.backButton);
        this.recoveryLayout = (LinearLayout) findViewById(R.id.recoveryButton);
        this.sendLayout = (LinearLayout) findViewById(R.id.sendButton);
        this.backUpLayout = (LinearLayout) findViewById(R.id.backUpLin);
        this.backedUpLayout = (LinearLayout) findViewById(R.id.backedUpLin);
        this.totalText = (TextView) findViewById(R.id.Total_Text);
        TextView textView = (TextView) findViewById(R.id.ToolBar_Text);
        this.backupText = (TextView) findViewById(R.id.backupText02);
        getString(R.string.total_contacts);
        System.currentTimeMillis();
        this.recoveryLayout.setOnClickListener(new View.OnClickListener() { 

            @Override 
            public final void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity.getBaseContext(), ImportActivity.class));
            }
        });
        // Returns from the finished state to the start state: backup becomes clickable again and
        // adLoadState goes back to 0.
        this.backButton.setOnClickListener(new View.OnClickListener() { 

            @Override 
            public final void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                mainActivity.adLoadState = 0;
                mainActivity.backupEnabled = true;
                mainActivity.backupText.setText(mainActivity.getString(R.string.main_text_16));
                mainActivity.backupLayout.setEnabled(true);
                mainActivity.backButton.setVisibility(8);
                mainActivity.backUpLayout.setVisibility(0);
                mainActivity.backedUpLayout.setVisibility(8);
            }
        });
        this.backupLayout.setOnClickListener(new View.OnClickListener() { 

            @Override 
            public final void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                if (mainActivity.backupEnabled) {
                    // Set before loading the ad so performPendingAction starts the backup task.
                    mainActivity.pendingAction = 0;
                    mainActivity.showInterstitialAd();
                }
            }
        });
        // Shares the cache file the last BackupTask wrote, through the FileProvider authority
        // "<package>.fileprovider". The body text carries today's date as dd/MM/yyyy.
        this.sendLayout.setOnClickListener(new View.OnClickListener() { 

            @Override 
            public final void onClick(View view) {
                MainActivity mainActivity = MainActivity.this;
                mainActivity.getClass();
                long currentTimeMillis2 = System.currentTimeMillis();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(currentTimeMillis2);
                String formattedDate = simpleDateFormat.format(instance.getTime());
                File cacheDir = mainActivity.getBaseContext().getCacheDir();
                Intent intent = new Intent("android.intent.action.SEND");
                File file = new File(cacheDir, mainActivity.cacheFileName);
                mainActivity.shareUri = FileProvider.a(mainActivity, mainActivity.getPackageName() + ".fileprovider").b(file);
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
                // Set before loading the ad so performPendingAction writes the vCard file.
                mainActivity.pendingAction = 1;
                mainActivity.showInterstitialAd();
            }
        });
        // On API 33+ asks for notification permission with request code 22.
        // onRequestPermissionsResult only reacts to permissionRequestCode, so this result is not
        // acted on.
        if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 22);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkRequest build = new NetworkRequest.Builder().build();
        this.networkCallback = new MainNetworkCallback(this);
        connectivityManager.registerNetworkCallback(build, this.networkCallback);
        ConnectivityManager systemService = (ConnectivityManager) getSystemService("connectivity");
        if ((systemService.getActiveNetworkInfo() == null || !systemService.getActiveNetworkInfo().isConnected()) ? false : true) {
            MobileAds.initialize(this, new MainAdInitializer(this));
        } else {
            startActivity(new Intent(this, NoNetworkActivity.class));
            finish();
            return;
        }
        if (getBaseContext().checkCallingOrSelfPermission("android.permission.READ_CONTACTS") == 0) {
            // Same "has_phone_number=1" selection as BackupTask, so the count shown matches the
            // count the task compares processedCount against.
            Cursor query = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, "has_phone_number=1", null, null);
            this.totalContacts = query.getCount();
            query.close();
            this.totalText.setText(getString(R.string.total_contacts) + " " + String.valueOf(this.totalContacts) + " " + getString(R.string.total_contacts_2));
            // noContacts is true only when no contact has a phone number.
            if (this.totalContacts == 0) {
                isEmpty = true;
            }
            this.noContacts = isEmpty;
        } else {
            SharedPreferences.Editor edit = getSharedPreferences("user", 0).edit();
            edit.putBoolean("newUser", true);
            edit.apply();
            startActivity(new Intent(this, UserPermissionActivity.class));
            finish();
        }
    }

    /**
     * Starts loading the interstitial and shows the loading overlay. adLoadState 999 blocks the
     * exit dialog until performPendingAction resets it.
     */
    public final void showInterstitialAd() {
        g3.AdRequest adRequest = new g3.AdRequest(new g3.AdRequest.Builder());
        q3.InterstitialAd.b(this, getString(R.string.Google_Admob_Interstitial_AD), adRequest, new MainInterstitialLoadCallback(this));
        this.adLoadState = 999;
        View findViewById = findViewById(R.id.adLoadingView);
        findViewById.setVisibility(0);
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_center);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.loadingProgress);
        findViewById.startAnimation(loadAnimation);
        lottieAnimationView.g();
    }

    /**
     * Null or blank input gives "". A longer string yields its last five characters, e.g.
     * "1234567" gives "34567". Five characters or fewer come back unchanged.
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
        // The exit dialog opens only in the idle state 0. Setting 2 stops repeated back presses
        // from rebuilding it while it is shown.
        if (this.adLoadState == 0) {
            this.adLoadState = 2;
            View findViewById = findViewById(R.id.viewExit);
            findViewById.setVisibility(0);
            View findViewById2 = findViewById(R.id.exitView);
            findViewById2.setVisibility(0);
            Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_center);
            findViewById2.startAnimation(loadAnimation);
            findViewById.startAnimation(loadAnimation);
            Button button = (Button) findViewById(R.id.yesButton);
            Button button2 = (Button) findViewById(R.id.noButton);
            ((TextView) findViewById(R.id.exitText)).setText(getString(R.string.exit_text));
            button.setEnabled(true);
            button2.setEnabled(true);
            button.setText(R.string.yes_button);
            button2.setText(R.string.no_button);
            button.setBackgroundResource(R.drawable.no_button_bg);
            button2.setBackgroundResource(R.drawable.yes_button_bg);
            button.setOnClickListener(new MainExitClickListener(this, button));
            button2.setOnClickListener(new MainExitViewClickListener(this, button2));
        }
    }

    @Override 
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Handles only the storage request. If the first permission was denied, it opens
        // ImportActivity.
        if (i == this.permissionRequestCode && iArr[0] != 0) {
            startActivity(new Intent(getBaseContext(), ImportActivity.class));
        }
    }

    /**
     * Type 0 shows the backed-up count, 1 the saved path and 2 the error text. Any other value
     * shows the banner with its previous text. Sound failures are swallowed so the banner still
     * appears.
     */
    @SuppressLint({"MissingPermission"})
    public final void showNotification(int i) {
        this.notificationShowing = true;
        View findViewById = findViewById(R.id.customNotification);
        TextView textView = (TextView) findViewById(R.id.notificationText);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.animationView);
        try {
            // Type 2 is RingtoneManager.TYPE_NOTIFICATION.
            RingtoneManager.getRingtone(getApplicationContext(), RingtoneManager.getDefaultUri(2)).play();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Vibrator vibrator = (Vibrator) getSystemService("vibrator");
        if (Build.VERSION.SDK_INT >= 26) {
            // 100 ms at the default amplitude (-1).
            vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
        } else {
            vibrator.vibrate(100L);
        }
        if (i == 0) {
            StringBuilder countBuilder = new StringBuilder();
            countBuilder.append(this.processedCount);
            countBuilder.append(" ");
            countBuilder.append(getString(R.string.custom_notification_text_01));
            textView.setText(countBuilder.toString());
            lottieAnimationView.setAnimation(R.raw.notification);
            lottieAnimationView.g();
            lottieAnimationView.e();
        } else if (i != 1) {
            if (i == 2) {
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
        // Any touch down (0) hides the banner while it is showing. Touch down and up (1) are both
        // consumed. The listener stays installed after the banner hides.
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() { 

            @Override 
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == 1) {
                    return true;
                }
                if (motionEvent.getAction() == 0) {
                    MainActivity mainActivity = MainActivity.this;
                    if (mainActivity.notificationShowing) {
                        MainActivity.hideCustomNotification(mainActivity);
                    }
                    return true;
                }
                return false;
            }
        });
        // Auto-hides after 3 s unless a touch already hid it.
        new Handler().postDelayed(new Runnable() { 

            @Override 
            public final void run() {
                MainActivity mainActivity = MainActivity.this;
                if (mainActivity.notificationShowing) {
                    MainActivity.hideCustomNotification(mainActivity);
                }
            }
        }, 3000L);
        findViewById.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_center));
        findViewById.setVisibility(0);
    }

    /**
     * Reads each contact's vCard through CONTENT_VCARD_URI using its lookup key. Each card is
     * appended to vcardContent after a newline. The whole text is written to the cache file once
     * processedCount reaches the cursor count.
     */
    public final class BackupTask extends AsyncTask {
        public final MainActivity activity = MainActivity.this;

        @Override 
        public final Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            String fileName = MainActivity.lastFiveChars(String.valueOf(System.currentTimeMillis())) + "_" + "cache_file.vcf";
            MainActivity mainActivity = MainActivity.this;
            mainActivity.cacheFileName = fileName;
            mainActivity.contactsCursor = mainActivity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, "has_phone_number=1", null, null);
            // runOnUiThread because views cannot be touched from the background thread.
            MainActivity.this.runOnUiThread(new HideLoadingRunnable(this));
            // The inner while drains the cursor on the first pass, so later passes find moveToNext
            // false. Each contact is read once.
            for (int i = 0; i < MainActivity.this.contactsCursor.getCount(); i++) {
                while (MainActivity.this.contactsCursor.moveToNext()) {
                    // Stays null when the vCard can't be read: that contact adds nothing, but the
                    // last one still reaches the final write below.
                    byte[] byteArray = null;
                    try {
                        // Counted before reading, so a contact whose vCard fails still counts toward
                        // the final-write threshold.
                        MainActivity.this.processedCount++;
                        MainActivity.this.runOnUiThread(new UpdateContactCountRunnable(this));
                        MainActivity activity = MainActivity.this;
                        Cursor cursor = activity.contactsCursor;
                        Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, cursor.getString(cursor.getColumnIndex("lookup")));
                        // Closing the descriptor and its stream ends this contact's read.
                        try (AssetFileDescriptor descriptor = MainActivity.this.getBaseContext().getContentResolver().openAssetFileDescriptor(withAppendedPath, "r");
                             FileInputStream createInputStream = descriptor.createInputStream()) {
                            activity.getClass();
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Copies in 1 KB chunks until read returns -1 at end of stream.
                            byte[] bArr = new byte[1024];
                            while (true) {
                                int read = createInputStream.read(bArr);
                                if (read == -1) {
                                    break;
                                }
                                byteArrayOutputStream.write(bArr, 0, read);
                            }
                            byteArray = byteArrayOutputStream.toByteArray();
                            createInputStream.read(byteArray);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (byteArray != null) {
                            MainActivity.this.currentVcard = new String(byteArray);
                            MainActivity.this.vcardContent = MainActivity.this.vcardContent + "\n" + MainActivity.this.currentVcard;
                        }
                        MainActivity mainActivity2 = MainActivity.this;
                        // The cache file is written only when the last contact is processed.
                        // Otherwise cards only accumulate in memory.
                        if (mainActivity2.processedCount >= mainActivity2.contactsCursor.getCount()) {
                            Log.d(MainActivity.this.logTag, String.valueOf(MainActivity.this.contactsCursor.getCount() + "--" + MainActivity.this.processedCount));
                            MainActivity mainActivity3 = MainActivity.this;
                            Log.d(mainActivity3.logTag, mainActivity3.vcardContent);
                            File cacheDir = MainActivity.this.getBaseContext().getCacheDir();
                            cacheDir.mkdirs();
                            // Opened in append mode.
                            FileOutputStream fileOutputStream = new FileOutputStream(new File(cacheDir, MainActivity.this.cacheFileName), true);
                            fileOutputStream.write(MainActivity.this.vcardContent.toString().getBytes());
                            fileOutputStream.close();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            MainActivity.this.contactsCursor.close();
            // Passed to onPostExecute, which posts BackupCompleteRunnable to the UI thread.
            return "postexecute";
        }

        @Override 
        public final void onPostExecute(Object obj) {
            String str = (String) obj;
            super.onPostExecute(str);
            Log.d(MainActivity.this.logTag + " onPostExecute", "" + str);
            MainActivity.this.runOnUiThread(new BackupCompleteRunnable(this));
        }

        /**
         * Only logs. Nothing in this class calls publishProgress.
         */
        @Override 
        public final void onProgressUpdate(Object[] objArr) {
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
