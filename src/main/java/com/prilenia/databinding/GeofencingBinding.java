/*
 * Binds a location-permission screen inside a ScrollView to a LocationPermissionState and a
 * LocationPermissionPresenter. Three observables on the state (skipVisible, iconResource and
 * descriptionVisible) are registered in slots 0 to 2. When one of them fires, onFieldChange sets a
 * dirty bit and a rebind follows, and executeBindings re-reads only the marked values and passes
 * them to ViewBindingAdapters for the title, description, spacer and icon. Button clicks travel
 * through two ClickBinding listeners back to onViewClicked, which calls the presenter.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.register.account.location.permission.LocationPermissionPresenter;
import com.prilenia.ui8.register.account.location.permission.LocationPermissionState;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class GeofencingBinding extends AllowLocationPermissionBinding implements ClickBinding.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final View.OnClickListener autoDetectClickListener;
    @NonNull
    private final View.OnClickListener geofencingClickListener;
    private long mDirtyFlags;

    static {
        // Four views are located by id instead of by tag, and they fill slots 8 to 11 of the
        // 12-slot array.
        sIncludes = null;
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.bottomButtonStart, 8);
        sViewsWithIds.put(R.id.bottomButtonEnd, 9);
        sViewsWithIds.put(R.id.guidelineStart, 10);
        sViewsWithIds.put(R.id.guidelineEnd, 11);
    }

    public GeofencingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Handles slot 1, which executeBindings registers as the state's iconResource. A whole-object
     * change (fieldId 0) sets bit 2 and returns true so a rebind follows; any other id returns
     * false.
     */
    private boolean onChangeCount(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 2, the state's descriptionVisible; fieldId 0 sets bit 4.
     */
    private boolean onChangeGeofencingEnabled(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 0, the state's skipVisible; fieldId 0 sets bit 1.
     */
    private boolean onChangeAutoDetectEnabled(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bits 1, 2 and 4 track the observed fields, 16 the view model and 32 a full rebind.
        LocationPermissionState state = this.viewModel;
        ObservableBoolean descriptionVisible = null;
        Integer iconResource = null;
        boolean skipVisibleValue;
        boolean descriptionVisibleValue;
        // Mask 55 is every bit except 8, so a presenter-only change skips all reads; the presenter
        // is used only in onViewClicked.
        if ((55L & dirtyFlags) != 0L) {
            // Mask 49 is bits 32, 16 and 1, so skipVisible is re-read after a full rebind, a new
            // view model or its own change.
            if ((dirtyFlags & 49L) != 0L) {
                ObservableBoolean skipVisible;
                if (state != null) {
                    skipVisible = state.skipVisible;
                } else {
                    skipVisible = null;
                }

                // Re-registering on every pass moves slot 0's listener to the current state's
                // observable, so replacing the view model stops updates from the old one.
                this.updateRegistration(0, skipVisible);
                if (skipVisible != null) {
                    skipVisibleValue = skipVisible.get();
                } else {
                    skipVisibleValue = false;
                }
            } else {
                skipVisibleValue = false;
            }

            // Mask 50 pairs bits 32 and 16 with bit 2 for iconResource.
            if ((dirtyFlags & 50L) != 0L) {
                ObservableField<Integer> iconField;
                if (state != null) {
                    iconField = state.iconResource;
                } else {
                    iconField = null;
                }

                this.updateRegistration(1, iconField);
                if (iconField != null) {
                    iconResource = iconField.get();
                } else {
                    iconResource = null;
                }
            } else {
                iconResource = null;
            }

            // Mask 52 pairs bits 32 and 16 with bit 4 for descriptionVisible.
            if ((dirtyFlags & 52L) != 0L) {
                if (state != null) {
                    descriptionVisible = state.descriptionVisible;
                }

                this.updateRegistration(2, descriptionVisible);
                if (descriptionVisible != null) {
                    descriptionVisibleValue = descriptionVisible.get();
                } else {
                    descriptionVisibleValue = false;
                }
            } else {
                descriptionVisibleValue = false;
            }
        } else {
            // These false defaults are never applied, because the view-updating blocks below test
            // the same masks, and those masks are all zero here.
            skipVisibleValue = false;
            descriptionVisibleValue = false;
        }

        // The listeners and highlighted labels do not depend on the state, so they are set only on
        // a full rebind. The allow button gets source id 1 and the skip button gets source id 2.
        if ((dirtyFlags & 32L) != 0L) {
            this.allowButton.setOnClickListener(this.geofencingClickListener);
            TextView geofencingLabel = this.descriptionText;
            OldBaseTextBindingMethods.setHighlight(geofencingLabel, geofencingLabel.getResources().getString(R.string.ui8_m_geofencing));
            this.skipButton.setOnClickListener(this.autoDetectClickListener);
            TextView autoDetectLabel = this.subtitleText;
            OldBaseTextBindingMethods.highlightIfEnabled(autoDetectLabel, autoDetectLabel.getResources().getString(R.string.ui8_m_autodetect));
        }

        if ((dirtyFlags & 52L) != 0L) {
            // The description and the spacer share one flag, so they always toggle together.
            ViewBindingAdapters.setVisibleIf(this.descriptionText, descriptionVisibleValue);
            ViewBindingAdapters.setVisibleIf(this.spacer, descriptionVisibleValue);
        }

        if ((dirtyFlags & 50L) != 0L) {
            // A null state or a null iconResource passes null here.
            ViewBindingAdapters.setImageResIfNotNull(this.iconView, iconResource);
        }

        if ((dirtyFlags & 49L) != 0L) {
            // The title follows skipVisible, which is false when the state is null.
            ViewBindingAdapters.setVisibleIf(this.titleText, skipVisibleValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 lies inside every mask in executeBindings, so this forces every value to be
            // re-read and every view and listener to be reapplied.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0, 1 and 2 match the updateRegistration calls in
        // executeBindings, and any other slot is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                } else {
                    return this.onChangeGeofencingEnabled((ObservableBoolean)object, fieldId);
                }
            } else {
                return this.onChangeCount((ObservableField)object, fieldId);
            }
        } else {
            return this.onChangeAutoDetectEnabled((ObservableBoolean)object, fieldId);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        boolean hasPresenter = false;
        LocationPermissionPresenter callbackPresenter;
        if (sourceId != 1) {
            if (sourceId == 2) {
                callbackPresenter = this.presenter;
                if (callbackPresenter != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    callbackPresenter.navigateNext();
                }
            }
        } else {
            callbackPresenter = this.presenter;
            if (callbackPresenter != null) {
                hasPresenter = true;
            }

            if (hasPresenter) {
                callbackPresenter.requestPermission();
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 14 is the presenter and BR.viewModel is the state; other ids return false.
        if (14 == variableId) {
            this.setPresenter((LocationPermissionPresenter)variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }

            this.setViewModel((LocationPermissionState)variable);
        }

        return true;
    }

    @Override
    public void setPresenter(@Nullable LocationPermissionPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 8 triggers no view update, so the rebind it requests finds nothing to apply
            // unless other bits are also set.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LocationPermissionState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 16 is in all three value masks, so a new state re-reads and re-registers every
            // observable.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private GeofencingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three observable slots, and the remaining slots are
        // handed to the superclass as its views.
        super(bindingComponent, root, 3, (Button)bindings[4], (Guideline)bindings[9], (Guideline)bindings[8], (TextView)bindings[7], (Guideline)bindings[11], (Guideline)bindings[10], (ImageView)bindings[3], (Button)bindings[5], (View)bindings[6], (TextView)bindings[2], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.allowButton.setTag((Object)null);
        this.descriptionText.setTag((Object)null);
        this.iconView.setTag((Object)null);
        this.skipButton.setTag((Object)null);
        ScrollView scrollView = (ScrollView)bindings[0];
        this.scrollView = scrollView;
        scrollView.setTag((Object)null);
        this.spacer.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.setRootTag(root);
        // Each ClickBinding is created with this binding and the source id that onViewClicked
        // switches on.
        this.autoDetectClickListener = new ClickBinding(this, 2);
        this.geofencingClickListener = new ClickBinding(this, 1);
        this.invalidateAll();
    }
}
