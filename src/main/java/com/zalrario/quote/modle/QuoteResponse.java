/*
 * Models a quote design as a background string plus lists of clip-art layers, which carry an image
 * URL, and text-art layers, which carry text with font, color, gradient, shadow and border
 * settings. getDefaultTextArt and getDefaultClipArt build new layers with fixed starting geometry
 * and styling. Each layer stores its flip and freeze flags as ints but exposes them as booleans
 * that are true only for 1. Each layer also keeps any applied RelativeLayout.LayoutParams inside a
 * RelativeLayoutParams holder. DataEntity and both layer types implement Serializable; the outer
 * QuoteResponse does not.
 */
package com.zalrario.quote.modle;

import android.view.Gravity;
import android.widget.RelativeLayout;

import com.zalrario.quote.utils.RelativeLayoutParams;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a single DataEntity, and data stays null until setData is called.
 */
public class QuoteResponse {


    private DataEntity data;

    /**
     * Builds a text layer at x 25, y 35 with width 50 and height 30. It is unrotated, unflipped,
     * frozen, centered with Gravity.CENTER, and has white text at alpha 255. The font, style,
     * gradient and shadow color fields start as empty strings. The border, background and
     * highlight colors are left null, both font sizes stay 0, and borderSize keeps its field
     * default of 5.
     */
    public static DataEntity.TextArtEntity getDefaultTextArt(String txt) {

        DataEntity.TextArtEntity textArt = new DataEntity.TextArtEntity();
        textArt.setX_position(25);
        textArt.setY_position(35);
        textArt.setWidth(50);
        textArt.setHeight(30);
        textArt.setRotation(0);
        textArt.setFont_hindi("");
        textArt.setFont_default("");
        textArt.setFont_hightlight("");
        // Freeze 1 makes isFreeze return true, so a new text layer starts frozen while a new
        // clip-art layer does not.
        textArt.setFreeze(1);
        textArt.setText(txt);
        textArt.setColor("#FFFFFF");
        textArt.setStyle("");
        textArt.setAlpha(255);
        textArt.setGradient_start_color("");
        textArt.setGradient_end_color("");
        textArt.setShadow_radius(0);
        textArt.setShadow_x_offset(0);
        textArt.setShadow_y_offset(0);
        textArt.setShadow_color("");
        textArt.setFlip(0);
        // Assigned directly because setParams would always create a holder. Leaving it null makes
        // getParams return null for a fresh layer.
        textArt.params = null;
        textArt.setGravity(Gravity.CENTER);

        return textArt;
    }

