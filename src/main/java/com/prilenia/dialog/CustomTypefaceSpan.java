/*
 * Applies a given typeface to a span of text for both drawing and measuring. When the text's
 * previous style asked for bold or italic and the new typeface does not supply it, the style is
 * faked on the paint.
 */
package com.prilenia.dialog;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * This span changes the font of the text
 */
public class CustomTypefaceSpan extends MetricAffectingSpan
{
    /*------ Attributes ------------------------------------------------------*/

    private final Typeface typeface;

    /*------ Methods ---------------------------------------------------------*/

    public CustomTypefaceSpan(Typeface typeface)
    {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint)
    {
        applyFontStyle(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint)
    {
        // Measuring must use the same font as drawing, or the laid-out widths would not match the
        // drawn text.
        applyFontStyle(textPaint);
    }

    private void applyFontStyle(Paint paint)
    {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null)
        {
            oldStyle = 0;
        }
        else
        {
            oldStyle = old.getStyle();
        }

        // Keeps the style bits the old typeface had that the new one lacks; example: old
        // BOLD_ITALIC (3), new ITALIC (2), giving 3 & ~2 = 1, so only bold is faked.
        int faking = oldStyle & ~typeface.getStyle();
        if ((faking & Typeface.BOLD) != 0)
        {
            paint.setFakeBoldText(true);
        }
        if ((faking & Typeface.ITALIC) != 0)
        {
            // A negative horizontal skew slants glyphs to the right, imitating italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
