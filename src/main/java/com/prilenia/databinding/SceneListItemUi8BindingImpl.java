/*
 * Binds a scene row to a SceneItemViewModel. setViewModel sets bit 0x2000 and invalidateAll sets
 * bit 0x4000, then requestRebind schedules executeBindings. That pass copies and clears the bits,
 * reads each observable whose own bit or either bit of 0x6000 is set, re-registers it under local
 * ids 0 to 12 (skipping 2), and pushes the values to the buttons and texts. Later changes to a
 * registered observable arrive through onFieldChange, which sets only that field's bit, so the
 * next pass touches only its views. Four ClickBinding callbacks with ids 1 to 4 send edit, run,
 * select and delete taps through onViewClicked to the view model's SceneActionListener. The
 * included loading icon binding is a contained binding: it shares the lifecycle owner, is
 * invalidated along with this one and is executed at the end of every pass.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.scenes.list.SceneActionListener;
import com.prilenia.ui8.scenes.list.item.SceneItemViewModel;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;

/**
 * Binds a scene row: thirteen observable fields of SceneItemViewModel, each mapped to one dirty
 * bit, drive the buttons, texts and the included loading icon.
 */
public class SceneListItemUi8BindingImpl extends ControlBarBinding implements ClickBinding.ClickCallback {

