/*
 * Runs the quote editor screen. It inflates a data-bound layout, wires a set of list adapters and
 * tool tabs to one QuoteModel view placed in that layout, and offers save and share from a popup
 * menu. In onCreate the launch extras choose a header colour, a background list and a cached text
 * file of quote lines; that file is downloaded again when the URL stored for the category differs,
 * then read into the model. The tool tabs share one debounced click listener that highlights a tab
 * and swaps panels through visibleView, slideExit and slideEnter. One colour-picker dialog serves
 * three buttons, and selectforColor decides what its Ok button changes.
 */
package com.zalrario.quote.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;
import android.widget.Toast;

import com.zalrario.quote.R;
import com.zalrario.quote.adapter.AdapterBackground;
import com.zalrario.quote.adapter.AdapterBrush;
import com.zalrario.quote.adapter.AdapterClipart;
import com.zalrario.quote.adapter.AdapterColor;
import com.zalrario.quote.adapter.AdapterGradient;
import com.zalrario.quote.adapter.AdapterText;
import com.zalrario.quote.customview.QuoteModel;
import com.zalrario.quote.databinding.ActivityCreateQuoteBinding;
import com.zalrario.quote.listner.AdapterOnClick;
import com.zalrario.quote.listner.DownloadListner;
import com.zalrario.quote.listner.onFullAdClick;
import com.zalrario.quote.modle.QuotesEntity;
import com.zalrario.quote.utils.Constants;
import com.zalrario.quote.utils.DownloadFileFromURL;
import com.zalrario.quote.utils.StoreUserData;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Implements the ad callback interface so the app object can report video-ad outcomes here. It
 * also implements the seek-bar interface so both width sliders share onProgressChanged.
 */
public class CreateQuoteActivity extends BaseActivity implements onFullAdClick, SeekBar.OnSeekBarChangeListener {
    /**
     * Generated binding for activity_create_quote. Every view in this class is reached through it,
     * so it is set before any listener is attached.
     */
    private ActivityCreateQuoteBinding binding;
    /**
     * The editable quote view. It is built in onCreate only after the extras check, so callbacks
     * that can arrive without it (image picks, template clicks) test it for null first.
     */
    private QuoteModel quoteModel;
    private Bundle bundle;
    private AlertDialog colorPickerDialog;
    /**
     * Set just before a performClick from code so the debounce in onClickListener lets that nested
     * click through. The listener clears it again as soon as the click has passed the check.
     */
    private boolean isClickedProgramatically;
    /**
     * Save/share menu anchored to the save icon. It is built by initPopUp and shown when that icon
     * is tapped.
     */
    PopupMenu popup;

    /**
     * Cache of the category's quote text in internal storage. It is read by readText and deleted
     * when the stored URL no longer matches.
     */
    private File textFile;
    int selectforColor = 0; // 0 back; 1 stroke; 2 shadow;3 text color

    private AdapterGradient adapterGradient;
    private AdapterBackground adapterBackground;
    private AdapterText adapterText;
    private AdapterBrush adapterBrush;
    private AdapterColor adapterColor;
    private AdapterClipart adapterClipart;

