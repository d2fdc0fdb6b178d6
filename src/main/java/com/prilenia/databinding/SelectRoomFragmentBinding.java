package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.scenes.details.room.RoomSelectViewModel;
import com.lordemex.android.R;

/**
 * File: SelectRoomFragmentBinding
 *
 * DataBinding class.
 */
public abstract class SelectRoomFragmentBinding extends ViewDataBinding {
    // region -Public Fields
    @NonNull
    public final RecyclerView recyclerView;
    // endregion

    // region -Protected Fields
    @Nullable
    protected RoomSelectViewModel adapter;
    // endregion

    // region -Methods and Functions
    protected SelectRoomFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        // recyclerView comes from the generated subclass's view mapping; the adapter field is
        // filled by that subclass.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    // endregion

    // region -Public Methods
    /**
     * Inflates the layout with the default binding component.
     */
    public static SelectRoomFragmentBinding inflate(LayoutInflater inflater) {
        // Delegates with the default binding component.
        return com.prilenia.databinding.SelectRoomFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @Deprecated
    public static com.prilenia.databinding.SelectRoomFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and attach false: layout params from a parent are not applied at inflate
        // time.
        return (com.prilenia.databinding.SelectRoomFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.select_room_fragment, null, false, component);
    }
    // endregion
}
