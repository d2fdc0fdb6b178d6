/*
 * Binds a back-title bar layout to a TitledScreen view model: the title LiveData sets the text of
 * titleView, the loading LiveData decides whether imageView is shown, and clicks on imageView go
 * to the view model. Changes arrive through setViewModel or through LiveData observers reported to
 * onFieldChange. Each one sets a bit in dirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits and refreshes only the views whose masks match. Every read and write
 * of dirtyFlags happens under the binding's own lock, so a change raised while binding runs is
 * kept for the next pass.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.base.views.BoldTextView;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.lordemex.android.R;

public class ActionTitleBinding extends LayoutBackTitleBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // helpButton has an id but no expression, so mapBindings only places it in slot 4, where
        // the constructor reads it as the ImageButton.
        sViewsWithIds.put(R.id.helpButton, 4);
    }

    /**
     * Created on first use and reused across rebinds; only its target view model is replaced.
     */
    private ClickHandler clickListenerMViewModelBindAndroidViewViewClickHandler;

    // Bit 0: title, bit 1: loading, bit 2: view model, bit 3: full rebind.
    private long dirtyFlags = -1;

    private final ProgressStateBinding includedBinding;

    public ActionTitleBinding(DataBindingComponent component, View view) {
        // mapBindings collects five views into slots 0 to 4, which the private constructor casts
        // to container, imageView, titleView, the included progress root and helpButton.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private ActionTitleBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 2 is the number of observed fields: slot 0 holds the title LiveData and slot 1 the
        // loading LiveData.
        super(component, view, 2, (ImageView) objects[1], (RelativeLayout) objects[0],
                (ImageButton) objects[4], (BoldTextView) objects[2]);
        // Clears the tags that mapBindings used to find these views; setRootTag then links the
        // root view to this binding.
        imageView.setTag(null);
        container.setTag(null);
        // Slot 3 can be empty, in which case there is no included binding.
        includedBinding = (objects[3] != null) ? ProgressStateBinding.bind((View) objects[3])
                : null;
        titleView.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with the full-rebind bit, so the first executeBindings sets
        // every view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared in one locked step, so a change raised during binding sets
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final CharSequence titleValue;
        final boolean loadingVisible;
        final ClickHandler androidViewViewImageViewOnClickMViewModelBindAndroidViewViewClickHandler;

        TitledScreen viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers title, view model or full rebind. A title-only change leaves the flags at
            // 0x1: 0x1 & 0xd is nonzero, but 0x1 & 0xe and 0x1 & 0xc are zero, so only the text is
            // refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                LiveData<CharSequence> title = (viewModel != null) ?
                        viewModel.getTitle() : null;
                // Moves the slot 0 observer to the current LiveData, or drops it when there is
                // none, so a replaced view model stops driving the title.
                updateLiveDataRegistration(0, title);
                titleValue = (title != null) ? title.getValue() : null;
            } else {
                titleValue = null;
            }

            if ((dirtyFlags & 0xeL) != 0) {

                LiveData<Boolean> loading = (viewModel != null) ?
                        viewModel.getLoading() : null;
                updateLiveDataRegistration(1, loading);

                Boolean loadVar = (loading != null) ? loading.getValue() : null;
                // A null view model, LiveData or value unboxes to false, which hides imageView.
                loadingVisible = ViewDataBinding.safeUnbox(loadVar);
            } else {
                loadingVisible = false;
            }

            // The listener changes only when the view model changes or everything is rebound.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {


                    if (clickListenerMViewModelBindAndroidViewViewClickHandler == null) {
                        androidViewViewImageViewOnClickMViewModelBindAndroidViewViewClickHandler =
                                (clickListenerMViewModelBindAndroidViewViewClickHandler
                                        = new ClickHandler());
                    } else {
                        androidViewViewImageViewOnClickMViewModelBindAndroidViewViewClickHandler =
                                clickListenerMViewModelBindAndroidViewViewClickHandler;
                    }
                    androidViewViewImageViewOnClickMViewModelBindAndroidViewViewClickHandler
                            .bindTo(viewModel);
                } else {
                    androidViewViewImageViewOnClickMViewModelBindAndroidViewViewClickHandler =
                            null;
                }
            } else {
                androidViewViewImageViewOnClickMViewModelBindAndroidViewViewClickHandler =
                        null;
            }
        } else {
            titleValue = null;
            loadingVisible = false;
            androidViewViewImageViewOnClickMViewModelBindAndroidViewViewClickHandler =
                    null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.imageView.setOnClickListener(
                    androidViewViewImageViewOnClickMViewModelBindAndroidViewViewClickHandler);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            {
                ViewBindingAdapters.setVisibleIf(this.imageView, loadingVisible);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 3 falls inside every mask that
            // executeBindings tests.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot ids match the updateLiveDataRegistration calls; returning true tells the
            // framework the binding is dirty so that it schedules a rebind.
            case 0:
                return onChangeTitle((MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<CharSequence> ViewModel, int fieldId) {
        // Only field id 0 sets the title bit; any other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 32 is the id that setViewModel also passes to notifyPropertyChanged; any other id is
        // refused by returning false.
        if (32 == variableId) {
            setViewModel((TitledScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TitledScreen viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public static class ClickHandler implements View.OnClickListener {
        private TitledScreen viewModel;

        /**
         * Returns null for a null view model so the result can be used directly as the listener,
         * while the instance still keeps the new target.
         */
        public ClickHandler bindTo(TitledScreen viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the view model's bind method.
            this.viewModel.bind(arg0);
        }
    }
}
