/*
 * Callback invoked with a single boolean status when a download completes.
 */
package com.zalrario.quote.listner;

public interface DownloadListner {

    public void onDownloadComplete(boolean status);
}
