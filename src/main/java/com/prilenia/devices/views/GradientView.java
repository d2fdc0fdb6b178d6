/*
 * Draws a color-picker strip and turns touches into a color. In hue mode, x gives hue from 0 to
 * 360 and y gives saturation from 0 to 1, drawn over a hue gradient screened with a
 * white-to-transparent vertical mask. In brightness mode, x gives value from 1 at the left to 0 at
 * the right, drawn over a gradient from the full-brightness color to black. Touches set the
 * pointer, selectColorAt updates mHSV and selectedColor, and on release notifyColorChanged pushes
 * the color to a linked brightness view and to the listener. bounds is set only in onLayout, so
 * work that needs a laid-out size is deferred or skipped before then.
 */
package com.prilenia.devices.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lordemex.android.R;
import com.prilenia.devicemodes.ColorTemperature;

public class GradientView extends View
{
    // constants
    //
    private static final int[] hueColors = new int[]{
            0xffff0000,
            0xffffff00,
            0xff00ff00,
            0xff00ffff,
            0xff0000ff,
            0xffff00ff,
            0xffff0000
    };


    /**
     * The vertical mask runs from opaque white at the top to transparent at the bottom. Screened
     * over the hue gradient it whitens the top, which matches saturation 0 at the top in
     * yToSaturation.
     */
    private static final int[] alphaColors = new int[]{
            0xffFFFFFF,
            Color.argb(128, 255, 255, 255),
            Color.argb(0, 255, 255, 255),
    };

    // component fields
    //
    private RectF bounds = new RectF();

    private int[] gradColors = hueColors;

    private int[] alphaGradColors = alphaColors;

    /**
     * Holds the current hue in degrees, the saturation and the value. getmHSV returns this same
     * array, so callers see later changes and can change it.
     */
    private float[] mHSV = new float[] { 1.0f, 1.0f, 1.0f };

    /**
     * -1 means no position is pending; any other value is a 0..1 fraction stored by
     * setPointerPositionX before layout and applied later by updatePointerFromHsv.
     */
    private float pendingPointerPositionX = -1;

    /**
     * Stops for the brightness-mode gradient: setColorInternal replaces index 0 with the current
     * color at full value, and index 1 stays opaque black.
     */
    private int[] brightnessColors = new int[] { 0, 0xff000000 };

    private float radius = 0.f;

    private int selectedColor = 0xffffffff;

    private boolean isBrightnessGradient = false;
    private GradientView brightnessGradientView;

    private Paint gradientPaint;
    private Paint borderPaint;


    private Shader shader;

    /**
     * MIN_VALUE marks that no pointer position exists yet; setColorInternal only takes brightness
     * from pointerX once one does.
     */
    private int pointerX = Integer.MIN_VALUE;
    private int pointerY;
    private int pointerHeight = 0;
    private int pointerWidth = 0;
    private boolean lockPointerInBounds = false;
    private boolean drawPointerCircle = true;
    private Drawable pointerDrawable;

    private ColorTemperature colorTemperatureType = null;


    // listeners
    //
    public interface OnColorChangedListener {
        void onColorChanged(GradientView gradientView, int selectedColor);
    }

    private OnColorChangedListener onColorChangedListener;


