// Stand-in for the permission-request screen of the PermissionsWrapper library
// (lolodev.permissionswrapper), which is not served here. The app's manifest declares it.
package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

/**
 * A transparent screen that asks the system for the permissions of one PermissionWrapper request,
 * reports onGrant when all were granted and otherwise onDenied with the first one missing, and
 * finishes.
 */
public class PermissionRequestActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private static final int REQUEST_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the system's question is still open; its answer arrives as usual.
        if (savedInstanceState == null) {
            String[] permissions = getIntent().getStringArrayExtra(PermissionWrapper.EXTRA_PERMISSIONS);
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // An interrupted request comes back with no results; then every permission counts as
        // missing.
        String[] requested = getIntent().getStringArrayExtra(PermissionWrapper.EXTRA_PERMISSIONS);
        String missing = null;
        for (int i = 0; i < requested.length && missing == null; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                missing = requested[i];
            }
        }

        finish();
        OnRequestPermissionsCallBack callBack = PermissionWrapper.takeCallBack(getIntent().getIntExtra(PermissionWrapper.EXTRA_REQUEST_ID, 0));
        if (callBack == null) {
            return;
        }
        if (missing == null) {
            callBack.onGrant();
        } else {
            callBack.onDenied(missing);
        }
    }
}
