/*
 * Binds one wizard step screen. A Template7ViewModel supplies observable strings for the title,
 * message, hint, status text and footer, plus a ready flag, a footer visibility flag, a list
 * visibility flag and an item list for the RecyclerView. A Template7Refresher receives clicks on
 * the action button. Each observable sits in one local field slot whose change handler sets one
 * bit in mDirtyFlags. Setting either model sets its own bit, and invalidateAll sets 0x800.
 * executeBindings takes and clears the bits, reads and re-registers only the observables whose
 * masks match, derives values from the ready flag and the list, and then updates each view whose
 * mask matched.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.wizard.steps.template7.Template7Refresher;
import com.prilenia.ui8.adddevice.wizard.steps.template7.Template7ViewModel;
import com.lordemex.android.R;

public class WizardTemplateStepBinding extends Template7StepBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The snapshot image has an id but no bound expression. It lands in slot 9 and is passed
        // to the superclass together with the RecyclerView from slot 7.
        sViewsWithIds.put(R.id.snapshot, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.TextView detailText;
    @NonNull
    private final android.widget.TextView actionText;
    @NonNull
    private final android.widget.TextView secondaryText;
    @NonNull
    private final android.widget.Button actionButton;
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits 0x1 to 0x100 match local fields 0 to 8, 0x200 is a new step model, 0x400 is a new list
     * model and 0x800 is a full refresh. Bits from 0x1000 upward are only set on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public WizardTemplateStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots hold the tagged views at 0 to 8 and the id-only snapshot at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WizardTemplateStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields, matching cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.detailText = (android.widget.TextView) bindings[4];
        this.detailText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[5];
        this.actionText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[6];
        this.secondaryText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[8];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every view mask in executeBindings (0xa00 and 0xb00 both
                // contain it), so the next pass reads every value. It is also the only bit that
                // sets link movement and the button listener.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 7 are the only ones this layout accepts. Any other id returns false.
        if (17 == variableId) {
            setStepModel((Template7ViewModel) variable);
        }
        else if (7 == variableId) {
            setListModel((Template7Refresher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListModel(@Nullable Template7Refresher ListModel) {
        this.listModel = ListModel;
        synchronized(this) {
            // 0x400 lies outside the top mask 0xbff, so a new list model updates no view. This
            // binding reads listModel only in onViewClicked.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setStepModel(@Nullable Template7ViewModel StepModel) {
        this.stepModel = StepModel;
        synchronized(this) {
            // 0x200 is in every 0xa00 and 0xb00 mask, so a new step model reloads all values and
            // moves every registration to the new model's observables.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The content of each slot is fixed by the updateRegistration calls in executeBindings: 0
        // is hint, 1 is footer, 2 is statusText, 3 is ready, 4 is visible, 5 is title, 6 is
        // noteVisible, 7 is message and 8 is items.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDetail((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSnapshotVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeActionEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeActionLabel((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeActionText((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeItems((ObservableList<com.prilenia.ui8.adddevice.viewmodels.ItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> observable, int fieldId) {
        // Slot 0 sets bit 0x1, which only mask 0xa01 tests, so a hint change rewrites detailText
        // and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnapshotVisible(ObservableBoolean observable, int fieldId) {
        // Bit 0x8 matches only mask 0xa08. A ready change therefore re-evaluates the progress bar,
        // both top paddings and the button.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionEnabled(ObservableBoolean observable, int fieldId) {
        // Bit 0x10 falls inside mask 0xb10. The item list is read again, and if it counts as not
        // empty the visibility flag is re-read before the RecyclerView's visibility is set.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionLabel(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(ObservableList<com.prilenia.ui8.adddevice.viewmodels.ItemViewModel> observable, int fieldId) {
        // Bit 0x100 is in both 0xb10 and 0xb00. A list change therefore refreshes the
        // RecyclerView's visibility and rebinds its adapter.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceViewId, android.view.View callbackArg_0) {
        // listModel != null
        boolean listModelJavaLangObjectNull = false;
        // listModel
        Template7Refresher listModel = this.listModel;



        // listModel is read when the click happens, so the click goes to whichever refresher is
        // current and does nothing while it is null.
        listModelJavaLangObjectNull = (listModel) != (null);
        if (listModelJavaLangObjectNull) {




            listModel.refreshDevice();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while the
            // views are being set adds new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        Template7ViewModel stepModel = this.stepModel;
        java.lang.String stepModelGetDetail = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass stepModelItemBinding = null;
        java.lang.String stepModelGetNote = null;
        java.lang.String stepModelGetInstructions = null;
        boolean stepModelGetReady = false;
        boolean stepModelNotReady = false;
        float detailTextMargin = 0F;
        float actionTextMargin = 0F;
        java.lang.String stepModelGetTitle = null;
        boolean stepModelGetNoteVisible = false;
        java.lang.String stepModelGetSubtitle = null;
        boolean stepModelItemsNotEmpty = false;
        boolean stepModelGetListVisible = false;
        boolean stepModelItemsShown = false;
        ObservableField<java.lang.String> stepModelDetail = null;
        ObservableField<java.lang.String> stepModelNote = null;
        ObservableField<java.lang.String> stepModelInstructions = null;
        ObservableBoolean stepModelReady = null;
        ObservableField<java.lang.String> stepModelTitle = null;
        ObservableBoolean stepModelNoteVisible = null;
        ObservableField<java.lang.String> stepModelSubtitle = null;
        ObservableList<com.prilenia.ui8.adddevice.viewmodels.ItemViewModel> stepModelItems = null;
        ObservableBoolean stepModelListVisible = null;

        // 0xbff covers every bit except 0x400, so a pass caused only by a new list model reads
        // nothing.
        if ((dirtyFlags & 0xbffL) != 0) {


            if((dirtyFlags & 0xa01L) != 0) {

                    if (stepModel != null) {
                        // read stepModel.detail
                        stepModelDetail = stepModel.hint;
                    }
                    // This runs even with a null model, so slot 0 moves to the current observable
                    // or is dropped.
                    updateRegistration(0, stepModelDetail);


                    if (stepModelDetail != null) {
                        // read stepModel.detail.get()
                        stepModelGetDetail = stepModelDetail.get();
                    }
            }
            // itemAdapter is a plain field with no observer. It is re-read only on a full refresh,
            // a new model or a change to the item list.
            if((dirtyFlags & 0xb00L) != 0) {

                    if (stepModel != null) {
                        // read stepModel.itemBinding
                        stepModelItemBinding = stepModel.itemAdapter;
                    }
            }
            if((dirtyFlags & 0xa02L) != 0) {

                    if (stepModel != null) {
                        // read stepModel.note
                        stepModelNote = stepModel.footer;
                    }
                    updateRegistration(1, stepModelNote);


                    if (stepModelNote != null) {
                        // read stepModel.note.get()
                        stepModelGetNote = stepModelNote.get();
                    }
            }
            if((dirtyFlags & 0xa04L) != 0) {

                    if (stepModel != null) {
                        // read stepModel.instructions
                        stepModelInstructions = stepModel.statusText;
                    }
                    updateRegistration(2, stepModelInstructions);


                    if (stepModelInstructions != null) {
                        // read stepModel.instructions.get()
                        stepModelGetInstructions = stepModelInstructions.get();
                    }
            }
            // The ready flag feeds four views. The progress bar gets !ready and the button gets
            // ready through setVisibleIf. detailText and actionText get large_margin_ui8 as top
            // padding when ready is true, and no_margin_ui8 when it is false. A null model or
            // observable also yields false.
            if((dirtyFlags & 0xa08L) != 0) {

                    if (stepModel != null) {
                        // read stepModel.ready
                        stepModelReady = stepModel.ready;
                    }
                    updateRegistration(3, stepModelReady);


                    if (stepModelReady != null) {
                        // read stepModel.ready.get()
                        stepModelGetReady = stepModelReady.get();
                    }
                if((dirtyFlags & 0xa08L) != 0) {
                    if(stepModelGetReady) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read !stepModel.ready.get()
                    stepModelNotReady = !(stepModelGetReady);

                    // read stepModel.ready.get()
                    detailTextMargin = (stepModelGetReady) ? (this.detailText.getResources().getDimension(R.dimen.large_margin_ui8)) : (this.detailText.getResources().getDimension(R.dimen.no_margin_ui8));

                    // read stepModel.ready.get()
                    actionTextMargin = (stepModelGetReady) ? (this.actionText.getResources().getDimension(R.dimen.large_margin_ui8)) : (this.actionText.getResources().getDimension(R.dimen.no_margin_ui8));
            }
            if((dirtyFlags & 0xa20L) != 0) {

                    if (stepModel != null) {
                        // read stepModel.title
                        stepModelTitle = stepModel.title;
                    }
                    updateRegistration(5, stepModelTitle);


                    if (stepModelTitle != null) {
                        // read stepModel.title.get()
                        stepModelGetTitle = stepModelTitle.get();
                    }
            }
            // Slot 6 tracks noteVisible, which only affects secondaryText through setVisibleIf.
            if((dirtyFlags & 0xa40L) != 0) {

                    if (stepModel != null) {
                        // read stepModel.noteVisible
                        stepModelNoteVisible = stepModel.noteVisible;
                    }
                    updateRegistration(6, stepModelNoteVisible);


                    if (stepModelNoteVisible != null) {
                        // read stepModel.noteVisible.get()
                        stepModelGetNoteVisible = stepModelNoteVisible.get();
                    }
            }
            if((dirtyFlags & 0xa80L) != 0) {

                    if (stepModel != null) {
                        // read stepModel.subtitle
                        stepModelSubtitle = stepModel.message;
                    }
                    updateRegistration(7, stepModelSubtitle);


                    if (stepModelSubtitle != null) {
                        // read stepModel.subtitle.get()
                        stepModelGetSubtitle = stepModelSubtitle.get();
                    }
            }
            // A null list counts as not empty here, because the ternary yields false in place of
            // isEmpty and the negation turns that into true. A list counted as not empty sets
            // 0x20000 on the local copy, and an empty one sets 0x10000.
            if((dirtyFlags & 0xb10L) != 0) {

                    if (stepModel != null) {
                        // read stepModel.items
                        stepModelItems = stepModel.items;
                    }
                    updateRegistration(8, stepModelItems);


                    // read !stepModel.items.isEmpty()
                    stepModelItemsNotEmpty = !((stepModelItems != null) ? (stepModelItems.isEmpty()) : (false));
                if((dirtyFlags & 0xb10L) != 0) {
                    if(stepModelItemsNotEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
        }
        // The visibility flag is read and registered in slot 4 only when the list counts as not
        // empty. Otherwise stepModelItemsShown stays false. For example, 3 items with visible true
        // give true, while an empty list gives false whatever visible holds.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (stepModel != null) {
                    // read stepModel.listVisible
                    stepModelListVisible = stepModel.visible;
                }
                updateRegistration(4, stepModelListVisible);


                if (stepModelListVisible != null) {
                    // read stepModel.listVisible.get()
                    stepModelGetListVisible = stepModelListVisible.get();
                }
        }
        // batch finished

        if ((dirtyFlags & 0xb10L) != 0) {
            // the list shows only when it has items and listVisible is set
            stepModelItemsShown = (stepModelItemsNotEmpty) ? (stepModelGetListVisible) : (false);

            ViewBindingAdapters.setVisibleIf(this.recyclerView, stepModelItemsShown);
        }
        // The bits of 0xb00 are a subset of those of 0xb10, so whenever this block runs, the block
        // above has already loaded stepModelItems for the adapter.
        if ((dirtyFlags & 0xb00L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(stepModelItemBinding), stepModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stepModelGetTitle);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, stepModelGetSubtitle);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.progressBar, stepModelNotReady);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.detailText, detailTextMargin);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.actionText, actionTextMargin);
            ViewBindingAdapters.setVisibleIf(this.actionButton, stepModelGetReady);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, stepModelGetDetail);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, stepModelGetInstructions);
        }
        // Link movement on actionText and the button listener never change. They are set only on a
        // full refresh, which the constructor triggers.
        if ((dirtyFlags & 0x800L) != 0) {

            OldBaseTextBindingMethods.enableLinkMovement(this.actionText, true);
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, stepModelGetNote);
        }
        // secondaryText takes its text from footer (mask 0xa02) and its visibility from
        // noteVisible (mask 0xa40), so either can change without redoing the other.
        if ((dirtyFlags & 0xa40L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.secondaryText, stepModelGetNoteVisible);
        }
    }
}
