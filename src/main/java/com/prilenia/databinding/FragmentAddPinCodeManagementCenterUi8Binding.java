/*
 * Defines the binding contract for a screen built around one RecyclerView: the constructor passes
 * the root view and the observable-slot count to ViewDataBinding and keeps the list view, while
 * subclasses implement the two setters that store the editor view model and editor actions in the
 * @Bindable fields the layout reads.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prilenia.ui8.pincodemanagement.editor.PinCodeEditorActions;
import com.prilenia.ui8.pincodemanagement.editor.PinCodeEditorViewModel;

public abstract class FragmentAddPinCodeManagementCenterUi8Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected PinCodeEditorViewModel pinCodeModel;
    @Bindable
    protected PinCodeEditorActions pinCodeEntry;
    
    protected FragmentAddPinCodeManagementCenterUi8Binding(final Object o, final View view, final int n, final RecyclerView recyclerView) {
        super(o, view, n);
        this.recyclerView = recyclerView;
    }
    
    public abstract void setPinCodeEntry(@Nullable final PinCodeEditorActions pinCodeEntry);
    
    public abstract void setPinCodeModel(@Nullable final PinCodeEditorViewModel pinCodeModel);
}
