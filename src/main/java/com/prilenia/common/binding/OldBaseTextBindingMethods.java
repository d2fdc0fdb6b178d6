/*
 * Static helpers that style parts of a TextView's text with spans (highlight color and font, bold,
 * clickable links, phone links, subtitles) and toggle error or editable states. Each apply* helper
 * finds only the first occurrence of the target with TextUtils.indexOf. If the text is already a
 * SpannableString, the helper adds spans to that object instead of copying it, so repeated calls
 * stack spans on one string. Several helpers read the view's current text, so they must run after
 * the text is set.
 */
package com.prilenia.common.binding;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.prilenia.dialog.CustomTypefaceSpan;
import com.prilenia.devicegroups.KeyboardUtils;
import com.lordemex.android.R;

public final class OldBaseTextBindingMethods {

    /**
     * E.g. "Name" becomes "Name *", and the first "*" in the whole text (here at index 5) is
     * colored. No click span is added because action is null.
     */
    public static void setRequiredIndicator(TextView textView, boolean isVisible) {
        if (isVisible) {
            Context context = textView.getContext();
            textView.setText(applyLinkSpan(context, textView.getText() + " *", "*",
                    ContextCompat.getColor(context, R.color.require_star_color), null, null, false));
        }
    }

    /**
     * The span range starts at the old text length, so it also covers the "\n". E.g. "Title" plus
     * "sub" spans indices 5 to 9 in gray at 14dp.
     */
    public static void appendSubtitle(TextView textView, String subtitle) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(textView.getText())
                .append("\n")
                .append(subtitle);

        int start = textView.getText().length();
        int end = result.length();
        result.setSpan(new ForegroundColorSpan(0xff888888), start, end, 0);
        result.setSpan(new AbsoluteSizeSpan(14, true), start, end, 0);

