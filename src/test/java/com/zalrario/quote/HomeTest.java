/*
 * Robolectric tests of the home screen, MainActivity, each started from the package's launch
 * intent and given time to settle before the category list, the stored values and the started
 * intents are read. The Firestore stub reads whatever file the "firestore.data" property names, so
 * tests point it at a missing or empty file to make the load fail or come back empty, and
 * restoreData puts the property back after each test. Category data is kept under
 * Constants.CATJSON and the next reload day under Constants.RefreshDate; the refresh tests set
 * both before a launch to choose between Firestore and the cache.
 */
package com.zalrario.quote;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrario.quote.activity.CreateQuoteActivity;
import com.zalrario.quote.activity.MainActivity;
import com.zalrario.quote.utils.Constants;
import com.zalrario.quote.utils.StoreUserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read when the test object is built, before any test changes the property, so restoreData can
     * put back the file every other test expects.
     */
    private final String dataFile = System.getProperty("firestore.data");
    /**
     * A one-category cache in the same JSON form the app stores; its title "Hope" is not among the
     * Firestore titles, so the list shows at once whether it came from the cache or from
     * Firestore.
     */
    private final String hopeCache = "[{\"name\":\"hope\",\"multiname\":\"Hope\",\"background\":\"life.png\",\"url\":\"file:x\"}]";

    @Before
    public void setUp() throws Exception {
        // Runs before every launch so the manifest's providers exist when MainActivity starts.
        Screens.installProviders();
    }

    @After
    public void restoreData() {
        System.setProperty("firestore.data", dataFile);
    }

    private MainActivity launch() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the activity through create, start and resume; settle then lets the
        // background loads post their results back to the main thread.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Screens.settle();
        return activity;
    }

    private List<String> titles(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvCategory);
        List<String> titles = new ArrayList<>();
        // Only rows attached to the RecyclerView are children, so this reads every category only
        // while the whole list fits on the screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static String day(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        // Gives the date as yyyy-MM-dd, the form the tests compare RefreshDate with: day(0) is
        // today, day(-2) two days back, and Calendar.add carries across month and year ends.
        return DateFormat.format("yyyy-MM-dd", day.getTime()).toString();
    }

    @Test
    public void firstLaunchListsFirestoreCategoriesByPriorityAndCachesThem() throws Exception {
        MainActivity activity = launch();

        // The order shown here must be the order the list is built in.
        assertEquals(List.of("Love", "Life", "Friendship"), titles(activity));
        RecyclerView list = activity.findViewById(R.id.rvCategory);
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.ivImage)).getDrawable());
        String cache = StoreUserData.getStringValue(context, Constants.CATJSON, "");
        // Checks that the cache holds the keys in the same order as the list; passing the cache as
        // the message prints it if the check fails.
        assertTrue(cache, cache.indexOf("\"love\"") < cache.indexOf("\"life\"")
                && cache.indexOf("\"life\"") < cache.indexOf("\"friendship\""));
        // the banner fills the screen's ad layout
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.adLayout)).getChildCount());
    }

    @Test
    public void aDueRefreshThatFirestoreFailsShowsNothingAndKeepsTheCache() throws Exception {
        StoreUserData.saveStringValue(context, Constants.CATJSON, hopeCache);
        // A stored day of today makes the refresh due, and the missing data file makes the
        // Firestore load fail.
        StoreUserData.saveStringValue(context, Constants.RefreshDate, day(0));
        System.setProperty("firestore.data", "missing.json");

        assertEquals(List.of(), titles(launch()));
        // The failed load must leave the earlier cache exactly as it was.
        assertEquals(hopeCache, StoreUserData.getStringValue(context, Constants.CATJSON, ""));
    }

    @Test
    public void anEmptyCategoryCollectionListsNothing() throws Exception {
        File empty = File.createTempFile("firestore", ".json");
        // Files.write adds a line separator after the JSON; the "category" collection holds no
        // documents.
        Files.write(empty.toPath(), List.of("{\"category\": []}"));
        System.setProperty("firestore.data", empty.getPath());

        assertEquals(List.of(), titles(launch()));
    }

    @Test
    public void aLaunchOnOrAfterTheStoredDayReloadsFirestoreAndAnEarlierDayListsTheCache() throws Exception {
        launch();
        // After a Firestore load the next refresh day is set Constants.DaysToRefresh days ahead.
        assertEquals(day(Constants.DaysToRefresh), StoreUserData.getStringValue(context, Constants.RefreshDate, ""));

        StoreUserData.saveStringValue(context, Constants.CATJSON, hopeCache);
        StoreUserData.saveStringValue(context, Constants.RefreshDate, day(0));
        // With RefreshData cleared, only the stored day can be what makes this launch reload.
        StoreUserData.saveBooleanValue(context, Constants.RefreshData, false);
        assertEquals(List.of("Love", "Life", "Friendship"), titles(launch()));
        assertEquals(day(Constants.DaysToRefresh), StoreUserData.getStringValue(context, Constants.RefreshDate, ""));

        StoreUserData.saveStringValue(context, Constants.CATJSON, hopeCache);
        // A day already passed also counts as due, so the list again comes from Firestore, not
        // from "Hope".
        StoreUserData.saveStringValue(context, Constants.RefreshDate, day(-2));
        assertEquals(List.of("Love", "Life", "Friendship"), titles(launch()));
        assertEquals(day(Constants.DaysToRefresh), StoreUserData.getStringValue(context, Constants.RefreshDate, ""));

        StoreUserData.saveStringValue(context, Constants.CATJSON, hopeCache);
        StoreUserData.saveStringValue(context, Constants.RefreshDate, day(3));
        // Had this launch gone to Firestore, the missing file would have made it fail, so a "Hope"
        // row proves the cache was used and the stored day left alone.
        System.setProperty("firestore.data", "missing.json");
        assertEquals(List.of("Hope"), titles(launch()));
        assertEquals(day(3), StoreUserData.getStringValue(context, Constants.RefreshDate, ""));
    }

    @Test
    public void menuOpensMoreAppsSharesTheAppAndRatesIt() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.ivMore).performClick();
        // The popup is a private field of MainActivity read by reflection, so renaming that field
        // breaks this test.
        PopupMenu popup = ReflectionHelpers.getField(activity, "popup");

        // performIdentifierAction runs an item's handler as a tap would; each handler starts one
        // activity, taken in order with getNextStartedActivity.
        popup.getMenu().performIdentifierAction(R.id.action_moreapps, 0);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(context.getString(R.string.more_app_link), more.getDataString());

        popup.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(context.getString(R.string.shareText)));

        popup.getMenu().performIdentifierAction(R.id.action_rate, 0);
        // The rate link is the rate_app_play string followed by the package name.
        assertEquals(context.getString(R.string.rate_app_play) + "com.zalrario.quote",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        MainActivity activity = launch();

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dialog's click handling finish before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingACategoryOpensTheEditorForIt() throws Exception {
        MainActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.rvCategory);

        // The second row, index 1, is the "life" category, so the editor gets position 1 and the
        // url from that category's data.
        list.getChildAt(1).performClick();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateQuoteActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("life", editor.getStringExtra(Constants.catName));
        assertEquals(1, editor.getIntExtra(Constants.pos, -1));
        assertEquals("file:stubs/quotes/life.txt", editor.getStringExtra(Constants.url));
        assertEquals("life", editor.getStringExtra(Constants.backName));
    }
}