    /* onClickListner Of Left Side Layout*/
    private boolean isClicked;
    /**
     * Shared by every tool tab, and branches on view id. A user tap is accepted only when no click
     * was accepted in the previous 800 ms; the isClicked guard is cleared by a delayed runnable.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A second tap inside the 800 ms window is dropped. Clicks fired from code with
            // isClickedProgramatically set still pass, which lets layText chain into layTextFont
            // and layClose into layBackground within the same window.
            if (isClicked && !isClickedProgramatically)
                return;
            isClicked = true;
            isClickedProgramatically = false;

            // The reset is posted to a Handler on the thread that delivers the click. Each
            // accepted click posts its own reset, so a chain of programmatic clicks queues several
            // runnables that all set the flag to false.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isClicked = false;
                }
            }, 800);

            // The gallery tab only opens an image chooser and shows no panel, so the current tab
            // highlight is left unchanged.
            if (view.getId() != R.id.layGallery)
                deselect();
            switch (view.getId()) {

                // Each panel tab follows one pattern. It highlights its icon, label and
                // background, then stops if its panel is already showing so the slide is not
                // replayed; otherwise it slides the visible panel out and its own panel in.
                case R.id.laySticker:
                    binding.ivSticker.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                    binding.tvSticker.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    binding.laySticker.setBackgroundResource(R.drawable.panel);
                    if (binding.recyclerViewSticker.getVisibility() == View.VISIBLE)
                        return;
                    slideExit(visibleView());
                    slideEnter(binding.recyclerViewSticker);
                    break;

                case R.id.layFrame:
                    binding.ivFrame.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                    binding.tvFrame.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    binding.layFrame.setBackgroundResource(R.drawable.panel);
                    if (binding.recyclerViewFrame.getVisibility() == View.VISIBLE)
                        return;
                    slideExit(visibleView());
                    slideEnter(binding.recyclerViewFrame);
                    break;

                case R.id.layBackground:
                    binding.ivTexture.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                    binding.tvTexture.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    binding.layBackground.setBackgroundResource(R.drawable.panel);
                    if (binding.layBackgrounds.getVisibility() == View.VISIBLE)
                        return;
                    slideExit(visibleView());
                    slideEnter(binding.layBackgrounds);
                    break;

                // Opens the text tools. The text container slides in, and a programmatic click on
                // the font tab highlights it and brings up the font list as the default sub-panel.
                // The main tool row then slides away if it is showing.
                case R.id.layText:
                    slideExit(visibleView());
                    slideEnter(binding.layoutText);
                    isClickedProgramatically = true;
                    binding.layTextFont.performClick();
                    if (binding.layoutMain.getVisibility() == View.VISIBLE)
                        slideExit(binding.layoutMain);
                    break;

                case R.id.layGallery:
                    onAskPermissionGallery();
                    break;

                case R.id.layTextFont:
                    binding.ivTextFont.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                    binding.tvTextFont.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    binding.layTextFont.setBackgroundResource(R.drawable.panel);
                    if (binding.recyclerViewFont.getVisibility() == View.VISIBLE)
                        return;
                    slideExit(visibleView());
                    slideEnter(binding.recyclerViewFont);
                    break;

                case R.id.layTextColor:
                    binding.ivTextColor.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                    binding.tvTextColor.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    binding.layTextColor.setBackgroundResource(R.drawable.panel);
                    if (binding.recyclerViewColor.getVisibility() == View.VISIBLE)
                        return;
                    slideExit(visibleView());
                    slideEnter(binding.recyclerViewColor);
                    break;

                // Adds a new text item to the quote without changing panels. Because this id is
                // not layGallery, deselect has already cleared every tab highlight at this point.
                case R.id.layTextAdd:
                    quoteModel.addTextart(null);
                    break;

                case R.id.layTextShadow:
                    binding.ivTextShadow.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                    binding.tvTextShadow.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    binding.layTextShadow.setBackgroundResource(R.drawable.panel);
                    if (binding.TextShadow.getVisibility() == View.VISIBLE)
                        return;
                    slideExit(visibleView());
                    slideEnter(binding.TextShadow);
                    break;

                case R.id.layTextStroke:
                    binding.ivTextStroke.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                    binding.tvTextStroke.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    binding.layTextStroke.setBackgroundResource(R.drawable.panel);
                    if (binding.TextStroke.getVisibility() == View.VISIBLE)
                        return;
                    slideExit(visibleView());
                    slideEnter(binding.TextStroke);
                    break;

                case R.id.layTextAlignment:
                    binding.ivTextAlignment.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                    binding.tvTextAlignment.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    binding.layTextAlignment.setBackgroundResource(R.drawable.panel);
                    if (binding.layAlignment.getVisibility() == View.VISIBLE)
                        return;
                    slideExit(visibleView());
                    slideEnter(binding.layAlignment);
                    break;

                // Reverse of layText. The text container leaves, the main tool row returns, and a
                // programmatic click on the background tab restores the starting panel and its
                // highlight.
                case R.id.layClose:
                    slideExit(binding.layoutText);
                    slideEnter(binding.layoutMain);
                    isClickedProgramatically = true;
                    binding.layBackground.performClick();
                    break;

            }
        }
    };

    /**
     * Maps each of the seven alignment buttons to a Gravity mask for the quote text. Vertical and
     * horizontal flags are ORed, e.g. ivRightBottom gives BOTTOM | RIGHT, while ivCenter uses
     * CENTER for both axes.
     */
    View.OnClickListener onAlignmentClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivLeftTop:
                    quoteModel.setGravity(Gravity.TOP | Gravity.LEFT);
                    break;
                case R.id.ivCenterTop:
                    quoteModel.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    break;
                case R.id.ivRightTop:
                    quoteModel.setGravity(Gravity.TOP | Gravity.RIGHT);
                    break;