        textView.setText(result);
    }

    /**
     * Unlike the highlight helpers, this returns the original text untouched when partToBold is
     * not found.
     */
    public static CharSequence applyBoldSpan(Context context, CharSequence text, CharSequence partToBold) {
        int start = TextUtils.indexOf(text, partToBold);
        if (start >= 0) {
            // Spans are set in place on an existing SpannableString.
            SpannableString spannable = (text instanceof SpannableString) ? (SpannableString) text : new SpannableString(text);
            int end = start + partToBold.length();

            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            Typeface face = ResourcesCompat.getFont(context, R.font.open_sans_regular_family);
            spannable.setSpan(new CustomTypefaceSpan(face), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return spannable;
        }

        return text;
    }

    public static void setHighlight(TextView textView, CharSequence partToHighlight) {
        CharSequence text = textView.getText();
        textView.setText(applyHighlightSpan(textView.getContext(), text, partToHighlight));
    }

    public static void setNormalHighlight(TextView textView, CharSequence partToHighlight) {
        CharSequence text = textView.getText();
        textView.setText(applyNormalHighlightSpan(textView.getContext(), text, partToHighlight));
    }

    /**
     * The boolean resource isOnboardingWithoutHighlight turns highlighting off entirely.
     */
    public static void highlightIfEnabled(TextView textView, CharSequence partToHighlight) {
        CharSequence text = textView.getText();
        Context context = textView.getContext();
        boolean flag = context.getResources().getBoolean(R.bool.isOnboardingWithoutHighlight);
        if (!flag) {
            textView.setText(applyHighlightSpan(context, text, partToHighlight));
        }
    }

    /**
     * Each pass feeds its result into the next, so every part's spans land on the same
     * SpannableString. Each part still colors only its first match.
     */
    public static void highlightAll(TextView textView, CharSequence... partsToHighlight) {
        CharSequence text = textView.getText();
        Context context = textView.getContext();
        boolean flag = context.getResources().getBoolean(R.bool.isOnboardingWithoutHighlight);
        if (!flag) {
            for (CharSequence partToHighlight : partsToHighlight) {
                text = applyHighlightSpan(context, text, partToHighlight);
            }
            textView.setText(text);
        }
    }

    public static void boldSubstring(TextView textView, CharSequence partToBold) {
        CharSequence text = textView.getText();
        Context context = textView.getContext();
        textView.setText(applyBoldSpan(context, text, partToBold));
    }

    /**
     * Same as applyHighlightSpan but with text_normal_color. A SpannableString is returned even
     * when there is no match.
     */
    private static CharSequence applyNormalHighlightSpan(Context context, CharSequence text, CharSequence partToHighlight) {
        int start = TextUtils.indexOf(text, partToHighlight);

        SpannableString spannable = (text instanceof SpannableString) ? (SpannableString) text : new SpannableString(text);

        if (start >= 0) {
            int highlightColor = ContextCompat.getColor(context, R.color.text_normal_color);

            int end = start + partToHighlight.length();

            spannable.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            Typeface face = ResourcesCompat.getFont(context, R.font.open_sans_regular_family);
            spannable.setSpan(new CustomTypefaceSpan(face), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    private static CharSequence applyHighlightSpan(Context context, CharSequence text, CharSequence partToHighlight) {
        int start = TextUtils.indexOf(text, partToHighlight);

        SpannableString spannable = (text instanceof SpannableString) ? (SpannableString) text : new SpannableString(text);

        if (start >= 0) {
            int highlightColor = ContextCompat.getColor(context, R.color.ui8_onboarding_highlight_color);

            int end = start + partToHighlight.length();

            spannable.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            Typeface face = ResourcesCompat.getFont(context, R.font.open_sans_regular_family);
            spannable.setSpan(new CustomTypefaceSpan(face), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spannable;
    }

    /**
     * A null linkColor falls back to the onboarding highlight color. A click span is added only
     * when action is non-null, and when it is clicked, openAction takes precedence over opening
     * action as a URI. The text view needs a LinkMovementMethod (see enableLinkMovement) for
     * clicks to work.
     */
    public static CharSequence applyLinkSpan(Context context, CharSequence text, CharSequence partToHighlight, Integer linkColor, String action, Runnable openAction, boolean removeUnderline) {
        int start = TextUtils.indexOf(text, partToHighlight);
        SpannableString spanString = (text instanceof SpannableString) ? (SpannableString) text : new SpannableString(text);
        if (start >= 0) {
            if (linkColor == null) {
                linkColor = ContextCompat.getColor(context, R.color.ui8_onboarding_highlight_color);
            }

            int end = start + partToHighlight.length();

            spanString.setSpan(new ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            Typeface face = ResourcesCompat.getFont(context, R.font.open_sans_regular_family);
            spanString.setSpan(new CustomTypefaceSpan(face), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            if (action != null) {
                spanString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (openAction != null) {
                            openAction.run();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action));
                            context.startActivity(intent);
                        }
                    }
                }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            // An UnderlineSpan subclass that sets underline to false instead of drawing one.
            if (removeUnderline) {
                spanString.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        textPaint.setUnderlineText(false);
                    }
                }, start, end, 0);
            }
        }

        return spanString;
    }

    /**
     * Paints the background and every compound drawable red, or clears both filters.
     */
    public static void setErrorState(TextView editText, boolean isError) {
        setErrorBackground(editText, isError);
        if (isError) {
            tintCompoundDrawables(editText, ContextCompat.getColor(editText.getContext(), R.color.red_error_ui8));
        } else {
            tintCompoundDrawables(editText, null);
        }
    }

    private static void tintCompoundDrawables(TextView editText, Integer tint) {
        Drawable[] drawables = editText.getCompoundDrawables();
        for (Drawable localDrawable : drawables) {
            if (localDrawable != null) {
                // A null tint means clear, so tints set earlier are removed.
                if (tint == null) {
                    DrawableCompat.clearColorFilter(localDrawable);
                } else {
                    tintDrawable(tint, localDrawable);
                }
            }
        }
    }

    /**
     * Making the field read-only also clears its text, drops focus and hides the keyboard;
     * enabling it again does not restore the text.
     */
    public static void setEditableState(EditText editText, boolean isEditable) {
        if (isEditable) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
        } else {
            editText.setText("");
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.clearFocus();
            KeyboardUtils.INSTANCE.hideKeyboard(editText);
        }
    }

    /**
     * The view must have a background; the clear branch uses it directly.
     */
    public static void setErrorBackground(View view, boolean isError) {
        Drawable background = view.getBackground();
        if (isError) {
            tintDrawable(ContextCompat.getColor(view.getContext(), R.color.red_error_ui8), background);
        } else {
            DrawableCompat.clearColorFilter(background);
            background.invalidateSelf();
        }
    }

    private static void tintDrawable(int color, Drawable drawable) {
        // mutate gives the drawable its own state, so the filter does not spread to other views
        // sharing the resource. Drawables that cannot be mutated are left untinted.
        if (DrawableUtils.canSafelyMutateDrawable(drawable)) {
            drawable = drawable.mutate();
            drawable.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            drawable.invalidateSelf();
        }
    }

    public static void setPhoneLink(TextView textView, CharSequence phoneNumber) {
        textView.setText(applyPhoneLink(textView, phoneNumber));
    }

    /**
     * Unlike applyLinkSpan, this installs LinkMovementMethod itself. A click dials "tel:" plus the
     * number. With no match, the text is returned as is.
     */
    private static CharSequence applyPhoneLink(TextView textView, CharSequence phoneNumber) {
        CharSequence text = textView.getText();
        int startPhoneNumber = TextUtils.indexOf(text, phoneNumber);
        if (startPhoneNumber >= 0) {
            SpannableString spanText;
            if (text instanceof SpannableString) {
                spanText = (SpannableString) text;
            } else {
                spanText = new SpannableString(text);
            }

            int end = startPhoneNumber + phoneNumber.length();

            spanText.setSpan(new UnderlineSpan(), startPhoneNumber, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    textView.getContext().startActivity(intent);
                }
            }, startPhoneNumber, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            return spanText;
        }

        return text;
    }

    /**
     * Null keeps the current color.
     */
    public static void setTextColorOrKeep(TextView textView, Integer color) {
        if (color != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * Only turns on link clicks; false leaves any existing movement method in place.
     */
    public static void enableLinkMovement(TextView textView, boolean isOnboarding) {
        if (isOnboarding) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
