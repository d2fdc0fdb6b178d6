/*
 * Renders a TextStatus onto a TextView: its text and background color, a text color resolved from
 * a resource, and an optional left icon tinted with that same text color. Subclasses of TextStatus
 * decide the text color through the abstract getTextColor. The text, background and icon come from
 * its getters.
 */
package com.prilenia.ui8.databinding.adapters;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class TextStatusBinding {

    public final void bindStatus(TextView textView, TextStatus status) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(status, "status");

        // getTextColor is resolved through ContextCompat as a resource id. getBackgroundColor goes
        // to setBackgroundColor unchanged, so it must already be a color int, not a resource id.
        int textColor = ContextCompat.getColor(textView.getContext(), status.getTextColor());

        textView.setText(status.getText());
        textView.setBackgroundColor(status.getBackgroundColor());
        textView.setTextColor(textColor);

        final Integer icon = status.getIconRes();

        // When the status has no icon, the compound drawables are left untouched, so a reused
        // TextView keeps whatever icon an earlier status set.
        if (icon != null) {
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), icon);
            // ContextCompat.getDrawable can return null. That null is still passed on below, which
            // clears the left drawable.
            if (drawable != null) {
                // MULTIPLY multiplies each icon pixel by the text color. A white icon takes that
                // color exactly, and darker pixels stay darker.
                drawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.MULTIPLY));
            }

            // Sets the drawable tinted above as the left icon.
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        }
    }

    /**
     * getText is final. getBackgroundColor and getIconRes can be overridden by subclasses, along
     * with the required getTextColor.
     */
    public abstract static class TextStatus {

        private int backgroundColor;

        private String text;

        private Integer iconRes;

        public final String getText() {
            return this.text;
        }

        public int getBackgroundColor() {
            return this.backgroundColor;
        }

        public Integer getIconRes() {
            return this.iconRes;
        }

        // Color resource id for the text and the icon tint.
        public abstract int getTextColor();
    }
}
