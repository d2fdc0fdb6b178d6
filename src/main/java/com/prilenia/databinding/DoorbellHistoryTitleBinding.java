/*
 * Wraps the header row of a doorbell history list, made of an icon and a title text, and exposes a
 * bindable HeaderItem that supplies their content. Unlike the single-argument inflate helpers,
 * both overloads take a parent and an attachToRoot flag. This lets the row take its layout
 * parameters from the container it will be placed in. The concrete subclass applies the HeaderItem
 * when setHeaderItem is called.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.cameras.ezlodoorbellhistory.model.HeaderItem;
import com.lordemex.android.R;

@SuppressWarnings("unused")
public abstract class DoorbellHistoryTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected HeaderItem headerItem;

    protected DoorbellHistoryTitleBinding(Object bindingComponent, View root, int localFieldCount,
                                          ImageView icon, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
    }

    /**
     * A null item is accepted; what the row then shows depends on the subclass's binding
     * expressions.
     */
    public abstract void setHeaderItem(@Nullable HeaderItem headerItem);

    @NonNull
    public static DoorbellHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DoorbellHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters and
        // the caller adds the view itself, which is what RecyclerView adapters require.
        return ViewDataBinding.inflateInternal(inflater, R.layout.doorbell_history_item_title, root, attachToRoot,
                component);
    }
}
