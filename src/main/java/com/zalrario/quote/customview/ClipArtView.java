/*
 * Wraps a clip-art image in a box that can be moved, resized, rotated and flipped, and shows four
 * handle buttons and an outline ring while it is being edited. Touches on the image drag the box
 * by rewriting its RelativeLayout margins. The zoom handle resizes the box around its centre, and
 * the rotate handle turns it around that centre. Each change is written back into the attached
 * ClipArtEntity, so the entity tracks the on-screen layout, rotation and flip. setClipArtEntity
 * must run before any touch, because every handler writes to that entity. The freeze flag makes
 * the drag, scale, rotate and delete handlers ignore input.
 */
package com.zalrario.quote.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalrario.quote.R;
import com.zalrario.quote.modle.QuoteResponse;
import com.zalrario.quote.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.Serializable;

@SuppressLint("ViewConstructor")
public class ClipArtView extends RelativeLayout implements Serializable {

    private static final long serialVersionUID = 1L;
    public QuoteResponse.DataEntity.ClipArtEntity clipArtEntity;
    public LayoutInflater mInflater;
    /**
     * basex and basey have a different meaning in each of three handlers. While dragging they hold
     * the offset from the finger to the margins, while scaling the start touch point, and while
     * rotating the start vector from the pivot. Each handler resets them on ACTION_DOWN.
     */
    int basex;
    int basey;
    /**
     * margl, margt, basew and baseh are the margins and size captured when a scale gesture starts,
     * and every move is computed from them.
     */
    int margl;
    int margt;
    int basew;
    int baseh;
    ImageView image;
    Button imgring;
    ImageView btndel;
    ImageView btnrot;
    ImageView btnscl;
    ImageView btnflip;
    /**
     * The box rotation at the start of a rotate gesture; each move adds the turned angle to it.
     */
    float startDegree;
    /**
     * pivx and pivy are the centre of the box in parent coordinates, the point the rotate handle
     * measures angles around.
     */
    int pivx;
    int pivy;
    RelativeLayout layBg;
    RelativeLayout layGroup;
    Utils utils;
    Context context;
    String imageUri;
    public Bitmap originalBitmap;
    /**
     * When true, the image drag, scale, rotate and delete handlers do nothing. It is set from the
     * entity in setClipArtEntity or through setFreeze.
     */
    boolean freeze = false;
    private ClipArtListner clipArtListner;


    @SuppressLint("ClickableViewAccessibility")
    public ClipArtView(Context context, Utils utils) {
        super(context);

        this.context = context;
        this.utils = utils;
        // layGroup is this view itself, the object whose layout params, rotation and visibility
        // the handlers change.
        layGroup = this;
        basex = 0;
        basey = 0;
        pivx = 0;
        pivy = 0;

        mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the clipart layout becomes the children of this
        // RelativeLayout, so the findViewById calls below find its views.
        mInflater.inflate(R.layout.clipart, this, true);

        //sticker Images
        image = findViewById(R.id.clipArtImage);
        // The tag holds the current tint colour and stays 0 until setColor stores one.
        image.setTag(0);
        btndel = findViewById(R.id.close);
        btnrot = findViewById(R.id.rotate);
        btnscl = findViewById(R.id.zoom);
        btnflip = findViewById(R.id.flip);
        imgring = findViewById(R.id.outring);


        image.setOnTouchListener(new OnTouchListener() {
            // Both tap callbacks return false, and each touch event is passed to this detector
            // after the move handling.
            final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }
            });

            @SuppressWarnings("SuspiciousNameCombination")
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_DOWN:
                            // On touch down the box is raised above its siblings and shows its
                            // handles. The gap between the finger and the left and top margins is
                            // saved so the box follows the finger without jumping.
                            layGroup.performClick();
                            layGroup.bringToFront();
                            enableAll();
                            basex = (int) (event.getRawX() - layoutParams.leftMargin);
                            basey = (int) (event.getRawY() - layoutParams.topMargin);

