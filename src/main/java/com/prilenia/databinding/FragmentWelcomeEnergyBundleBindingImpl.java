/*
 * Binds the welcome screen's views to a WelcomeViewModel and a WelcomePresenter. Five observable
 * model fields (showPromo, promoText, done, welcomeText, errorMessage) are registered in slots 0
 * to 4, and each change sets its own bit in mDirtyFlags. setHandler, setViewModel and
 * invalidateAll set the higher bits listed in the flag mapping at the end. executeBindings takes
 * and clears the bits, re-reads only the fields whose masks match, then updates the title,
 * subtitle, background colour, and the two buttons' visibility, text and colour. Clicks on the two
 * buttons reach onViewClicked and go to the presenter held at that moment.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentWelcomeEnergyBundleBindingImpl extends WelcomeBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no views listed by id, all seven views are located through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.Button mboundView4;
    private final android.widget.Button mboundView5;
    private final com.prilenia.databinding.BoldTextBinding mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentWelcomeEnergyBundleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the bindings array size; index 6 holds the root view of an included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeEnergyBundleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, one for each model field registered in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            );
        // Field names do not follow array indices: welcomeTitle comes from index 1 and mboundView1
        // from index 2.
        this.welcomeTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // The included layout gets its own BoldTextBinding when its view is present; otherwise the
        // field is null.
        this.mboundView6 = bindings[6] != null ? com.prilenia.databinding.BoldTextBinding.bind((View) bindings[6]) : null;
        setRootTag(root);
        // listeners
        mCallback1 = new com.prilenia.listeners.ClickBinding(this, 1);
        mCallback2 = new com.prilenia.listeners.ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask executeBindings tests, so replacing the all-ones
            // initializer with it makes the first pass refresh every view and attach the
            // listeners.
            mDirtyFlags = 0x80L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 showPromo, 1 promoText, 2 done, 3
        // welcomeText, 4 errorMessage.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSubtitleField((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeSecondFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeLabelField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.CharSequence> TitleField, int fieldId) {
        // Each onChange method accepts only fieldId 0, the whole-object notification, and sets its
        // field's bit; the title uses 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleField(androidx.databinding.ObservableField<java.lang.CharSequence> SubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondFlag(androidx.databinding.ObservableBoolean SecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstFlag(androidx.databinding.ObservableBoolean FirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelField(androidx.databinding.ObservableField<java.lang.String> LabelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set by changes during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        boolean firstFlag = false;
        java.lang.CharSequence subtitleField = null;
        com.prilenia.ui8.welcome.WelcomeViewModel viewModel = mViewModel;
        java.lang.String labelField = null;
        boolean secondFlag = false;
        int mboundView1BackgroundColor = 0;
        int viewModelButtonTextColor = 0;
        java.lang.CharSequence titleField = null;

        // 0xdf holds every bit from 0x1 to 0x80 except the handler's 0x20, so a handler change
        // alone reads nothing from the model.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 is invalidate | viewModel | showPromo.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null ? viewModel.showPromo : null
                    androidx.databinding.ObservableBoolean viewModelFirstFlag = null;
                    // read viewModel != null ? viewModel.showPromo : null
                    viewModelFirstFlag = ((viewModel) != null) ? viewModel.showPromo : null;

                    // Registering slot 0 moves the listener to the current model's showPromo; a
                    // null value removes it.
                    updateRegistration(0, viewModelFirstFlag);


                    if (viewModelFirstFlag != null) {
                        // read viewModel.showPromo.get()
                        firstFlag = viewModelFirstFlag.get();
                    }


                    if((dirtyFlags & 0xc1L) != 0) {
                        if(firstFlag) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read firstFlag ? @color/welcome_background_color : @color/window_background_color
                        int firstFlagWelcomeBackgroundColorWindowBackgroundColor = 0;
                        // read firstFlag ? @color/welcome_background_color : @color/window_background_color
                        firstFlagWelcomeBackgroundColorWindowBackgroundColor = firstFlag ? com.lordemex.android.R.color.welcome_background_color : com.lordemex.android.R.color.window_background_color;

                        // read androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, firstFlag ? @color/welcome_background_color : @color/window_background_color)
                        mboundView1BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, firstFlagWelcomeBackgroundColorWindowBackgroundColor);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null ? viewModel.promoText : null
                    androidx.databinding.ObservableField<java.lang.CharSequence> viewModelSubtitleField = null;
                    // read viewModel != null ? viewModel.promoText : null
                    viewModelSubtitleField = ((viewModel) != null) ? viewModel.promoText : null;

                    updateRegistration(1, viewModelSubtitleField);


                    if (viewModelSubtitleField != null) {
                        // read viewModel.promoText.get()
                        subtitleField = viewModelSubtitleField.get();
                    }
            }
            // 0xc0 has no field bit because buttonTextColor is a plain Integer, not an observable:
            // it is re-read only for a new model or a full invalidate.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // read viewModel != null ? viewModel.buttonTextColor : null
                    java.lang.Integer viewModelButtonTextColorValue = null;
                    // read viewModel != null ? viewModel.buttonTextColor : null
                    viewModelButtonTextColorValue = ((viewModel) != null) ? viewModel.buttonTextColor : null;


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonTextColor)
                        viewModelButtonTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonTextColorValue);
            }
            // 0xc4 is invalidate | viewModel | done.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel != null ? viewModel.done : null
                    androidx.databinding.ObservableBoolean viewModelSecondFlag = null;
                    // read viewModel != null ? viewModel.done : null
                    viewModelSecondFlag = ((viewModel) != null) ? viewModel.done : null;

                    updateRegistration(2, viewModelSecondFlag);


                    if (viewModelSecondFlag != null) {
                        // read viewModel.done.get()
                        secondFlag = viewModelSecondFlag.get();
                    }
            }
            // 0xc8 is invalidate | viewModel | welcomeText.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null ? viewModel.welcomeText : null
                    androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTitleField = null;
                    // read viewModel != null ? viewModel.welcomeText : null
                    viewModelTitleField = ((viewModel) != null) ? viewModel.welcomeText : null;

                    updateRegistration(3, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.welcomeText.get()
                        titleField = viewModelTitleField.get();
                    }
            }
            // 0xd0 is invalidate | viewModel | errorMessage.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null ? viewModel.errorMessage : null
                    androidx.databinding.ObservableField<java.lang.String> viewModelLabelField = null;
                    // read viewModel != null ? viewModel.errorMessage : null
                    viewModelLabelField = ((viewModel) != null) ? viewModel.errorMessage : null;

                    updateRegistration(4, viewModelLabelField);


                    if (viewModelLabelField != null) {
                        // read viewModel.errorMessage.get()
                        labelField = viewModelLabelField.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeTitle, titleField);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The resolved colour is wrapped in a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1BackgroundColor));
            // The button in mboundView4 is visible only while showPromo is true.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mboundView4, firstFlag);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subtitleField);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are attached only on the first pass and after invalidateAll.
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // mboundView5 shows errorMessage as its label, is visible only while done is true, and
            // takes its text colour from buttonTextColor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, labelField);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mboundView5, secondFlag);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setTextColorRes(this.mboundView5, viewModelButtonTextColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
    // Id 2 (mboundView5) calls onContinue and id 1 (mboundView4) calls onLearnMore; each reads
    // mHandler when the click happens and does nothing if it is null.
    switch(sourceId) {
        case 2: {
            // localize variables for thread safety
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            // handler
            com.prilenia.ui8.welcome.WelcomePresenter handler = mHandler;


            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {




                handler.onContinue();
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            // handler
            com.prilenia.ui8.welcome.WelcomePresenter handler = mHandler;


            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {




                handler.onLearnMore();
            }
            break;
        }
    }
}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The numeric id selects the handler and BR.viewModel the model; any other id returns
        // false.
        if (20 == variableId) {
            setHandler((com.prilenia.ui8.welcome.WelcomePresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.welcome.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.prilenia.ui8.welcome.WelcomePresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x20 is in no executeBindings mask, so a new handler changes no view; only clicks
            // read it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setViewModel(com.prilenia.ui8.welcome.WelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every field mask, so a new model re-reads all five observables and the
            // button colour and re-registers slots 0 to 4.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showPromo
        flag 1 (0x2L): viewModel.promoText
        flag 2 (0x4L): viewModel.done
        flag 3 (0x8L): viewModel.welcomeText
        flag 4 (0x10L): viewModel.errorMessage
        flag 5 (0x20L): handler
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): firstFlag ? @color/welcome_background_color : @color/window_background_color
        flag 9 (0x200L): firstFlag ? @color/welcome_background_color : @color/window_background_color
    flag mapping end*/
}