    /**
     * Builds a clip-art layer for the given URL at x 25, y 25 with a 50 by 50 square size. It is
     * unrotated, unflipped, unfrozen and has an empty color string.
     */
    public static DataEntity.ClipArtEntity getDefaultClipArt(String url) {

        DataEntity.ClipArtEntity clipArt = new DataEntity.ClipArtEntity();
        clipArt.setX_position(25);
        clipArt.setY_position(25);
        clipArt.setWidth(50);
        clipArt.setHeight(50);
        clipArt.setRotation(0);
        clipArt.setColor("");
        clipArt.setFreeze(0);
        clipArt.setUrl(url);
        clipArt.setFlip(0);
        // Left null so getParams returns null until setParams is called.
        clipArt.params = null;

        return clipArt;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Holds the whole design. The getters return the stored lists and string as they are, so
     * ClipArt, TextArt and backGround are null until their setters run.
     */
    public static class DataEntity implements Serializable {

        private String backGround;
        private List<ClipArtEntity> ClipArt;
        private List<TextArtEntity> TextArt;

        public List<TextArtEntity> getTextArt() {
            return TextArt;
        }

        public void setTextArt(List<TextArtEntity> TextArt) {
            this.TextArt = TextArt;
        }

        public List<ClipArtEntity> getClipArt() {
            return ClipArt;
        }

        public void setClipArt(List<ClipArtEntity> ClipArt) {
            this.ClipArt = ClipArt;
        }


        public String getBackGround() {
            return backGround;
        }

        public void setBackGround(String backGround) {
            this.backGround = backGround;
        }


        /**
         * One image layer, with position, size and rotation as floats, an image URL, a color
         * string, and int flip and freeze flags.
         */
        public static class ClipArtEntity implements Serializable {

            private float x_position;
            private float y_position;
            private float width;
            private float height;
            private String url;
            private int flip;
            private String color;
            private float rotation;
            private int freeze;
            /**
             * Stays null until setParams is called, and getParams checks it before reading.
             */
            private RelativeLayoutParams params;

            /**
             * Always replaces the holder with a new one. Even a null argument leaves a non-null
             * holder, and getParams then returns whatever the holder returns instead of
             * short-circuiting to null.
             */
            public void setParams(RelativeLayout.LayoutParams layoutParams) {

                this.params = new RelativeLayoutParams();
                this.params.setLayoutParams(layoutParams);
            }

            public RelativeLayout.LayoutParams getParams() {

                if (params == null) return null;
                return this.params.getLayoutParams();
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            /**
             * True only when flip is exactly 1; 0, or any other value such as 2, reads as false.
             */
            public boolean getFlip() {
                return flip == 1;
            }

            public void setFlip(int flip) {
                this.flip = flip;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public float getWidth() {
                return width;
            }

            public void setWidth(float width) {
                this.width = width;
            }

            public float getHeight() {
                return height;
            }

            public void setHeight(float height) {
                this.height = height;
            }

            public float getX_position() {
                return x_position;
            }

            public void setX_position(float x_position) {
                this.x_position = x_position;
            }

            public float getY_position() {
                return y_position;
            }

            public void setY_position(float y_position) {
                this.y_position = y_position;
            }

            public float getRotation() {
                return rotation;
            }

            public void setRotation(float rotation) {
                this.rotation = rotation;
            }

            /**
             * Toggles between 0 and 1: 0 becomes 1 and every other value becomes 0. A stored 2,
             * which getFlip already reads as false, therefore still reads as false after one call.
             */
            public void flip() {
                this.flip = this.flip == 0 ? 1 : 0;
            }

            /**
             * True only when freeze is 1, so setFreeze with any other value unfreezes the layer.
             * The text layer exposes the same check as isFreeze.
             */
            public boolean getFreeze() {
                return freeze == 1;
            }

            public void setFreeze(int freeze) {
                this.freeze = freeze;
            }
        }

        /**
         * One text layer, with the same geometry, flip and freeze fields as a clip-art layer. It
         * adds text, gravity, three font names, two font sizes, colors, alpha, gradient, shadow
         * and border settings.
         */
        public static class TextArtEntity implements Serializable {
            private float x_position;
            private float y_position;
            private float width;
            private float height;
            private float rotation;
            private String font_hindi;
            private String font_default;
            private String font_hightlight;
            private int flip;
            private int freeze;
            private int gravity;
            private String text;
            private String color;
            private String style;
            /**
             * Stored as given with no range check; getDefaultTextArt sets 255.
             */
            private int alpha;
            private String gradient_start_color;
            private String gradient_end_color;
            private float shadow_radius;
            private float shadow_x_offset;
            private float shadow_y_offset;
            private String shadow_color;
            private String borderColor;
            private String background_color;
            private String highlight_color;
            /**
             * Both font sizes default to 0, and getDefaultTextArt does not set them.
             */
            private float font_default_size;
            private float font_highlight_size;

            /**
             * This is the only field with a non-zero initializer, so every new TextArtEntity,
             * including those from getDefaultTextArt, starts with border size 5.
             */
            private int borderSize = 5;
            /**
             * Uses the same holder pattern as ClipArtEntity: null until setParams, and getParams
             * returns null while it is null.
             */
            private RelativeLayoutParams params;

            public void setParams(RelativeLayout.LayoutParams layoutParams) {

                this.params = new RelativeLayoutParams();
                this.params.setLayoutParams(layoutParams);
            }

            public RelativeLayout.LayoutParams getParams() {

                if (params == null) return null;
                return this.params.getLayoutParams();
            }

            public String getFont_hindi() {
                return font_hindi;
            }

            public void setFont_hindi(String font_hindi) {
                this.font_hindi = font_hindi;
            }


            public int getAlpha() {
                return alpha;
            }

            public void setAlpha(int alpha) {
                this.alpha = alpha;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            /**
             * True only for a flip value of exactly 1.
             */
            public boolean getFlip() {
                return flip == 1;
            }

            public void setFlip(int flip) {
                this.flip = flip;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public float getWidth() {
                return width;
            }

            public void setWidth(float width) {
                this.width = width;
            }

            public float getHeight() {
                return height;
            }

            public void setHeight(float height) {
                this.height = height;
            }

            public float getX_position() {
                return x_position;
            }

            public void setX_position(float x_position) {
                this.x_position = x_position;
            }

            public float getY_position() {
                return y_position;
            }

            public void setY_position(float y_position) {
                this.y_position = y_position;
            }

            public float getRotation() {
                return rotation;
            }

            public void setRotation(float rotation) {
                this.rotation = rotation;
            }

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public String getGradient_start_color() {
                return gradient_start_color;
            }

            public void setGradient_start_color(String gradient_start_color) {
                this.gradient_start_color = gradient_start_color;
            }

            public String getGradient_end_color() {
                return gradient_end_color;
            }

            public void setGradient_end_color(String gradient_end_color) {
                this.gradient_end_color = gradient_end_color;
            }

            public float getShadow_radius() {
                return shadow_radius;
            }

            public void setShadow_radius(float shadow_radius) {
                this.shadow_radius = shadow_radius;
            }

            public float getShadow_x_offset() {
                return shadow_x_offset;
            }

            public void setShadow_x_offset(float shadow_x_offset) {
                this.shadow_x_offset = shadow_x_offset;
            }

            public float getShadow_y_offset() {
                return shadow_y_offset;
            }

            public void setShadow_y_offset(float shadow_y_offset) {
                this.shadow_y_offset = shadow_y_offset;
            }

            public String getShadow_color() {
                return shadow_color;
            }

            public void setShadow_color(String shadow_color) {
                this.shadow_color = shadow_color;
            }


            public String getFont_default() {
                return font_default;
            }

            public void setFont_default(String font_default) {
                this.font_default = font_default;
            }

            public String getFont_hightlight() {
                return font_hightlight;
            }

            public void setFont_hightlight(String font_hightlight) {
                this.font_hightlight = font_hightlight;
            }

            public int getGravity() {
                return gravity;
            }

            public void setGravity(int gravity) {
                this.gravity = gravity;
            }

            /**
             * Same toggle as the clip-art layer: 0 becomes 1, and anything else becomes 0.
             */
            public void flip() {
                this.flip = this.flip == 0 ? 1 : 0;
            }

            /**
             * Named isFreeze here but getFreeze on ClipArtEntity; both are true only for freeze 1.
             */
            public boolean isFreeze() {
                return freeze == 1;
            }

            public void setFreeze(int freeze) {
                this.freeze = freeze;
            }

            public float getFont_default_size() {
                return font_default_size;
            }

            public void setFont_default_size(float font_default_size) {
                this.font_default_size = font_default_size;
            }

            public float getFont_highlight_size() {
                return font_highlight_size;
            }

            public void setFont_highlight_size(float font_highlight_size) {
                this.font_highlight_size = font_highlight_size;
            }

            public String getHighlight_color() {
                return highlight_color;
            }

            public void setHighlight_color(String highlight_color) {
                this.highlight_color = highlight_color;
            }

            public String getBackground_color() {
                return background_color;
            }

            public void setBackground_color(String background_color) {
                this.background_color = background_color;
            }

            public String getBorderColor() {
                return borderColor;
            }

            public void setBorderColor(String borderColor) {
                this.borderColor = borderColor;
            }

            public int getBorderSize() {
                return borderSize;
            }

            public void setBorderSize(int borderSize) {
                this.borderSize = borderSize;
            }

        }
    }

}
