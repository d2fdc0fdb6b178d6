package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;

/** Binding for the layout of the select house modes fragment.
 */
public abstract class HouseModesFragmentBinding extends ViewDataBinding {
    /**
     * Binding for the select house modes fragment with a single RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    protected HouseModesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static HouseModesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Always inflates without a parent, so the fragment attaches the root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates the layout of the select house modes fragment without a parent.
     *
     * @param inflater - LayoutInflater instance to be used to inflate the layout.
     * @return - The inflated layout.
     */
    @NonNull@Deprecated
    public static HouseModesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false: the returned root is detached and its layout
        // parameters come from whatever view it is later added to.
        return inflateInternal(inflater, R.layout.select_house_modes_fragment, null, false, component);
    }
}
