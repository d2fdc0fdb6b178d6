/*
 * Abstract data-binding holder with no view fields. Its binding variables are an RxJava Action0
 * callback and three int IDs, each with an abstract setter that a concrete subclass implements.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IndexedItemBinding extends ViewDataBinding {

    /**
     * Action0 is the RxJava 1 callback interface that takes no arguments and returns nothing.
     */
    protected rx.functions.Action0 unit;

    protected int primaryId;

    protected int secondaryId;

    protected int tertiaryId;

    protected IndexedItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setUnit(rx.functions.Action0 unit);

    public abstract void setPrimaryId(int primaryId);

    public abstract void setSecondaryId(int secondaryId);

    public abstract void setTertiaryId(int tertiaryId);

}
