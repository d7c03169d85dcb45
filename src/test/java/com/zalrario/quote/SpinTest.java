/*
 * Robolectric tests of SpinActivity, reached as a user does it: start seeds today's spin count and
 * the coins, launches the home screen, taps the spin item of its menu and builds SpinActivity from
 * the intent that tap started. The tests then tap the arrow or the add-count button, confirm the
 * dialog that follows and read back the stored count and coins and the numbers shown on screen.
 * The AdNetwork stub keeps its video outcome in a static field that lasts from one test to the
 * next, so watchVideosAgain sets it back to WATCHED after each test.
 */
package com.zalrario.quote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.widget.TextView;

import com.zalrario.quote.activity.MainActivity;
import com.zalrario.quote.activity.SpinActivity;
import com.zalrario.quote.utils.StoreUserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import adnetwork.AdNetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The spin wheel, opened from the home screen's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SpinTest {

    /**
     * The spin count is stored under a key made of today's date in dd-MM-yyyy and "spin", so each
     * day has its own count; a test that runs across midnight would read a different key.
     */
    private final String todaysSpins = new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + "spin";
    private SpinActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.installProviders();
    }

    @After
    public void watchVideosAgain() {
        AdNetwork.setVideoOutcome(AdNetwork.VideoOutcome.WATCHED);
    }

    private void start(int spinsLeft, long coins) throws Exception {
        // A negative count stores nothing, so the activity finds no count for today and must set
        // one up itself.
        if (spinsLeft >= 0)
            StoreUserData.saveIntValue(RuntimeEnvironment.getApplication(), todaysSpins, spinsLeft);
        StoreUserData.saveLongValue(RuntimeEnvironment.getApplication(), "coins", coins);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        home.findViewById(R.id.ivMore).performClick();
        ReflectionHelpers.<PopupMenu>getField(home, "popup").getMenu().performIdentifierAction(R.id.action_spin, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Built from the intent the home screen started, so SpinActivity gets every extra the menu
        // handler put in.
        activity = Robolectric.buildActivity(SpinActivity.class, intent).setup().get();
        Screens.settle();
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int spinsLeft() {
        // -1 tells apart "no count stored" from a stored zero.
        return StoreUserData.getIntValue(activity, todaysSpins, -1);
    }

    private long coins() {
        return StoreUserData.getLongValue(activity, "coins", -1);
    }

    /**
     * Taps the arrow and lets the wheel turn; returns the dialog it ends with.
     */
    private AlertDialog spin() throws Exception {
        activity.findViewById(R.id.spinArrow).performClick();
        Screens.settle();
        // Two settle calls give the wheel about four seconds of main-looper time to stop and show
        // its dialog.
        Screens.settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void ok(AlertDialog dialog) throws Exception {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    @Test
    public void aNewDayStartsWithFifteenSpinsAndShowsTheCoins() throws Exception {
        start(-1, 120);

        assertEquals(15, spinsLeft());
        assertEquals("15", shown(R.id.tvSpinCount));
        assertEquals("120", shown(R.id.tvCoins));
        assertTrue(activity.findViewById(R.id.spinArrow).isEnabled());
        assertEquals(1, ((android.widget.LinearLayout) activity.findViewById(R.id.adLayout)).getChildCount());
    }

    @Test
    public void aPayingSegmentPaysAtOnceAndUsesOneSpinPerSecondAtMost() throws Exception {
        start(14, 100);
        // This first tap and the one inside spin() come within the same second, so only one of
        // them may use a spin: 14 must become 13, not 12.
        activity.findViewById(R.id.spinArrow).performClick();

        AlertDialog prize = spin();

        // A paying segment adds 10, 20, 30 or 40 to the 100 coins.
        assertTrue(List.of(110L, 120L, 130L, 140L).contains(coins()));
        assertEquals(13, spinsLeft());
        assertEquals("13", shown(R.id.tvSpinCount));
        assertEquals(coins() + "", shown(R.id.tvCoins));
        ok(prize);
        assertFalse(prize.isShowing());
    }

    @Test
    public void aVideoSegmentPaysFiftyOnceTheVideoIsWatched() throws Exception {
        start(15, 100);

        AlertDialog watch = spin();
        // Before the dialog is confirmed, neither the coins nor the count have changed.
        assertEquals(100, coins());
        assertEquals(15, spinsLeft());
        ok(watch);

        // Confirming starts the video; WATCHED pays 50 and only then uses the spin, so 15 becomes
        // 14.
        assertEquals(150, coins());
        assertEquals(14, spinsLeft());
        assertEquals("150", shown(R.id.tvCoins));
    }

    @Test
    public void aVideoClosedEarlyOrNotLoadedUsesTheSpinAndPaysNothing() throws Exception {
        start(15, 100);
        // Set after start and before the spin, since showRewardVideo reads the outcome when the
        // video is asked for.
        AdNetwork.setVideoOutcome(AdNetwork.VideoOutcome.CLOSED_EARLY);
        ok(spin());
        assertEquals(100, coins());
        assertEquals(14, spinsLeft());

        // start seeds the values again and replaces the activity field with a new SpinActivity.
        start(15, 100);
        AdNetwork.setVideoOutcome(AdNetwork.VideoOutcome.NO_FILL);
        ok(spin());
        assertEquals(100, coins());
        assertEquals(14, spinsLeft());
        // A video that fails to load still uses the spin, pays nothing and shows the failestoload
        // toast.
        assertEquals(activity.getString(R.string.failestoload), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoSpinsLeftTheArrowIsOff() throws Exception {
        start(0, 100);

        assertFalse(activity.findViewById(R.id.spinArrow).isEnabled());
        // A click on a disabled view does not reach its listener, so no dialog is shown.
        activity.findViewById(R.id.spinArrow).performClick();
        Screens.settle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void addCountWatchesAVideoForFiveMoreSpins() throws Exception {
        start(0, 100);

        activity.findViewById(R.id.addCount).performClick();
        ok((AlertDialog) ShadowDialog.getLatestDialog());

        // A watched video adds five spins to a count of zero and turns the arrow back on.
        assertEquals(5, spinsLeft());
        assertEquals("5", shown(R.id.tvSpinCount));
        assertTrue(activity.findViewById(R.id.spinArrow).isEnabled());

        AdNetwork.setVideoOutcome(AdNetwork.VideoOutcome.NO_FILL);
        activity.findViewById(R.id.addCount).performClick();
        ok((AlertDialog) ShadowDialog.getLatestDialog());
        // A video that fails to load adds nothing, so the count stays at 5.
        assertEquals(5, spinsLeft());
        assertEquals(activity.getString(R.string.failestoload), ShadowToast.getTextOfLatestToast());
    }
}
