/*
 * Robolectric tests that launch CreateQuoteActivity with the extras the home screen passes, then
 * reach into its QuoteModel card and drive it through clicks, raw touches, dialogs and the
 * save/share popup menu. open() sets the activity and card fields that every helper reads, so each
 * test starts with open(). Most helpers call Screens.settle after an action before the test
 * asserts anything. Quote URLs are file: URLs of stub files under stubs/quotes, and the tests
 * compare the card's lines with those files read directly.
 */
package com.zalrario.quote;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;
import com.zalrario.quote.activity.CreateQuoteActivity;
import com.zalrario.quote.customview.ClipArtView;
import com.zalrario.quote.customview.QuoteModel;
import com.zalrario.quote.customview.TextArtView;
import com.zalrario.quote.fragment.TextEditorDialogFragment;
import com.zalrario.quote.utils.Constants;
import com.zalrario.quote.utils.StoreUserData;

import lolodev.permissionswrapper.wrapper.PermissionRequestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor, opened as the home screen opens it for the sample category "love", and the saved,
 * shared and picked pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * The file: path is relative to the test's working directory, the same path lines() reads for
     * the expected quotes.
     */
    private static final String LOVE = "file:stubs/quotes/love.txt";

    private CreateQuoteActivity activity;
    private QuoteModel card;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any open().
        Screens.installProviders();
    }

    /**
     * Position 2 chooses the header colour: the first test expects entry 2 of colorCat. Calling
     * open() again replaces the activity and the card, which is how the cache tests reopen the
     * editor.
     */
    private void open(String url) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateQuoteActivity.class)
                .putExtra(Constants.catName, "love").putExtra(Constants.pos, 2)
                .putExtra(Constants.url, url).putExtra(Constants.backName, "love");
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // views exist when settle runs.
        activity = Robolectric.buildActivity(CreateQuoteActivity.class, intent).setup().get();
        Screens.settle();
        // The card is taken as the first child of addQuoteLay, after settle has let the activity
        // add it.
        card = (QuoteModel) ((ViewGroup) activity.findViewById(R.id.addQuoteLay)).getChildAt(0);
    }

    /**
     * The text tab bar; the card's layer container has the same id.
     */
    private View textBar() {
        return activity.findViewById(R.id.bottom).findViewById(R.id.layoutText);
    }

    private ViewGroup layers() {
        // The search stays inside the card's subtree, so it finds the layer container and not the
        // text bar in the bottom area, which has the same id.
        return card.findViewById(R.id.layoutText);
    }

    /**
     * Keeps the container's child order, so index 0 is the first layer of that type that was
     * added.
     */
    private <T extends View> List<T> layers(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (int i = 0; i < layers().getChildCount(); i++) {
            if (type.isInstance(layers().getChildAt(i)))
                found.add(type.cast(layers().getChildAt(i)));
        }
        return found;
    }

    private TextArtView quoteLayer() {
        // Opening a category adds exactly one text layer, so the first TextArtView is the quote
        // layer.
        return layers(TextArtView.class).get(0);
    }

    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        Screens.settle();
    }

    private void clickItem(int listId, int position) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for an item that is not bound yet, and the
        // click would then throw NullPointerException. The list must already be laid out.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle();
    }

    private static List<String> lines(String path) throws Exception {
        return Files.readAllLines(Paths.get(path));
    }

    private static void touch(View view, int action, float x, float y, long downTime) {
        // The event time is now, but the down time is shared by the caller, so every event with
        // the same down time belongs to one gesture. The final argument, meta state, is 0.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A single MOVE jumps straight to the target, so the view sees the whole delta in one step;
     * for example, 50,50 to 70,60 is a move of 20 and 10.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY, down);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY, down);
        touch(view, MotionEvent.ACTION_UP, toX, toY, down);
    }

    private static int pixel(ImageView view) {
        // Reads the top-left pixel of the drawable's bitmap; the cast throws if the view holds any
        // other kind of drawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void openingACategoryBuildsTheCardAndDownloadsItsQuotes() throws Exception {
        // A 4×4 JPEG is placed at cache/img/01.jpg before the editor opens; the last assertion
        // expects ivBlur to hold a BitmapDrawable afterwards.
        File blur = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/01.jpg");
        blur.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(blur)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        open(LOVE);

        String[] colorCat = activity.getResources().getStringArray(R.array.colorCat);
        assertEquals(Color.parseColor(colorCat[2]),
                ((ColorDrawable) activity.findViewById(R.id.header).getBackground()).getColor());
        assertEquals(1, layers(TextArtView.class).size());
        assertTrue(quoteLayer().getTextArtEntity().getText().startsWith("Every morning"));
        assertEquals(quoteLayer(), card.getSelectedView());
        assertEquals(View.VISIBLE, quoteLayer().findViewById(R.id.rotate).getVisibility());
        File textFile = new File(activity.getFilesDir(), "love.txt");
        // The downloaded lines are written to love.txt in filesDir, and the card's text list
        // matches them line for line.
        assertEquals(lines("stubs/quotes/love.txt"), lines(textFile.getPath()));
        assertEquals(lines("stubs/quotes/love.txt"), card.getTextlist());
        assertTrue(((ImageView) activity.findViewById(R.id.ivBlur)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void quotesComeFromTheCachedFileUntilTheUrlChangesOrARefreshIsDue() throws Exception {
        open(LOVE);
        File textFile = new File(activity.getFilesDir(), "love.txt");
        // Overwriting the cached file and reopening with the same URL must show the cached line.
        // This proves the quotes were read from the file and not downloaded again.
        Files.write(textFile.toPath(), List.of("kept in the cache"));

        open(LOVE);
        assertEquals(List.of("kept in the cache"), card.getTextlist());

        // A different URL forces a new download even though a cached file exists.
        open("file:stubs/quotes/life.txt");
        assertEquals(lines("stubs/quotes/life.txt"), card.getTextlist());

        Files.write(textFile.toPath(), List.of("kept in the cache"));
        // With RefreshData set to true, the same URL as the last open is downloaded again, and the
        // planted cache line is ignored.
        StoreUserData.saveBooleanValue(activity, Constants.RefreshData, true);
        open("file:stubs/quotes/life.txt");
        assertEquals(lines("stubs/quotes/life.txt"), card.getTextlist());

        // a failed download is fetched again, not read as the cache
        StoreUserData.saveBooleanValue(activity, Constants.RefreshData, false);
        open("file:stubs/quotes/missing.txt");
        // The line written after the failed open must not show up; the empty list proves the
        // missing URL was tried again.
        Files.write(textFile.toPath(), List.of("left by a failed download"));
        open("file:stubs/quotes/missing.txt");
        assertEquals(List.of(), card.getTextlist());
    }

    @Test
    public void editHandleListsTheQuotesAndTheChosenOneReplacesTheText() throws Exception {
        open(LOVE);

        // On a text layer, the flip handle opens a list dialog of the quotes.
        quoteLayer().findViewById(R.id.flip).performClick();
        ListView quotes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 is the second line of the quote file, which then becomes the layer's text.
        shadowOf(quotes).performItemClick(1);

        assertEquals(lines("stubs/quotes/love.txt").get(1), quoteLayer().getTextArtEntity().getText());
    }

    @Test
    public void editHandleWithoutDownloadedQuotesOnlyToasts() throws Exception {
        // The missing URL leaves no quotes, so the handle can only toast and no dialog is ever
        // created.
        open("file:stubs/quotes/missing.txt");

        quoteLayer().findViewById(R.id.flip).performClick();

        assertEquals("Fetching Quotes please wait", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void doubleTapEditsTheTextAndRefusesEmptyText() throws Exception {
        open(LOVE);
        View text = quoteLayer().findViewById(R.id.textviewart);
        // Two separate down/up pairs with their own down times, 100 ms apart, make a double tap on
        // the text view.
        long first = SystemClock.uptimeMillis();
        touch(text, MotionEvent.ACTION_DOWN, 10, 10, first);
        touch(text, MotionEvent.ACTION_UP, 10, 10, first);
        SystemClock.sleep(100);
        long second = SystemClock.uptimeMillis();
        touch(text, MotionEvent.ACTION_DOWN, 10, 10, second);
        touch(text, MotionEvent.ACTION_UP, 10, 10, second);
        Screens.settle();

        // The editor dialog fragment is added under its class name as the tag.
        TextEditorDialogFragment editor = (TextEditorDialogFragment) activity.getFragmentManager()
                .findFragmentByTag(TextEditorDialogFragment.class.getName());
        EditText field = editor.getView().findViewById(R.id.editTextView);
        assertTrue(field.getText().toString().startsWith("Every morning"));

        // Empty text is refused: a toast is shown and the dialog stays added.
        field.setText("");
        editor.getView().findViewById(R.id.btnConfirm).performClick();
        assertEquals("No text Found!!", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isAdded());

        field.setText("Be kind");
        editor.getView().findViewById(R.id.btnConfirm).performClick();
        Screens.settle();
        assertEquals("Be kind", quoteLayer().getTextArtEntity().getText());
        assertFalse(editor.isAdded());
    }

    @Test
    public void textEditorCancelKeepsTheText() throws Exception {
        open(LOVE);
        // The dialog is shown directly with "Every" as its starting text. After cancel, the layer
        // must still hold its original quote, neither "changed" nor "Every".
        TextEditorDialogFragment.getInstance("Every", card).show(activity.getFragmentManager(), "editor");
        Screens.settle();
        TextEditorDialogFragment editor = (TextEditorDialogFragment) activity.getFragmentManager().findFragmentByTag("editor");

        ((EditText) editor.getView().findViewById(R.id.editTextView)).setText("changed");
        editor.getView().findViewById(R.id.btnCancel).performClick();
        Screens.settle();

        assertFalse(editor.isAdded());
        assertTrue(quoteLayer().getTextArtEntity().getText().startsWith("Every morning"));
    }

    @Test
    public void backgroundsListTheCategoryThenTheCommonImagesAndATapLoadsOne() throws Exception {
        open(LOVE);
        RecyclerView backgrounds = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layBackgrounds).getVisibility());
        // Three background items are listed; the initial image's corner pixel is the first colour
        // checked.
        assertEquals(3, backgrounds.getAdapter().getItemCount());
        assertEquals(0xFFF8BBD0, pixel(card.getImageView()));

        // Tapping item 2 must load a different image, whose corner pixel is the second colour.
        clickItem(R.id.recyclerView, 2);

        assertEquals(0xFFFFE082, pixel(card.getImageView()));
    }

    @Test
    public void colourButtonClearsTheBackgroundImageAndShowsThePickedColour() throws Exception {
        open(LOVE);

        int colour = pickColour(R.id.ivColor, 3);

        // A picked colour replaces the image: the drawable's bitmap is null and the view's
        // background is a ColorDrawable of that colour.
        assertNull(((BitmapDrawable) card.getImageView().getDrawable()).getBitmap());
        assertEquals(colour, ((ColorDrawable) card.getImageView().getBackground()).getColor());
    }

    @Test
    public void stickersAndFramesAddLayersThatMoveResizeRotateMirrorAndDelete() throws Exception {
        open(LOVE);
        // The sticker list becomes visible only after its tab is tapped.
        click(R.id.laySticker);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerViewSticker).getVisibility());
        clickItem(R.id.recyclerViewSticker, 0);
        click(R.id.layFrame);
        clickItem(R.id.recyclerViewFrame, 1);

        List<ClipArtView> clipArts = layers(ClipArtView.class);
        assertEquals(2, clipArts.size());
        // Asset names count from 1, so sticker item 0 maps to sticker1.png and frame item 1 maps
        // to frame2.png.
        assertEquals("file:///android_asset/sticker/sticker1.png", clipArts.get(0).getClipArtEntity().getUrl());
        assertEquals("file:///android_asset/frame/frame2.png", clipArts.get(1).getClipArtEntity().getUrl());

        ClipArtView sticker = clipArts.get(0);
        RelativeLayout.LayoutParams before = sticker.getClipArtEntity().getParams();
        // Dragging the image by 20 and 10 moves the layer's margins by exactly 20 and 10.
        drag(sticker.findViewById(R.id.clipArtImage), 50, 50, 70, 60);
        assertEquals(before.leftMargin + 20, sticker.getClipArtEntity().getParams().leftMargin);
        assertEquals(before.topMargin + 10, sticker.getClipArtEntity().getParams().topMargin);

        // Settling first lets the new margins be laid out, so getWidth is measured before the
        // zoom.
        Screens.settle();
        int width = sticker.getWidth();
        drag(sticker.findViewById(R.id.zoom), 200, 200, 220, 200);
        assertTrue(sticker.getClipArtEntity().getParams().width > width);

        // This drag sweeps the rotate handle from the upper right to the lower left, which must
        // leave a rotation that is not zero.
        drag(sticker.findViewById(R.id.rotate), 300, 100, 100, 300);
        assertNotEquals(0f, sticker.getClipArtEntity().getRotation(), 0.1f);

        // Flip mirrors the image with rotationY 180 and records flip as true in the layer's
        // entity.
        sticker.findViewById(R.id.flip).performClick();
        assertEquals(180f, sticker.findViewById(R.id.clipArtImage).getRotationY(), 0f);
        assertTrue(sticker.getClipArtEntity().getFlip());

        // Close removes only this sticker, so the frame layer remains.
        sticker.findViewById(R.id.close).performClick();
        assertEquals(1, layers(ClipArtView.class).size());
    }

    @Test
    public void rotatedLayersResizeByTheDragProjectedOntoTheirOwnAxes() throws Exception {
        open(LOVE);
        click(R.id.laySticker);
        clickItem(R.id.recyclerViewSticker, 0);
        View[] layers = {layers(ClipArtView.class).get(0), quoteLayer()};
        for (View layer : layers) {
            drag(layer.findViewById(R.id.rotate), 300, 100, 100, 300);
            Screens.settle();
            int height = layer.getHeight();
            // The expected change in height is the 40 px upward zoom drag projected through 270
            // minus the layer's rotation. At rotation 0, sin(270°) is -1, so the height would
            // change by 2 × -40 = -80. At rotation 90, sin(180°) is 0, so the height would not
            // change at all.
            double turn = Math.toRadians(270 - layer.getRotation());
            // Guards that the rotation moved the layer away from an angle where the cosine part of
            // the drag truncates to 0.
            assertNotEquals(0, (int) (40 * Math.cos(turn)));

            drag(layer.findViewById(R.id.zoom), 200, 240, 200, 200);

            // The factor 2 means the height changes by twice the projected drag, and the (int)
            // truncation must match the layer's own arithmetic.
            assertEquals(height + 2 * (int) (40 * Math.sin(turn)), layer.getLayoutParams().height);
        }
    }

    @Test
    public void upperCaseThenNormalCaseShowsTheTypedTextAgain() throws Exception {
        open(LOVE);
        String text = quoteLayer().getTextArtEntity().getText();

        quoteLayer().setTextToUpperCase();
        // Upper case changes only the displayed text; the entity keeps the text as typed, and
        // normal case restores it from there.
        assertEquals(text.toUpperCase(), quoteLayer().textViewArt.getText().toString());
        quoteLayer().setToNormalCase();

        assertEquals(text, quoteLayer().textViewArt.getText().toString());
    }

    @Test
    public void textBarAddsTextAndChangesFontColourStrokeShadowAndAlignment() throws Exception {
        open(LOVE);
        click(R.id.layText);
        assertEquals(View.VISIBLE, textBar().getVisibility());
        // The text bar replaces the main bar, and layClose reverses this at the end of the test.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutMain).getVisibility());

        // A new text layer is added after the quote layer, so it is at index 1, and it becomes the
        // selected layer.
        click(R.id.layTextAdd);
        TextArtView added = layers(TextArtView.class).get(1);
        assertEquals("Double Tap To Edit", added.getTextArtEntity().getText());
        assertEquals(added, card.getSelectedView());

        clickItem(R.id.recyclerViewFont, 1);
        // Font item 1 maps to this file name, stored in the entity's font_default field.
        assertEquals("DejaVuSerifCondensed-Bold.ttf", added.getTextArtEntity().getFont_default());

        click(R.id.layTextColor);
        clickItem(R.id.recyclerViewColor, 0);
        assertEquals("#FF0000", added.getTextArtEntity().getColor());
        assertEquals(Color.RED, added.textViewArt.getCurrentTextColor());

        click(R.id.layTextStroke);
        ((SeekBar) activity.findViewById(R.id.seekStrokeWidth)).setProgress(6);
        assertEquals(6, added.getTextArtEntity().getBorderSize());
        int green = pickColour(R.id.ivColorStroke, 5);
        // Colours are stored as #RRGGBB with the alpha bits masked off; for example, 0xFF00FF00
        // becomes "#00FF00".
        assertEquals(String.format("#%06X", 0xFFFFFF & green), added.getTextArtEntity().getBorderColor());

        click(R.id.layTextShadow);
        ((SeekBar) activity.findViewById(R.id.seekShadowWidth)).setProgress(4);
        assertEquals(4f, added.getTextArtEntity().getShadow_radius(), 0f);
        int red = pickColour(R.id.ivColorShadow, 0);
        assertEquals(String.format("#%06X", 0xFFFFFF & red), added.getTextArtEntity().getShadow_color());

        click(R.id.layTextAlignment);
        // buttons and gravities are paired by index, and each click must set the layer's gravity
        // immediately.
        int[] buttons = {R.id.ivLeftTop, R.id.ivCenterTop, R.id.ivRightTop, R.id.ivCenter,
                R.id.ivLeftBottom, R.id.ivCenterBottom, R.id.ivRightBottom};
        int[] gravities = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                Gravity.TOP | Gravity.RIGHT, Gravity.CENTER, Gravity.BOTTOM | Gravity.LEFT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.RIGHT};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(gravities[i], added.getTextArtEntity().getGravity());
        }

        click(R.id.layClose);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutMain).getVisibility());
        assertEquals(View.GONE, textBar().getVisibility());
    }

    /**
     * Taps the swatch, then swatch number i of the colour picker and Ok; returns the colour.
     */
    private int pickColour(int swatch, int i) throws Exception {
        click(swatch);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // ceil(sqrt(15)) is 4, so the picker is taken as a 4-column grid of square cells, each a
        // quarter of its width wide.
        int columns = (int) Math.ceil(Math.sqrt(15));
        float cell = picker.getWidth() / (float) columns;
        long down = SystemClock.uptimeMillis();
        // Touches the centre of cell i; for example, i = 5 falls in column 1, row 1, at (1.5 ×
        // cell, 1.5 × cell).
        touch(picker, MotionEvent.ACTION_DOWN, (i % columns + 0.5f) * cell, (i / columns + 0.5f) * cell, down);
        touch(picker, MotionEvent.ACTION_UP, (i % columns + 0.5f) * cell, (i / columns + 0.5f) * cell, down);
        // The colour is read before Ok is pressed, so the caller gets exactly what the picker had
        // selected.
        int colour = picker.getSelectedColor();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        return colour;
    }

    /**
     * Depth-first search: returns the first match in child order, the view itself if it matches,
     * or null if nothing matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    public void withNoTextLayerSelectedColourChangesOnlyToast() throws Exception {
        open(LOVE);
        // Tapping the background image leaves no text layer selected, so the colour tap must only
        // toast and leave the quote layer white.
        card.getImageView().performClick();
        click(R.id.layText);
        click(R.id.layTextColor);

        clickItem(R.id.recyclerViewColor, 0);

        assertEquals(activity.getString(R.string.select_text), ShadowToast.getTextOfLatestToast());
        assertEquals("#FFFFFF", quoteLayer().getTextArtEntity().getColor());
    }

    @Test
    public void backLeavesTheTextBarFirstThenAsksBeforeDiscarding() throws Exception {
        open(LOVE);
        click(R.id.layText);

        // The first back press only closes the text bar and keeps the activity open.
        activity.onBackPressed();
        Screens.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutMain).getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The second back press asks before discarding. Confirming finishes the activity once the
        // main looper has run the click's posted work.
        android.app.AlertDialog discard = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        discard.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private void menu(int action) throws Exception {
        activity.findViewById(R.id.ivSave).performClick();
        // The save button builds the popup, which is read from the activity's private popup field;
        // performIdentifierAction then runs the chosen menu action.
        PopupMenu popup = ReflectionHelpers.getField(activity, "popup");
        popup.getMenu().performIdentifierAction(action, 0);
        Screens.settle();
    }

    private File savedFolder() {
        // Saved cards are written to the Quotes folder under the public DCIM directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Quotes");
    }

    @Test
    public void saveWritesTheCardAsAPngIntoTheGallery() throws Exception {
        open(LOVE);
        // Both permissions are granted first, so saving runs without asking for them.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        menu(R.id.action_save);

        File[] saved = savedFolder().listFiles();
        // Exactly one file is saved, and its size matches the card's saveLayout.
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        View saveLayout = card.findViewById(R.id.saveLayout);
        assertEquals(saveLayout.getWidth(), image.getWidth());
        assertEquals(saveLayout.getHeight(), image.getHeight());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.photo_saved)));
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        // After saving, the layer's rotate handle is hidden.
        assertEquals(View.GONE, quoteLayer().findViewById(R.id.rotate).getVisibility());
    }

    @Test
    public void saveDeniedSavesNothing() throws Exception {
        open(LOVE);
        menu(R.id.action_save);

        // Without the permissions, the wrapper starts PermissionRequestActivity. Denying both must
        // leave no picture and show no toast.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        PermissionRequestActivity request = Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup().get();
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Screens.settle();

        assertFalse(savedFolder().exists() && savedFolder().list().length > 0);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void shareOffersTheCardThroughTheFileProvider() throws Exception {
        open(LOVE);

        menu(R.id.action_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the store link string followed by the package name.
        assertEquals(activity.getString(R.string.rate_app_play) + "com.zalrario.quote", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through the app's FileProvider authority, and the stream decodes to
        // the card's width.
        assertEquals("com.zalrario.quote.easyphotopicker.fileprovider", stream.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(card.findViewById(R.id.saveLayout).getWidth(), BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void galleryPicksAPhotoIntoTheZoomableViewAndCancelKeepsTheCard() throws Exception {
        open(LOVE);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(R.id.layGallery);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled pick leaves the card as it was: the zoomable view stays hidden and the image
        // view stays visible.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, card.getIvScaleView().getVisibility());
        assertEquals(View.VISIBLE, card.getImageView().getVisibility());

        click(R.id.layGallery);
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40×30 PNG stands in for the picked photo; getSWidth reports the source width of
            // 40, not the view's width.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.settle();

        assertEquals(View.VISIBLE, card.getIvScaleView().getVisibility());
        assertEquals(View.GONE, card.getImageView().getVisibility());
        assertEquals(40, card.getIvScaleView().getSWidth());
    }
}
