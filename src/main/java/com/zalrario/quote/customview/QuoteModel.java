/*
 * Shows one quote design as an editable Android view: a background image or color with text layers
 * (first the quote, then the author) and optional clip-art on top, built from a template JSON
 * file. Construction inflates the layout, parses the template named by the QuotesEntity and fills
 * the views. Text layers are built inside runnables posted to relativeLayout after the one in
 * initView that creates utils. Layer edits from outside (font, color, stroke, shadow, gravity,
 * text) act on the layer held in selectedView. share and the two onAskPermissionGallery methods
 * deselect every layer, snapshot saveLayout and pass the bitmap on.
 */
package com.zalrario.quote.customview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalrario.quote.R;
import com.zalrario.quote.app.QuotesApp;
import com.zalrario.quote.fragment.TextEditorDialogFragment;
import com.zalrario.quote.modle.QuoteResponse;
import com.zalrario.quote.modle.QuotesEntity;
import com.zalrario.quote.utils.Constants;
import com.zalrario.quote.utils.Utils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

/**
 * Also receives edited text back from TextEditorDialogFragment through textChanged.
 */
public class QuoteModel extends LinearLayout implements TextEditorDialogFragment.OnTextLayerCallback {
    private Context mContext;
    private RelativeLayout relativeLayout;
    private ImageView imageView;
    private RelativeLayout saveLayout;

    private Utils utils;
    private QuoteResponse resp;
    private LayoutInflater mInflater;
    /**
     * Files in the first copy folder under the internal path; null when that folder cannot be
     * listed.
     */
    private File[] template;

    /**
     * Read once so setData can pick the background setter that this API level supports.
     */
    private int sdk = Build.VERSION.SDK_INT;
    /**
     * Index of the file in template whose name equals the entity's template name; stays 0 when the
     * folder is missing or has no match.
     */
    private int pos = 0;

    /**
     * Target of every edit method; each checks for a TextArtView first, so a background view or
     * null here makes them do nothing or show a toast.
     */
    private View selectedView;

    /**
     * When true, text layers built in setData open the text editor on double tap and the quote
     * list from onEditText.
     */
    private boolean editText = false;
    /**
     * When true, template text layers are unfrozen and the first one starts with its controls
     * shown.
     */
    private boolean moveText = false;

    public List<String> getTextlist() {
        return textlist;
    }

    public void setTextlist(List<String> textlist) {
        this.textlist = textlist;
    }

    /**
     * Choices offered by showQuotes; while empty, that method only shows a "please wait" toast.
     */
    private List<String> textlist = new ArrayList<>();
    private boolean hideWatermark=false;


    private QuotesEntity quotesItem;
    private SubsamplingScaleImageView ivScaleView;
    /**
     * Casts the activity's Application to QuotesApp, so the app must use that class; the saved
     * bitmap is handed to it after a save.
     */
    void initAppClass(Activity activity) {
        app = (QuotesApp) activity.getApplication();
    }
    private QuotesApp app;


    public ImageView getImageView() {
        return imageView;
    }

    /**
     * The bitmap is cleared first so the drawable set as background is not hidden under an old
     * image.
     */
    public void setImageBackground(GradientDrawable drawable) {
        imageView.setImageBitmap(null);
        imageView.setBackground(drawable);
    }

