// Stand-in for EasyImage of the EasyImage library (pl.aprilapps.easyphotopicker), which is not
// served here. It picks from the gallery only; it offers no camera.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a chooser for an image and turns its result into a file in the app's cache dir. The
 * caller's type travels through the app's shared preferences, so it survives the app being
 * stopped while the picker is open.
 */
public class EasyImage {
    private static final int REQ_PICK_GALLERY = 0x3A5C;
    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_TYPE = "type";

    public enum ImageSource {
        GALLERY,
        DOCUMENTS,
        CAMERA
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_TYPE, type).apply();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(pick, chooserTitle), REQ_PICK_GALLERY);
    }

    /**
     * Handles only the results of openChooserWithGallery; other request codes are ignored.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQ_PICK_GALLERY) {
            return;
        }
        int type = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(ImageSource.GALLERY, type);
            return;
        }
        File imageFile;
        try {
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                throw new IOException("The picker returned no image");
            }
            imageFile = copyToCache(activity, uri);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
            return;
        }
        callbacks.onImagePicked(imageFile, ImageSource.GALLERY, type);
    }

    /**
     * The camera photo that a cancelled capture left behind. This stand-in takes no photos, so
     * there never is one.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            File dir = new File(context.getCacheDir(), "EasyImage");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File file = File.createTempFile("picked_", "", dir);
            OutputStream out = new FileOutputStream(file);
            boolean copied = false;
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                copied = true;
            } finally {
                out.close();
                if (!copied) {
                    file.delete();
                }
            }
            return file;
        } finally {
            in.close();
        }
    }
}
