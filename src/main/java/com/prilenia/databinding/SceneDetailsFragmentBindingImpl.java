/*
 * Keeps the scene details layout in step with a SceneEditorViewModel in both directions. The
 * constructor casts the 37 views found by mapBindings, clears their tags, builds the click
 * listeners and the scene-name watcher, then calls invalidateAll. A change to any of fifteen
 * observed LiveData, to the included toolbar or to the view model sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads only the matching
 * values and pushes them into views. Taps return through onViewClicked to view model methods, and
 * typed names go back through nameWatcher.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.scenes.details.SceneEditorViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * View fields declared here are the ones the base class SceneDetailsBinding does not expose. Names
 * used without a declaration here, such as nameInput, saveButton, backTitleBar and footerText, are
 * inherited from it.
 */
public class SceneDetailsFragmentBindingImpl extends SceneDetailsBinding implements ClickBinding.ClickCallback {

    /**
     * Slot map for the one included layout, toolbar_layout, which sits under the root at binding
     * index 19. It is filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps layout ids to binding indexes 20 to 36 so mapBindings places those views in the array.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Each listener field is final and built once in the constructor. executeBindings only
     * attaches them, and only on a full rebind.
     */
    private final View.OnClickListener activationTvsClickListener;
    private final View.OnClickListener actionClickListener;
    private final TextView descriptionTv;
    private final View.OnClickListener houseModeClickListener;
    private final View.OnClickListener manualClickListener;
    private final TextView redirectTv;
    private final TextView titleTv;
    private  final View.OnClickListener activationAddClickListener;
    private  final View.OnClickListener roomsClickListener;
    private  final View.OnClickListener saveClickListener;
    // Writes the edited scene name back to the view model (two-way binding).
    private  InverseBindingListener nameWatcher;
    /**
     * Bit set of pending work. Bits 0x1 to 0x4000 mark the fifteen observed LiveData (local ids 0
     * to 14), 0x8000 the included toolbar, 0x10000 a new view model and 0x20000 a full rebind.
     * After construction every read and write of it happens under synchronized(this).
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final LinearLayout activationGroup;
    private final View.OnClickListener usersClickListener;
    private final View.OnClickListener activationClickListener;
    private final LinearLayout actionGroup;
    private final LinearLayout roomsGroup;


    /**
     * Public entry point. mapBindings walks the inflated tree and fills a 37-slot array: index 19
     * is the toolbar include, 20 to 36 are the ids in viewsWithIds, and the rest are the views the
     * layout marks for binding. The private constructor then casts them.
     */
    public SceneDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, includes, viewsWithIds));
    }


    /**
     * The base constructor gets 16 as the local field count: fifteen LiveData slots plus the
     * included toolbar, matching ids 0 to 15 in onFieldChange. The casts must follow the base
     * constructor's parameter order, or a view lands in the wrong field or the cast fails.
     */
    private SceneDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16, (LinearLayout)bindings[29], (LinearLayout)bindings[31], (RecyclerView)bindings[32], (TextView)bindings[30], (LinearLayout)bindings[22], (LinearLayout)bindings[25], (RecyclerView)bindings[28], (TextView)bindings[24], (LinearLayout)bindings[23], (LinearLayout)bindings[6], (TextView)bindings[7], (TextView)bindings[2], (LinearLayout)bindings[9], (LinearLayout)bindings[15], (LinearLayout)bindings[16], (TextView)bindings[36], (TextView)bindings[26], (ImageView)bindings[27], (LinearLayout)bindings[10], (TextView)bindings[34], (LinearLayout)bindings[33], (Button)bindings[18], (EditText)bindings[1], (ImageView)bindings[21], (LinearLayout)bindings[20], (ScheduleBackTitleBarBinding)bindings[19], (TextView)bindings[5], (LinearLayout)bindings[12], (LinearLayout)bindings[13], (TextView)bindings[35]);
        // The null checks on the view model and on its scene-name LiveData turn an edit made
        // before setViewModel, or against a view model with no name LiveData, into a no-op.
        nameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(SceneDetailsFragmentBindingImpl.this.nameInput);
                SceneEditorViewModel viewModel = SceneDetailsFragmentBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<String> liveDataSceneName = viewModel.getSceneName();
                    boolean sceneNameJavaLangObjectNull = (liveDataSceneName != null);
                    if (sceneNameJavaLangObjectNull) {
                        // Setting the value fires onChangeSceneName through the slot 7
                        // registration made in executeBindings. That marks 0x80, and the next pass
                        // writes this same text back into nameInput.
                        liveDataSceneName.setValue(textString);
                    }
                }
            }
        };
        // Every bit is set for now; invalidateAll at the end of the constructor replaces this with
        // the full-rebind bit alone.
        dirtyFlags = -1L;
        // Clearing each view's tag drops the marker mapBindings used to find it, leaving the tag
        // free once the views are bound.
        modesContainer.setTag(null);
        modesTitle.setTag(null);
        modesValue.setTag(null);
        groupsContainer.setTag(null);
        conditionContainer.setTag(null);
        delayContainer.setTag(null);
        // The root and these views are bound only by this class, so they are taken from the array
        // here rather than passed to the base constructor.
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        titleTv = (TextView)bindings[11];
        titleTv.setTag(null);
        descriptionTv = (TextView)bindings[14];
        descriptionTv.setTag(null);
        redirectTv = (TextView)bindings[17];
        redirectTv.setTag(null);
        activationGroup = (LinearLayout)bindings[3];
        activationGroup.setTag(null);
        actionGroup = (LinearLayout)bindings[4];
        actionGroup.setTag(null);
        roomsGroup = (LinearLayout)bindings[8];
        roomsGroup.setTag(null);
        nameContainer.setTag(null);
        saveButton.setTag(null);
        nameInput.setTag(null);
        // Links backTitleBar to this binding as its parent. executeBindings ends by running the
        // toolbar's own bindings.
        setContainedBinding(backTitleBar);
        footerText.setTag(null);
        optionsContainer.setTag(null);
        bottomContainer.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // The number given to each ClickBinding is the id that onViewClicked switches on. One
        // shared callback serves all nine listeners.
        activationClickListener = new ClickBinding(this, 1);
        usersClickListener = new ClickBinding(this, 9);
        actionClickListener = new ClickBinding(this, 5);
        activationTvsClickListener = new ClickBinding(this, 2);
        houseModeClickListener = new ClickBinding(this, 6);
        activationAddClickListener = new ClickBinding(this, 3);
        roomsClickListener = new ClickBinding(this, 7);
        manualClickListener = new ClickBinding(this, 4);
        saveClickListener = new ClickBinding(this, 8);
        // This must run last, after every field it touches (backTitleBar, dirtyFlags) is
        // assigned.
        invalidateAll();
    }

    /**
     * Forwards the owner to the included toolbar so its LiveData bindings observe under the same
     * lifecycle as this layout.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        backTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Replaces the flags rather than ORing them, leaving only the full-rebind bit 0x20000. Every
     * read mask in executeBindings includes that bit, so all fifteen values are re-read and all
     * listeners reattached. The toolbar is invalidated too, then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 131072;
        }
        backTitleBar.invalidateAll();
        requestRebind();
    }


    /**
     * True while any bit is pending here or the included toolbar has pending work. The toolbar
     * check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (backTitleBar.hasPendingBindings())       {
            return true;
        }
        return false;
    }

    /**
     * Routes a change by the local id given when the observable was registered. Each handler sets
     * bit 1 << id, so id 7 (scene name) sets 0x80 and id 15 (toolbar) sets 0x8000. Returning true
     * makes the framework schedule a rebind; an unknown id returns false and the change is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeActionGroupVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeManualSelectVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeActivationAddVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return onChangeDescription((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 5: {
                return onChangeUsersGroupHidden((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 6: {
                return onChangeActivationSelectText((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 7: {
                return onChangeSceneName((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 8: {
                return onChangeRedirectText((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 9: {
                return onChangeSaveEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 10: {
                return onChangeActivationGroupVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 11: {
                return onChangeManualSelectText((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 12: {
                return onChangeOptionalVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 13: {
                return onChangeInfoText((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 14: {
                return onChangeActivationSelectVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 15: {
                return onChangeToolbarInclude((ScheduleBackTitleBarBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }


    /**
     * A toolbar change only sets 0x8000. No read mask in executeBindings tests that bit; the
     * toolbar is brought up to date by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeToolbarInclude(ScheduleBackTitleBarBinding toolbar, int fieldId) {
        if (fieldId == 0 ) {
            synchronized(this) {
                dirtyFlags |= 0x8000;
            }
            return true;
        }
        return false;
    }

    /**
     * Each LiveData handler below follows one pattern: only fieldId 0 counts, and it ORs its own
     * bit in under the lock and returns true.
     */
    private boolean onChangeActivationAddVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 gates the saveButton.setEnabled step in executeBindings.
     */
    private boolean onChangeSaveEnabled(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeManualSelectVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivationSelectVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeManualSelectText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivationSelectText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionalVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionGroupVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRedirectText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUsersGroupHidden(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivationGroupVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 controls titleTv, which shows the value of getModeName.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSceneName(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable. Any other id returns false, telling the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object object) {
        if (BR.viewModel == variableId) {
            setViewModel((SceneEditorViewModel)object);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 is in every read mask, so the next pass re-fetches all fifteen LiveData from the
     * new view model and moves each registration onto them. With a null view model every fetch is
     * null, which drops the registrations and leaves texts null and booleans false.
     */
    @Override
    public void setViewModel(SceneEditorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10000;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change arriving mid-pass sets fresh
     * bits for another pass instead of being lost. The work then runs in two phases: read each
     * value whose mask hits, then push only those values into views.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        SceneEditorViewModel viewModel = this.viewModel;
        boolean manualSelectVisible;
        boolean activationEmptyVisible;
        boolean activationSelectVisible;
        int usersGroupVisibility;
        String descriptionText;
        boolean activationGroupVisible;
        String titleText;
        boolean activationAddVisible;
        String sceneName;
        boolean optionalVisible;
        String activationSelectText;
        String infoText;
        String manualSelectText;
        boolean saveEnabled;
        boolean actionGroupVisible;
        String redirectText;
        // 0x37fff is the fifteen LiveData bits (0x7fff, which leaves out the toolbar's 0x8000)
        // plus 0x10000 and 0x20000. Each block below tests its own bit together with 0x30000, so a
        // new view model or a full rebind re-reads everything. Example: if only the scene name
        // changed, flags is 0x80, only the 0x30080 block runs, and nameInput alone is updated.
        if ((flags & 0x37fffL) != 0L) {
            if ((flags & 0x30001L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.isActivationsEditVisible();
                } else {
                    data = null;
                }
                // Registering under local id 0 observes this LiveData and drops any earlier one
                // held in the slot. A null here leaves the slot unobserved. Later changes arrive
                // through onChangeActionGroupVisible.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a null value into false, so a LiveData with no value yet passes
                // false to setVisibleIf for actionGroup.
                actionGroupVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                actionGroupVisible = false;
            }
            if ((flags & 0x30002L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.isRelationTypeVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                manualSelectVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                manualSelectVisible = false;
            }
            // Slot 2 feeds titleTv from getModeName. A missing LiveData or value leaves the text
            // null.
            if ((flags & 0x30004L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getModeName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    titleText = (String) data.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((flags & 0x30008L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.isAddActivationEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                activationAddVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                activationAddVisible = false;
            }
            if ((flags & 0x30010L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getRoomName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    descriptionText = (String) data.getValue();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            long usersGroupFlags = flags & 0x30020L;
            if (usersGroupFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.isAdminMode();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                boolean usersGroupHidden = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (usersGroupFlags != 0L) {
                    flags |= usersGroupHidden ? 524288L : 262144L;
                }
                // The mapping is inverted: isAdminMode true gives GONE for optionsContainer, while
                // false or null gives VISIBLE.
                if (usersGroupHidden) {
                    usersGroupVisibility = View.GONE;
                } else {
                    usersGroupVisibility = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE, but when this block is skipped the value is never
                // applied, because the setVisibility step tests the same 0x30020 mask.
                usersGroupVisibility = 0;
            }
            if ((flags & 0x30040L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getActionsEditTitle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    activationSelectText = (String) data.getValue();
                } else {
                    activationSelectText = null;
                }
            } else {
                activationSelectText = null;
            }
            if ((flags & 0x30080L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSceneName();
                } else {
                    data = null;
                }
                // Slot 7 is the one value that travels both ways: this read fills nameInput, and
                // nameWatcher writes edits into the same getSceneName LiveData.
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    sceneName = (String) data.getValue();
                } else {
                    sceneName = null;
                }
            } else {
                sceneName = null;
            }
            if ((flags & 0x30100L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getUsersName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    redirectText = (String) data.getValue();
                } else {
                    redirectText = null;
                }
            } else {
                redirectText = null;
            }
            if ((flags & 0x30200L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getControllerHasBle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                saveEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                saveEnabled = false;
            }
            if ((flags & 0x30400L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getHasActions();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                // activationEmptyVisible is always the opposite value. getHasActions true shows
                // activationGroup and hides groupsContainer; a null value counts as false, so
                // groupsContainer shows instead.
                activationGroupVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                activationEmptyVisible = ViewDataBinding.safeUnbox(!activationGroupVisible);
            } else {
                activationGroupVisible = false;
                activationEmptyVisible = false;
            }
            if ((flags & 0x30800L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getRelationTypeLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    manualSelectText = (String) data.getValue();
                } else {
                    manualSelectText = null;
                }
            } else {
                manualSelectText = null;
            }
            if ((flags & 0x31000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getShowUsers();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                optionalVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                optionalVisible = false;
            }
            if ((flags & 0x32000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getActivationsEditTitle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    infoText = (String) data.getValue();
                } else {
                    infoText = null;
                }
            } else {
                infoText = null;
            }
            if ((flags & 0x34000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.isActionsEditVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                activationSelectVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                activationSelectVisible = false;
            }
        } else {
            redirectText = null;
            manualSelectText = null;
            activationSelectVisible = false;
            activationGroupVisible = false;
            manualSelectVisible = false;
            activationAddVisible = false;
            optionalVisible = false;
            titleText = null;
            actionGroupVisible = false;
            saveEnabled = false;
            activationSelectText = null;
            descriptionText = null;
            activationEmptyVisible = false;
            usersGroupVisibility = 0;
            infoText = null;
            sceneName = null;
        }
        // Full rebind: attach click listeners and the scene name watcher once.
        if ((flags & 0x20000L) != 0L) {
            // Listener ids and the view model calls they reach through onViewClicked:
            // modesContainer 3 openActivations, modesTitle 4 openRelationType, modesValue 1
            // toggleActionsEditMode, delayContainer 8 saveOrPrompt, actionGroup 2
            // toggleActivationsEditMode, roomsGroup 5 openActions, nameContainer 6 openModes,
            // saveButton 9 openUsers, bottomContainer 7 openRoom.
            modesContainer.setOnClickListener(activationAddClickListener);
            modesTitle.setOnClickListener(manualClickListener);
            modesValue.setOnClickListener(activationClickListener);
            delayContainer.setOnClickListener(saveClickListener);
            actionGroup.setOnClickListener(activationTvsClickListener);
            roomsGroup.setOnClickListener(actionClickListener);
            nameContainer.setOnClickListener(houseModeClickListener);
            saveButton.setOnClickListener(usersClickListener);
            // Installs nameWatcher as nameInput's after-change hook so each edit flows back to the
            // scene name LiveData. This happens only on a full rebind.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null,
                    null, nameWatcher);
            bottomContainer.setOnClickListener(roomsClickListener);
        }
        // Each apply step uses the same mask as its read, so a view is touched only when its value
        // was just re-read.
        if ((flags & 0x30008L) != 0L) {
            ViewBindingAdapters.setVisibleIf(modesContainer, activationAddVisible);
        }
        if ((flags & 0x30800L) != 0L) {
            TextViewBindingAdapter.setText(modesTitle, manualSelectText);
        }
        if ((flags & 0x30002L) != 0L) {
            ViewBindingAdapters.setVisibleIf(modesTitle, manualSelectVisible);
        }
        if ((flags & 0x30040L) != 0L) {
            TextViewBindingAdapter.setText(modesValue, activationSelectText);
        }
        if ((flags & 0x34000L) != 0L) {
            ViewBindingAdapters.setVisibleIf(modesValue, activationSelectVisible);
        }
        if ((flags & 0x30400L) != 0L) {
            ViewBindingAdapters.setVisibleIf(groupsContainer, activationEmptyVisible);
            ViewBindingAdapters.setVisibleIf(activationGroup, activationGroupVisible);
        }
        if ((flags & 0x31000L) != 0L) {
            ViewBindingAdapters.setVisibleIf(conditionContainer, optionalVisible);
        }
        if ((flags & 0x30004L) != 0L) {
            TextViewBindingAdapter.setText(titleTv, titleText);
        }
        if ((flags & 0x30010L) != 0L) {
            TextViewBindingAdapter.setText(descriptionTv, descriptionText);
        }
        if ((flags & 0x30100L) != 0L) {
            TextViewBindingAdapter.setText(redirectTv, redirectText);
        }
        if ((flags & 0x30001L) != 0L) {
            ViewBindingAdapters.setVisibleIf(actionGroup, actionGroupVisible);
        }
        if ((flags & 0x30200L) != 0L) {
            // saveButton's enabled state follows getControllerHasBle; a null value leaves it
            // disabled.
            saveButton.setEnabled(saveEnabled);
        }
        if ((flags & 0x30080L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, sceneName);
        }
        if ((flags & 0x32000L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, infoText);
        }
        if ((flags & 0x30020L) != 0L) {
            optionsContainer.setVisibility(usersGroupVisibility);
        }
        // Runs the toolbar's pending bindings on every pass, whatever bits were set here, so a
        // toolbar change (0x8000) takes effect through this call.
        ViewDataBinding.executeBindingsOn(backTitleBar);
    }

    /**
     * Each case reads viewModel at click time and does nothing when none is set, so a tap before
     * setViewModel is ignored. Ids outside 1 to 9 fall through to default.
     */
    @Override
    public final void onViewClicked(int id, View root) {
        SceneEditorViewModel viewModelActionClickGet;

        switch (id) {
            case 1: {
                viewModelActionClickGet = viewModel;
                if (viewModelActionClickGet != null) {

                    viewModelActionClickGet.toggleActionsEditMode();
                }
                break;
            }
            case 2: {
                viewModelActionClickGet = viewModel;
                if(viewModelActionClickGet != null) {
                    viewModelActionClickGet.toggleActivationsEditMode();
                }
                break;
            }
            case 3: {
                viewModelActionClickGet = viewModel;
                if(viewModelActionClickGet != null) {
                    viewModelActionClickGet.openActivations();
                }
                break;
            }
            case 4: {
                viewModelActionClickGet = viewModel;
                if(viewModelActionClickGet != null) {
                    viewModelActionClickGet.openRelationType();
                }
                break;
            }
            case 5: {
                viewModelActionClickGet = viewModel;
                if(viewModelActionClickGet != null) {
                    viewModelActionClickGet.openActions();
                }
                break;
            }
            case 6: {
                viewModelActionClickGet = viewModel;
                if(viewModelActionClickGet != null) {
                    viewModelActionClickGet.openModes();
                }
                break;
            }
            case 7: {
                viewModelActionClickGet = viewModel;
                if(viewModelActionClickGet != null) {
                    viewModelActionClickGet.openRoom();
                }
                break;
            }
            case 8: {
                viewModelActionClickGet = viewModel;
                if(viewModelActionClickGet != null) {
                    viewModelActionClickGet.saveOrPrompt();
                }
                break;
            }
            case 9: {
                viewModelActionClickGet = viewModel;
                if(viewModelActionClickGet != null) {
                    viewModelActionClickGet.openUsers();
                }
                break;
            }
            default:
                break;
        }
    }

    static {
        // The 37 slots match the count given to mapBindings. Index 0 (the root) holds the one
        // include, toolbar_layout, stored at binding index 19. That binding is passed to the base
        // constructor as the toolbar.
        includes = new ViewDataBinding.IncludedLayouts(37);
        ViewDataBinding.IncludedLayouts includedLayouts = includes;
        includedLayouts.setIncludes(0, new String[] {
                "toolbar_layout"
        }, new int[] {
                19
        }, new int[] {
                R.layout.toolbar_layout
        });
        viewsWithIds = new SparseIntArray();
        SparseIntArray ids = viewsWithIds;
        // The indexes 20 to 36 start after the include's 19, so no two views share a slot in the
        // bindings array.
        ids.put(R.id.sceneNameLl, 20);
        viewsWithIds.put(R.id.scene_name_icon, 21);
        viewsWithIds.put(R.id.activationGroupLl, 22);
        viewsWithIds.put(R.id.activationTvsGroup, 23);
        viewsWithIds.put(R.id.activationTv, 24);
        viewsWithIds.put(R.id.activationLl, 25);
        viewsWithIds.put(R.id.manualTv, 26);
        viewsWithIds.put(R.id.redirectIv, 27);
        viewsWithIds.put(R.id.activationRv, 28);
        viewsWithIds.put(R.id.actionGroupLl, 29);
        viewsWithIds.put(R.id.actionTv, 30);
        viewsWithIds.put(R.id.actionLl, 31);
        viewsWithIds.put(R.id.actionRv, 32);
        viewsWithIds.put(R.id.roomsGroupLl, 33);
        viewsWithIds.put(R.id.roomTv, 34);
        viewsWithIds.put(R.id.usersTv, 35);
        viewsWithIds.put(R.id.houseModeTv, 36);
    }
}
