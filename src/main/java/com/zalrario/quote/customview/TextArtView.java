/*
 * A movable text overlay for a RelativeLayout parent, kept in step with a TextArtEntity. Dragging
 * the text changes the group's left and top margins. The zoom handle resizes the group along its
 * own rotated axes. The rotate handle turns it around its centre, and the close handle removes it
 * and notifies the listener. setTextArtEntity loads position, rotation, colour, font, shadow,
 * stroke, style and flip from the entity, and most setters write their change back into it. It
 * must therefore be called before any touch or setter that touches the entity. While frozen, the
 * handles are hidden and drag, resize, rotate and delete do nothing.
 */
package com.zalrario.quote.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalrario.quote.R;
import com.zalrario.quote.modle.QuoteResponse;
import com.zalrario.quote.utils.Constants;
import com.zalrario.quote.utils.Utils;

import java.io.Serializable;

public class TextArtView extends RelativeLayout implements Serializable {

    private static final long serialVersionUID = 1L;
    public LayoutInflater mInflater;
    public AutoResizeTextView textViewArt;
    public QuoteResponse.DataEntity.TextArtEntity textArtEntity;
    Activity context;
    Button imgring;
    ImageView btndel, btnrot, btnscl, btnflip;
    /**
     * Width and height of the group when the zoom handle is pressed; each resize move starts from
     * these.
     */
    int basew, baseh;
    RelativeLayout layBg;
    RelativeLayout layGroup = this;
    /**
     * Left and top margins when the zoom handle is pressed; resize shifts them by the projected
     * drag so the box grows around its centre.
     */
    float margl, margt;
    /**
     * Group rotation when the rotate handle is pressed; each move adds the new angle to it.
     */
    float startDegree;
    /**
     * Screen coordinates of the group's centre, set when the rotate handle is pressed.
     */
    int pivx = 0;
    int pivy = 0;
    Utils utils;
    /**
     * Screen size in pixels; size[0] bounds both width and height during resize.
     */
    int[] size;
    /**
     * Shared by the three touch handlers, each with its own meaning: finger-minus-margin offset
     * for drag, raw touch point for resize, and vector from the pivot (y up) for rotate. Each
     * handler resets them on its own ACTION_DOWN.
     */
    int basex = 0;
    int basey = 0;
    private boolean freeze = false;
    private TextArtListener textArtListener;
    /**
     * Flipped by every programmaticalTouch call to alternate between growing and shrinking.
     */
    private boolean resize;
    private boolean programTouch = false;
    private boolean canEditText = false;
    private int SIZE_MIN = 20;
    private int SIZE_MAX = 500;
    /**
     * setTextArtEntity resets this to "en"; the Hindi font branches run only when it equals
     * Constants.HINDILANGUAGECODE.
     */
    private String language = "en";
    public TextArtView(final Activity context, Utils utils) {
        super(context);
        this.context = context;
        this.utils = utils;
        new Constants(context);
        size = Constants.getScreenSizeInPixels(context);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this view makes the layout's children reachable through findViewById below.
        mInflater.inflate(R.layout.textart, this, true);
        // The view has not been added to a parent yet, so this is null here; the handlers read
        // getParent() again before they use layBg.
        layBg = (RelativeLayout) getParent();

        textViewArt = findViewById(R.id.textviewart);
        textViewArt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The null check is needed because the text is set on the next lines, before any
                // entity exists.
                if (textArtEntity != null) {
                    textArtEntity.setText(s.toString());
                }
            }
        });
        textViewArt.setText("Double tap to Edit");
        textViewArt.setGravity(Gravity.CENTER);
        textViewArt.setEnableSizeCache(true);
        textViewArt.setTextSize(400);
        btndel = findViewById(R.id.close);
        btnrot = findViewById(R.id.rotate);
        btnscl = findViewById(R.id.zoom);
        btnflip = findViewById(R.id.flip);
        imgring = findViewById(R.id.outring);
        textViewArt.setOnTouchListener(new View.OnTouchListener() {
            // Fed every event at the end of onTouch, even when frozen; a double tap reaches the
            // listener only when editing is enabled.
            final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                public boolean onDoubleTap(MotionEvent e) {
                    if (textArtListener != null && isCanEditText())
                        textArtListener.onDoubleTapped(layGroup, textViewArt.getText().toString());
                    return true;
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layGroup
                            .getLayoutParams();
                    int X;
                    int Y;
                    // A selected text view keeps the event, so the group is not dragged while the
                    // text is selected; disableAll clears the selection.
                    if (textViewArt.isSelected())
                        return false;
                    int action = event.getAction();
                    // Masking strips the pointer index so multi-touch actions match the case
                    // labels.
                    switch (action & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_MOVE:

                            X = (int) event.getRawX();
                            Y = (int) event.getRawY();

                            // A new left margin is taken only if at least a third of the group
                            // stays inside the parent. Example: group 300 wide, parent 1080: the
                            // margin must lie between -200 and 980, otherwise the old value stays.
                            if ((X - basex) > -(layGroup.getWidth() * 2 / 3)
                                    && (X - basex) < layBg.getWidth()
                                    - layGroup.getWidth() / 3) {
                                layoutParams.leftMargin = X - basex;
                            }

                            if ((Y - basey) > -(layGroup.getHeight() * 2 / 3)
                                    && (Y - basey) < layBg.getHeight()
                                    - layGroup.getHeight() / 3) {
                                layoutParams.topMargin = Y - basey;
                            }

                            // Large negative right and bottom margins stop the parent's right and
                            // bottom edges from capping the fixed size when the group is dragged
                            // near them.
                            layoutParams.rightMargin = -1000;
                            layoutParams.bottomMargin = -1000;
                            layGroup.setLayoutParams(layoutParams);
                            textArtEntity.setParams(layoutParams);

                            break;

                        case MotionEvent.ACTION_DOWN:

                            visibleAll();
                            // Refreshes the parent used by the bounds checks in ACTION_MOVE.
                            layBg = (RelativeLayout) getParent();
                            layGroup.performClick();
                            layGroup.bringToFront();
                            visibleAll();

                            // Stores the finger's offset from the margins so the group does not
                            // jump. Example: margin 100, touch at 250 gives basex 150; a move to
                            // 300 sets the margin to 200.
                            basex = (int) (event.getRawX() - layoutParams.leftMargin);
                            basey = (int) (event.getRawY() - layoutParams.topMargin);
                            break;

                        case MotionEvent.ACTION_POINTER_UP:

                            break;

                        case MotionEvent.ACTION_POINTER_DOWN:

                            break;

                        case MotionEvent.ACTION_UP:

                            break;
                    }
                    layGroup.invalidate();
                }
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        btnscl.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {

                    int X, Y;

                    X = (int) event.getRawX();
                    Y = (int) event.getRawY();

                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) layGroup
                            .getLayoutParams();

                    int action = event.getAction();
                    // The action is not masked here, so multi-touch actions that carry a pointer
                    // index match none of the cases.
                    switch (action) {
                        case MotionEvent.ACTION_MOVE:
                            // 12 dp converted to pixels for the text view's margins inside the
                            // group.
                            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    12,
                                    getResources().getDisplayMetrics()
                            );
                            RelativeLayout.LayoutParams textViewParams = (LayoutParams) textViewArt.getLayoutParams();
                            textViewParams.setMargins(px, px, px, px);
                            textViewArt.setLayoutParams(textViewParams);
                            // Angle of the drag vector on screen axes (y down), brought into 0 to
                            // 360.
                            float rot = (float) Math.toDegrees(Math.atan2(Y - basey,
                                    X - basex));
                            if (rot < 0) {
                                rot = 360 + rot;
                            }

                            // Project the drag onto the view's rotated axes
                            int diffx = X - basex;
                            int diffy = Y - basey;
                            // The drag length times the cosine and sine of (drag angle minus group
                            // rotation) gives the drag in the group's own frame. Example: group
                            // rotated 90, drag straight down by 50: angle 90, difference 0, so
                            // rotatedX is 50, rotatedY 0, and the group widens.
                            int rotatedX = (int) (Math.sqrt(diffx * diffx + diffy * diffy)
                                    * Math.cos(Math.toRadians(rot - layGroup.getRotation())));
                            int rotatedY = (int) (Math.sqrt(diffx * diffx + diffy * diffy)
                                    * Math.sin(Math.toRadians(rot - layGroup.getRotation())));

                            // Doubled because the margin also moves by the same amount, so both
                            // sides grow. Example: basew 300, rotatedX 20 gives w 340 and
                            // leftMargin margl minus 20.
                            int w = basew + 2 * rotatedX;
                            int h = baseh + 2 * rotatedY;

                            // A new size is taken only if it lies strictly between a fifth of the
                            // screen width and the full screen width (216 to 1080 on a 1080-wide
                            // screen), and it either grows or the text size is at least 8. The
                            // height uses the same screen-width limits.
                            if ((layoutParams.width <= w || textViewArt.getTextSize() >= 8)
                                    && (w > (size[0] / 5))
                                    && (w < size[0])) {
                                layoutParams.width = w;
                                layoutParams.leftMargin = (int) (margl - rotatedX);
                            }

                            if ((layoutParams.height <= h || textViewArt.getTextSize() >= 8)
                                    && (h > (size[0] / 5))
                                    && (h < size[0])) {
                                layoutParams.height = h;
                                layoutParams.topMargin = (int) (margt - rotatedY);
                            }

                            layGroup.setLayoutParams(layoutParams);
                            textArtEntity.setParams(layoutParams);
                            break;

                        case MotionEvent.ACTION_DOWN:
                            basex = (int) event.getRawX();
                            basey = (int) event.getRawY();

                            // Baseline size and margins are captured at press so that each move is
                            // measured from the start of the gesture, not from the previous move.
                            basew = layGroup.getWidth();
                            baseh = layGroup.getHeight();

                            layGroup.getLocationOnScreen(new int[2]);

                            margl = layoutParams.leftMargin;
                            margt = layoutParams.topMargin;
                            break;
                        case MotionEvent.ACTION_UP:

                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            break;
                    }
                    layGroup.invalidate();
                }
                return true;
            }
        });

        btnrot.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!freeze) {
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) layGroup
                            .getLayoutParams();
                    int X, Y;

                    X = (int) event.getRawX();
                    Y = (int) event.getRawY();

                    int rot;
                    int action = event.getAction();
                    switch (action) {

                        case MotionEvent.ACTION_MOVE:

                            // Flips the y axis so atan2 works with y pointing up.
                            int flippedY = pivy - Y;

                            // The start angle minus the current angle gives a clockwise turn,
                            // which matches the sign of View rotation. Example: start vector (100,
                            // 0), finger moved straight above the pivot: 0 minus 90 gives -90,
                            // normalised to 270.
                            double radians1 = Math.atan2(basey, basex);
                            double radians2 = Math.atan2(flippedY, X - pivx);
                            rot = (int) (Math.toDegrees(radians1)
                                    - Math.toDegrees(radians2));

                            if (rot < 0) {
                                rot = 360 + rot;
                            }

                            layGroup.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            // The result stays within 0 to 359 because both operands are
                            // non-negative before the modulo.
                            rotate((startDegree + rot) % 360);
                            textArtEntity.setParams(layoutParams);

                            break;
                        case MotionEvent.ACTION_DOWN:

                            layBg = (RelativeLayout) getParent();

                            int location[] = new int[2];
                            layBg.getLocationOnScreen(location);

                            startDegree = layGroup.getRotation();

                            // Centre of the group on screen: the parent's screen origin plus the
                            // margins plus half the group's size.
                            pivx = layoutParams.leftMargin + getWidth() / 2 + location[0];
                            pivy = layoutParams.topMargin + getHeight() / 2 + location[1];
                            // Start vector from the pivot, with y flipped to match flippedY in
                            // ACTION_MOVE.
                            basex = X - pivx;
                            basey = pivy - Y;

                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:
                        case MotionEvent.ACTION_POINTER_DOWN:
                            break;
                    }
                    layGroup.invalidate();
                }
                return true;
            }
        });

        btndel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!freeze) {
                    // The parent is clicked before the group is removed; the listener then
                    // receives the group, which is already detached.
                    layBg = (RelativeLayout) getParent();
                    layBg.performClick();
                    layBg.removeView(layGroup);
                    if (textArtListener != null)
                        textArtListener.onClosed(layGroup);

                }
            }
        });
        // Unlike the other handles, this one ignores freeze and only forwards to onEditText.
        btnflip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textArtListener != null)
                    textArtListener.onEditText(TextArtView.this);


            }
        });
        // Handles start hidden and the text starts unfocusable; a drag ACTION_DOWN shows the
        // handles.
        disableAll();
    }

    public boolean isCanEditText() {
        return canEditText;
    }

    public void setCanEditText(boolean canEditText) {
        this.canEditText = canEditText;
    }

    public boolean isProgramTouch() {
        return programTouch;
    }

    public void setProgramTouch(boolean programTouch) {
        this.programTouch = programTouch;
    }

    /**
     * The delete and flip handles appear only while editing is enabled; rotate, zoom and the ring
     * always appear.
     */
    public void visibleAll() {
        if (canEditText) {
            btndel.setVisibility(View.VISIBLE);
            btnflip.setVisibility(View.VISIBLE);
        }
        btnrot.setVisibility(View.VISIBLE);
        btnscl.setVisibility(View.VISIBLE);
        imgring.setVisibility(View.VISIBLE);
    }

    public QuoteResponse.DataEntity.TextArtEntity getTextArtEntity() {
        return textArtEntity;
    }

    /**
     * Unfreezing does not show the handles again; they return on the next drag press.
     */
    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
        if (freeze) {
            disableAll();
            btndel.setVisibility(GONE);
            btnflip.setVisibility(GONE);
        }
    }

    public boolean isFreeze() {
        return freeze;
    }

    /**
     * The entity is assigned first because every setter below writes into it.
     */
    public void setTextArtEntity(QuoteResponse.DataEntity.TextArtEntity textArtEntity) {
        language = "en";
        this.textArtEntity = textArtEntity;
        // Stored layout params take priority; otherwise the entity's position and size are
        // converted through utils and the box is padded by 12 dp on each side.
        if (textArtEntity.getParams() != null) {
            setParams(textArtEntity.getParams());
        } else {
            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            float textX = textArtEntity.getX_position();
            float textY = textArtEntity.getY_position();
            float textWidth = textArtEntity.getWidth();
            float textHeight = textArtEntity.getHeight();
            textX = utils.getPercentageRelativeToLayoutWidth(textX);
            textY = utils.getPercentageRelativeToLayoutHeight(textY);
            textWidth = utils.getPercentageRelativeToLayoutWidth(textWidth);
            textHeight = utils.getPercentageRelativeToLayoutHeight(textHeight);
            // Example with 36 px padding: x 100 and width 200 give leftMargin 64 and width 272.
            setLayoutWH((int) (textWidth + 2 * padding), (int) (textHeight + 2 * padding), (int) (textX - padding), (int) (textY - padding), padding);
        }
        rotate(textArtEntity.getRotation());
        setTextColor(textArtEntity.getColor());
        // Asterisks are removed from the stored text before it is shown.
        setText(textArtEntity.getText().replace("*", ""));
        // An empty path makes setFontFromAssets return without changing the font.
        String fontPath = textArtEntity.getFont_default() != null && !textArtEntity.getFont_default().isEmpty() ? "Font/" + textArtEntity.getFont_default() : "";
        if (language.equals(Constants.HINDILANGUAGECODE) && textArtEntity.getFont_hindi() != null && !textArtEntity.getFont_hindi().isEmpty()) {
            fontPath = "Fonthi/" + textArtEntity.getFont_hindi();
        }
        setFontFromAssets(fontPath);
        String bgColor = textArtEntity.getBackground_color();
        if (bgColor != null && !bgColor.isEmpty())
            setBackgroundColor(Color.parseColor(bgColor));
        setFreeze(textArtEntity.isFreeze());
        // OR-ing with CENTER adds both centring bits to the stored gravity.
        setTextGravity(textArtEntity.getGravity() | Gravity.CENTER);
        float shadowThickness = textArtEntity.getShadow_radius();
        float shadowDx = textArtEntity.getShadow_x_offset();
        float shadowDy = textArtEntity.getShadow_y_offset();
        String shadowColor = textArtEntity.getShadow_color();
        // A shadow is added only when the radius is non-zero and a colour is given; otherwise the
        // outer shadows are cleared.
        if (shadowThickness != 0 && !shadowColor.isEmpty())
            setShadowLayer(shadowThickness, shadowDx, shadowDy, shadowColor);
        else textViewArt.clearOuterShadows();
        if (textArtEntity.getBorderColor() != null && !textArtEntity.getBorderColor().isEmpty()) {
            setStroke(textArtEntity.getBorderColor(), textArtEntity.getBorderSize());
        }
        String textStyle = textArtEntity.getStyle();
        if (textStyle != null && !textStyle.isEmpty()) {
            int style;
            if (textStyle.equalsIgnoreCase("bold"))
                style = Typeface.BOLD;
            else if (textStyle.equalsIgnoreCase("italic"))
                style = Typeface.ITALIC;
            else if (textStyle.equalsIgnoreCase("bold_italic"))
                style = Typeface.BOLD_ITALIC;
            else style = Typeface.NORMAL;
            setStyle(style);
        }
        // When the entity is marked flipped, the text is mirrored; textArtEntity.flip() is called
        // here and again inside setFlip.
        if (textArtEntity.getFlip()) {
            textArtEntity.flip();
            setFlip();
        }
    }

    /**
     * A zero size clears the stroke; the colour is stored either way, but the size is not stored
     * here.
     */
    public void setStroke(String borderColor, float borderSize) {
        if (borderSize == 0) {
            textViewArt.clearStroke();
        } else {
            textViewArt.setStroke(borderSize, Color.parseColor(borderColor));
        }
        textArtEntity.setBorderColor(borderColor);
    }

    /**
     * Only the colour is written back to the entity; the radius and offsets are not.
     */
    public void setShadowLayer(float radius, float dx, float dy, String color) {
        textViewArt.addOuterShadow(radius, dx, dy, Color.parseColor(color));
        textArtEntity.setShadow_color(color);
    }

    private void setFont(Typeface typeface) {
    }

    /**
     * Reapplies the entity's default font, using the Font folder prefix, after the text is
     * replaced.
     */
    public void setTextFromResponse(String textFromResponse) {
        textViewArt.setText(textFromResponse.replace("*", ""));
        setFontFromAssets("Font/" + textArtEntity.getFont_default());
    }

    /**
     * Clearing the selected state matters because the drag handler ignores touches while the text
     * is selected.
     */
    public void disableAll() {
        btndel.setVisibility(View.GONE);
        btnrot.setVisibility(View.GONE);
        btnscl.setVisibility(View.GONE);
        imgring.setVisibility(View.GONE);
        btnflip.setVisibility(GONE);
        textViewArt.setCursorVisible(false);
        textViewArt.setSelected(false);
        textViewArt.setFocusable(false);
        textViewArt.setFocusableInTouchMode(false);
        textViewArt.setClickable(false);

    }

    public void setTextGravity(int gravity) {
        textViewArt.setGravity(gravity);
        textArtEntity.setGravity(gravity);
        textViewArt.reAdjust();
    }

    public int getTextGravity() {
        return textViewArt.getGravity();
    }

    /**
     * Applies a Hindi font whatever the language; if setTypeFace throws, the entity keeps its old
     * font name.
     */
    public void setFontFromAssetsHindi(String path) {
        if (path == null || path.isEmpty()) return;
        try {
            textViewArt.setTypeFace(context, path);
            textViewArt.reAdjust();
            textArtEntity.setFont_hindi(path.replace("Fonthi/", ""));
            if (programTouch) {
                programmaticalTouch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The font name is saved without its folder prefix, into the Hindi or default field chosen by
     * language.
     */
    public void setFontFromAssets(String path) {
        if (path == null || path.isEmpty()) return;
        try {
            textViewArt.setTypeFace(context, path);
            textViewArt.reAdjust();
            if (language.equals(Constants.HINDILANGUAGECODE)) {
                textArtEntity.setFont_hindi(path.replace("Fonthi/", ""));
            } else {
                textArtEntity.setFont_default(path.replace("Font/", ""));
            }
            if (programTouch) {
                programmaticalTouch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call flips resize, so calls alternate between +10 px and -10 px on both dimensions, and
     * every pair of calls restores the size.
     */
    public void programmaticalTouch() {
        resize = !resize;
        Log.e("Resize Clipart", "Resize Clipart : " + resize);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layGroup
                .getLayoutParams();
        int plus = resize ? 10 : -10;
        layoutParams.width = layoutParams.width + plus;
        layoutParams.height = layoutParams.height + plus;
        layGroup.setLayoutParams(layoutParams);
        textArtEntity.setParams(layoutParams);

        layGroup.invalidate();
    }

    /**
     * Example: 0.5 is stored as Math.round(127.5), which is 128.
     */
    public void setTextAlpha(float alpha) {
        textViewArt.setAlpha(alpha);
        textArtEntity.setAlpha(Math.round(alpha * 255));
    }

    public void setTextToUpperCase() {
        // The text watcher mirrors the shown text into the entity, so the typed case is put back
        // there for setToNormalCase.
        String text = textArtEntity.getText();
        textViewArt.setText(text.toUpperCase());
        textArtEntity.setText(text);
        textViewArt.reAdjust();
    }

    public void setToNormalCase() {
        textViewArt.setText(textArtEntity.getText());
        textViewArt.reAdjust();
    }

    public void setLinespacing(int i) {
        textViewArt.setLineSpacing(i, 1);
    }

    /**
     * Reports the text view's alpha rather than the group's own.
     */
    public float getAlpha() {
        return textViewArt.getAlpha();
    }

    public int getTextAlpha() {
        return Math.round(textViewArt.getAlpha() * 255);
    }

    /**
     * Example: 128 becomes about 0.502.
     */
    public void setTextAlpha(int alpha) {
        setTextAlpha(alpha / 255f);
    }

    /**
     * Does nothing when utils is null; the entity stores the colour converted by utils.getColor.
     */
    public void setTextColor(int color) {
        if (utils != null)
            try {
                textViewArt.setTextColor(color);
                textViewArt.invalidate();
                textArtEntity.setColor(utils.getColor(color));

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public void setTextColor(String textcolor) {
        if (textcolor != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            setTextColor(Color.parseColor(textcolor));
        }
    }

    public TextPaint getPaint() {
        return textViewArt.getPaint();
    }

    private void setStyle(int style) {
        // Applies the style on top of the current typeface, keeping the font family.
        textViewArt.setTypeface(textViewArt.getTypeface(), style);
        textViewArt.reAdjust();
        textViewArt.invalidate();
    }

    public void underline(boolean isTap) {
        if (isTap) {
            // setPaintFlags replaces the whole flag set, so any other paint flags are cleared too.
            textViewArt.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            textViewArt.setPaintFlags(0);
        }

    }

    public void setFlip() {
        // Mirrors only the text view, toggling its Y rotation between 0 and 180.
        if (textViewArt.getRotationY() == 180) textViewArt.setRotationY(0);
        else textViewArt.setRotationY(180);
        textArtEntity.flip();
    }

    boolean hasLineBreak(String substring, int textSize) {
        // A fresh TextPaint uses the default typeface, not the text view's font; the result is
        // true when the text is wider than the view minus 20 px.
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        float width = textPaint.measureText(substring);
        return width > getWidth() - 20;
    }

    public void setText(String data) {
        textViewArt.setText(data);
        // The font name passed on is always the entity's default font.
        textViewArt.setFontName(textArtEntity.getFont_default());
        textArtEntity.setText(data);
    }

    public void rotate(float angle) {
        // Rotates the whole group, so the handles turn with the text.
        layGroup.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        layGroup.setRotation(angle);
        layGroup.invalidate();
        textArtEntity.setRotation(angle);
    }

    private void setLayoutWH(int width, int height, int x, int y, float padding) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        // The negative right and bottom margins equal the padding.
        layoutParams.bottomMargin = layoutParams.rightMargin = (int) -padding;
        layGroup.setLayoutParams(layoutParams);
        layGroup.invalidate();
        textArtEntity.setParams(layoutParams);
    }

    public void setParams(RelativeLayout.LayoutParams params) {
        layGroup.setLayoutParams(params);
        layGroup.invalidate();
        textArtEntity.setParams(params);
    }

    public void setOnTextArtListener(TextArtListener textArtListener) {
        this.textArtListener = textArtListener;
    }

    /**
     * Callbacks: onClosed gets the removed group, onDoubleTapped gets the current text only when
     * editing is enabled, and onEditText is raised by the flip handle.
     */
    public interface TextArtListener {
        void onClosed(View layout);

        void onDoubleTapped(View layout, String text);

        void onEditText(View view);

        void onSingleTapped(View view);
    }
}
