/*
 * Gathers static helpers that the app's screens call directly: shared key strings and color lists,
 * cache-folder cleanup, recursive copying of asset folders into files, network and screen queries,
 * saving bitmaps to the cache or the public DCIM folder, and launching intents to rate the app,
 * open links or share text and images. Most methods are stateless and take a Context. shareBitmap
 * depends on saveBitmapAtLocation having written its cache file before a content URI is made for
 * it. copyAssetFolder recurses and hands each file to copyAsset, which streams bytes through
 * copyFile. The constructor stores an Activity in an instance field that no method reads.
 */
package com.zalrario.quote.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalrario.quote.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;

public class Constants {

    public static final String HINDILANGUAGECODE = "hi";
    public static final String CATEGORY_NAME = "category";
    public static final int DaysToRefresh = 5;
    public static final String CATJSON = "catjson";
    /**
     * Hex colors in "#RRGGBB" form; the array is public and not final, so any caller can replace
     * it or change its entries.
     */
    public static String[] gradients = {"#000000","#FFFFFF","#FDEB71","#F8D800","#ABDCFF","#0396FF","#FEB692","#EA5455","#CE9FFC","#7367F0","#90F7EC","#32CCBC","#FFF6B7","#81FBB8","#28C76F","#E2B0FF","#9F44D3","#F97794","#623AA2","#FCCF31","#F55555","#F761A1","#8C1BAB","#43CBFF","#9708CC","#5EFCE8","#736EFE","#FAD7A1","#E96D71","#FFD26F","#3677FF","#A0FE65","#FA016D","#FFDB01","#0E197D","#FEC163","#DE4313","#92FFC0","#002661","#EEAD92","#6018DC","#F6CEEC","#D939CD","#52E5E7","#130CB7","#F1CA74","#A64DB6","#E8D07A","#5312D6","#EECE13","#B210FF","#79F1A4","#0E5CAD","#FDD819","#E80505","#FFF3B0","#CA26FF","#FFF5C3","#9452A5","#F05F57","#360940","#2AFADF","#4C83FF","#FFF886","#F072B6","#97ABFF","#123597","#F5CBFF","#C346C2","#FF6FD8","#3813C2","#EE9AE5","#5961F9","#FD6E6A","#FFC600","#FD6585","#0D25B9","#FFAA85","#B3315F","#3B2667","#BC78EC","#F6D242","#FF52E5"};

    // used for store image uri to bundle
    public static final String imageUri = "image_uri";
    public static final String COINS = "coins";
    public static String catName="catName";
    public static String backName="backName";
    public static String pos="pos";
    public static String url="url";
    public static String RefreshDate="refreshDate";
    public static String RefreshData= "refreshData";
    public static int OPEN_GALLERY = 12;
    private Activity context;
    /**
     * Same "#RRGGBB" form as gradients and also open to change by any caller.
     */
    public static String colors[] = {"#FF0000","#000000","#FFFFFF","#F8D800","#0396FF","#EA5455","#7367F0","#32CCBC","#F6416C","#28C76F","#9F44D3","#F97794","#623AA2","#FCCF31","#F55555","#F761A1","#8C1BAB","#43CBFF","#E96D71","#A0FE65","#FFDB01","#FEC163","#EEAD92","#92FFC0","#A64DB6","#F05F57","#FFF720","#FF6FD8","#FD6E6A","#FFC600","#B3315F","#FA742B","#ffffff"};

    /**
     * Plain folder names with no path separator, so each can be joined to getInternalPath the way
     * deleteFolderData does.
     */
    public static String[] copyFolders = new String[]{"template","templateImg","img", "thumb","sticker"};

    /**
     * Every folder helper below resolves paths under the app's cache directory, which Android may
     * clear on its own when storage runs low.
     */
    public static String getInternalPath(Context context){
        return context.getCacheDir().getPath();
    }