    // constructor
    //
    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs);
    }


    // "private" methods
    //
    private int brightnessToX(float brightness) {
        // This is the inverse of xToBrightness: value 1 maps to bounds.left and 0 to bounds.right.
        // For example, 0.25 on a 200-wide strip starting at 10 gives 10 + 200*0.75 = 160.
        return (int) (bounds.left + bounds.width() * (1.0f - brightness));
    }

    private void updateShader() {
        Shader hueShader, maskShader;

        // The brightness shader varies only horizontally, while the hue shader adds a vertical
        // mask, so the hue strip changes in both directions.
        if (isBrightnessGradient) {
            shader = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.top, brightnessColors, null, Shader.TileMode.CLAMP);
        } else {
            hueShader = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.top, gradColors, null, Shader.TileMode.CLAMP);
            maskShader = new LinearGradient(0, bounds.top, 0, bounds.bottom, alphaGradColors, null, Shader.TileMode.CLAMP);
            // SCREEN lightens the hue toward white where the mask is white and leaves it unchanged
            // where the mask is transparent.
            shader = new ComposeShader(maskShader, hueShader, PorterDuff.Mode.SCREEN);
        }
        gradientPaint.setShader(shader);
    }

    /**
     * V is set to 1 in the caller's array only long enough to build the color and is then
     * restored, so the array comes back as it went in.
     */
    private int colorAtFullBrightness(float[] HSV) {
        if (HSV[2] != 1.0f) {
            float tempV = HSV[2];
            HSV[2] = 1.0f;
            int tempColor = Color.HSVToColor(HSV);
            HSV[2] = tempV;
            return tempColor;
        } else {
            return Color.HSVToColor(HSV);
        }
    }

    private int hueToX(float hue) {
        // For example, hue 180 on a 200-wide strip starting at 10 gives 10 + 180*200/360 = 110.
        return (int) (bounds.left + hue * bounds.width() / 360.f );
    }

    private void init(AttributeSet attrs) {
        this.setClickable(true);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);

        this.setLayerType(View.LAYER_TYPE_SOFTWARE, isInEditMode() ? null : gradientPaint);

        // The default corner radius is 10dp converted to pixels; the radius attribute can override
        // it in the loop below.
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.f, getResources().getDisplayMetrics());

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientView);
            final int N = typedArray.getIndexCount();

            // getIndexCount counts only the attributes actually set in XML, so unset ones keep the
            // defaults above.
            for (int i = 0; i < N; ++i) {
                final int attr = typedArray.getIndex(i);
                // styleable indices: 0 = lock pointer in bounds, 1 = pointer drawable, 2 = radius
                switch (attr) {
                    case 0:
                        setLockPointerInBounds(typedArray.getBoolean(attr, false));
                        break;
                    case 1:
                        setPointerDrawable(typedArray.getDrawable(attr));
                        break;
                    case 2:
                        setRadius(typedArray.getDimensionPixelSize(attr, 0));
                        break;
                }
            }
            // recycle hands the TypedArray back to the framework, so it must not be used after
            // this.
            typedArray.recycle();
        }
    }

    private void drawPointer(Canvas canvas) {
        if (pointerDrawable != null) {
            float newX = 0.f, newY = 0.f;
            int height = getHeight();
            // Subtracting half the pointer size centers the drawable on pointerX and pointerY.
            int halfPointerWidth = pointerWidth >> 1;
            int halfPointerHeight = pointerHeight >> 1;

            if (!isBrightnessGradient) {
                newX = pointerX - halfPointerWidth;
                newY = pointerY - halfPointerHeight;
                // When locked, the whole pointer stays inside bounds; when unlocked, the pointer's
                // center may reach the left and right edges, so half of it can hang outside.
                if (lockPointerInBounds) {
                    newX = Math.max(bounds.left, Math.min(newX, bounds.right - pointerWidth));
                    newY = Math.max(bounds.top, Math.min(newY, bounds.bottom - pointerHeight));
                } else {
                    newX = Math.max(bounds.left - halfPointerWidth, Math.min(newX, bounds.right - halfPointerWidth));
                    newY = Math.max(bounds.top - halfPointerWidth, Math.min(newY, bounds.bottom - halfPointerHeight));
                }
            } else {
                newX = pointerX - halfPointerWidth;

                // In brightness mode, Y does not follow the touch. If onLayout scaled the pointer
                // down, it is centered vertically; otherwise newY starts at 0 before clamping.
                if (pointerHeight != pointerDrawable.getIntrinsicHeight()) {
                    newY = (height >> 1) - halfPointerHeight;
                }
                if (lockPointerInBounds) {
                    newX = Math.max(bounds.left, Math.min(newX, bounds.right - pointerWidth));
                    newY = Math.max(bounds.top, Math.min(newY, bounds.bottom - pointerHeight));
                } else {
                    newX = Math.max(bounds.left - halfPointerWidth, Math.min(newX, bounds.right - halfPointerWidth));
                    newY = Math.max(bounds.top - halfPointerWidth, Math.min(newY, bounds.bottom - halfPointerHeight));
                }
            }

            // The canvas is translated, the drawable is drawn at its 0,0 bounds, and the canvas is
            // translated back so that later drawing is not shifted.
            canvas.translate(newX, newY);
            pointerDrawable.draw(canvas);
            canvas.translate(-newX, -newY);
        }
    }

    private float xToHue(float x) {
        // For example, x=110 on a 200-wide strip starting at 10 gives 360*100/200 = 180 degrees.
        return 360.f * (x - bounds.left) / bounds.width();
    }

    private float yToSaturation(float y) {
        // Gives 0 at the top edge and 1 at the bottom; for example, y=60 with top 10 and height
        // 100 gives 0.5.
        return 1.f / bounds.height() * (y - bounds.top);
    }

    private float xToBrightness(float x) {
        // Gives 1 at the left edge and 0 at the right; for example, x=160 with left 10 and width
        // 200 gives 1 - 150/200 = 0.25.
        return 1.f - 1.f / bounds.width() * (x - bounds.left);
    }

    private int saturationToY(float s) {
        return (int) (bounds.top + bounds.height() * s);
    }

    private void updatePointerFromHsv() {
        // Before layout, bounds is empty, so the pointer is left where it is; onLayout calls this
        // method again once bounds are set and a pointer drawable exists.
        if (bounds.width() != 0.f && bounds.height() != 0.f) {
            if (!isBrightnessGradient) {
                pointerX = hueToX(mHSV[0]);
                pointerY = saturationToY(mHSV[1]);
            } else {
                pointerX = brightnessToX(mHSV[2]);
            }
        }

        // A pending fraction overrides the x just derived from HSV.
        if (pendingPointerPositionX != -1) {
            this.setPointerPositionX(pendingPointerPositionX);
        }
    }

    protected void notifyColorChanged(int color) {
        // The linked brightness view gets the new color without moving its pointer, so it keeps
        // its current brightness position.
        if (brightnessGradientView != null) {
            brightnessGradientView.setColorInternal(color, false);
        }

        if (onColorChangedListener != null) {
            onColorChangedListener.onColorChanged(this, color);
        }
    }


    // "public" methods
    //
    public float getPointerPositionX() {
        // Returns pointerX as a fraction of the strip, clamped to bounds. When the pointer is
        // locked, the usable width shrinks by half the pointer width, which mirrors
        // setPointerPositionX. graMin ends up holding the divisor: pointerX 110 with left 10 and
        // width 200, unlocked, gives 100/200 = 0.5.
        float length, graMin = 0.f;

        if (!lockPointerInBounds) {
            length = Math.max(bounds.left, Math.min(pointerX, bounds.right));
            graMin = bounds.left;
            length -= graMin;
            graMin = bounds.width();
        } else {
            length = Math.max(bounds.left, Math.min(pointerX, bounds.right - pointerWidth/2));
            graMin = bounds.left;
            length -= graMin;
            graMin = bounds.width() - pointerWidth / 2;
        }
        return length / graMin;
    }

    public float getRadius() {
        return radius;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public float[] getmHSV() {
        return mHSV;
    }

    protected void selectColorAt(int x, int y, boolean flag) {
        // Coordinates are clamped to bounds first, so dragging outside the strip pins the color at
        // the edge value.
        x = (int) Math.max(bounds.left, Math.min(x, bounds.right));
        y = (int) Math.max(bounds.top, Math.min(y, bounds.bottom));

        float selectX1 = 0.f, selectX2 = 0.f;

        if (isBrightnessGradient) {
            selectX1 = xToBrightness(x);
            mHSV[2] = selectX1;
            selectedColor = Color.HSVToColor(mHSV);
        } else {
            selectX1 = xToHue(x);
            selectX2 = yToSaturation(y);
            mHSV[0] = selectX1;
            mHSV[1] = selectX2;
            // Hue mode always selects full value; brightness is chosen separately on the
            // brightness view.
            mHSV[2] = 1.f;
            selectedColor = Color.HSVToColor(mHSV);
        }

        // onTouchEvent passes true only on release or cancel, so listeners are not notified during
        // a drag.
        if (flag) {
            notifyColorChanged(selectedColor);
        }
    }

    protected void setColorInternal(int color, boolean pointerFlag) {
        // colorToHSV overwrites mHSV in place.
        Color.colorToHSV(color, this.mHSV);

        if (isBrightnessGradient) {
            // In brightness mode, the gradient's left stop becomes the incoming color at full
            // value and the shader is rebuilt. If a pointer position exists, its x replaces V, so
            // the resulting color follows the slider position rather than the incoming brightness.
            this.brightnessColors[0] = this.colorAtFullBrightness(this.mHSV);

            this.selectedColor = Color.HSVToColor(this.mHSV);

            this.updateShader();

            if (pointerX != Integer.MIN_VALUE) {
                this.mHSV[2] = this.xToBrightness(pointerX);
            }
            color = Color.HSVToColor(this.mHSV);
        }

        if (this.colorTemperatureType == ColorTemperature.COLOR_COLD) {
            this.mHSV[0] = color * 360 / 256;
        }

        if (this.colorTemperatureType == ColorTemperature.COLOR_WARM) {
            this.mHSV[0] = (256 - color) * 360 / 256;
        }

        if (pointerFlag) {
            updatePointerFromHsv();
        }

        // selectedColor ends up as the color passed in, or, in brightness mode, that color rebuilt
        // with the pointer's brightness; this replaces the value set earlier in that branch.
        selectedColor = color;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the pointer can be drawn until updateShader has created a shader.
        if (shader != null) {
            // The white border paint fills the same rounded rectangle first, under the gradient,
            // so transparent parts of the gradient show white.
            canvas.drawRoundRect(this.bounds, radius, radius, this.borderPaint);
            canvas.drawRoundRect(this.bounds, radius, radius, this.gradientPaint);
        }

        if (drawPointerCircle) {
            drawPointer(canvas);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Bounds are the content area inside the padding, in view-local coordinates.
        bounds.set((float) getPaddingLeft(), (float) getPaddingTop(), (float) (right - left - getPaddingRight()), (float) (bottom - top - getPaddingBottom()));

        // The shader is rebuilt only when size or position changed; otherwise the existing one
        // still matches bounds.
        if (changed) {
            this.updateShader();
        }

        if (pointerDrawable != null) {
            // A pointer taller than the strip is scaled down with its aspect ratio kept: a 40x60
            // drawable in a 30-high strip becomes 20x30.
            int selectLeft = (int) bounds.height();
            pointerHeight = pointerDrawable.getIntrinsicHeight();
            pointerWidth = pointerDrawable.getIntrinsicWidth();

            if (selectLeft < pointerHeight) {
                pointerHeight = selectLeft;
                pointerWidth = (int) ((float) pointerWidth * ((float)selectLeft / (float) pointerDrawable.getIntrinsicHeight()));
            }

            pointerDrawable.setBounds(0, 0, pointerWidth, pointerHeight);

            updatePointerFromHsv();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no size constraint the view asks for the pointer drawable's intrinsic size, or 0x0
        // when there is none. EXACTLY takes the given size, and AT_MOST caps the pointer size at
        // it.
        int pointerHeight = 0, pointerWidth = 0;

        if (pointerDrawable != null) {
            pointerHeight = pointerDrawable.getIntrinsicHeight();
            pointerWidth = pointerDrawable.getIntrinsicWidth();
        }

        int selectWidth = MeasureSpec.getMode(widthMeasureSpec);
        int selectSize = MeasureSpec.getSize(widthMeasureSpec);

        int selectHeight = MeasureSpec.getMode(heightMeasureSpec);
        int mods = MeasureSpec.getSize(heightMeasureSpec);

        int width = pointerWidth, height = pointerHeight;

        if (selectWidth == MeasureSpec.EXACTLY) {
            width = selectSize;
        } else if (selectWidth == MeasureSpec.AT_MOST) {
            width = Math.min(width, selectSize);
        }

        if (selectHeight == MeasureSpec.EXACTLY) {
            height = mods;
        } else if (selectHeight == MeasureSpec.AT_MOST) {
            height = Math.min(height, mods);
        }

        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // States this class did not save go straight to the superclass.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }

        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());

        this.isBrightnessGradient = savedState.isBrightnessGradient;

        // The mode is restored before the color so that setColorInternal takes the right branch;
        // repositioning the pointer from HSV only works once bounds are laid out.
        this.setColorInternal(savedState.selectedColor, true);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.isBrightnessGradient = this.isBrightnessGradient;
        // Only the mode and the color are saved, and restore rebuilds the pointer from them.
        savedState.selectedColor = this.selectedColor;

        return savedState;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Stops parents from intercepting the drag until release or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                getParent().requestDisallowInterceptTouchEvent(false);
                flag = true;
                break;
            }
        }

        // Every event, moves included, updates the pointer and the selected color; only up and
        // cancel notify.
        pointerX = (int) event.getX();
        pointerY = (int) event.getY();

        this.selectColorAt(pointerX, pointerY, flag);
        this.invalidate();

        return super.onTouchEvent(event);
    }

    public void setBrightnessGradientView(GradientView gradientView) {
        // Linking switches the other view into brightness mode and seeds it with this view's
        // color; linking the same view again does nothing.
        if (brightnessGradientView != gradientView) {
            this.brightnessGradientView = gradientView;

            if (this.brightnessGradientView != null) {
                this.brightnessGradientView.setIsBrightnessGradient(true);
                this.brightnessGradientView.setColor(selectedColor);
            }
        }
    }

    public void setColor(int color) {
        // A color equal to the current one is ignored, so HSV and the pointer are not reset.
        if (selectedColor != color) {
            this.setColorInternal(color, true);
        }
    }

    public void setColorTemperatureType(ColorTemperature type) {
        this.colorTemperatureType = type;
    }

    public void setDrawPointerCircle(boolean flag) {
        drawPointerCircle = flag;

        this.postInvalidate();
    }

    /**
     * Neither this nor setGradColors rebuilds the shader; the new stops take effect at the next
     * updateShader call.
     */
    public void setGradAlpha(int[] grad) {
        this.alphaGradColors = grad;
    }

    public void setGradColors(int[] grad) {
        this.gradColors = grad;
    }

    /**
     * This only sets the mode; the shader and the pointer follow at the next layout or color set.
     */
    public void setIsBrightnessGradient(boolean flag) {
        this.isBrightnessGradient = flag;
    }

    public void setLockPointerInBounds(boolean flag) {
        if (flag != lockPointerInBounds) {
            lockPointerInBounds = flag;
            this.invalidate();
        }
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.onColorChangedListener = listener;
    }

    public void setPointerDrawable(Drawable drawable) {
        if (pointerDrawable != drawable) {
            pointerDrawable = drawable;
            // requestLayout leads to a new measure and layout, where onLayout recomputes the
            // pointer's size and position.
            this.requestLayout();
        }
    }

    public void setPointerPositionX(float pos) {
        // The position is clamped to 0..1. For example, 0.5 with left 10 and width 200 gives
        // pointerX 110; when locked with pointerWidth 20, it gives 10 + 0.5*190 = 105.
        float width = Math.max(0.f, Math.min(1.f, pos));
        // Before layout, the fraction is stored and applied later by updatePointerFromHsv.
        if (bounds.width() == 0.f) {
            pendingPointerPositionX = width;
        } else {
            if (!lockPointerInBounds) {
                pointerX = (int) (bounds.left + width * bounds.width());
            } else {
                pointerX = (int) (bounds.left + width * (bounds.width() - pointerWidth / 2));
            }
            pendingPointerPositionX = -1;
        }
        this.invalidate();
    }

    public void setRadius(float newRadius) {
        if (newRadius != radius) {
            radius = newRadius;
            this.invalidate();
        }
    }

    /**
     * The parcel holds the color and then the mode flag as 0 or 1, and the reading constructor
     * must use the same order as writeToParcel.
     */
    private static class SavedState extends BaseSavedState {
        /**
         * Android looks up this CREATOR field to rebuild the state from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int count) {
                return new SavedState[count];
            }
        };

        boolean isBrightnessGradient;

        int selectedColor;

        SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        private SavedState(Parcel parcel) {
            super(parcel);

            selectedColor = parcel.readInt();
            isBrightnessGradient = parcel.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);

            parcel.writeInt(selectedColor);
            parcel.writeInt(isBrightnessGradient ? 1 : 0);
        }
    }
}
