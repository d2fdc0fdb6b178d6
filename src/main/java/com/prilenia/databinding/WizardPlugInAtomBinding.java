/*
 * Binds a Wi-Fi wizard step layout to an AtomWifiStepViewModel: three observable fields of the
 * view model (icon resource, instructions, title) feed the icon and title views, and a button
 * click calls back into the view model. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose masks match. The constructor calls invalidateAll, so the first pass binds
 * everything and attaches the click listener.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AtomWifiStepViewModel;

public class WizardPlugInAtomBinding extends PlugInAtomWizardBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five guideline ids to binding slots 4 to 8; slots 0 to 3 are filled from tagged
     * views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit set of pending updates, described by the flag mapping at the end of the class; it starts
     * at -1 until invalidateAll in the constructor replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView scrollView;
    private final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(com.lordemex.android.R.id.startGuideH, 4);
        sViewsWithIds.put(com.lordemex.android.R.id.endGuideH, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.startGuideV, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.percent40GuideV, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.endGuideV, 8);
    }

    public WizardPlugInAtomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WizardPlugInAtomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching the three observable-field slots used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (Button) bindings[3]
            , (Guideline) bindings[5]
            , (Guideline) bindings[8]
            , (ImageView) bindings[2]
            , (Guideline) bindings[7]
            , (Guideline) bindings[4]
            , (Guideline) bindings[6]
            , (TextView) bindings[1]
            );
        // The tags that mapBindings used to find these views are cleared once the views are
        // stored.
        this.mButton.setTag(null);
        this.mIcon.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.mTitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the initial-binding bit 0x10. Every mask
                // in executeBindings includes 0x10, so the next pass rereads all three fields and
                // attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 32 is the variable id for viewModel, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false, so the caller can tell that this binding has
        // no such variable.
        if (32 == variableId) {
            setViewModel((AtomWifiStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AtomWifiStepViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in all three field masks (0x19, 0x1a, 0x1c) but not in 0x10, so a new
            // view model rereads and re-registers every field without attaching the click listener
            // again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the icon, 1 for the
        // instructions, 2 for the title. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconResId((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconResId(ObservableField<Integer> ViewModelIconResId, int fieldId) {
        // Only fieldId 0, the whole-field change that an ObservableField sends when it is set,
        // marks the bit; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a bit that another thread sets after
        // this point stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AtomWifiStepViewModel viewModel = mViewModel;
        String viewModelTitleGet = null;
        Integer viewModelIconResIdGet = null;
        String viewModelSubtitleGet;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a title change sets only 0x4, which matches 0x1c alone, so the icon and
            // instructions blocks are skipped and their fields are neither read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Integer> viewModelIconResId;
                // A null view model yields a null field, which unregisters slot 0 and passes null
                // on to the icon.
                if (viewModel != null) {
                    viewModelIconResId = viewModel.getIconResId();
                } else {
                    viewModelIconResId = null;
                }
                // Registering on every matching pass moves the listener to the current view
                // model's field and drops the listener on a replaced one.
                updateRegistration(0, viewModelIconResId);
                if (viewModelIconResId != null) {
                    viewModelIconResIdGet = viewModelIconResId.get();
                } else {
                    viewModelIconResIdGet = null;
                }
            } else {
                viewModelIconResIdGet = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getInstructions();
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                } else {
                    viewModelSubtitleGet = null;
                }
            } else {
                viewModelSubtitleGet = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        } else {
            viewModelTitleGet = null;
            viewModelSubtitleGet = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setImageResIfNotNull(this.mIcon, viewModelIconResIdGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            OldBaseTextBindingMethods.setHighlight(this.mTitleText, viewModelTitleGet);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // The view model is read when the click happens, so a click before setViewModel, or after
        // the view model was set to null, does nothing; sourceId is ignored because this binding
        // creates only one click listener.
        AtomWifiStepViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onWifiSettingsClicked();
        }
    }

    // flag mapping
        // flag 0 (0x1L): viewModel.getIconResId()
        // flag 1 (0x2L): viewModel.getSubtitle()
        // flag 2 (0x4L): viewModel.getTitle()
        // flag 3 (0x8L): viewModel
        // flag 4 (0x10L): initial binding
}
