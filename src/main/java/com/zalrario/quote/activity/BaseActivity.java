/*
 * Shared setup for the app's screens: onCreate stores the activity itself, the application cast to
 * QuotesApp, a Firestore instance and the stored refresh flag in package-visible fields, so
 * subclasses must call super.onCreate before they use them. adViewToLayout places an ad into a
 * given layout through the app.
 */
package com.zalrario.quote.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.zalrario.quote.app.QuotesApp;
import com.zalrario.quote.utils.Constants;
import com.zalrario.quote.utils.StoreUserData;
import com.google.firebase.firestore.FirebaseFirestore;

public class BaseActivity extends AppCompatActivity {

    Activity activity;
    QuotesApp app;
    boolean refreshData;
    FirebaseFirestore firebaseFirestore;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;


        app = (QuotesApp) getApplication();
        firebaseFirestore = FirebaseFirestore.getInstance();


        refreshData = StoreUserData.getBooleanValue(activity, Constants.RefreshData, false);


    }


    public void adViewToLayout(LinearLayout layout) {

        if (app.isAdLoaded()) {
            app.loadAd(layout);
        } else {
            // With no ad loaded yet, the ad is requested first and placed only if the callback
            // reports it loaded; otherwise the layout is left unchanged.
            app.requestAd(new QuotesApp.AdsCallBack() {
                @Override
                public void checkAdLoaded(boolean isAdLoaded) {
                    if (isAdLoaded) {
                        app.loadAd(layout);
                    }
                }
            });
        }


    }
}
