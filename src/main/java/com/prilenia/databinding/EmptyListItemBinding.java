/*
 * Abstract data binding base for an empty list entry, keeping a SceneListHeader in the protected
 * field item for a subclass to bind.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.scenes.list.item.SceneListHeader;

public abstract class EmptyListItemBinding extends ViewDataBinding {

    protected EmptyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root,  _localFieldCount);
    }

    protected SceneListHeader item;

}
