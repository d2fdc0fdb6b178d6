/*
 * Binds the scene activation group screen to an ActivationGroupViewModel. Seven LiveData values on
 * the model drive text, visibility and enabled state. Four click listeners send taps back to model
 * methods, and edits in inputText are written back to the model's group name. LiveData observers,
 * setViewModel and invalidateAll set bits in dirtyFlags. Later, executeBindings takes a snapshot
 * of the bits, clears them and refreshes only the views whose mask matches. The included toolbar
 * binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class SceneActivationBinding extends SceneActivationGroupFragmentBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

/**
 * Maps ids of views without binding expressions to slots 8 to 19 of the bindings array. This map
 * and sIncludes are both filled in the static block at the end of the class.
 */
private static final SparseIntArray sViewsWithIds;

@NonNull
private final ConstraintLayout rootLayout;

@NonNull
private final LinearLayout activationLayout;

@Nullable
private final android.view.View.OnClickListener activationClickListener;

@Nullable
private final android.view.View.OnClickListener activationTvsClickListener;

@Nullable
private final android.view.View.OnClickListener sceneIconClickListener;

@Nullable
private final android.view.View.OnClickListener redirectClickListener;

/**
 * Bit layout: 0x1 to 0x40 are the seven LiveData values (local field ids 0 to 6), 0x80 is the
 * toolbar binding (id 7), 0x100 is a new viewModel, and 0x200 means rebind everything. The
 * starting value -1 is replaced by 0x200 when the constructor calls invalidateAll.
 */
private long dirtyFlags = -1;

public SceneActivationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0 is the root, 1 to 6 are views located by their binding tags, 7 is the
        // included toolbar, and 8 to 19 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SceneActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 8 matches ids 0 to 7 dispatched in onFieldChange. Each bindings
        // index given to the parent must agree with the slot numbering above.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.prilenia.uipro.common.views.ControlSwitch) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (ScheduleBackTitleBarBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // These views were found through binding tags, which are cleared once mapBindings has used
        // them.
        this.fourthLayout.setTag(null);
        this.hintText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.activationLayout = (LinearLayout) bindings[3];
        this.activationLayout.setTag(null);
        this.actionButton.setTag(null);
        this.inputText.setTag(null);
        // Ties the included toolbar binding to this one, so it is handled as a child binding.
        setContainedBinding(this.toolbarLayout);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
                this.activationClickListener = new com.prilenia.listeners.ClickBinding(this, 3);
                this.activationTvsClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
                this.sceneIconClickListener = new com.prilenia.listeners.ClickBinding(this, 4);
                this.redirectClickListener = new com.prilenia.listeners.ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so it forces every value to be
                // read and every listener to be attached.
                dirtyFlags = 0x200L;
        }
        // The toolbar binding tracks its own flags and must be invalidated as well, or it would
        // keep old content.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding or the toolbar still has dirty bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable. Any other id returns false, so a caller can tell the
        // binding did not accept it.
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.uipro.scenes.editor.activation.group.ActivationGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prilenia.uipro.scenes.editor.activation.group.ActivationGroupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in each per-value mask, so a new model makes every LiveData be read again
            // and re-registered. The listener-setup block is skipped, because it needs 0x200.
            dirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own viewModel property, on top of the rebind
        // request that follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registered by updateLiveDataRegistration is observed against this owner.
        // Without one, model changes would not reach onFieldChange. The toolbar needs the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings (0 to 6),
        // with 7 for the toolbar. Unknown ids return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onActivationGroupChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onEnabledChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onActivationTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onRedirectChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onAdvancedChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSceneNameChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onApplyTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onToolbarChanged((ScheduleBackTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onActivationGroupChanged(MutableLiveData<java.lang.Boolean> object, int fieldId) {
        // A LiveData observer reports fieldId 0 for a whole-value change. Returning true asks the
        // library to schedule a rebind for the bit just set.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onActivationTextChanged(MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onRedirectChanged(MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdvancedChanged(MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSceneNameChanged(MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onApplyTextChanged(MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ScheduleBackTitleBarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, and the rest runs on the snapshot. A
        // change during this pass leaves fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sceneNameLiveGetValue = null;
        boolean activationGroupLiveGetValue = false;
        java.lang.String applyTextLiveGetValue = null;
        LiveData<java.lang.String> sceneNameLive = null;
        java.lang.String activationText = null;
        boolean enabledLiveGetValue = false;
        boolean enabledLiveGetValueInt8 = false;
        LiveData<java.lang.Boolean> redirectLive = null;
        LiveData<java.lang.Boolean> advancedLive = null;
        boolean redirectLiveGetValue = false;
        boolean activationGroupLiveInt4 = false;
        LiveData<java.lang.Boolean> enabledLive = null;
        java.lang.String activationTextLiveGetValue = null;
        boolean advancedLiveGetValue = false;
        LiveData<java.lang.Boolean> activationGroupLive = null;
        java.lang.Boolean advancedLiveGetValueBoolean = null;
        com.prilenia.uipro.scenes.editor.activation.group.ActivationGroupViewModel viewModel = this.viewModel;
        java.lang.String sceneName = null;
        LiveData<java.lang.String> activationTextLive = null;
        java.lang.String applyText = null;
        LiveData<java.lang.String> applyTextLive = null;
        boolean redirectLiveInt12 = false;
        java.lang.Boolean enabledLiveGetValueBoolean = null;
        java.lang.Boolean activationGroupLiveGetValueBoolean = null;
        java.lang.Boolean redirectLiveGetValueBoolean = null;

        // 0x37f covers bits 0x1 to 0x40 plus 0x100 and 0x200, so the model is read only when a
        // value, the model or everything is dirty. A change in the toolbar alone skips this block.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each mask is 0x300 plus one value bit. For example, when only getHasMultipleTriggers
            // changed, the flags are 0x1: this block runs, and the six others see no matching
            // bits.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasMultipleTriggers()
                        activationGroupLive = viewModel.getHasMultipleTriggers();
                    }
                    // Moves observation for slot 0 onto the current LiveData. With a null model
                    // the LiveData is null, which drops the old registration.
                    updateLiveDataRegistration(0, activationGroupLive);


                    if (activationGroupLive != null) {
                        // read viewModel.getHasMultipleTriggers().getValue()
                        activationGroupLiveGetValueBoolean = activationGroupLive.getValue();
                    }


                    if (activationGroupLiveGetValueBoolean != null) {
                        activationGroupLiveGetValue = activationGroupLiveGetValueBoolean.booleanValue();
                    }


                    // A null model, a null LiveData or a null value all leave this false, so the
                    // button ends up disabled instead of throwing.
                    activationGroupLiveInt4 = ViewDataBinding.safeUnbox(activationGroupLiveGetValue);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCanGroupItems()
                        enabledLive = viewModel.getCanGroupItems();
                    }
                    updateLiveDataRegistration(1, enabledLive);


                    if (enabledLive != null) {
                        // read viewModel.getCanGroupItems().getValue()
                        enabledLiveGetValueBoolean = enabledLive.getValue();
                    }


                    if (enabledLiveGetValueBoolean != null) {
                        enabledLiveGetValue = enabledLiveGetValueBoolean.booleanValue();
                    }


                    enabledLiveGetValueInt8 = ViewDataBinding.safeUnbox(enabledLiveGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRelationLabel()
                        activationTextLive = viewModel.getRelationLabel();
                    }
                    updateLiveDataRegistration(2, activationTextLive);


                    if (activationTextLive != null) {
                        // read viewModel.getRelationLabel().getValue()
                        activationTextLiveGetValue = activationTextLive.getValue();
                    }
                    activationText = activationTextLiveGetValue;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCanAddTrigger()
                        redirectLive = viewModel.getCanAddTrigger();
                    }
                    updateLiveDataRegistration(3, redirectLive);


                    if (redirectLive != null) {
                        // read viewModel.getCanAddTrigger().getValue()
                        redirectLiveGetValueBoolean = redirectLive.getValue();
                    }


                    if (redirectLiveGetValueBoolean != null) {
                        redirectLiveGetValue = redirectLiveGetValueBoolean.booleanValue();
                    }


                    redirectLiveInt12 = ViewDataBinding.safeUnbox(redirectLiveGetValue);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasTriggers()
                        advancedLive = viewModel.getHasTriggers();
                    }
                    updateLiveDataRegistration(4, advancedLive);


                    if (advancedLive != null) {
                        // read viewModel.getHasTriggers().getValue()
                        advancedLiveGetValueBoolean = advancedLive.getValue();
                    }


                    // safeUnbox handles a null Boolean directly and yields false, the same result
                    // the other branches get through their explicit null check.
                    advancedLiveGetValue = ViewDataBinding.safeUnbox(advancedLiveGetValueBoolean);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        sceneNameLive = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, sceneNameLive);


                    if (sceneNameLive != null) {
                        // read viewModel.getTitle().getValue()
                        sceneNameLiveGetValue = sceneNameLive.getValue();
                    }
                    sceneName = sceneNameLiveGetValue;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGroupName()
                        applyTextLive = viewModel.getGroupName();
                    }
                    updateLiveDataRegistration(6, applyTextLive);


                    if (applyTextLive != null) {
                        // read viewModel.getGroupName().getValue()
                        applyTextLiveGetValue = applyTextLive.getValue();
                    }
                    applyText = applyTextLiveGetValue;
            }
        }
        // Listeners and the text watcher are attached only when 0x200 is set, on the first bind
        // and after invalidateAll. A later setViewModel does not reattach them.
        if ((dirtyFlags & 0x200L) != 0) {

            ViewBindingAdapters.setOnThrottledClick(this.fourthLayout, this.activationClickListener);
            ViewBindingAdapters.setOnThrottledClick(this.hintText, this.activationTvsClickListener);
            ViewBindingAdapters.setOnThrottledClick(this.activationLayout, this.redirectClickListener);
            ViewBindingAdapters.setOnThrottledClick(this.actionButton, this.sceneIconClickListener);
            // The fifth argument is the listener for text changes, which is how typing reaches
            // nameTextWatcher and writes back into the model.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, nameTextWatcher);
        }
        // The value-to-view mapping is: getCanAddTrigger sets fourthLayout's visibility, getTitle
        // and getHasTriggers set hintText's text and visibility, getCanGroupItems sets
        // activationLayout's visibility, getHasMultipleTriggers enables actionButton, getGroupName
        // sets inputText, and getRelationLabel sets emptyText.
        if ((dirtyFlags & 0x308L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.fourthLayout, redirectLiveInt12);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, sceneName);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.hintText, advancedLiveGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.activationLayout, enabledLiveGetValueInt8);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.actionButton.setEnabled(activationGroupLiveInt4);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged. The
            // write-back from nameTextWatcher therefore does not reset the cursor or start a loop.
            TextViewBindingAdapter.setText(this.inputText, applyText);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, activationText);
        }
        // The toolbar runs every pass, whatever the flags, so its own pending changes are applied
        // here too.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // The model is read once into a local, so each case checks and calls the same object. A
        // null model or an unknown id does nothing.
        com.prilenia.uipro.scenes.editor.activation.group.ActivationGroupViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleDone();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestRelationType();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitActivations();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }

    // Writes text typed into inputText back into viewModel.getGroupName()
    private InverseBindingListener nameTextWatcher =
        new InverseBindingListener() {
    @Override
            public void onChange() {
        MutableLiveData<java.lang.String> viewModelGroupNameLive = null;
        boolean viewModelGroupNameLiveJavaLangObjectNull = false;
        // The current text is read before the model is checked, so it is ready for the write-back
        // below.
        java.lang.String inputTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(inputText);
        MutableLiveData<java.lang.String> viewModelGroupName = null;
        com.prilenia.uipro.scenes.editor.activation.group.ActivationGroupViewModel viewModel = SceneActivationBinding.this.viewModel;
        boolean viewModelGroupNameJavaLangObjectNull = false;


        // viewModel != null
        viewModelGroupNameJavaLangObjectNull = (viewModel) != (null);
        // If the model or its group-name LiveData is null, the edit is dropped and nothing is
        // written.
        if (viewModelGroupNameJavaLangObjectNull) {
            viewModelGroupName = viewModel.getGroupName();
            // viewModel.getGroupName() != null
            viewModelGroupNameLiveJavaLangObjectNull = (viewModelGroupName) != (null);
            if (viewModelGroupNameLiveJavaLangObjectNull) {
                viewModelGroupNameLive = viewModelGroupName;
                // setValue triggers onApplyTextChanged (bit 0x40), which rebinds inputText with
                // the same string. setText then sees no change and leaves the view alone.
                viewModelGroupNameLive.setValue(inputTextandroidTextAttrChanged);
            }
        }
            }
        };

    private static final ViewDataBinding.IncludedLayouts sIncludes;

static {
        // Twenty slots match mapBindings. The toolbar include sits inside the root at slot 0 and
        // is placed at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
                sIncludes.setIncludes(
                    0
                    , new String[] {"toolbar_layout"}
                    , new int[] {7}
                    , new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sceneNameLl, 8);
        sViewsWithIds.put(R.id.scene_name_icon, 9);
        sViewsWithIds.put(R.id.activationGroupLl, 10);
        sViewsWithIds.put(R.id.activationTvsGroup, 11);
        sViewsWithIds.put(R.id.activationTv, 12);
        sViewsWithIds.put(R.id.activationLl, 13);
        sViewsWithIds.put(R.id.redirectIv, 14);
        sViewsWithIds.put(R.id.activationRv, 15);
        sViewsWithIds.put(R.id.advancedOptionsTv, 16);
        sViewsWithIds.put(R.id.applyNotTv, 17);
        sViewsWithIds.put(R.id.descriptionTv, 18);
        sViewsWithIds.put(R.id.controlSwitch, 19);
    }
}
