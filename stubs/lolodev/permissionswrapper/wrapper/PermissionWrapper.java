// Stand-in for PermissionWrapper of the PermissionsWrapper library (lolodev.permissionswrapper),
// which is not served here.
package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

/**
 * Asks for a set of runtime permissions. When all are granted already, the callback's onGrant runs
 * at once; otherwise PermissionRequestActivity asks the system and reports the answer.
 */
public class PermissionWrapper {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_REQUEST_ID = "request_id";

    private static final SparseArray<OnRequestPermissionsCallBack> pending = new SparseArray<>();
    private static int nextRequestId;

    private final Context context;
    private final String[] permissions;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionWrapper(Builder builder) {
        context = builder.context;
        permissions = builder.permissions;
        callBack = builder.callBack;
    }

    public void request() {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            if (callBack != null) {
                callBack.onGrant();
            }
            return;
        }

        int requestId;
        synchronized (pending) {
            requestId = ++nextRequestId;
            pending.put(requestId, callBack);
        }
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Removes and returns the callback of a request, or null when there is none.
     */
    static OnRequestPermissionsCallBack takeCallBack(int requestId) {
        synchronized (pending) {
            OnRequestPermissionsCallBack callBack = pending.get(requestId);
            pending.remove(requestId);
            return callBack;
        }
    }

    /**
     * The rationale and go-to-settings options are kept but not acted on: no rationale is shown and
     * no settings screen is offered after a denial.
     */
    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private String rationale;
        private boolean goSettings;
        private OnRequestPermissionsCallBack callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addPermissionRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder addPermissionsGoSettings(boolean goSettings) {
            this.goSettings = goSettings;
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}
