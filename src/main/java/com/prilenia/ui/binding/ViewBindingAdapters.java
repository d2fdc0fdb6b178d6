/*
 * Static helpers that push values from data binding into Android views and wire view events back
 * to callbacks. Images load through Glide; colors named by string go through parseColor, which
 * delegates to KeyboardUtils. Spinner selection flows both ways: bindSpinner sets the index and
 * reports user picks to an InverseBindingListener and an IndexCallback. The class holds no state,
 * and each method acts only on the view it is given. Methods that use addTextChangedListener or
 * addBottomSheetCallback add a new listener on each call, while the setOn... methods replace the
 * previous one.
 */
package com.prilenia.ui.binding;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.databinding.InverseBindingListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.ui.extensions.DeviceTooltipKt;
import com.prilenia.core.AppUtils;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.uipro.common.views.DeviceIconView;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.concurrent.TimeUnit;

import rx.functions.Action0;

/**
 * Only static methods, so there is nothing to construct or share between calls.
 */
public final class ViewBindingAdapters {

    public static void setImageBytes(ImageView imageView, byte[] imageBytes) {
        // A null array clears the image (resource 0) instead of leaving a stale picture from an
        // earlier binding.
        if (imageBytes != null) {
            Glide.with(imageView.getContext()).load(imageBytes).into(imageView);
        } else {
            imageView.setImageResource(0);
        }
    }

