/*
 * Downloads a URL to a local file path on a background thread and tells a listener on the main
 * thread whether it worked. doInBackground streams the response into mDestination and sets failed
 * on any exception. onPostExecute then reports !failed, while either onCancelled override reports
 * false. Build a new instance for each download, since an AsyncTask runs only once.
 */
package com.zalrario.quote.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zalrario.quote.listner.DownloadListner;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Copies mUrl into the file at mDestination off the main thread. Errors are logged and reported
 * as onDownloadComplete(false), as is cancellation.
 */
public class DownloadFileFromURL extends AsyncTask<Void, Void, Void> {

    Context mContext;
    DownloadListner downloadListner;
    String mUrl;
    String mDestination;
    /**
     * Written on the worker thread and read in onPostExecute; AsyncTask runs onPostExecute only
     * after doInBackground has returned.
     */
    boolean failed;

    public DownloadFileFromURL(Context context , final String url, final String destination , DownloadListner downloadListner){
        this.mContext = context;
        this.mUrl = url;
        this.mDestination = destination;
        this.downloadListner = downloadListner;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if(downloadListner !=null)
            downloadListner.onDownloadComplete(!failed);
    }

    @Override
    protected void onCancelled(Void aVoid) {
        super.onCancelled(aVoid);
        if(downloadListner !=null)
            downloadListner.onDownloadComplete(false);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if(downloadListner !=null)
            downloadListner.onDownloadComplete(false);
    }

    @Override
    protected Void doInBackground(Void... params) {
        int count;
        try {
            URL url = new URL(mUrl);
            URLConnection connection = url.openConnection();
            connection.connect();

            connection.getContentLength();

            // input stream to read file - with 8k buffer
            InputStream input = new BufferedInputStream(url.openStream(), 8192);

            // Output stream to write file
            OutputStream output = new FileOutputStream(mDestination);

            byte data[] = new byte[1024];

            // Copies in 1 KB chunks until read returns -1.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();

        } catch (Exception e) {
            failed = true;
            Log.e("Error: ", e.getMessage());
        }

        return null;
    }
}