    // used to delete folder
    public static void deleteCache(Context context) {
        // deleteDir removes the cache directory itself after its contents; any exception is
        // printed and swallowed, and the boolean result is dropped.
        try {
            File dir = new File(getInternalPath(context));
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteFolderData(Context context,String folderName){
        String rootPath = getInternalPath(context);
        // For example, folderName "thumb" resolves to the cache path plus "/thumb"; a missing
        // folder makes deleteDir return false, which is ignored here.
        File dir = new File(rootPath+File.separator+folderName);
        deleteDir(dir);
    }
    /**
     * Deletes depth first because File.delete fails on a non-empty directory. It stops at the
     * first child that can't be deleted and returns false, leaving the rest in place. A null or
     * nonexistent path also returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    // used to check Internet Connection
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is queried twice; the result is true only when one exists and reports
        // itself connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    // used for get screen size in pixels
    public static int[] getScreenSizeInPixels(Activity context){
        final DisplayMetrics metrics = new DisplayMetrics ();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Index 0 holds the width and index 1 the height, both in pixels of the default display.
        return new int[] {width,height};
    }

    // used for access project rate url
    public static void rateUs(Context mContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The resource text is joined directly to the package name, so it must end right where the
        // package id belongs in the store link.
        intent.setData(Uri.parse(mContext.getString(R.string.rate_app_play)+mContext.getPackageName()));
        mContext.startActivity(intent);
    }

    // used for open the more apps link
    public static void moreApps(Context mContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(mContext.getString(R.string.more_app_link)));
        mContext.startActivity(intent);
    }

    public static void showLog(String message){
        // Every message is logged at error level under the tag "Log", whatever its severity.
        Log.e("Log",message);
    }

    /**
     * Any entry whose name contains a dot is copied as a file; any other is treated as a subfolder
     * and handled by recursion, so a file without a dot becomes an empty folder. Results are
     * combined with &=, which always evaluates its right side, so one failed copy makes the result
     * false while the remaining entries are still copied. An empty source still creates toPath and
     * returns true.
     */
    public static boolean copyAssetFolder(Activity context, String srcPath, String toPath) {
        try {
            String fileNames[] = context.getAssets().list(srcPath);

            File file = new File(toPath);
            // mkdirs also creates missing parents; its result is ignored, so an existing folder is
            // fine.
            file.mkdirs();

            boolean result = true;

            for (String file_name : fileNames) {
                if (file_name.contains(".")) {
                    result &= copyAsset(context.getAssets(), srcPath + "/" + file_name, toPath + "/" + file_name);
                } else {
                    result &= copyAssetFolder(context, srcPath + "/" + file_name, toPath + "/" + file_name);
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    private static boolean copyAsset(AssetManager assetManager, String fromAssetPath, String toPath) {
        try {
            InputStream in = assetManager.open(fromAssetPath);

            File file = new File(toPath);
            // createNewFile returns false for an existing file, and the FileOutputStream below
            // then truncates it, so older content is overwritten.
            file.createNewFile();

            OutputStream out = new FileOutputStream(toPath);
            copyFile(in, out);

            in.close();

            out.flush();
            out.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        // Copies in 1 KB chunks until read returns -1. The streams are not closed here; copyAsset
        // closes both.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public Constants(Context context){
        // Throws ClassCastException if the context is not an Activity.
        this.context = (Activity) context;
    }

    public static void shareText(Context context, String subject, String message) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The shared text is the message, a space and newline, then the store link built as in
        // rateUs.
        share.putExtra(Intent.EXTRA_TEXT, message
                + " \n" + context.getString(R.string.rate_app_play) + context.getPackageName());

        context.startActivity(Intent.createChooser(share, "Share App"));
    }

    public static void saveBitmapAtLocation(Bitmap bitmap, Bitmap.CompressFormat compressFormat,int quality, File file) {
        // quality runs from 0 to 100 and goes to Bitmap.compress, which ignores it for PNG. An
        // IOException is only printed, so the caller can't tell whether the file was written.
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);

            BufferedOutputStream bos;
            bos = new BufferedOutputStream(out);
            bitmap.compress(compressFormat, quality, bos);
            bos.flush();
            bos.close();
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        // Falls back to "(unknown)" when the package lookup throws.
        return (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)");
    }

    public static File saveBitmapToGallery(Context context,Bitmap bmp) {
        // The app name serves as both the DCIM subfolder and the file prefix. For example, with
        // name "Quote" and a time of 123 ms, the file is DCIM/Quote/Quote_123.png.
        String name = getAppName(context);

        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        storageDir.mkdirs();
        File photo = new File(storageDir, name+'_'+ Calendar.getInstance().getTimeInMillis()+".png");

        if (photo.exists())
            photo.delete();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(photo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returns null when the file can't be opened or the streams fail to flush or close. No
            // toast or media scan happens then.
            return null;
        }

        BufferedOutputStream bos;
        bos = new BufferedOutputStream(out);
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        try {

            bos.flush();
            bos.close();
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        Toast.makeText(context, R.string.photo_saved, Toast.LENGTH_SHORT).show();
        // Asks the media scanner to index the new file so gallery apps list it; no MIME type or
        // callback is given.
        MediaScannerConnection.scanFile(context, new String[] {photo.getAbsolutePath()}, null, null);
        return photo;
    }

    // used for share bitmap
    public static boolean shareBitmap(Context context, Bitmap bmp, String msg,String packageName, String title) {
        try {
            // Each share uses the same file name, so every call overwrites the previous shared
            // image.
            File file = new File(context.getCacheDir(),"Share.jpg");

            saveBitmapAtLocation(bmp, Bitmap.CompressFormat.JPEG, 100, file);

            // The authority must match a FileProvider declared in the manifest; otherwise
            // getUriForFile throws, the catch below handles it, and the method returns false.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".easyphotopicker.fileprovider", file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);

            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String appMsg = context.getString(R.string.rate_app_play)+ context.getPackageName();
            if (msg != null && !msg.isEmpty()) {
                intent.putExtra(Intent.EXTRA_TEXT, msg + " " + appMsg);
            }else{
                intent.putExtra(Intent.EXTRA_TEXT, appMsg);
            }

            intent.setType("image/*");
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                // Each package that can handle the send is granted read and write access to the
                // URI, in addition to the read flag set on the intent.
                context.grantUriPermission(resolveInfo.activityInfo.packageName, uri,Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // A non-null packageName limits the share to that app. If it is not installed, a toast
            // is shown and false is returned. A caught exception also returns false; every other
            // path returns true.
            if (packageName != null) {
                // Casts the context to Activity, so a non-Activity context throws here and the
                // method returns false.
                if (appInstalledOrNot((Activity) context, packageName)){
                    intent.setPackage(packageName);
                } else
                    return false;

            }

            // The chooser is still shown when the intent is limited to one package.
            context.startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private static boolean appInstalledOrNot(Activity context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Shows its own toast on a miss, so callers don't need to report it.
            Toast.makeText(context, "App not Installed",Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Uses the measured size, so the view must have been measured first; a zero width or height
     * makes createBitmap throw. The view is laid out again at its current bounds and then drawn
     * into the bitmap.
     */
    public static Bitmap createBitmapFromView(View v) {
        //Generate bitmap from view
        Bitmap myBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(myBitmap);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(myCanvas);

        return myBitmap;
    }

    public static Bitmap addWaterMark(Context mContext,Bitmap bmp) {
        return bmp;
    }
}
