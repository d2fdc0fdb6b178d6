/*
 * Binds the privacy notice acknowledgment screen: NoticeObservables held in mPresenter supply the
 * title, body, footer visibility and an accepted flag, and AcknowledgeNoticeActions held in
 * mViewModel handle taps on a row and a button. Its four observable fields are registered as local
 * fields 0 to 3, so any change sets a dirty bit through onFieldChange and requests a rebind, and
 * executeBindings updates only the views those bits cover. The checkbox is two-way bound:
 * checkedCallback writes user toggles back into accepted, whose change then flows forward again to
 * recheck the box and enable the button.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.privacy.notice.AcknowledgeNoticeActions;
import com.prilenia.ui8.privacy.notice.NoticeObservables;

public class FragmentAcknowledgeNoticeUi8BindingImpl extends PrivacyNoticeBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Runs when the user toggles the checkbox; writing into accepted fires local field 0, so the
     * next pass re-applies the same checked state and sets the button's enabled state to match.
     * Nothing is written when there is no presenter or no accepted field.
     */
    private InverseBindingListener checkedCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of: presenter.accepted
            boolean pValue = mboundView4.isChecked();
            // presenter
            NoticeObservables presenter = mPresenter;
            // presenter.accepted
            ObservableBoolean presenterAccepted = null;

            if ((presenter) != (null)) {
                presenterAccepted = presenter.accepted;
                if ((presenterAccepted) != (null)) {
                    presenterAccepted.set(pValue);
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): presenter.accepted
        flag 1 (0x2L): presenter.message
        flag 2 (0x4L): presenter.contactUsVisible
        flag 3 (0x8L): presenter.title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): presenter
        flag 6 (0x40L): initial binding
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentAcknowledgeNoticeUi8BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven views indexed 0 to 6; indices 1, 2 and 6 are handed to the
        // superclass constructor and the rest are kept in fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAcknowledgeNoticeUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields (accepted, message, contactUsVisible,
        // titleText). It must stay equal to the highest registration id plus one.
        super(bindingComponent, root, 4, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the cases onViewClicked switches on: 1 for the row mboundView3, 2 for
        // the button mboundView5.
        mCallback12 = new ClickBinding(this, 1);
        mCallback13 = new ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x40 is set, yet every mask in executeBindings contains it, so the first
            // pass reads every field, attaches all listeners and enables link movement on the
            // footer.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 sets the actions object and BR.viewModel sets the observables, matching the ids
        // each setter passes to notifyPropertyChanged.
        if (20 == variableId) {
            setViewModel((AcknowledgeNoticeActions) variable);
        } else if (BR.viewModel == variableId) {
            setPresenter((NoticeObservables) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable AcknowledgeNoticeActions viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in no mask of executeBindings, so this rebind changes no view;
            // onViewClicked reads mViewModel when tapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable NoticeObservables presenter) {
        // Replacing the presenter sets 0x20, which is in every read mask, so all four observables
        // are re-read and re-registered against the new object.
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match updateRegistration in executeBindings: 0 accepted, 1 description,
        // 2 contactUsVisible, 3 title; each handler ORs in its own bit.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMessageObservable((ObservableField<CharSequence>) object, fieldId);
            case 2:
                return onChangeToggleObservable((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeTitleObservable((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabledObservable(ObservableBoolean Observable, int fieldId) {
        // Only fieldId 0, the whole-object change an observable's set() reports, counts; other ids
        // return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleObservable(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageObservable(ObservableField<CharSequence> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleObservable(ObservableField<CharSequence> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets new
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter.message
        ObservableField<CharSequence> presenterMessage = null;
        // presenter.contactUsVisible
        ObservableBoolean presenterContactUsVisible = null;
        // presenter.message.get()
        CharSequence presenterMessageGet = null;
        // presenter.title.get()
        CharSequence presenterTitleGet = null;
        // presenter
        NoticeObservables presenter = mPresenter;
        // presenter.contactUsVisible.get()
        boolean presenterContactUsVisibleGet = false;
        // presenter.accepted
        ObservableBoolean presenterAccepted = null;
        // presenter.accepted.get()
        boolean presenterAcceptedGet = false;
        // presenter.title
        ObservableField<CharSequence> presenterTitle = null;

        // 0x6f is every bit except 0x10, so the actions object is never read here. With a null
        // presenter each value keeps its default: the box is unchecked, the button disabled, both
        // texts cleared and the footer given false.
        if ((dirtyFlags & 0x6fL) != 0) {



                // read presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
            // Each block reads only the observable its own bit covers, plus the presenter and
            // initial bits, so a title change alone leaves the accepted registration untouched.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (presenterJavaLangObjectNull) {

                        presenterAccepted = presenter.accepted;
                    }
                    // Registering null when there is no presenter drops the watch on the previous
                    // presenter's field, so a swapped presenter stops driving this binding.
                    updateRegistration(0, presenterAccepted);


                    if (presenterAccepted != null) {
                        // read presenter.accepted.get()
                        presenterAcceptedGet = presenterAccepted.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (presenterJavaLangObjectNull) {

                        // The body text comes from the presenter's description field.
                        presenterMessage = presenter.description;
                    }
                    updateRegistration(1, presenterMessage);


                    if (presenterMessage != null) {
                        // read presenter.message.get()
                        presenterMessageGet = presenterMessage.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (presenterJavaLangObjectNull) {

                        presenterContactUsVisible = presenter.contactUsVisible;
                    }
                    updateRegistration(2, presenterContactUsVisible);


                    if (presenterContactUsVisible != null) {
                        // read presenter.contactUsVisible.get()
                        presenterContactUsVisibleGet = presenterContactUsVisible.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (presenterJavaLangObjectNull) {

                        presenterTitle = presenter.title;
                    }
                    updateRegistration(3, presenterTitle);


                    if (presenterTitle != null) {
                        // read presenter.title.get()
                        presenterTitleGet = presenterTitle.get();
                    }
            }
        }
        // Listeners and link movement are set on the initial pass only; checkedCallback is passed
        // as the inverse listener and no plain checked-change listener is added.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView3.setOnClickListener(mCallback12);
            CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedCallback);
            this.mboundView5.setOnClickListener(mCallback13);
            com.prilenia.common.binding.OldBaseTextBindingMethods.enableLinkMovement(this.footerText, true);
        }
        // Example: accepted becomes true, bit 0x1 is set, 0x61 matches, and the box is checked and
        // the button enabled in the same step; false reverses both.
        if ((dirtyFlags & 0x61L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView4, presenterAcceptedGet);
            this.mboundView5.setEnabled(presenterAcceptedGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.bodyText, presenterMessageGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, presenterTitleGet);
        }
        // With only bit 0x4 set, just the footer is touched; title and body are skipped.
        if ((dirtyFlags & 0x64L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.footerText, presenterContactUsVisibleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int id, @NonNull View view) {
        // A tap with no actions object set does nothing; the row toggles acceptance and the button
        // calls onContactClicked.
        switch(id) {
            case 1: {
                // viewModel
                AcknowledgeNoticeActions viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.toggleAccepted();
                }
                break;
            }
            case 2: {
                // viewModel
                AcknowledgeNoticeActions viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.onContactClicked();
                }
                break;
            }
        }
    }
}