    /**
     * The context must be an Activity: it is cast for the app class, for new TextArtViews and for
     * the dialog's fragment manager.
     */
    public QuoteModel(Context context, QuotesEntity itemEntity, boolean moveText, boolean useTextEditor) {
        super(context);
        mContext = context;
        this.editText = useTextEditor;
        this.moveText = moveText;
        // initView must run before setData, because setData writes into imageView and
        // relativeLayout, which initView looks up.
        template = new File(Constants.getInternalPath(mContext) + File.separator + Constants.copyFolders[0]).listFiles();
        initView();
        if (template != null) {
            for (int i = 0; i < template.length; i++) {
                if (template[i].getName().equals(itemEntity.getTemplate())) {
                    pos = i;
                    break;
                }
            }
        }
        // Tapping the background deselects every layer; in edit mode the tapped background also
        // becomes selectedView, so text edits stop until a layer is tapped again.
        if(editText || moveText){
            ivScaleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View mView) {
                    if (editText) {
                        selectedView = mView;
                    }
                    disableall(mView);
                }
            });
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View mView) {
                    if (editText) {
                        selectedView = mView;
                    }
                    disableall(mView);
                }
            });
        }
        quotesItem = itemEntity;

        setData(quotesItem);
        initAppClass((Activity) context);
    }


    /**
     * Same as the four-argument constructor with both flags false, so template text stays frozen
     * and no background click handling is added.
     */
    public QuoteModel(Context context, QuotesEntity itemEntity) {
        super(context);
        mContext = context;
        template = new File(Constants.getInternalPath(mContext) + File.separator + Constants.copyFolders[0]).listFiles();
        initView();
        if (template != null) {
            for (int i = 0; i < template.length; i++) {
                if (template[i].getName().equals(itemEntity.getTemplate())) {
                    pos = i;
                    break;
                }
            }
        }

        quotesItem = itemEntity;
        setData(quotesItem);
        initAppClass((Activity) context);
    }

    /**
     * Calls disableAll on each text and clip-art child except mView; passing relativeLayout, which
     * is not one of its own children, deselects every layer. Children of other types are skipped.
     */
    public void disableall(View mView) {
        for (int i = 0; i < relativeLayout.getChildCount(); i++) {
            if (relativeLayout.getChildAt(i) instanceof TextArtView) {
                TextArtView textArtView = (TextArtView) relativeLayout.getChildAt(i);
                if (textArtView != mView)
                    textArtView.disableAll();
            } else if (relativeLayout.getChildAt(i) instanceof ClipArtView) {
                ClipArtView clipArtView = (ClipArtView) relativeLayout.getChildAt(i);
                if (clipArtView != mView)
                    clipArtView.disableAll();
            }
        }
    }

    /**
     * Uses utils directly instead of posting, so it should only be called after layout, when
     * initView's posted runnable has set utils.
     */
    public void addClipart(String path) {
        ClipArtView mview = new ClipArtView(mContext, utils);
        QuoteResponse.DataEntity.ClipArtEntity clipArtEntity = QuoteResponse.getDefaultClipArt(path);
        // Freeze 0 is set on each layer added by hand, as setData does for template text when
        // moveText is on.
        clipArtEntity.setFreeze(0);
        mview.setClipArtEntity(clipArtEntity);

        // Tapping the clip-art deselects the other layers but does not change selectedView, so
        // text edits still go to the last text layer.
        mview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                disableall(v);
            }
        });
        relativeLayout.addView(mview);
    }

    /**
     * Posted to relativeLayout so it runs after initView's runnable and utils has the measured
     * sizes. A null or empty text gives the placeholder "Double Tap To Edit".
     */
    public void addTextart(final String text) {
        relativeLayout.post(new Runnable() {
            @Override
            public void run() {
                final TextArtView textArtView = new TextArtView((Activity) mContext, utils);
                QuoteResponse.DataEntity.TextArtEntity textArtEntity;
                if (text != null && !text.isEmpty()) {
                    textArtEntity = QuoteResponse.getDefaultTextArt(text);
                } else {
                    textArtEntity = QuoteResponse.getDefaultTextArt("Double Tap To Edit");
                }
                textArtEntity.setFreeze(0);

                textArtView.setTextArtEntity(textArtEntity);
                textArtView.setCanEditText(true);
                textArtView.setOnTextArtListener(new TextArtView.TextArtListener() {
                    @Override
                    public void onSingleTapped(View view) {

                    }

                    @Override
                    public void onDoubleTapped(View view, String text) {
                        // The editor returns its result through textChanged, which writes to
                        // selectedView rather than to the view tapped here.
                        TextEditorDialogFragment.getInstance(text,QuoteModel.this)
                                .show(((Activity)mContext).getFragmentManager(), TextEditorDialogFragment.class.getName());
                    }

                    @Override
                    public void onEditText(View view ) {
                       showQuotes(view);
                    }

                    @Override
                    public void onClosed(View view) {

                    }
                });
                // The new layer becomes the selected one with its controls shown, and disableall
                // after addView hides the controls of all other layers.
                textArtView.visibleAll();
                selectedView = textArtView;
                textArtView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedView = v;
                        disableall(v);
                    }
                });
                relativeLayout.addView(textArtView);
                disableall(textArtView);
            }
        });
    }

    /**
     * Selects the given layer first, so a choice made in the dialog replaces that layer's text.
     */
    void showQuotes(View view){
        selectedView = view ;

        if(textlist.isEmpty()){
            Toast.makeText(mContext,"Fetching Quotes please wait",Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.select_text);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.select_dialog_item, textlist);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The selection is read when an item is picked, not when the dialog opened, so the
                // text goes to whatever layer is selected by then.
                if (selectedView instanceof TextArtView) {
                    ((TextArtView) selectedView).setText(arrayAdapter.getItem(which));
                }
            }
        });
        builder.show();
    }

    private boolean isClicked = false;

    /**
     * Clears isClicked 500 ms after the call on the calling thread's looper; a Handler created
     * without a Looper needs one on that thread.
     */
    void resetClick() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isClicked = false;
            }
        }, 500);
    }




    public void setImage(Bitmap image) {
        imageView.setImageBitmap(image);
    }

    /**
     * Inflates content_main into this view and looks up the layers, background image, zoomable
     * image view and the saveLayout that snapshots capture.
     */
    public void initView() {
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.content_main, this, true);
        relativeLayout = findViewById(R.id.layoutText);
        ivScaleView = findViewById(R.id.ivScaleView);
        imageView = findViewById(R.id.imageView);
        saveLayout = findViewById(R.id.saveLayout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.findViewById(R.id.saveLayout).getLayoutParams();
        this.findViewById(R.id.saveLayout).setLayoutParams(params);
        ivScaleView.setQuickScaleEnabled(true);
        ivScaleView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {
                // Each time an image is ready it is shown at scale 1, centered on its current
                // center.
                ivScaleView.setScaleAndCenter(1, ivScaleView.getCenter());
            }

            @Override
            public void onImageLoaded() {

            }

            @Override
            public void onPreviewLoadError(Exception e) {

            }

            @Override
            public void onImageLoadError(Exception e) {

            }

            @Override
            public void onTileLoadError(Exception e) {

            }

            @Override
            public void onPreviewReleased() {

            }
        });
        // Sizes are only known after layout, so the helper is created once the view is laid out
        relativeLayout.post(new Runnable() {
            @Override
            public void run() {
                utils = Utils.getInstance(mContext,
                        new int[]{relativeLayout.getWidth(),
                                relativeLayout.getHeight()},
                        new int[]{saveLayout.getWidth(), saveLayout.getHeight()});
            }
        });



    }



    /**
     * The layer and its entity are captured now, so a selection change before the posted runnable
     * runs does not redirect the font. Unlike the other edits this one calls
     * setProgramTouch(true).
     */
    public void changeFont(final String path) {
        if (selectedView instanceof TextArtView) {
            final TextArtView textArtView = (TextArtView) selectedView;
            final QuoteResponse.DataEntity.TextArtEntity textArtEntity = textArtView.getTextArtEntity();

            relativeLayout.post(new Runnable() {
                @Override
                public void run() {
                    textArtView.setProgramTouch(true);
                    textArtEntity.setFont_default(path);
                    textArtView.setTextArtEntity(textArtEntity);
                    relativeLayout.invalidate();
                }
            });
        }
    }

    public QuotesEntity getQuotesItem(){
        return quotesItem;
    }

    /**
     * Without a selected text layer it only shows the "select text" toast.
     */
    public void changecolorByReplacing(final String color) {
        if (selectedView instanceof TextArtView) {
            final TextArtView textArtView = (TextArtView) selectedView;
            final QuoteResponse.DataEntity.TextArtEntity textArtEntity = textArtView.getTextArtEntity();

            relativeLayout.post(new Runnable() {
                @Override
                public void run() {
                    textArtView.setProgramTouch(false);
                    textArtEntity.setColor(color);
                    textArtView.setTextArtEntity(textArtEntity);
                    relativeLayout.invalidate();
                }
            });
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.select_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applied at once, not posted, and silently ignored when no text layer is selected.
     */
    public void changeShadowSize(int size) {
        if (selectedView instanceof TextArtView) {
            TextArtView textArtView = (TextArtView) selectedView;
            QuoteResponse.DataEntity.TextArtEntity textArtEntity = textArtView.getTextArtEntity();
            textArtView.setProgramTouch(false);
            textArtEntity.setShadow_radius(size);
            textArtView.setTextArtEntity(textArtEntity);
            relativeLayout.invalidate();
        }
    }

    /**
     * Same pattern as changeShadowSize, setting the entity's border size.
     */
    public void changeStrokeSize(int stroke) {
        if (selectedView instanceof TextArtView) {
            TextArtView textArtView = (TextArtView) selectedView;
            QuoteResponse.DataEntity.TextArtEntity textArtEntity = textArtView.getTextArtEntity();
            textArtView.setProgramTouch(false);
            textArtEntity.setBorderSize(stroke);
            textArtView.setTextArtEntity(textArtEntity);
            relativeLayout.invalidate();
        }
    }

    /**
     * Same posted pattern as changecolorByReplacing, setting the border color.
     */
    public void strokeColor(final String color) {
        if (selectedView instanceof TextArtView) {
            final TextArtView textArtView = (TextArtView) selectedView;
            final QuoteResponse.DataEntity.TextArtEntity textArtEntity = textArtView.getTextArtEntity();

            relativeLayout.post(new Runnable() {
                @Override
                public void run() {
                    textArtView.setProgramTouch(false);
                    textArtEntity.setBorderColor(color);
                    textArtView.setTextArtEntity(textArtEntity);
                    relativeLayout.invalidate();
                }
            });
        } else {
            Toast.makeText(mContext, "SelectText", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Overrides LinearLayout.setGravity, so it aligns the text of the selected layer and never
     * changes this container's own gravity.
     */
    @Override
    public void setGravity(int gravity) {
        if (selectedView instanceof TextArtView) {
            final TextArtView textArtView = (TextArtView) selectedView;
            textArtView.setTextGravity(gravity);
        }
    }

    /**
     * A shadow radius of 0 is replaced with 8 and offsets 3 and 6, so picking a color for a layer
     * without a shadow also gives it one; an existing radius and its offsets are kept.
     */
    public void shadowColor(final String color) {
        if (selectedView instanceof TextArtView) {
            final TextArtView textArtView = (TextArtView) selectedView;
            final QuoteResponse.DataEntity.TextArtEntity textArtEntity = textArtView.getTextArtEntity();
            relativeLayout.post(new Runnable() {
                @Override
                public void run() {
                    textArtView.setProgramTouch(false);
                    textArtEntity.setShadow_color(color);
                    if (textArtEntity.getShadow_radius() == 0) {
                        textArtEntity.setShadow_radius(8);
                        textArtEntity.setShadow_x_offset(3);
                        textArtEntity.setShadow_y_offset(6);
                    }
                    textArtView.setTextArtEntity(textArtEntity);
                    relativeLayout.invalidate();
                }
            });
        } else {
            Toast.makeText(mContext, "SelectText", Toast.LENGTH_SHORT).show();
        }
    }

    public QuoteResponse getResp() {
        return resp;
    }

    public SubsamplingScaleImageView getIvScaleView() {
        return ivScaleView;
    }

    /**
     * Replaces only the field; the listener set in initView stays on the view found at inflation.
     */
    public void setIvScaleView(SubsamplingScaleImageView ivScaleView) {
        this.ivScaleView = ivScaleView;
    }

    /**
     * Reads the template JSON from assets and parses it; when reading fails loadJSONFromAsset
     * returns null, Gson gives null, and the method returns with the views unchanged.
     */
    void setData(final QuotesEntity itemEntity) {
        String strJson = loadJSONFromAsset(itemEntity.getTemplate());
        resp = new Gson().fromJson(strJson, QuoteResponse.class);

        if (resp == null) {
            return;
        }

        // A background starting with "#" is a color list: "#FF0000,#0000FF" splits into two colors
        // and gives a top-to-bottom gradient, while a single "#FFFFFF" gives a solid color.
        // Color.parseColor throws on any entry it cannot parse.
        if (resp.getData().getBackGround().startsWith("#")) {
            imageView.setImageBitmap(null);
            String[] colors = resp.getData().getBackGround().split(",");
            if (resp.getData().getBackGround().split(",").length > 1) {
                int[] colorInt = new int[colors.length];
                for (int i = 0; i < colorInt.length; i++) {
                    colorInt[i] = Color.parseColor(colors[i]);
                }
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorInt);
                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    imageView.setBackgroundDrawable(gradientDrawable);
                } else {
                    imageView.setBackground(gradientDrawable);
                }
            } else {
                imageView.setBackgroundColor(Color.parseColor(resp.getData().getBackGround()));
            }

        } else {
            // Any other value is a file name in the third copy folder; white shows until Picasso
            // finishes loading it into imageView.
            imageView.setBackgroundColor(Color.WHITE);
            Picasso.get()
                    .load("file://" + Constants.getInternalPath(mContext) + File.separator + Constants.copyFolders[2] + File.separator + resp.getData().getBackGround())
                    .into(imageView);
            imageView.invalidate();
        }

        // Posted so it runs after initView's runnable and the TextArtViews get the measured utils;
        // removeAllViews first drops any layers from an earlier call.
        relativeLayout.post(new Runnable() {
            @Override
            public void run() {
                relativeLayout.removeAllViews();

                for (int i = 0; i < resp.getData().getTextArt().size(); i++) {
                    TextArtView textArtView = new TextArtView((Activity) mContext, utils);
                    // The id comes from the current time, so layers built within the same
                    // millisecond get the same id.
                    textArtView.setId(Math.abs((int) System.currentTimeMillis()));

                    textArtView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedView = v;
                            disableall(v);
                        }
                    });

                    QuoteResponse.DataEntity.TextArtEntity textArtEntity = resp.getData().getTextArt().get(i);
                    String strText = textArtEntity.getText();


                    // Changes the parsed entity itself, so the unfreeze is part of the entity that
                    // setTextArtEntity then applies.
                    if (moveText) {
                        textArtEntity.setFreeze(0);
                    }

                    if (editText) {
                        textArtView.setCanEditText(true);
                        textArtView.setOnTextArtListener(new TextArtView.TextArtListener() {
                            @Override
                            public void onSingleTapped(View view ) {
                            }

                            @Override
                            public void onDoubleTapped(View view ,String text) {
                                TextEditorDialogFragment.getInstance(text,QuoteModel.this)
                                        .show(((Activity)mContext).getFragmentManager(), TextEditorDialogFragment.class.getName());
                            }

                            @Override
                            public void onEditText(View view ) {
                               showQuotes(view);
                            }

                            @Override
                            public void onClosed(View view) {

                            }
                        });
                    }

                    textArtView.setTextArtEntity(textArtEntity);

                    // First text layer holds the quote, second the author
                    switch (i) {
                        case 0:
                            if (itemEntity.getQuote().isEmpty()) {
                                itemEntity.setQuote(strText);
                            }
                            textArtView.setTextFromResponse(itemEntity.getQuote());
                            if (moveText)
                                textArtView.visibleAll();
                            // The quote layer starts selected, so the edit methods work on it
                            // before any tap.
                            selectedView = textArtView;
                            break;
                        case 1:
                            if (itemEntity.getAuthor().isEmpty()) {
                                itemEntity.setAuthor(textArtEntity.getText());
                            }
                            textArtView.setTextFromResponse(itemEntity.getAuthor());
                            break;
                    }
                    textArtView.invalidate();
                    // Only the first layer is attached here; the extra post redraws the layout
                    // once it has been added.
                    if (i == 0) {
                        relativeLayout.addView(textArtView);
                        relativeLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                relativeLayout.invalidate();
                            }
                        });
                    }
                }


                relativeLayout.invalidate();
            }
        });
    }

    /**
     * Opens assets/template/<template> and reads as many bytes as available() reports in one read,
     * then decodes them as UTF-8. Any exception is printed and gives null.
     */
    public String loadJSONFromAsset(String template) {
        String json = null;
        try {

            InputStream is = mContext.getAssets().open("template/" + template);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Slides the view up from one view height below its place to its place over 500 ms, showing it
     * when the animation starts; setFillAfter keeps the end position, and the animation is cleared
     * when it ends.
     */
    public void slideUp(final View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(500);
        animate.setFillAfter(true);

        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setAnimation(null);
            }
        });
        view.startAnimation(animate);
    }

    /**
     * Ignored unless a text layer is selected.
     */
    public void changeText(final String strName) {
        if (selectedView instanceof TextArtView) {
            ((TextArtView) selectedView).setText(strName);
        }

    }

    @Override
    public void textChanged(@NonNull String text) {
        // Called by TextEditorDialogFragment with the edited text.
        changeText(text);
    }

    /**
     * All layers are deselected before the snapshot of saveLayout, then the bitmap goes to the
     * share helper with the "share" title.
     */
    public void share() {
        disableall(relativeLayout);
        Bitmap bitmapsave = Constants.createBitmapFromView(saveLayout);
        Constants.shareBitmap(mContext, bitmapsave, null, null,mContext.getString(R.string.share));

    }

    /**
     * Called after a granted save has stored the bitmap and written it to the gallery.
     */
    public interface OnSavedCallBack {
        public void onBitmapSaved();
    }

    /**
     * Asks for storage and camera access; on grant it deselects all layers, snapshots saveLayout,
     * stores the bitmap in the app and saves it to the gallery, then calls callBack when it is not
     * null. A denial does nothing.
     */
    public void onAskPermissionGallery(final OnSavedCallBack callBack) {
        new PermissionWrapper.Builder(mContext)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                .addPermissionRationale(
                        "Need Access External Storage"
                )
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        disableall(relativeLayout);
                        Bitmap bitmapsave = Constants.createBitmapFromView(saveLayout);
                        app.setTempBitmap(bitmapsave);
                        Constants.saveBitmapToGallery(mContext,bitmapsave);
                        if (callBack != null) {
                            callBack.onBitmapSaved();
                        }
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                })
                .build()
                .request();
    }
    /**
     * Same save flow as the other overload but asks only for storage access, whatever hasCamera
     * is.
     */
    public void onAskPermissionGallery(boolean hasCamera, final OnSavedCallBack callBack) {
        new PermissionWrapper.Builder(mContext)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .addPermissionRationale(
                        "Need Access to External Storage"
                )
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        disableall(relativeLayout);
                        Bitmap bitmapsave = Constants.createBitmapFromView(saveLayout);
                        app.setTempBitmap(bitmapsave);
                        Constants.saveBitmapToGallery(mContext,bitmapsave );
                        if (callBack != null) {
                            callBack.onBitmapSaved();
                        }
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                })
                .build()
                .request();
    }



    /**
     * open slides the view down from one height above into place after making it visible; closing
     * slides it down by its own height over 500 ms and sets it GONE at the end.
     */
    public void slideDown(final View view, final boolean open) {

        if (open) {
            view.setVisibility(View.VISIBLE);
        }

        TranslateAnimation animate = new TranslateAnimation(0,
                0,
                (open) ? -(view.getHeight()) : 0,
                (open) ? 0 : view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);

        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!open) {
                    view.setVisibility(View.GONE);
                    view.setAnimation(null);
                }
            }
        });
        view.startAnimation(animate);
    }

    /**
     * May be a text layer, a clip-art-free background view from a tap, or null before setData's
     * posted runnable runs.
     */
    public View getSelectedView() {
        return selectedView;
    }

    public void setSelectedView(View selectedView) {
        this.selectedView = selectedView;
    }



}
