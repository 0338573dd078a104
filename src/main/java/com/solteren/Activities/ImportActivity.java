/*
 * Lists the backup files in the app's export folder, shows how many entries it holds and when the
 * last backup ran, and lets the user act on one file. A row click arrives through onFileClick,
 * which records the file and position, and then selectFile decides whether to request an
 * interstitial first or go straight to handleFileClick. handleFileClick either opens a delete
 * confirmation overlay or hands the file to a viewer app. dialogState tracks which overlay is up
 * (0 none, 1 confirmation, 999 ad loading) and gates the back button, and hideLoading and
 * hideExitView set it back to 0. A network callback is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.solteren.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.contacts.backup.restore.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.ui.ImportAdInitializer;
import app.ui.ImportDeleteClickListener;
import app.ui.ImportDismissClickListener;
import app.ui.ImportInterstitialLoadCallback;
import app.ui.ImportNetworkCallback;

import adapters.FileAdapter;

import models.FileInfo;

public class ImportActivity
        extends Activity
        implements FileAdapter.OnFileClickListener {
    public static final int DEFAULT_STATE = 0;
    public RecyclerView recyclerView;
    public TextView totalText, lastBackedUpText;
    public ImageView backButton;
    /**
     * Running total that countFiles adds to. onCreate calls countFiles once on a newly created
     * activity, where it starts at 0.
     */
    public int fileCount = 0;
    public RelativeLayout historyLayout;
    /**
     * Values set in this class are 0 for no overlay, 1 for the delete confirmation and 999 while
     * an interstitial loads. onBackPressed finishes only at 0.
     */
    public int dialogState = DEFAULT_STATE;
    public SharedPreferences prefs;
    public ArrayList<FileInfo> fileList;
    public FileAdapter adapter;
    public ImportNetworkCallback networkCallback;
    public q3.InterstitialAd interstitialAd;
    public AdView adView;
    /**
     * Set by onFileClick before selectFile runs. handleFileClick reads selectedFile, so it must
     * not run before a row has been clicked.
     */
    public FileInfo selectedFile;
    public int selectedPosition;
    public String logTag = "ImportActivityTest";

    public int failedLoadCount = 0;

    /**
     * 0 asks to delete and 1 opens the file in a viewer. handleFileClick does nothing for any
     * other value.
     */
    public int selectedAction=0;

    /**
     * Undoes what selectFile does when it starts an interstitial load. It clears dialogState so
     * back works again and hides the loading overlay.
     */
    public static void hideLoading(ImportActivity activity) {
        activity.dialogState = 0;
        View ad_progress = activity.findViewById(R.id.loadingView);
        ad_progress.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.center_to_bottom));
        LottieAnimationView animation = activity.findViewById(R.id.loadingProgress);
        animation.f();
        ad_progress.setVisibility(View.GONE);
    }

    /**
     * Closes the confirmation overlay that handleFileClick opens for action 0. It plays the same
     * center-to-bottom animation on both of its views and clears dialogState.
     */
    public static void hideExitView(ImportActivity activity) {
        activity.dialogState = 0;
        View view = activity.findViewById(R.id.viewExit);
        View view1 = activity.findViewById(R.id.exitView);
        Animation centerBottom = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.center_to_bottom);
        view1.startAnimation(centerBottom);
        view.startAnimation(centerBottom);
        view.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_import);
        // The "user" preferences file holds isPremium and last_backup_time. selectFile reads
        // isPremium again on every click rather than caching this value.
        prefs = getSharedPreferences("user", MODE_PRIVATE);
        boolean isPremium = prefs.getBoolean("isPremium", false);

        // Premium users skip SDK initialization here, and selectFile likewise never requests an
        // interstitial for them.
        if (!isPremium){

             MobileAds.initialize(this, new ImportAdInitializer(this));
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new ImportNetworkCallback(this);
        // An empty NetworkRequest matches any network. onDestroy unregisters this same instance,
        // so the field must keep the object that was registered.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        // finish() does not end onCreate: the views below are still set up and the list still
        // filled before the activity closes.
        if (!isConnected) {
            Intent intent = new Intent(this, NoNetworkActivity.class);
            startActivity(intent);
            finish();
        }


        totalText = findViewById(R.id.Total_Text);
        backButton = findViewById(R.id.backButton);
        lastBackedUpText = findViewById(R.id.lastBackedUpTime);
        historyLayout = findViewById(R.id.historyAnimRel);
        recyclerView = findViewById(R.id.recyclerView);
        fileList = new ArrayList<>();
        adapter = new FileAdapter(fileList, getBaseContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout with stack-from-end, together with scrolling to the last index after each
        // insert, keeps the most recently added row in view.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(view -> finish());

        File ExportPath;
        // API 30 and up read Documents/<app_name>; older versions read <storage root>/<app_name>.
        // handleFileClick builds the same path and must stay in step.
        if (Build.VERSION.SDK_INT >= 30) {
            ExportPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            File ExportDirectory = Environment.getExternalStorageDirectory();
            ExportPath = new File(ExportDirectory.getAbsolutePath() + "/" + getString(R.string.app_name));
        }
        if (ExportPath.exists()) {
            File[] files = ExportPath.listFiles();
            if (files != null) {
                for (File file : files) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFileName(file.getName());
                    // Size is the length in bytes and date is the modification time in epoch
                    // milliseconds, both stored as plain strings.
                    fileInfo.setFileSize(String.valueOf(file.length()));
                    fileInfo.setFileDate(String.valueOf(file.lastModified()));
                    fileList.add(fileInfo);
                    // Notifying per item keeps the adapter in step with fileList as each row is
                    // appended.
                    adapter.notifyItemInserted(fileList.size() - 1);
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        }
        // Subfolder contents add to the count, but only top-level entries become rows. A folder
        // with two files and one subfolder of three files shows 6 entries and 3 rows.
        countFiles(ExportPath);
        // Falls back to the last_backup_time_null string when no backup time has been stored.
        String lastBackupTime = prefs.getString("last_backup_time", getString(R.string.last_backup_time_null));
        lastBackedUpText.setText(getString(R.string.last_backup_time) + "\n" + lastBackupTime);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored while an overlay is up, since dialogState is then 1 or 999.
        if (dialogState == 0) {
            finish();
        }
    }

    public final void handleFileClick() {
// Action 0 shows the confirmation overlay naming the file. The Yes and No buttons get new
// listeners on every call, replacing those set by the previous click.
if (selectedAction==0){
    dialogState = 1;
    View view = findViewById(R.id.viewExit);
    view.setVisibility(View.VISIBLE);
    View view1 = findViewById(R.id.exitView);
    view1.setVisibility(View.VISIBLE);
    Animation bottomBottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_center);
    view1.startAnimation(bottomBottom);
    view.startAnimation(bottomBottom);
    Button buttonYes = findViewById(R.id.yesButton);
    Button buttonNo = findViewById(R.id.noButton);
    TextView exitText = findViewById(R.id.exitText);
    exitText.setText(getString(R.string.import_text_05) + "\n\n" + selectedFile.getFileName());
    buttonYes.setEnabled(true);
    buttonNo.setEnabled(true);
    buttonYes.setOnClickListener(new ImportDeleteClickListener(this, buttonYes));
    buttonNo.setOnClickListener(new ImportDismissClickListener(this, buttonNo));
}else if (selectedAction==1){


        // View vcf file

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
                String vcfFileName = selectedFile.getFileName();
                File fileOfVcard;
                File vcfFile;
                File vcfDirectory = Environment.getExternalStorageDirectory();
                // R is API 30, the same cutoff onCreate uses. Both branches leave vcfFile pointing
                // at the file name inside the folder that was listed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    fileOfVcard = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name) + "/" + vcfFileName);
                    vcfFile = new File(fileOfVcard.getAbsolutePath());
                } else {
                    fileOfVcard = new File(vcfDirectory.getAbsolutePath() + "/" + getString(R.string.app_name));
                    vcfFile = new File(fileOfVcard.getAbsolutePath() + "/" + vcfFileName);
                }
                Intent sharingIntent = new Intent(Intent.ACTION_VIEW);

                sharingIntent.setDataAndType(Uri.fromFile(vcfFile), "text/x-vcard");


                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(sharingIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // For Below Android N
        else {
            // Declare Directory
            String vcfFileName = selectedFile.getFileName();
            // Below N no StrictMode call is needed, and the file is under the storage root because
            // the Documents path is used only from API 30.
            File vcfDirectory = Environment.getExternalStorageDirectory();
            File fileOfVcard = new File(vcfDirectory.getAbsolutePath() + "/" + getString(R.string.app_name));

            File vcfFile = new File(fileOfVcard.getAbsolutePath() + "/" + vcfFileName);
            Intent sharingIntent = new Intent(Intent.ACTION_VIEW);
            sharingIntent.setDataAndType(Uri.fromFile(vcfFile), "text/x-vcard");

            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(sharingIntent);
        }
}
    }

    /**
     * Counts the entries in the backup folder, and those of its subfolders, and shows the
     * empty-history layout when the count is 0.
     */
    @SuppressLint("SetTextI18n")
    public final void countFiles(File backupDirectory) {
        if (backupDirectory.exists()) {
            File[] files = backupDirectory.listFiles();
            if (files != null) {
                // Each entry counts once, and a directory also adds everything inside it through
                // the recursive call, which updates the same field. Inside that recursion
                // fileCount is already at least 1, so the empty check below never shows the
                // history layout for a subfolder.
                for (int i = 0; i < files.length; i++) {
                    fileCount++;
                    if (files[i].isDirectory()) {
                        countFiles(files[i]);
                    }
                    // The label is rewritten after each entry, so it ends up showing the final
                    // total.
                    totalText.setText(fileCount + " " + getString(R.string.import_text_02));
                }
            }
        }
        // A missing or unreadable folder leaves the count at 0 and shows the empty-history layout.
        if (fileCount == 0) {
            historyLayout.setVisibility(View.VISIBLE);
            totalText.setText(0 + " " + getString(R.string.import_text_02));
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Counts non-premium selections so selectFile can decide when to request another interstitial.
     * It goes back to 0 on the fourth.
     */
    public int adRequestCount=0;

    /**
     * A row's delete (0) or view (1) button: keeps the file and its position for the action.
     */
    @Override
    public final void onFileClick(FileInfo file, int position, int action) {
        selectedFile = file;
        selectedPosition = position;
        selectFile(action);
    }

    public final void selectFile(int actionIndex) {

        selectedAction=actionIndex;
        boolean isPremium = prefs.getBoolean("isPremium", false);
        // if premium show direct action
Log.d(logTag, String.valueOf(isPremium));
        if (isPremium) {
            handleFileClick();
            Log.d(logTag,"checkFunction");
        }
        // if not premium, load an interstitial on the first request, else run the action
        else {
            // Trace: clicks 1 to 5 give counts 1, 2, 3, 4 (reset to 0) and then 1 again. An
            // interstitial is requested on clicks 1, 5, 9 and so on, and clicks 2 to 4 run the
            // action at once.
            adRequestCount = adRequestCount +1;
            if (adRequestCount<=1) {
                g3.AdRequest adRequest = new g3.AdRequest(new g3.AdRequest.Builder());
                // No action runs on this path here. selectedAction and selectedFile stay set, and
                // the loading overlay stays up with dialogState 999 until hideLoading clears it.
                q3.InterstitialAd.b(this, getString(R.string.Google_Admob_Interstitial_AD), adRequest, new ImportInterstitialLoadCallback(this));
Log.d(logTag,"loadInterstitial");
                dialogState = 999;
                View ad_progress = findViewById(R.id.loadingView);
                ad_progress.setVisibility(View.VISIBLE);
                Animation bottomBottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_center);
                ad_progress.startAnimation(bottomBottom);
                LottieAnimationView animation = findViewById(R.id.loadingProgress);
                animation.g();
            } else if (adRequestCount>=4) {
                adRequestCount = 0;
                handleFileClick();
            }
            else {
                handleFileClick();
            }

        }

    }


}