    public static void setOnImeDone(EditText view, Action0 runnable) {
        // ORs the DONE action into the existing IME options so other option flags already set on
        // the view are kept.
        view.setImeOptions(view.getImeOptions() | EditorInfo.IME_ACTION_DONE);
        // Replaces any earlier editor action listener. Returning false leaves the event
        // unconsumed, so the editor's default handling still runs after the callback.
        view.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                runnable.call();
            }
            return false;
        });

    }

    public static void setIndeterminateDrawableRes(ProgressBar view, int res) {
        // The compat create call returns null when the resource cannot be loaded as an animated
        // vector, and that case is skipped below.
        androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat drawable = androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(view.getContext(), res);
        if (drawable != null) {
            view.setIndeterminateDrawable(drawable);
            // An animated vector does not animate until started, so the spinner would stay frozen
            // without this call.
            drawable.start();
        }
    }

    public static void setHiddenKeepingSpace(View view, boolean hidden) {
        // hidden=true turns VISIBLE or GONE into INVISIBLE, so the view keeps its layout space.
        if (hidden) {
            if (view.getVisibility() != View.INVISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            // Only INVISIBLE is turned back to VISIBLE; a view that is GONE stays GONE when hidden
            // is false.
            if (view.getVisibility() == View.INVISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setRefreshing(SwipeRefreshLayout view, boolean refreshing) {
        view.setRefreshing(refreshing);
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The width is in pixels, or a LayoutParams constant such as MATCH_PARENT (-1). Assigning
        // it back through setLayoutParams makes the view request a new layout.
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Adds an anchor tag to a string
     *
     * @param view     the view we're binding to
     * @param text     the body text of the link, e.g., "Click here!"
     * @param linkRoot the actual link, e.g., http://example.com
     */
    public static void setLinkText(TextView view, String text, String linkRoot) {
        // A transparent highlight hides the colored box that would otherwise flash when the link
        // is tapped.
        view.setHighlightColor(Color.TRANSPARENT);
        SpannableString linkText = new SpannableString(text);
        // The span covers the whole string, from 0 to its length, so the entire text is clickable.
        linkText.setSpan(new URLSpan(linkRoot), 0, linkText.length(), 0);
        view.setText(linkText);
    }

    public static void setPeekHeight(View view, int peekHeight) {
        // BottomSheetBehavior.from throws unless the view's layout params carry a
        // BottomSheetBehavior.
        BottomSheetBehavior.from(view).setPeekHeight(peekHeight);
    }

    public static void setRadioCheckedListener(RadioGroup group, RadioGroup.OnCheckedChangeListener listener) {
        group.setOnCheckedChangeListener(listener);
    }

    /**
     * Shows the clear drawable at the end position only when the text is non-empty. Empty or null
     * text removes every compound drawable, not just the clear icon.
     */
    private static void updateClearIcon(CharSequence text, Drawable clear, EditText view) {
        if (text != null && text.length() > 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, clear, null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public static void bindClearIcon(EditText view, final Drawable clear) {
        // The icon is only updated after the first text change, so text present before binding
        // shows no icon until it is edited.
        view.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Note: this is called before the text is modified.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Note: this is called after the text is modified.
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon(s, clear, view);
            }
        });
    }

    public static void setSelectedState(View view, boolean isSelected) {
        view.setSelected(isSelected);
    }

    public static void selectItem(AdapterView view, Object object) {
        // Null is ignored. An item equal to the current selection is skipped, so no redundant
        // selection event is raised.
        if (object == null || object.equals(view.getSelectedItem())) {
            return;
        }
        int count = view.getCount();
        // Linear scan using equals; the first matching position wins, and no match leaves the
        // selection as it was.
        for (int i = 0; i < count; i++) {
            if (object.equals(view.getItemAtPosition(i))) {
                view.setSelection(i);
                return;
            }
        }
    }


    /**
     * Sets the text color resolved from a color name; a resolved value of 0 leaves the color unchanged.
     */
    public static void setTextColorName(TextView textView, String colorName) {
        int color = parseColor(colorName);
        // setTextColor(int) here sets one color for every state.
        if (color != 0) {
            textView.setTextColor(color);
        }
    }

    public static void setUnderline(TextView textView, boolean underline) {
        if (underline) {
            // Bitwise OR and AND-NOT change only the underline bit and keep the other paint flags
            // intact.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public static void setStrikeThrough(TextView textView, boolean strikeThrough) {
        // Same flag handling as setUnderline, but for the strike-through bit.
        if (strikeThrough) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public static void setOnRefreshListener(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        layout.setOnRefreshListener(listener);
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void setVideoPath(VideoView videoView, String path) {
        // Null or empty paths are skipped, so the current video source stays.
        if (!TextUtils.isEmpty(path)) {
            videoView.setVideoURI(Uri.parse(path));
        }
    }

    public static void setImageTint(ImageView imageView, String colorName) {
        int color = parseColor(colorName);
        // ColorStateList.valueOf applies the same tint to all states. A zero parse result leaves
        // the tint unchanged.
        if (color != 0) {
            imageView.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    public static void setVisibleIf(View view, boolean visible) {
        // setVisibility is called only when the value actually changes. false means GONE, so the
        // view gives up its space.
        if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void setEnabledRecursive(View view, boolean enabled) {
        // Depth-first: each view is set before its children, and every descendant of a ViewGroup
        // receives the same value.
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setEnabledRecursive(group.getChildAt(i), enabled);
            }
        }
    }

    private static int resolveDrawableRes(String url) {
        // Looks up a drawable resource named after the URL's last path segment. For a URL whose
        // path ends in /icons/lamp, AppUtils.getResourceId receives "lamp".
        return AppUtils.getResourceId(Uri.parse(url).getLastPathSegment(), R.drawable.class);
    }

    public static int getSelectedPosition(AdapterView view) {
        // AdapterView returns INVALID_POSITION (-1) when nothing is selected.
        return view.getSelectedItemPosition();
    }

    public static Object getSelectedItemValue(AdapterView view) {
        return view.getSelectedItem();
    }

    public static void setMinimumHeight(ImageView view, int minHeight) {
        view.setMinimumHeight(minHeight);
    }

    public static void setOnThrottledClick(View view, View.OnClickListener listener) {
        // throttleFirst passes the first click and drops the others in the next second. Clicks at
        // 0 s, 0.4 s and 1.2 s call the listener at 0 s and 1.2 s.
        com.jakewharton.rxbinding2.view.RxView.clicks(view).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> listener.onClick(view));
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setOnSpinnerTouch(Spinner spinner, final Action0 onNoSpinnerItemTouch) {
        // Runs the callback on every ACTION_UP. Returning false lets the spinner still handle the
        // touch and open its dropdown.
        spinner.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onNoSpinnerItemTouch.call();
            }
            return false;
        });
    }

    /**
     * Anchors onto {@link KeyboardUtils#parseColor(String)}
     */
    private static int parseColor(String colorName) {
        return KeyboardUtils.parseColor(colorName);
    }

    /**
     * Receives the adapter position that the user selected.
     */
    public interface IndexCallback {
        void onIndexSelected(int index);
    }

    public static void bindSpinner(final Spinner view, final int selectedIndex, final IndexCallback onNewIndexSelected,
                                   final InverseBindingListener changeListener) {
        // When changeListener is null, a null listener is installed, which removes any listener
        // set by an earlier binding.
        AdapterView.OnItemSelectedListener listener = null;
        if (changeListener != null) {
            listener = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The inverse binding is notified first, so the bound value can be read before
                    // the index callback runs.
                    changeListener.onChange();
                    if (onNewIndexSelected != null) {
                        onNewIndexSelected.onIndexSelected(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // empty
                }
            };
        }
        view.setOnItemSelectedListener(listener);
        // Out-of-range indexes, including -1, leave the current selection unchanged; so does the
        // index already selected (Android reports no selection for it, Robolectric's spinner
        // reports every setSelection, and a two-way binding would then set it again endlessly).
        if (selectedIndex >= 0 && selectedIndex < view.getCount() && selectedIndex != view.getSelectedItemPosition()) {
            view.setSelection(selectedIndex);
        }
    }

    public static void setSelectionListener(final Spinner view, final int selectedIndex, final IndexCallback onNewIndexSelected,
                                            final InverseBindingListener changeListener) {
        // Delegates unchanged to bindSpinner.
        bindSpinner(view, selectedIndex, onNewIndexSelected, changeListener);
    }

    public static void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setPeekCallback(View view, BottomSheetBehavior.BottomSheetCallback callback) {
        // Adds rather than replaces, so each call registers one more callback on the same
        // behavior.
        BottomSheetBehavior.from(view).addBottomSheetCallback(callback);
    }

    public static void setCardColor(CardView view, String colorName) {
        // Unlike setTextColorName, the parsed value is applied even when it is 0.
        view.setCardBackgroundColor(parseColor(colorName));
    }

    public static void setBackgroundFill(View view, final int colorRes) {
        // Only GradientDrawable backgrounds are recolored; other backgrounds are left as they are.
        if (view.getBackground() instanceof GradientDrawable) {
            // mutate gives this view its own drawable state, so the color change does not spread
            // to other views that share the same drawable.
            GradientDrawable drawable = (GradientDrawable) view.getBackground().mutate();
            if (drawable != null) {
                drawable.setColor(androidx.core.content.ContextCompat.getColor(view.getContext(), colorRes));
            }
        }
    }


    public static void keepCursorAtEnd(final EditText view, int cursorPosition) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Runs only when one change inserts more than one character, such as a paste or
               // setText. Pasting "abc" gives count 3 and moves the cursor to the end; typing one
               // character gives count 1 and leaves it in place.
               if (count > 1){
                   view.setSelection(s.length());
               }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static void bindDevice(DeviceIconView view, DeviceWithStaticData device, int fontColor, int iconColor) {
        view.setDevice(device);
        view.setFontColor(fontColor);
        view.setIconColor(iconColor);
    }

    public static void bindDeviceName(final TextView view, DeviceWithStaticData device) {
        // The tooltip is built from the device and the view's context; "GET_LANG" inside it is
        // replaced by the device name.
        String deviceName = device.getDevice().name;
        String deviceTooltip = DeviceTooltipKt.getDeviceTooltip(device.getDevice(), view.getContext());
        int status = device.getDevice().status;
        if (deviceTooltip != null && deviceTooltip.contains("GET_LANG")) {
            deviceTooltip = deviceTooltip.replace("GET_LANG", deviceName);
        }
        // A null or empty tooltip, checked after the replacement, hides the view and skips the
        // color and text updates.
        if (TextUtils.isEmpty(deviceTooltip)) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        // Status 1 and status 2 get their own colors; any other value uses client_color.
        switch (status) {
            case 1:
                view.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(),R.color.device_getting_name_color));
                break;
            case 2:
                if (deviceTooltip != null && deviceTooltip.contains("\n")) {
                    // For status 2 only the text after the last line break is kept: "a\nb\nc"
                    // becomes "c".
                    deviceTooltip = deviceTooltip.substring(deviceTooltip.lastIndexOf("\n") + 1);
                }
                view.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(),R.color.require_star_color));
                break;
            default:
                view.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(),R.color.client_color));
                break;
        }
        view.setText(deviceTooltip);
    }

    public static void addTextWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public static void setErrorText(TextInputLayout view, CharSequence errorText) {
        // Null or empty text turns the error off and clears it; any other text turns it on and
        // shows it.
        if (TextUtils.isEmpty(errorText)) {
            view.setErrorEnabled(false);
            view.setError(null);
        } else {
            view.setErrorEnabled(true);
            view.setError(errorText);
        }
    }

    public static void setTextColorRes(TextView textView, int colorResource) {
        // Ids of zero or less are ignored. A ColorStateList keeps per-state colors defined in a
        // color selector resource.
        if (colorResource > 0) {
            textView.setTextColor(androidx.core.content.ContextCompat.getColorStateList(textView.getContext(), colorResource));
        }
    }

    public static void setBackgroundColorRes(View view, int colorResource) {
        // Zero and negative resource ids are ignored and keep the current background.
        if (colorResource > 0) {
            view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(view.getContext(), colorResource));
        }
    }

    public static void setProgressDrawable(ProgressBar view, int drawableRes) {
        view.setProgressDrawable(androidx.core.content.ContextCompat.getDrawable(view.getContext(), drawableRes));
    }

    public static void setImageResIfNotNull(ImageView imageView, Integer iconResId) {
        // Null keeps the current image; a non-null value is unboxed to its resource id.
        if (iconResId != null) {
            imageView.setImageResource(iconResId);
        }
    }

    public static void loadImage(ImageView imageView, String imageUrl, Drawable placeholder) {
        if (imageUrl != null) {
            // If the load fails, Glide shows the drawable named by the URL's last path segment
            // (see resolveDrawableRes). The placeholder is shown while the load runs.
            RequestBuilder<Drawable> drawable = Glide.with(imageView.getContext()).load(imageUrl).error(resolveDrawableRes(imageUrl));
            drawable.placeholder(placeholder).into(imageView);
        } else {
            // With no URL, Glide is not used and the placeholder is set directly.
            imageView.setImageDrawable(placeholder);
        }
    }


}
