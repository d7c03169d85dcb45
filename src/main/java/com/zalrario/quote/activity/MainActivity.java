/*
 * Home screen that lists quote categories and opens CreateQuoteActivity with the chosen one's
 * data. On create it updates the stored refresh flag and next refresh date, then loads categories
 * from cached JSON, or from Firestore when the cache is empty or a refresh is due, and saves the
 * fetched list back as JSON. A popup menu offers more apps, share, rate and the spin screen.
 * Resume places an ad, and back hands over to the app's exit handling.
 */
package com.zalrario.quote.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;

import com.zalrario.quote.R;
import com.zalrario.quote.adapter.AdapterCategory;
import com.zalrario.quote.databinding.ActivityMainBinding;
import com.zalrario.quote.listner.AdapterOnClick;
import com.zalrario.quote.modle.CategoryEntity;
import com.zalrario.quote.utils.Constants;
import com.zalrario.quote.utils.StoreUserData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;
    /**
     * Filled by getCategory from either the cached JSON or Firestore and then handed to
     * AdapterCategory; addAll appends to whatever is already there.
     */
    private List<CategoryEntity> categoryEntityList = new ArrayList<>();
    private AdapterCategory adapterCategory;
    /**
     * Built once in initPopUp and shown again on every tap of ivMore.
     */
    private PopupMenu popup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);

        // refreshData() runs before getCategory() so the stored flag and date are updated first,
        // and the refreshData field is read again, as BaseActivity.onCreate read it before this update.
        refreshData();
        refreshData = StoreUserData.getBooleanValue(activity, Constants.RefreshData, false);
        getCategory();
        initPopUp();

    }


    /**
     * Needs binding to be set, since the menu anchors on binding.ivMore; onCreate calls it after
     * setContentView.
     */
    void initPopUp() {
        popup = new PopupMenu(activity, binding.ivMore);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.menu_detail, popup.getMenu());
        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.action_moreapps:
                        Constants.moreApps(activity);
                        break;
                    case R.id.action_share:
                        Constants.shareText(activity, getString(R.string.app_name), getString(R.string.shareText));
                        break;

                    case R.id.action_rate:
                        Constants.rateUs(activity);
                        break;
                    case R.id.action_spin:
                        // SpinActivity counts today's spins only when it is started with extras.
                        startActivity(new Intent(activity, SpinActivity.class).putExtras(new Bundle()));
                        break;

                }
                // Returning true for any item, including ids not in the switch, marks the click as
                // handled.
                return true;
            }
        });


        binding.ivMore.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //displaying the popup
                popup.show();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every return to the foreground, not only after the first creation.
        adViewToLayout(binding.adLayout);
    }

    /**
     * The cache is used only when it is non-empty and no refresh is due; the refreshData checked
     * here is the value re-read in onCreate, so a due refresh goes to Firestore even when a cache
     * exists.
     */
    public void getCategory() {


        String cachedJson = StoreUserData.getStringValue(activity, Constants.CATJSON, "");

        if (!cachedJson.isEmpty() && !refreshData) {

            // Gson reads the stored JSON array into CategoryEntity[], the same shape that the
            // Firestore branch writes with toJson.
            categoryEntityList.addAll(Arrays.asList(new Gson().fromJson(cachedJson, CategoryEntity[].class)));

            adapterCategory = new AdapterCategory(categoryEntityList);
            adapterCategory.setAdapterOnClick(new AdapterOnClick() {
                @Override
                public void onClick(int pos, String catName, String background, String url) {
                    performClick(pos, catName, background, url);

                }
            });

            binding.rvCategory.setAdapter(adapterCategory);

        } else {


            // Categories come from the collection named by Constants.CATEGORY_NAME, highest
            // priority first; the listener is tied to the activity, so it is removed when the
            // activity stops.
            firebaseFirestore
                    .collection(Constants.CATEGORY_NAME)
                    .orderBy("priority", Query.Direction.DESCENDING)
                    .get()
                    .addOnCompleteListener(activity, new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            // On failure nothing is done: the list stays empty, no adapter is set
                            // and the cached JSON is kept as it was.
                            if (task != null && task.isComplete() && task.isSuccessful()) {
                                categoryEntityList.addAll(task.getResult().toObjects(CategoryEntity.class));

                                // Overwrites the cache with the fetched list in priority order, so
                                // launches before the next refresh date show it without a query.
                                StoreUserData.saveStringValue(activity, Constants.CATJSON, new Gson().toJson(categoryEntityList));
                                // Stores the first category's name under a key built from that
                                // same name, when there is a first category.
                                if (!categoryEntityList.isEmpty())
                                    StoreUserData.saveStringValue(activity, Constants.CATEGORY_NAME + categoryEntityList.get(0).getName(), categoryEntityList.get(0).getName());

                                adapterCategory = new AdapterCategory(categoryEntityList);
                                adapterCategory.setAdapterOnClick(new AdapterOnClick() {
                                    @Override
                                    public void onClick(int pos, String catName, String background, String url) {
                                        performClick(pos, catName, background, url);

                                    }
                                });

                                binding.rvCategory.setAdapter(adapterCategory);

                            }
                        }
                    });
        }

    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity is not finished here; what happens on
        // back is up to the app.
        app.showExit(this);
    }

    /**
     * Decides whether this launch reloads categories. Refresh is flagged on the first launch and
     * whenever today is on or after the stored date, and each time the next date is set five days
     * ahead.
     */
    void refreshData() {


        // Today's time with seconds, minutes and milliseconds cleared; only its yyyy-MM-dd form is
        // used below.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.MILLISECOND, 0);

        String storedDate = StoreUserData.getStringValue(activity, Constants.RefreshDate, "");


        if (!storedDate.isEmpty()) {


            // yyyy-MM-dd strings sort by date, so a date missed while the app was not opened
            // still counts.
            if (DateFormat.format("yyyy-MM-dd", start.getTime()).toString().compareTo(storedDate) >= 0) {

                StoreUserData.saveBooleanValue(activity, Constants.RefreshData, true);
                Calendar end = Calendar.getInstance();
                // Calendar is lenient by default, so adding days past a month's end rolls over:
                // day 29 plus 5 in a 30-day month gives day 4 of the next month.
                end.set(Calendar.DATE, end.get(Calendar.DATE) + Constants.DaysToRefresh);
                end.set(Calendar.SECOND, 0);
                end.set(Calendar.MINUTE, 0);
                end.set(Calendar.MILLISECOND, 0);
                StoreUserData.saveStringValue(activity, Constants.RefreshDate, DateFormat.format("yyyy-MM-dd", end.getTime()).toString());


            } else {
                // An earlier day clears the flag, so the cache is used.
                StoreUserData.saveBooleanValue(activity, Constants.RefreshData, false);

            }


        } else {


            // No stored date means a first launch: refresh is forced and the first next date is
            // written, with the same steps as the due case above.
            StoreUserData.saveBooleanValue(activity, Constants.RefreshData, true);
            Calendar end = Calendar.getInstance();
            end.set(Calendar.DATE, end.get(Calendar.DATE) + Constants.DaysToRefresh);
            end.set(Calendar.SECOND, 0);
            end.set(Calendar.MINUTE, 0);
            end.set(Calendar.MILLISECOND, 0);
            StoreUserData.saveStringValue(activity, Constants.RefreshDate, DateFormat.format("yyyy-MM-dd", end.getTime()).toString());


        }

    }


    /**
     * Passes the chosen category to CreateQuoteActivity as extras; background must not be null,
     * and a name such as "x.png" is passed as "x".
     */
    void performClick(int pos, String catName, String background, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.catName, catName);
        bundle.putInt(Constants.pos, pos);
        bundle.putString(Constants.url, url);
        bundle.putString(Constants.backName, background.replace(".png", ""));

        startActivity(new Intent(activity, CreateQuoteActivity.class).putExtras(bundle));
    }


}
