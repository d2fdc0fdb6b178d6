/*
 * Binds one scene item layout to a DashboardSceneViewData. Five observables of the data drive an
 * image resource, image loading into two image views, the title text and its colour, and the
 * visibility of a frame, while two click listeners send taps back to the data object. Setters and
 * observable callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. Observable slots 0-4
 * map to dirty bits 0x1-0x10 in that order, the data object to 0x20, and a full invalidation to
 * 0x40.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.dashboard.sections.scenes.DashboardSceneViewData;

public class DashboardSceneItemBinding extends DashboardSceneBinding implements ClickBinding.ClickCallback {

    /**
     * Both are null because this layout has no included layouts and no id table, so mapBindings
     * only collects the five tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout constraintLayout;
    private final View.OnClickListener rootClickListener;
    private final TextView titleText;
    private final View.OnClickListener imageClickListener;
    private final FrameLayout frameLayout;
    private final ImageView imageView;
    // Bits 0x1-0x10: observed fields of the scene data, 0x20: scene data, 0x40: initial bind.
    private long dirtyFlags = -1L;

    public DashboardSceneItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings fills a five-slot array from the tagged views under roots, and the private
        // constructor reads indices 0-4 by position.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, viewsWithIds));
    }

    private DashboardSceneItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 1 goes to the superclass as sceneImage; each captured view has its layout tag
        // cleared once it is stored.
        super(bindingComponent, roots[0], 5, (ImageView) bindings[1]);
        this.sceneImage.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.frameLayout = (FrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        setRootTag(roots);
        // Source ids 1 and 2 select the branch taken in onViewClicked, and both listeners call
        // back into this object.
        this.rootClickListener = new ClickBinding(this, 1);
        this.imageClickListener = new ClickBinding(this, 2);
        // Replaces the -1 initial value with only the 0x40 bit, so the first executeBindings reads
        // every observable and also attaches the click listeners, because every mask includes
        // 0x40.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set by an observable callback that has not
        // been bound yet.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment instead of OR is enough, because every branch mask in
            // executeBindings contains 0x40.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 getLevel, 1 getSelected, 2
        // getNameObservable, 3 getStatus, 4 getSubtitle.
        switch (localFieldId) {
            case 0:
                return onChangeVisibilityFlag((ObservableInt) object, fieldId);
            case 1:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 3:
                return onChangeTitle((ObservableField) object, fieldId);
            case 4:
                return onChangeImageUrl((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * This and the four handlers below mark their bit only for fieldId 0; any other fieldId
     * returns false, so no rebind is requested.
     */
    private boolean onChangeVisibilityFlag(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeImageUrl(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeEnabledFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        int visibilityFlagGet = 0;
        String imageUrlGet = null;
        boolean enabledFlagGet = false;
        String subtitleGet = null;
        String titleGet = null;
        // Reading and clearing under the lock means a change that arrives while the views update
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DashboardSceneViewData dashboardSceneViewData = this.sceneData;
        // 127 covers all seven bits. Each inner mask joins one observable bit with 0x20 and 0x40
        // (for example 97 = 64 + 32 + 1), so a new data object or a full invalidation rereads
        // every observable.
        if ((127 & j) != 0) {
            if ((j & 97) != 0) {
                ObservableInt visibilityFlag;
                if (dashboardSceneViewData != null) {
                    visibilityFlag = dashboardSceneViewData.getLevel();
                } else {
                    visibilityFlag = null;
                }
                // updateRegistration moves the slot 0 listener to the current observable; with
                // null sceneData it unregisters and visibilityFlagGet stays 0.
                updateRegistration(0, visibilityFlag);
                if (visibilityFlag != null) {
                    visibilityFlagGet = visibilityFlag.get();
                }
            }
            if ((j & 98) != 0) {
                ObservableBoolean enabledFlag;
                if (dashboardSceneViewData != null) {
                    enabledFlag = dashboardSceneViewData.getSelected();
                } else {
                    enabledFlag = null;
                }
                updateRegistration(1, enabledFlag);
                if (enabledFlag != null) {
                    enabledFlagGet = enabledFlag.get();
                }
            }
            // Bit 0x4 comes from slot 2, so a change to getNameObservable lands here and reaches
            // the title text through mask 100.
            if ((j & 100) != 0) {
                ObservableField<String> title;
                if (dashboardSceneViewData != null) {
                    title = dashboardSceneViewData.getNameObservable();
                } else {
                    title = null;
                }
                updateRegistration(2, title);
                if (title != null) {
                    titleGet = title.get();
                }
            }
            // Bit 0x8 comes from slot 3; the getStatus string feeds setTextColorName on the title
            // text, not its text.
            if ((j & 104) != 0) {
                ObservableField<String> subtitle;
                if (dashboardSceneViewData != null) {
                    subtitle = dashboardSceneViewData.getStatus();
                } else {
                    subtitle = null;
                }
                updateRegistration(3, subtitle);
                if (subtitle != null) {
                    subtitleGet = subtitle.get();
                }
            }
            // Bit 0x10 comes from slot 4; the same string is loaded into both sceneImage and
            // imageView below.
            if ((j & 112) != 0) {
                ObservableField<String> imageUrl;
                if (dashboardSceneViewData != null) {
                    imageUrl = dashboardSceneViewData.getSubtitle();
                } else {
                    imageUrl = null;
                }
                updateRegistration(4, imageUrl);
                if (imageUrl != null) {
                    imageUrlGet = imageUrl.get();
                }
            }
        }
        // Each view update repeats the mask of the branch that read its value, so defaults from
        // branches that did not run are never applied.
        if ((j & 97) != 0) {
            ViewBindingAdapters.setImageResIfNotNull(this.sceneImage, visibilityFlagGet);
        }
        if ((j & 112) != 0) {
            ViewBindingAdapters.loadImage(this.sceneImage, imageUrlGet, null);
            ViewBindingAdapters.loadImage(this.imageView, imageUrlGet, null);
        }
        // The listeners depend only on bit 0x40, so a sceneData change never swaps them; they read
        // sceneData when the tap happens instead.
        if ((j & 64) != 0) {
            this.constraintLayout.setOnClickListener(this.rootClickListener);
            this.imageView.setOnClickListener(this.imageClickListener);
        }
        if ((j & 100) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        if ((j & 104) != 0) {
            ViewBindingAdapters.setTextColorName(this.titleText, subtitleGet);
        }
        if ((j & 98) != 0) {
            ViewBindingAdapters.setVisibleIf(this.frameLayout, enabledFlagGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 30 is accepted; a value of another type throws ClassCastException at
        // this cast.
        if (30 == variableId) {
            setSceneData((DashboardSceneViewData) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setSceneData(DashboardSceneViewData SceneData) {
        // The field is written outside the lock, and only the dirty bit is set inside it.
        this.sceneData = SceneData;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // before the next pass are handled in one run.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Both branches read sceneData at tap time and drop the tap when it is null; source 2 also
        // passes the clicked view to onActionsClick.
        switch (sourceId) {
            case 1:
                DashboardSceneViewData viewData = this.sceneData;
                if (viewData != null) {
                    viewData.onClick();
                    return;
                }
                return;
            case 2:
                DashboardSceneViewData viewData2 = this.sceneData;
                if (viewData2 != null) {
                    viewData2.onActionsClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
