/*
 * Asks for READ_CONTACTS before the main screen opens. The allow button requests the whole
 * permissions array if any entry is not yet granted; the result handler then either writes newUser
 * false to the "user" preferences that SplashActivity reads and opens MainActivity, or shows a
 * toast and keeps the user here to try again.
 */
package com.solteren.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.easy.contacts.backup.restore.R;

public class UserPermissionActivity extends Activity {

    /**
     * Must equal the literal 1 tested in onRequestPermissionsResult; changing only one of them
     * leaves grants unhandled.
     */
    public int requestCode = 1;
    public String[] permissions = new String[]{"android.permission.READ_CONTACTS"};

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        // 1 matches requestCode. grantResults can be empty if the request is interrupted, so its
        // length is checked before reading index 0.
        if (requestCode == 1) {
            // Only the first result is read, which covers the single entry in permissions.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferences.Editor edit = getSharedPreferences("user", MODE_PRIVATE).edit();
                edit.putBoolean("newUser", false);
                edit.apply();
                startActivity(new Intent(getBaseContext(), MainActivity.class));
                // Finishing keeps Back from returning to this screen after the grant.
                finish();
                return;
            }
            Toast.makeText(this, "Until you grant the permission, we cannot proceed further", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_permission);
        findViewById(R.id.allowButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                for (String permission : permissions) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        UserPermissionActivity userPermissionActivity = UserPermissionActivity.this;
                        userPermissionActivity.requestPermissions(userPermissionActivity.permissions, userPermissionActivity.requestCode);
                        return;
                    }
                }
            }
        });
    }
}