                            break;
                        case MotionEvent.ACTION_MOVE:
                            int x_cord = (int) event.getRawX();
                            int y_cord = (int) event.getRawY();
                            layBg = (RelativeLayout) getParent();

                            // A new margin is accepted only if at least half of the box stays
                            // inside the parent. For example, a box 200 wide in a 1000-wide parent
                            // allows left margins from -99 to 899; outside that range the axis
                            // keeps its old margin.
                            if (x_cord - basex > -(layGroup.getWidth() / 2)
                                    && x_cord - basex < layBg.getWidth() - layGroup.getWidth() / 2) {
                                layoutParams.leftMargin = x_cord - basex;
                            }
                            if (y_cord - basey > -(layGroup.getHeight() / 2) && y_cord - basey
                                    < layBg.getHeight() - layGroup.getHeight() / 2) {
                                layoutParams.topMargin = y_cord - basey;
                            }

                            // Large negative right and bottom margins stop RelativeLayout from
                            // shrinking the box when it nears the parent's right or bottom edge.
                            layoutParams.rightMargin = -1000;
                            layoutParams.bottomMargin = -1000;

                            layGroup.setLayoutParams(layoutParams);
                            clipArtEntity.setParams(layoutParams);

                            break;
                    }

                    layGroup.invalidate();
                    gestureDetector.onTouchEvent(event);

                }
                return true;
            }
        });
        btnscl.setOnTouchListener(new OnTouchListener() {
            @SuppressWarnings("SuspiciousNameCombination")
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();

                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            // Start touch, size and margins are captured once, and each move is
                            // computed from these bases rather than step by step, so rounding does
                            // not build up.
                            basex = x;
                            basey = y;

                            basew = layGroup.getWidth();
                            baseh = layGroup.getHeight();

                            int[] location = new int[2];
                            layGroup.getLocationOnScreen(location);

                            margl = layoutParams.leftMargin;
                            margt = layoutParams.topMargin;
                            break;

                        case MotionEvent.ACTION_MOVE:
                            // The direction of the drag in screen coordinates, wrapped into 0..360
                            // degrees.
                            float angle = (float) Math.toDegrees(Math.atan2(y - basey, x - basex));
                            if (angle < 0) {
                                angle += 360;
                            }
                            int deltaX = x - basex;
                            int deltaY = y - basey;

                            // Both projections take the length of the raw drag.
                            double length = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            // Subtracting the box rotation projects the drag onto the box's own
                            // axes. A drag of (30, 40) gives deltaX 30 and deltaY 40 at rotation
                            // 0, but deltaX 40 and deltaY -30 at rotation 90.
                            deltaX = (int) (length * Math.cos(Math.toRadians(angle - layGroup.getRotation())));
                            deltaY = (int) (length * Math.sin(Math.toRadians(angle - layGroup.getRotation())));

                            // The size grows by twice the projected delta while the margin moves
                            // back by one delta, so the centre stays put. For example, width 200
                            // dragged by 30 becomes 260, with the left margin 30 smaller.
                            int rawWidth = basew + deltaX * 2;
                            int rawHeight = baseh + deltaY * 2;
                            // Each axis is accepted only between 1/7 and 5/4 of the layout size
                            // from utils; a layout width of 700 accepts widths 101 to 874. A
                            // rejected axis keeps its old size and margin.
                            if (rawWidth > utils.getLayoutWidth() / 7
                                    && rawWidth < utils.getLayoutWidth() + utils.getLayoutWidth() / 4) {
                                layoutParams.width = rawWidth;
                                layoutParams.leftMargin = margl - deltaX;
                            }

                            if (rawHeight > utils.getLayoutHeight() / 7
                                    && rawHeight < utils.getLayoutHeight() + utils.getLayoutHeight() / 4) {
                                layoutParams.height = rawHeight;
                                layoutParams.topMargin = margt - deltaY;
                            }

                            layGroup.setLayoutParams(layoutParams);
                            clipArtEntity.setParams(layoutParams);
                            break;

                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_POINTER_UP:
                            // On release, performLongClick tells the box's long-click listener
                            // that the resize has finished.
                            layGroup.performLongClick();
                            Log.e("Move", "Width:+" + layoutParams.width + " Height:" + layoutParams.height);
                            Log.d("Move", "Width:+" + clipArtEntity.getParams().width + " Height:" + clipArtEntity.getParams().height);
                            break;
                    }
                    layGroup.invalidate();
                }
                return true;
            }
        });

        btnrot.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();

                    layBg = (RelativeLayout) getParent();
                    int[] location = new int[2];
                    layBg.getLocationOnScreen(location);

                    // The touch is converted to parent coordinates so it can be compared with the
                    // margin-based pivot.
                    int rawX = (int) event.getRawX() - location[0];
                    int rawY = (int) event.getRawY() - location[1];
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startDegree = layGroup.getRotation();

                            pivx = layoutParams.leftMargin + getWidth() / 2;
                            pivy = layoutParams.topMargin + getHeight() / 2;

                            basex = rawX - pivx;
                            // y is measured upward from the pivot (pivy minus rawY), so atan2
                            // returns angles that grow counter-clockwise.
                            basey = pivy - rawY;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int y = pivy - rawY;
                            int x = rawX - pivx;

                            double startAngle = Math.atan2(basey, basex);
                            double currentAngle = Math.atan2(y, x);
                            // Start angle minus current angle gives the clockwise turn, which
                            // matches the sign of View rotation. A finger moving from right of the
                            // pivot (0°) to below it (-90°) gives 90, turning the box 90°
                            // clockwise. Negative results get 360 added, the sum with startDegree
                            // is reduced modulo 360, and the angle is cut to whole degrees.
                            int angle = (int) (Math.toDegrees(startAngle) - Math.toDegrees(currentAngle));
                            if (angle < 0) {
                                angle = angle + 360;
                            }
                            layGroup.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            rotate((startDegree + angle) % 360);
                            break;
                    }
                    layGroup.invalidate();

                }
                return true;
            }
        });


        btndel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!freeze) {
                    layBg = (RelativeLayout) getParent();
                    // The parent receives a click first, then this box is removed, then the
                    // listener is told.
                    layBg.performClick();
                    layBg.removeView(layGroup);
                    if (clipArtListner != null) {
                        clipArtListner.onClosed(layGroup);
                    }
                }
            }
        });

        btnflip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other handles, this one does not check freeze.
                flip();
            }
        });
        // The handles stay hidden until the image is first touched.
        disableAll();

    }

    private void adjustSize(Bitmap bitmap) {
        // The resize runs 500 ms later through a Handler on the current thread's Looper, and it
        // reads the box's size at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                Log.d("bitmap", "Width:" + bitmap.getWidth() + " Height:" + bitmap.getHeight());

                int width = 0;
                int height = 0;
                int leftShift = 0;
                int topShift = 0;
                // Fits the bitmap into the current box while keeping its aspect ratio. The box's
                // shorter side is kept and the other side is derived from it; for a square box,
                // the bitmap's shape decides instead. Example: a 400x200 box with a 100x100 bitmap
                // gives height 200, width 200 and leftShift 200.
                if (layGroup.getWidth() > layGroup.getHeight()) {
                    height = layGroup.getHeight();
                    width = height * bitmap.getWidth() / bitmap.getHeight();
                    leftShift = layGroup.getWidth() - width;
                } else if (layGroup.getWidth() < layGroup.getHeight()) {
                    width = layGroup.getWidth();
                    height = width * bitmap.getHeight() / bitmap.getWidth();
                    topShift = layGroup.getHeight() - height;
                } else {
                    if (bitmap.getWidth() < bitmap.getHeight()) {
                        height = layGroup.getHeight();
                        width = height * bitmap.getWidth() / bitmap.getHeight();
                        leftShift = layGroup.getWidth() - width;
                    } else if (bitmap.getWidth() > bitmap.getHeight()) {
                        width = layGroup.getWidth();
                        height = width * bitmap.getHeight() / bitmap.getWidth();
                        topShift = layGroup.getHeight() - height;
                    } else {
                        width = layGroup.getWidth();
                        height = layGroup.getHeight();
                    }
                }
                Log.d("layout", "Width:" + width + " Height:" + height);
                if (width != layGroup.getWidth()) {
                    layoutParams.width = width;
                }
                if (height != layGroup.getHeight()) {
                    layoutParams.height = height;
                }
                // Half of the shift is added to both opposite margins so the resized box sits
                // centred in the old one. In the example above, leftMargin and rightMargin each
                // grow by 100.
                if (topShift != 0) {
                    layoutParams.topMargin += topShift / 2;
                    layoutParams.bottomMargin += topShift / 2;
                }
                if (leftShift != 0) {
                    layoutParams.leftMargin += leftShift / 2;
                    layoutParams.rightMargin += leftShift / 2;
                }
                clipArtEntity.setParams(layoutParams);
                layGroup.invalidate();
                image.setImageBitmap(bitmap);
                // The handles are hidden again once the bitmap is shown.
                disableAll();
            }
        }, 500);

    }

    private void setImage() {
        disableAll();
        // Picasso loads the entity's URL into the image asynchronously; adjustSize is not applied
        // on this path.
        Picasso.get().load(clipArtEntity.getUrl()).into(image);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        image.setScaleType(scaleType);
    }


    public QuoteResponse.DataEntity.ClipArtEntity getClipArtEntity() {
        return clipArtEntity;
    }

    public void setClipArtEntity(QuoteResponse.DataEntity.ClipArtEntity clipArtEntity) {
        disableAll();
        this.clipArtEntity = clipArtEntity;
        // Saved params are reapplied unchanged. Otherwise the layout is computed from the entity's
        // percentage-based position and size.
        if (this.clipArtEntity.getParams() != null) {
            setParams(this.clipArtEntity.getParams());
        } else {
            Log.d("AddClipArt", "From height width");

            // 12 dp of room for the handles is added on each side of the width and height and
            // subtracted from the margins. At 24 px of padding, a width of 300 px and a left
            // margin of 100 px become 348 and 76.
            final float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, getResources().getDisplayMetrics());
            float x = this.clipArtEntity.getX_position();
            float y = this.clipArtEntity.getY_position();
            float layoutWidth = this.clipArtEntity.getWidth();
            float layoutHeight = this.clipArtEntity.getHeight();
            float leftMargin = utils.getPercentageRelativeToLayoutWidth(x);
            float topMargin = utils.getPercentageRelativeToLayoutHeight(y);
            float width = utils.getPercentageRelativeToLayoutWidth(layoutWidth) + 2.0f * padding;
            float height = utils.getPercentageRelativeToLayoutHeight(layoutHeight) + 2.0f * padding;

            setLayoutWH((int) width, (int) height, (int) (leftMargin - padding), (int) (topMargin - padding), padding);


        }
        setFreeze(this.clipArtEntity.getFreeze());
        rotate(this.clipArtEntity.getRotation());
        // The entity is toggled first because flip() toggles its flag again. The image ends up
        // mirrored while the stored flag stays true.
        if(this.clipArtEntity.getFlip()) {
            this.clipArtEntity.flip();
            flip();
        }
        setImage();
    }

    public void flip() {
        // Toggles the mirror around the vertical axis, and the entity's flag is toggled on every
        // call.
        if (image.getRotationY() == 180) {
            image.setRotationY(0f);
        } else {
            image.setRotationY(180f);
        }
        clipArtEntity.flip();
    }


    public void disableAll() {
        btndel.setVisibility(GONE);
        btnrot.setVisibility(GONE);
        btnscl.setVisibility(GONE);
        btnflip.setVisibility(GONE);
        imgring.setVisibility(GONE);

    }

    public void enableAll() {
        btndel.setVisibility(VISIBLE);
        btnrot.setVisibility(VISIBLE);
        btnscl.setVisibility(VISIBLE);
        btnflip.setVisibility(VISIBLE);
        imgring.setVisibility(VISIBLE);
    }

    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise.
        setColor(Color.parseColor(color));
    }

    public void setColor(int color) {

        // The image must already hold a drawable. Each output channel is a third of the sum of the
        // input red, green and blue, plus the tint's own channel, clamped at 255; alpha is
        // unchanged. A black pixel becomes the tint colour, and white stays white.
        image.getDrawable().setColorFilter(null);
        image.getDrawable().setColorFilter(new ColorMatrixColorFilter(new float[]{
                .33f, .33f, .33f, 0, Color.red(color),
                .33f, .33f, .33f, 0, Color.green(color),
                .33f, .33f, .33f, 0, Color.blue(color),
                0, 0, 0, 1, 0}));
        // The tag keeps the raw colour int, while the entity receives the value returned by
        // utils.getColor.
        image.setTag(color);
        layGroup.performLongClick();
        clipArtEntity.setColor(utils.getColor(color));
    }

    public void setImage(Bitmap bitmap) {
        adjustSize(bitmap);
        layGroup.performLongClick();
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }

    public void adjustOpacity(int opacity) {
        // Maps 0..255 onto 0..1; for example, 128 becomes about 0.502.
        adjustOpacity(opacity / 255.0f);
    }

    public void adjustOpacity(float opacity) {
        // Values outside 0..1 are ignored and the alpha stays as it was.
        if (opacity >= 0.0f && opacity <= 1.0f) {
            image.setAlpha(opacity);
        }
    }

    public void resetImage() {
        layGroup.performLongClick();
    }

    public float getOpacity() {
        return image.getAlpha();
    }

    public int getImageOpacity() {
        // The inverse of adjustOpacity(int): an alpha of 0.502 rounds back to 128.
        return Math.round(image.getAlpha() * 255f);
    }


    public void rotate(float angle) {
        // The box turns around the View pivot, which defaults to its centre, and the angle is
        // stored in the entity so the saved rotation matches.
        layGroup.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        layGroup.setRotation(angle);
        layGroup.invalidate();
        clipArtEntity.setRotation(angle);
    }

    private void setLayoutWH(int width, int height, int leftMargin, int topMargin, float padding) {
        // WRAP_CONTENT is immediately replaced by explicit sizes. Negative right and bottom
        // margins give room for the padding.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Builds a fresh params object that replaces the previous one and is also handed to the
        // entity.
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        layoutParams.bottomMargin = (int) -padding;
        layoutParams.rightMargin = (int) -padding;
        layGroup.setLayoutParams(layoutParams);
        layGroup.invalidate();
        clipArtEntity.setParams(layoutParams);
    }

    /**
     * Applies the given params without change and passes the same object to the entity.
     */
    private void setParams(RelativeLayout.LayoutParams layoutParams) {
        layGroup.setLayoutParams(layoutParams);
        layGroup.invalidate();
        clipArtEntity.setParams(layoutParams);
    }

    /**
     * Holds one listener, which each call replaces; null is allowed because the call sites check
     * for it.
     */
    public void setOnClipArtListner(ClipArtView.ClipArtListner clipArtListner) {
        this.clipArtListner = clipArtListner;

    }

    /**
     * Callbacks to the host. In this class only onClosed (after removal) and onEditClicked are
     * called.
     */
    public interface ClipArtListner {
        void onClosed(View view);

        void onDoubleTapped(View view);

        void onEditClicked(String text, View view);

        void onSingleTapped(View view);
    }

    /**
     * Forwards a click as onEditClicked with null text and this box.
     */
    class EditClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            if (clipArtListner != null) {
                clipArtListner.onEditClicked(null, layGroup);
            }
        }

    }

}