    /**
     * Holds the one include rule, filled in by the static block at the end of the class.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is a ClickBinding carrying the id that onViewClicked switches on: delete 4,
     * run 2, select 3, edit 1.
     */
    private final View.OnClickListener deleteClickCallback;
    private final View.OnClickListener runClickCallback;
    private final View.OnClickListener selectClickCallback;
    private final View.OnClickListener editClickCallback;
    /**
     * View from slot 0, the layout root; its tag is cleared in the constructor.
     */
    @NonNull
    private final LinearLayout loadingRow;
    /**
     * Binding over the view in slot 8; it stays null when mapBindings put nothing in that slot.
     */
    @Nullable
    private final DashedLineViewBinding loadingIconBinding;
    /**
     * View from slot 1, the slot that sIncludes names as the parent of the included loading icon
     * layout.
     */
    @NonNull
    private final LinearLayout sceneRow;
    /**
     * Starts as all bits set so the first executeBindings evaluates every expression, even before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public SceneListItemUi8BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of view slots in the bindings array; it must match the indexes used
        // by the private constructor and the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Runs when a rebind scheduled by requestRebind comes due.
     */
    @Override
    protected void executeBindings() {
        // Each local keeps its type's default (false, 0, 0f or null) when its bit is clear. That
        // default never reaches a view, because the view block that uses it tests the same mask as
        // the read block.
        long dirtyFlags;
        boolean enabledStateValue;
        boolean resultVisibleValue;
        int toggleIconValue;
        boolean runButtonEnabledValue;
        float runButtonAlphaValue;
        int statusIconValue;
        boolean runningValue;
        int statusTextValue;
        int statusColorValue;
        String sceneNameValue;
        boolean showResultValue;
        float alphaValue;
        synchronized (this) {
            // Flags are copied and cleared under the lock so a change arriving mid-bind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs during it.
        SceneItemViewModel viewModel = this.viewModel;
        // 0x7ffb covers the view model bit 0x2000, the invalidate bit 0x4000 and bits 0 to 12
        // except 0x4 (the loading icon), which needs no value read here.
        if ((0x7ffbL & dirtyFlags) != 0L) {
            // Each block tests its own field bit plus 0x6000, so a new view model or invalidateAll
            // re-reads every field; for example 0x6001 is enabledState, 0x2000 or 0x4000.
            if ((0x6001L & dirtyFlags) != 0L) {
                ObservableBoolean viewModelEnabledState;
                // With no view model every field reads as its default, so for example the delete,
                // menu and edit buttons become non-clickable.
                if (viewModel != null) {
                    viewModelEnabledState = viewModel.enabledState;
                } else {
                    viewModelEnabledState = null;
                }
                // Re-registering moves the listener off any previous view model's observable; a
                // null here drops the old registration.
                this.updateRegistration(0, viewModelEnabledState);
                enabledStateValue = viewModelEnabledState != null ? viewModelEnabledState.get() : false;
            } else {
                enabledStateValue = false;
            }
            if ((0x6002L & dirtyFlags) != 0L) {
                ObservableBoolean viewModelResultVisible;
                if (viewModel != null) {
                    viewModelResultVisible = viewModel.resultVisible;
                } else {
                    viewModelResultVisible = null;
                }
                this.updateRegistration(1, viewModelResultVisible);
                resultVisibleValue = viewModelResultVisible != null ? viewModelResultVisible.get() : false;
            } else {
                resultVisibleValue = false;
            }
            if ((0x6008L & dirtyFlags) != 0L) {
                ObservableInt viewModelToggleIcon;
                if (viewModel != null) {
                    viewModelToggleIcon = viewModel.toggleIcon;
                } else {
                    viewModelToggleIcon = null;
                }
                this.updateRegistration(3, viewModelToggleIcon);
                toggleIconValue = viewModelToggleIcon != null ? viewModelToggleIcon.get() : 0;
            } else {
                toggleIconValue = 0;
            }
            if ((0x6010L & dirtyFlags) != 0L) {
                ObservableBoolean viewModelRunButtonEnabled;
                if (viewModel != null) {
                    viewModelRunButtonEnabled = viewModel.runButtonEnabled;
                } else {
                    viewModelRunButtonEnabled = null;
                }
                this.updateRegistration(4, viewModelRunButtonEnabled);
                runButtonEnabledValue = viewModelRunButtonEnabled != null ? viewModelRunButtonEnabled.get() : false;
            } else {
                runButtonEnabledValue = false;
            }
            if ((0x6020L & dirtyFlags) != 0L) {
                ObservableFloat viewModelRunButtonAlpha;
                if (viewModel != null) {
                    viewModelRunButtonAlpha = viewModel.runButtonAlpha;
                } else {
                    viewModelRunButtonAlpha = null;
                }
                this.updateRegistration(5, viewModelRunButtonAlpha);
                // A missing runButtonAlpha yields 0f, and that value is what the run button alpha
                // step below applies.
                runButtonAlphaValue = viewModelRunButtonAlpha != null ? viewModelRunButtonAlpha.get() : 0f;
            } else {
                runButtonAlphaValue = 0f;
            }
            if ((0x6040L & dirtyFlags) != 0L) {
                ObservableInt viewModelStatusIcon;
                if (viewModel != null) {
                    viewModelStatusIcon = viewModel.statusIcon;
                } else {
                    viewModelStatusIcon = null;
                }
                this.updateRegistration(6, viewModelStatusIcon);
                statusIconValue = viewModelStatusIcon != null ? viewModelStatusIcon.get() : 0;
            } else {
                statusIconValue = 0;
            }
            if ((0x6080L & dirtyFlags) != 0L) {
                ObservableBoolean viewModelRunning;
                if (viewModel != null) {
                    viewModelRunning = viewModel.running;
                } else {
                    viewModelRunning = null;
                }
                this.updateRegistration(7, viewModelRunning);
                runningValue = viewModelRunning != null ? viewModelRunning.get() : false;
            } else {
                runningValue = false;
            }
            if ((0x6100L & dirtyFlags) != 0L) {
                ObservableInt viewModelStatusText;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.statusText;
                } else {
                    viewModelStatusText = null;
                }
                this.updateRegistration(8, viewModelStatusText);
                statusTextValue = viewModelStatusText != null ? viewModelStatusText.get() : 0;
            } else {
                statusTextValue = 0;
            }
            if ((0x6200L & dirtyFlags) != 0L) {
                ObservableInt viewModelStatusColor;
                if (viewModel != null) {
                    viewModelStatusColor = viewModel.statusColor;
                } else {
                    viewModelStatusColor = null;
                }
                this.updateRegistration(9, viewModelStatusColor);
                // The value is later passed to setTextColorRes, so it is handled as a color
                // resource id.
                statusColorValue = viewModelStatusColor != null ? viewModelStatusColor.get() : 0;
            } else {
                statusColorValue = 0;
            }
            if ((0x6400L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelSceneName;
                if (viewModel != null) {
                    viewModelSceneName = viewModel.sceneName;
                } else {
                    viewModelSceneName = null;
                }
                this.updateRegistration(10, viewModelSceneName);
                // sceneName is the only object value here; a null view model or a null field
                // leaves it null for the title.
                sceneNameValue = viewModelSceneName != null ? viewModelSceneName.get() : null;
            } else {
                sceneNameValue = null;
            }
            if ((0x6800L & dirtyFlags) != 0L) {
                ObservableBoolean viewModelShowResult;
                if (viewModel != null) {
                    viewModelShowResult = viewModel.showResult;
                } else {
                    viewModelShowResult = null;
                }
                this.updateRegistration(11, viewModelShowResult);
                showResultValue = viewModelShowResult != null ? viewModelShowResult.get() : false;
            } else {
                showResultValue = false;
            }
            // Bit 0x1000 is alpha; 0x7000 is 0x1000 combined with the 0x6000 pair.
            if ((0x7000L & dirtyFlags) != 0L) {
                ObservableFloat viewModelAlpha;
                if (viewModel != null) {
                    viewModelAlpha = viewModel.alpha;
                } else {
                    viewModelAlpha = null;
                }
                this.updateRegistration(12, viewModelAlpha);
                alphaValue = viewModelAlpha != null ? viewModelAlpha.get() : 0f;
            } else {
                alphaValue = 0f;
            }
        } else {
            // Reached when the only dirty bit, if any, is 0x4. Every view block below is then
            // skipped, and only the included binding runs at the end.
            sceneNameValue = null;
            showResultValue = false;
            statusTextValue = 0;
            alphaValue = 0f;
            resultVisibleValue = false;
            runButtonEnabledValue = false;
            runButtonAlphaValue = 0f;
            statusIconValue = 0;
            runningValue = false;
            toggleIconValue = 0;
            enabledStateValue = false;
            statusColorValue = 0;
        }
        // Alpha is only pushed on API 11 and later, where View.setAlpha exists.
        if ((0x7000L & dirtyFlags) != 0L && getBuildSdkInt() >= 11) {
            // One alpha covers delete, menu and edit; the run button has its own runButtonAlpha.
            this.deleteButton.setAlpha(alphaValue);
            this.menuButton.setAlpha(alphaValue);
            this.editButton.setAlpha(alphaValue);
        }
        if ((0x6001L & dirtyFlags) != 0L) {
            // After setViewModel, dirtyFlags is 0x2000, and 0x6001 & 0x2000 is nonzero, so
            // clickability comes from the new model even though bit 0x1 is clear.
            this.deleteButton.setClickable(enabledStateValue);
            this.menuButton.setClickable(enabledStateValue);
            this.editButton.setClickable(enabledStateValue);
        }
        // Click listeners are fixed for the life of the binding, so only the invalidate bit 0x4000
        // sets them, never a view model change.
        if ((0x4000L & dirtyFlags) != 0L) {
            this.deleteButton.setOnClickListener(this.deleteClickCallback);
            // The menu button is wired to the select callback, id 3.
            this.menuButton.setOnClickListener(this.selectClickCallback);
            this.editButton.setOnClickListener(this.editClickCallback);
            this.runButton.setOnClickListener(this.runClickCallback);
        }
        if ((0x6008L & dirtyFlags) != 0L) {
            // The edit button's image comes from toggleIcon rather than from a fixed resource.
            ViewBindingAdapters.setImageResIfNotNull(this.editButton, toggleIconValue);
        }
        if ((0x6080L & dirtyFlags) != 0L) {
            // The running flag drives the selected state of iconLayout.
            this.iconLayout.setSelected(runningValue);
        }
        if ((0x6020L & dirtyFlags) != 0L && getBuildSdkInt() >= 11) {
            this.runButton.setAlpha(runButtonAlphaValue);
        }
        if ((0x6010L & dirtyFlags) != 0L) {
            // The run button has its own clickability, so enabledState does not affect it.
            this.runButton.setClickable(runButtonEnabledValue);
        }
        if ((0x6040L & dirtyFlags) != 0L) {
            // The run button gets its image from statusIcon and, a few steps on, its visibility
            // from showResult.
            ViewBindingAdapters.setImageResIfNotNull(this.runButton, statusIconValue);
        }
        if ((0x6800L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.runButton, showResultValue);
        }
        if ((0x6400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, sceneNameValue);
        }
        if ((0x6100L & dirtyFlags) != 0L) {
            // Calls TextView.setText(int), so statusText is read as a string resource id.
            this.subtitleText.setText(statusTextValue);
        }
        if ((0x6002L & dirtyFlags) != 0L) {
            // The subtitle takes its text, visibility and color from three separate fields, each
            // with its own bit.
            ViewBindingAdapters.setVisibleIf(this.subtitleText, resultVisibleValue);
        }
        if ((0x6200L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setTextColorRes(this.subtitleText, statusColorValue);
        }
        // The included loading icon binding is run after this one so it sees state set above in
        // the same pass.
        ViewDataBinding.executeBindingsOn(this.iconLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work includes the child binding; a clean parent with a dirty loading icon
            // still reports true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.iconLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only sets bit 0x2000; the per-field blocks then re-read and re-register every observable
     * from the new view model.
     */
    public void setViewModel(@Nullable SceneItemViewModel viewModel) {
        // Assigned before the flag is set, so the scheduled pass reads the new instance.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        // 31 is the variable id setVariable accepts for this view model.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that reads and registers the new view model's fields.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4000 alone, combined with each 0x6000 mask, is enough to
            // redo every block.
            dirtyFlags = 0x4000L;
        }
        // The included binding is invalidated too, so its own bindings are redone when
        // executeBindingsOn runs at the end of the next pass.
        this.iconLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Each onChange handler maps local field id to one dirty bit; only fieldId 0 (the whole
     * observable) marks it dirty.
     */
    private boolean onChangeViewModelEnabledState(ObservableBoolean enabledState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x1 reaches only the clickability of delete, menu and edit.
                    dirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that the change was handled and a rebind is
                // needed.
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelResultVisible(ObservableBoolean resultVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x2 reaches only the subtitle visibility.
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLoadingIcon(ImageLayoutBinding iconLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x4 is outside the 0x7ffb read mask, so this change only reruns the
                    // included binding at the end of executeBindings.
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelToggleIcon(ObservableInt toggleIcon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x8 reaches only the edit button image.
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelRunButtonEnabled(ObservableBoolean runButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x10 reaches only the run button clickability.
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelRunButtonAlpha(ObservableFloat runButtonAlpha, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x20 reaches only the run button alpha.
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusIcon(ObservableInt statusIcon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x40 reaches only the run button image.
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelRunning(ObservableBoolean running, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x80 reaches only the selected state of iconLayout.
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusText(ObservableInt statusText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x100 reaches only the subtitle text.
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusColor(ObservableInt statusColor, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x200 reaches only the subtitle color.
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSceneName(ObservableField<String> sceneName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x400 reaches only the title text.
                    dirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowResult(ObservableBoolean showResult, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x800 reaches only the run button visibility.
                    dirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelAlpha(ObservableFloat alpha, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0x1000 reaches only the alpha of delete, menu and edit.
                    dirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        SceneItemViewModel viewModel;
        SceneActionListener sceneActionListener;
        // sourceId is the id each ClickBinding was built with in the constructor: 1 edit, 2 run, 3
        // select, 4 delete.
        switch (sourceId) {
            case 1:
                // Each case reads the field at click time and does nothing when the view model or
                // its callback is null.
                viewModel = this.viewModel;
                if (viewModel != null) {
                    sceneActionListener = viewModel.callback;
                    if (sceneActionListener != null) {
                        // Edit, run and select all pass sceneData to the listener.
                        sceneActionListener.onSceneEditRequested(viewModel.sceneData);
                    }
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    sceneActionListener = viewModel.callback;
                    if (sceneActionListener != null) {
                        sceneActionListener.onSceneRunRequested(viewModel.sceneData);
                    }
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    sceneActionListener = viewModel.callback;
                    if (sceneActionListener != null) {
                        sceneActionListener.onSceneSelected(viewModel.sceneData);
                    }
                }
                break;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    sceneActionListener = viewModel.callback;
                    if (sceneActionListener != null) {
                        Scene scene = viewModel.scene;
                        // Delete passes the scene id rather than the item, so it is skipped when
                        // the view model has no scene.
                        if (scene != null) {
                            sceneActionListener.onSceneDeleteRequested(scene.id);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it observes under the same lifecycle as
        // this row.
        this.iconLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding does not hold that variable.
        if (BR.viewModel != variableId)
            return false;
        // The cast throws ClassCastException if an object of another type arrives under this id.
        setViewModel((com.prilenia.ui8.scenes.list.item.SceneItemViewModel) variable);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 12 follow the updateRegistration slots; 2 is the contained loading icon
        // binding.
        switch (localFieldId) {
            // Each cast matches the type registered under that slot in executeBindings.
            case 0:
                return onChangeViewModelEnabledState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelResultVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeLoadingIcon((ImageLayoutBinding) object, fieldId);
            case 3:
                return onChangeViewModelToggleIcon((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelRunButtonEnabled((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelRunButtonAlpha((ObservableFloat) object, fieldId);
            case 6:
                return onChangeViewModelStatusIcon((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelRunning((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelStatusText((ObservableInt) object, fieldId);
            case 9:
                return onChangeViewModelStatusColor((ObservableInt) object, fieldId);
            case 10:
                return onChangeViewModelSceneName((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelShowResult((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelAlpha((ObservableFloat) object, fieldId);
        }
        // Slot ids outside 0 to 12 are ignored.
        return false;
    }

    private SceneListItemUi8BindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable slots; the array indexes pick the views laid out by
        // mapBindings.
        super(bindingComponent, root, 13, (android.widget.ImageButton) bindings[6], (android.widget.ImageButton) bindings[5], (android.widget.ImageButton) bindings[2], (ImageLayoutBinding) bindings[9], (android.widget.ImageButton) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7]);
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.deleteButton.setTag(null);
        this.menuButton.setTag(null);
        this.editButton.setTag(null);
        // Registering the included binding lets its changes mark this binding dirty and share the
        // lifecycle owner.
        this.setContainedBinding(this.iconLayout);
        this.loadingRow = (android.widget.LinearLayout) bindings[0];
        this.loadingRow.setTag(null);
        // Slot 8 may be absent in some layout variants, so its binding is only created when the
        // view exists.
        this.loadingIconBinding = bindings[8] != null ? DashedLineViewBinding.bind((android.view.View) bindings[8]) : null;
        this.sceneRow = (android.widget.LinearLayout) bindings[1];
        this.sceneRow.setTag(null);
        this.runButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // These ids must match the cases in onViewClicked; swapping two would wire a button to the
        // wrong action.
        this.deleteClickCallback = new ClickBinding(this, 4);
        this.runClickCallback = new ClickBinding(this, 2);
        this.selectClickCallback = new ClickBinding(this, 3);
        this.editClickCallback = new ClickBinding(this, 1);
        // Called last so every field above is set before the first rebind is scheduled.
        invalidateAll();
    }

    static {
        // 10 matches the view slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(10);
        // The loading icon layout is included in view slot 1 and its binding stored in slot 9.
        sIncludes.setIncludes(1, new String[]{"scene_loading_icon"}, new int[]{9}, new int[]{com.lordemex.android.R.layout.scene_loading_icon});
        // Null means no views are mapped by plain id; every slot comes from layout tags or the
        // include.
        sViewsWithIds = null;
    }
}
