/*
 * Declares the binding for the search_header_ui8 layout. It exposes the search EditText, the title
 * TextView and the clear icon view, and declares two abstract setters for the search and clear
 * callbacks that a subclass implements.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.utils.search.SearchCallbacks;
import com.prilenia.ui8.utils.search.SearchFields;
import com.lordemex.android.R;

public abstract class SearchHeaderBinding extends ViewDataBinding {
    @NonNull
    public static SearchHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and attachToRoot false, so the caller must add getRoot() to a
        // view tree itself.
        return (SearchHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_header_ui8
                , null, false, component);
    }


    protected SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,android.widget.EditText searchEditText, android.widget.TextView titleText, android.view.View clearIcon ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.titleText = titleText;
        this.clearIcon = clearIcon;
    }

    @NonNull
    public final android.widget.EditText searchEditText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View clearIcon;
    /**
     * Holds the values passed to the two setters below; both setters accept null.
     */
    protected SearchFields searchCallback;
    public abstract void setSearchCallback(@Nullable SearchFields searchCallback);

    protected SearchCallbacks clearCallback;
    public abstract void setClearCallback(@Nullable SearchCallbacks clearCallback);

}