                case R.id.ivLeftBottom:
                    quoteModel.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                    break;
                case R.id.ivCenterBottom:
                    quoteModel.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    break;
                case R.id.ivRightBottom:
                    quoteModel.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                    break;

                case R.id.ivCenter:
                    quoteModel.setGravity(Gravity.CENTER);
                    break;
            }

        }
    };
    /**
     * Quote lines read from textFile. readText appends to this list and hands the same list to the
     * model.
     */
    List<String> textlist = new ArrayList<>();

    /**
     * Requests write access to external storage through the permissions wrapper, with a rationale
     * and an option to go to settings. The EasyImage chooser, tagged with Constants.OPEN_GALLERY,
     * opens only when access is granted; a denial does nothing.
     */
    private void onAskPermissionGallery() {
        new PermissionWrapper.Builder(activity).addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).addPermissionRationale("Need To Access External Storage").addPermissionsGoSettings(true).addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {
                EasyImage.openChooserWithGallery(activity, "Choose Gallery", Constants.OPEN_GALLERY);
            }

            @Override
            public void onDenied(String permission) {

            }
        }).build().request();
    }

    /**
     * Passes activity results to EasyImage, which calls back with a picked file, an error or a
     * cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 123 stop here and never reach EasyImage.
        if (requestCode == 123)
            return;
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // A pick can arrive when onCreate returned early for lack of extras; with no model
                // the photo is ignored.
                if (quoteModel == null)
                    return;
                // A gallery photo is shown in the zoomable view instead of the plain image view,
                // and zoom is limited to 0.4x–4x. Choosing a background template swaps the two
                // views back.
                quoteModel.getImageView().setVisibility(View.GONE);
                quoteModel.getIvScaleView().setVisibility(View.VISIBLE);
                quoteModel.getIvScaleView().setImage(ImageSource.uri(Uri.fromFile(imageFile)));
                quoteModel.getIvScaleView().setMaxScale(4f);
                quoteModel.getIvScaleView().setMinScale(.4f);
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // When the cancelled source was the camera, the file EasyImage reports for that
                // capture is deleted so it is not left in storage.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(activity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }


    /**
     * adViewToLayout runs on every resume, with adLayout as its target, not only once at creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adLayout);
    }

    /**
     * Reads textFile line by line into textlist, then gives the list to the model. Lines are
     * appended, not replaced, so each call adds the whole file again. If the file is missing, as
     * after a failed download, FileReader throws FileNotFoundException, which is caught here. The
     * model still receives the list in that case.
     */
    void readText() {
        try {
            BufferedReader br = new BufferedReader(new FileReader(textFile));
            String line;

            while ((line = br.readLine()) != null) {
                textlist.add(line);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (quoteModel != null)
            quoteModel.setTextlist(textlist);
    }


    /**
     * Loads an interstitial ad, sets the layout, then builds everything from the launch extras.
     * Without extras it returns right after setContentView, which leaves the layout with no
     * adapters, listeners or quote view.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.loadInterstitial();
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_create_quote);
        bundle = getIntent().getExtras();
        if (bundle == null)
            return;

        // The extras carry the URL of the quote text, the category name, the category position and
        // the background name. The category name keys both the cache file and the saved URL.
        String url = bundle.getString(Constants.url);
        // The cache file is named after the category, e.g. a category named Love is stored as
        // Love.txt in getFilesDir().
        textFile = new File(getFilesDir(), bundle.getString(Constants.catName) + ".txt");
        int position = bundle.getInt(Constants.pos, 0);
        // position indexes the colorCat string array. Without a position extra it falls back to 0,
        // the first colour.
        binding.header.setBackgroundColor(Color.parseColor(getResources().getStringArray(R.array.colorCat)[position]));
        adapterBackground = new AdapterBackground(activity, bundle.getString(Constants.backName));
        adapterBackground.onTemplateListner(new AdapterBackground.OnTemplateClick() {
            @Override
            public void onTemplateClicked(String path, int pos) {
                if (quoteModel == null)
                    return;
                quoteModel.getIvScaleView().setVisibility(View.GONE);
                quoteModel.getImageView().setVisibility(View.VISIBLE);
                Picasso.get().load("file:///android_asset/" + path).into(quoteModel.getImageView());
            }
        });
        binding.recyclerView.setAdapter(adapterBackground);

        adapterColor = new AdapterColor(activity);
        adapterColor.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String color, String extra, String extra2) {
                // A colour from the list goes to changecolorByReplacing as its string, the same
                // call the picker's case 3 makes.
                quoteModel.changecolorByReplacing(color);
            }
        });
        binding.recyclerViewColor.setAdapter(adapterColor);

        adapterGradient = new AdapterGradient(activity);
        adapterGradient.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String grad, String extra, String extra2) {
                // A gradient entry is a comma-separated colour list, e.g. "#FF0000,#0000FF"
                // becomes a two-stop red-to-blue gradient running top to bottom. A null entry is
                // ignored.
                if (grad == null)
                    return;
                String[] colors = grad.split(",");
                int[] gradientColors = new int[colors.length];
                for (int i = 0; i < colors.length; i++)
                    gradientColors[i] = Color.parseColor(colors[i]);

                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                // Clears any bitmap in the blur view so the gradient background shows through.
                // setBackground exists from API 16; older devices use setBackgroundDrawable.
                binding.ivBlur.setImageBitmap(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    binding.ivBlur.setBackground(gradientDrawable);
                } else {
                    binding.ivBlur.setBackgroundDrawable(gradientDrawable);
                }
                // The same drawable instance is also passed to the model as the quote background.
                quoteModel.setImageBackground(gradientDrawable);
            }
        });


        // The brush list and the clipart list both add their chosen item through addClipart; they
        // differ only in the panel they fill.
        adapterBrush = new AdapterBrush(activity);
        adapterBrush.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String path, String extra, String extra2) {
                quoteModel.addClipart(path);
            }
        });
        binding.recyclerViewFrame.setAdapter(adapterBrush);

        adapterText = new AdapterText(activity);
        adapterText.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String text, String extra, String extra2) {
                quoteModel.changeFont(text);
            }
        });
        binding.recyclerViewFont.setAdapter(adapterText);

        adapterClipart = new AdapterClipart(activity);
        adapterClipart.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String path, String extra, String extra2) {
                quoteModel.addClipart(path);
            }
        });
        binding.recyclerViewSticker.setAdapter(adapterClipart);
        // The popup is built before the model exists, which is fine because its listener reads
        // quoteModel only when an item is clicked.
        initPopUp();
        // The quote starts from a fixed template name with the author hidden. The same name is
        // used below to pick the blur image.
        QuotesEntity entity = new QuotesEntity();
        entity.setTemplate("json1.txt");
        entity.setShowauthor(false);
        quoteModel = new QuoteModel(activity, entity, true, true);
        // The cached text is dropped when the URL saved under the category name plus "url" differs
        // from the current URL, or when refreshData is set. The check that follows then downloads
        // the file again.
        if (!StoreUserData.getStringValue(activity, bundle.getString(Constants.catName)+"url", "").equals(url) || refreshData) {
            if (textFile.exists()) {
                textFile.delete();
            }
        }
        // With no cache file, the download callback calls readText once the download finishes.
        // Otherwise the existing file is read right away.
        if (!textFile.exists()) {
            new DownloadFileFromURL(activity, url, textFile.getAbsolutePath(), new DownloadListner() {
                @Override
                public void onDownloadComplete(boolean success) {
                    // After a good download the URL is stored with the category-name key, so the
                    // next launch can tell whether the cached file is current; after a failed one
                    // it is not, so that launch fetches the file again.
                    if (success)
                        StoreUserData.saveStringValue(activity, bundle.getString(Constants.catName)+"url", url);
                    // readText runs whatever the download outcome. With no file it adds nothing
                    // and still hands the list to the model.
                    readText();
                }
            }).execute();
        } else
            readText();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon asks for confirmation the same way the system back key does when
                // no text panel is open.
                exitActivity();

            }
        });


        // The first background file is the initial image, so the background adapter must list at
        // least one file or get(0) throws.
        Picasso.get().load("file:///android_asset/" + adapterBackground.getFiles().get(0)).into(quoteModel.getImageView());
        // The blur image path comes from the template name. "json1.txt" loses "json" and ".txt" to
        // give "1", which is parsed and zero-padded to "01". The file loaded is therefore 01.jpg
        // in the folder at index 2 of Constants.copyFolders under the internal path.
        Picasso.get().load("file://" + Constants.getInternalPath(activity) + File.separator + Constants.copyFolders[2] + File.separator + String.format("%02d", Integer.parseInt(entity.getTemplate().replace("json", "").replace(".txt", ""))) + ".jpg").into(binding.ivBlur);
        String imgPath = entity.getTemplate().replace("json", "").replace(".txt", "");
        File bitmapFile = new File(Constants.getInternalPath(activity) + File.separator + Constants.copyFolders[2] + File.separator + String.format("%02d", Integer.parseInt(imgPath)) + ".jpg");

        binding.ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null)
                    popup.show();
            }
        });
        // Registers this activity with the app object for ad callbacks, so the onFullAdClick
        // methods below are called on it.
        app.setRewardCallback(this);
        // Puts the quote view into its container; invalidate then requests a redraw that includes
        // it.
        binding.addQuoteLay.addView(quoteModel);
        binding.addQuoteLay.invalidate();
        // Every tab uses onClickListener, which switches on view id. A new tab needs both a
        // listener here and a case in that switch.
        binding.layGallery.setOnClickListener(onClickListener);
        binding.layBackground.setOnClickListener(onClickListener);
        binding.laySticker.setOnClickListener(onClickListener);
        binding.layText.setOnClickListener(onClickListener);
        binding.layClose.setOnClickListener(onClickListener);
        binding.layTextFont.setOnClickListener(onClickListener);
        binding.layTextColor.setOnClickListener(onClickListener);
        binding.layTextAdd.setOnClickListener(onClickListener);
        binding.layTextShadow.setOnClickListener(onClickListener);
        binding.layTextStroke.setOnClickListener(onClickListener);
        binding.layFrame.setOnClickListener(onClickListener);
        binding.layTextAlignment.setOnClickListener(onClickListener);
        // The seven alignment buttons share one listener, which picks the gravity by view id.
        binding.ivLeftBottom.setOnClickListener(onAlignmentClickListner);
        binding.ivLeftTop.setOnClickListener(onAlignmentClickListner);
        binding.ivRightBottom.setOnClickListener(onAlignmentClickListner);
        binding.ivRightTop.setOnClickListener(onAlignmentClickListner);
        binding.ivCenterTop.setOnClickListener(onAlignmentClickListner);
        binding.ivCenterBottom.setOnClickListener(onAlignmentClickListner);
        binding.ivCenter.setOnClickListener(onAlignmentClickListner);
        // Simulated tap on the background tab so the screen opens with that panel shown and
        // highlighted. isClicked is still false here, so the debounce lets it through.
        binding.layBackground.performClick();

        binding.ivColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each colour button records its target before showing the shared dialog, because
                // the dialog's Ok handler reads selectforColor only when it is pressed.
                selectforColor = 0;
                if (colorPickerDialog != null) {
                    colorPickerDialog.show();
                }
            }
        });

        binding.ivColorStroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectforColor = 1;
                if (colorPickerDialog != null) {
                    colorPickerDialog.show();
                }

            }
        });

        binding.ivColorShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectforColor = 2;
                if (colorPickerDialog != null) {
                    colorPickerDialog.show();
                }
            }
        });

        // Both width sliders report to this activity's onProgressChanged, which tells them apart
        // by identity.
        binding.seekShadowWidth.setOnSeekBarChangeListener(this);
        binding.seekStrokeWidth.setOnSeekBarChangeListener(this);


        ColorPickerDialogBuilder colorPickerDialogBuilder = ColorPickerDialogBuilder.with(activity);
        colorPickerDialogBuilder
                .setTitle("Choose color")
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE).initialColor(ContextCompat.getColor(activity, R.color.colorPrimary)).density(15).setOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
            }
        }).setPositiveButton("Ok", new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // The alpha byte is masked off and the rest is written as six hex digits, e.g.
                // 0xFF3366CC becomes "#3366CC". The model's stroke, shadow and replace-colour
                // calls take this string, while the background and the swatches use the int.
                String color = String.format("#%06X", (0xFFFFFF & selectedColor));

                // The target comes from selectforColor: the background colour button (0), the
                // stroke swatch (1) or the shadow swatch (2).
                switch (selectforColor) {
                    case 0:
                        // The bitmap is cleared so the plain colour shows in the image view.
                        quoteModel.getImageView().setImageBitmap(null);
                        quoteModel.getImageView().setBackgroundColor(selectedColor);
                        break;
                    case 1:
                        gradientDrawable.setColor(selectedColor);
                        // The swatch beside the control is redrawn as an oval of the new colour so
                        // it shows the current setting.
                        gradientDrawable.setShape(GradientDrawable.OVAL);
                        binding.ivColorStroke.setBackground(gradientDrawable);
                        quoteModel.strokeColor(color);
                        break;
                    case 2:
                        gradientDrawable.setColor(selectedColor);
                        gradientDrawable.setShape(GradientDrawable.OVAL);
                        binding.ivColorShadow.setBackground(gradientDrawable);
                        quoteModel.shadowColor(color);
                        break;
                    case 3:
                        quoteModel.changecolorByReplacing(color);
                        break;
                }

            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // The dialog is built once and reused by the colour buttons. selectforColor decides
        // which setting the Ok button changes.
        colorPickerDialog = colorPickerDialogBuilder.build();
    }

    /**
     * Builds the save/share menu from menu_option. Every item click is consumed by returning true,
     * whether or not its id matched.
     */
    void initPopUp() {

        popup = new PopupMenu(activity, binding.ivSave);
        popup.getMenuInflater().inflate(R.menu.menu_option, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_save:
                        // Saving goes through the model's own permission request. The toast
                        // appears only when its callback reports the bitmap saved.
                        quoteModel.onAskPermissionGallery(new QuoteModel.OnSavedCallBack() {
                            @Override
                            public void onBitmapSaved() {
                                Toast.makeText(activity, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    case R.id.action_share:
                        quoteModel.share();
                        break;
                }
                return true;
            }
        });
    }


    /**
     * With the text tools open, back closes them to the main row instead of leaving the screen.
     * The flag lets this synthetic tap pass the click debounce even right after a user tap.
     */
    @Override
    public void onBackPressed() {
        if (binding.layoutText.getVisibility() == View.VISIBLE) {
            isClickedProgramatically = true;
            binding.layClose.performClick();
        } else
            exitActivity();

    }

    /**
     * Shows a confirmation dialog. Only the positive button finishes the activity; the negative
     * one just dismisses the dialog.
     */
    void exitActivity() {
        new android.app.AlertDialog.Builder(activity).setMessage(R.string.discard_message).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                finish();
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

            }
        }).show();
    }

    /**
     * Shown when a video ad closes without granting a reward.
     */
    @Override
    public void onVideoAdsCloseWithoutReward() {
        Toast.makeText(activity, "No Ads Loaded, please try after sometime.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdClose() {

    }

    /**
     * Makes the view visible, then slides it up over 600 ms from one view-height below to its
     * place. A view that has never been laid out reports height 0, so it simply appears. When the
     * animation ends it is detached from the view.
     */
    void slideEnter(final View view) {
        if (view == null)
            return;
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animation.setDuration(600);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setAnimation(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Slides the view down by its own height over 600 ms and sets it to GONE only when the
     * animation ends. Until then it stays visible, so visibleView still returns it during the
     * slide.
     */
    void slideExit(final View view) {
        if (view == null)
            return;
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight());
        animation.setDuration(600);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setAnimation(null);
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Returns the first visible panel in a fixed order: fonts, backgrounds, stickers, colours,
     * stroke, shadow, frames, alignment. It returns null when none is visible, which slideExit
     * ignores. If two panels are visible at once, only the first in this order is returned.
     */
    View visibleView() {
        if (binding.recyclerViewFont.getVisibility() == View.VISIBLE)
            return binding.recyclerViewFont;
        else if (binding.layBackgrounds.getVisibility() == View.VISIBLE)
            return binding.layBackgrounds;
        else if (binding.recyclerViewSticker.getVisibility() == View.VISIBLE)
            return binding.recyclerViewSticker;
        else if (binding.recyclerViewColor.getVisibility() == View.VISIBLE)
            return binding.recyclerViewColor;
        else if (binding.TextStroke.getVisibility() == View.VISIBLE)
            return binding.TextStroke;
        else if (binding.TextShadow.getVisibility() == View.VISIBLE)
            return binding.TextShadow;
        else if (binding.recyclerViewFrame.getVisibility() == View.VISIBLE)
            return binding.recyclerViewFrame;
        else if (binding.layAlignment.getVisibility() == View.VISIBLE)
            return binding.layAlignment;
        return null;

    }

    /**
     * Resets the eight panel tabs to the unselected look: transparent background, primary-colour
     * label and primary-colour icon tint. Gallery, text, close and add are not touched. The click
     * handler then highlights the chosen tab again.
     */
    void deselect() {
        binding.laySticker.setBackgroundColor(Color.TRANSPARENT);
        binding.layBackground.setBackgroundColor(Color.TRANSPARENT);
        binding.layTextFont.setBackgroundColor(Color.TRANSPARENT);
        binding.layTextColor.setBackgroundColor(Color.TRANSPARENT);
        binding.layTextShadow.setBackgroundColor(Color.TRANSPARENT);
        binding.layTextStroke.setBackgroundColor(Color.TRANSPARENT);
        binding.layFrame.setBackgroundColor(Color.TRANSPARENT);
        binding.layTextAlignment.setBackgroundColor(Color.TRANSPARENT);

        binding.tvSticker.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        binding.tvTexture.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        binding.tvTextShadow.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        binding.tvTextStroke.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        binding.tvTextFont.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        binding.tvTextColor.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        binding.tvFrame.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        binding.tvTextAlignment.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));

        binding.ivSticker.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        binding.ivTexture.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        binding.ivTextFont.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        binding.ivTextColor.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        binding.ivTextShadow.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        binding.ivTextStroke.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        binding.ivTextAlignment.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        binding.ivFrame.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * A value of 0 is ignored, so the sliders never set a width of 0. Any other value goes
     * unchanged to the matching size call on the model.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress == 0)
            return;
        if (seekBar == binding.seekStrokeWidth) {
            quoteModel.changeStrokeSize(progress);
        } else if (seekBar == binding.seekShadowWidth) {
            quoteModel.changeShadowSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void videoAdFailedToLoad() {

    }


}
