/*
 * Binds a voice chat screen's views to a VoiChatViewModel and routes their clicks and typed text
 * back to it. Observable changes and setter calls only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and refreshes just the
 * views whose masks match. The message box is two-way: mTextWatcher writes typed text into the
 * model's input LiveData, and changes to that LiveData flow back into the box on the next pass.
 * The three clickable views share one callback, onViewClicked, told apart by the number each
 * listener was built with, while the included title bar binding is invalidated, refreshed and
 * given the lifecycle owner alongside this one.
 */
package com.prilenia.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.base.views.WaveFormView;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.voichat.VoiChatViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ActivityVoiChatBindingImpl extends VoiChatBinding implements ClickBinding.ClickCallback {

    /**
     * Describes the single include: view 0 hosts back_title_bar, stored at slot 5 of the 8-slot
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two layout ids to slots 6 and 7 so mapBindings can place those views in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"back_title_bar"}, new int[] {5}, new int[] {R.layout.back_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voiChatRV, 6);
        sViewsWithIds.put(R.id.bottomContainerRL, 7);
    }

    // views
    @NonNull
    private final ItemRowBinding mIncludedBackTitle;
    /**
     * Root LinearLayout from slot 0; apart from clearing its tag, nothing binds to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Listeners for the mic, send button and wave form are created once in the constructor and
     * attached only when the 0x20 full-invalidation bit is set.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mTextWatcher = new InverseBindingListener() {
        // Runs when the message box's text changes and copies it into the model's input LiveData.
        // If the model or that LiveData is null, the text stays only in the view. Setting the
        // LiveData marks 0x8, so executeBindings writes the same text back, and
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, ending
        // the round trip.
        @Override
        public void onChange() {
            // Writes the text of messageInput back into chatViewModel.getInputText()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(messageInput);
            // chatViewModel.getInputText()
            androidx.lifecycle.MutableLiveData<java.lang.String> chatViewModelInputText = null;
            // chatViewModel
            VoiChatViewModel chatViewModel = ActivityVoiChatBindingImpl.this.chatViewModel;
            // chatViewModel.getInputText() != null
            boolean chatViewModelInputTextJavaLangObjectNull = false;
            // chatViewModel != null
            boolean chatViewModelJavaLangObjectNull = false;



            chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
            if (chatViewModelJavaLangObjectNull) {


                chatViewModelInputText = chatViewModel.getInputText();

                chatViewModelInputTextJavaLangObjectNull = (chatViewModelInputText) != (null);
                if (chatViewModelInputTextJavaLangObjectNull) {




                    chatViewModelInputText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 text color, 0x2 listening state, 0x4 mic enabled, 0x8 input text, 0x10 view
     * model replaced, 0x20 full invalidation. Starting at -1 sets every bit, though the
     * constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityVoiChatBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array using the binding tags plus
        // sIncludes and sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityVoiChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, matching observable ids 0 to 3 registered in
        // executeBindings, and gives the parent the views from slots 7, 3, 4, 1, 6 and 2 in its
        // parameter order.
        super(bindingComponent, root, 4
        , (RelativeLayout) bindings[7]
        , (EditText) bindings[3]
        , (Button) bindings[4]
        , (ImageButton) bindings[1]
        , (RecyclerView) bindings[6]
        , (WaveFormView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find these views, now that references
        // to them are held.
        this.messageInput.setTag(null);
        this.mIncludedBackTitle = (ItemRowBinding) bindings[5];
        // Makes the title bar a child binding so its rebind requests go through this binding.
        setContainedBinding(this.mIncludedBackTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendButton.setTag(null);
        this.micButton.setTag(null);
        this.waveForm.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickBinding(this, 1);
        // The number given to each ClickBinding is the sourceId that onViewClicked switches on: 1
        // for the mic, 2 for the wave form and 3 for send.
        mCallback3 = new ClickBinding(this, 3);
        mCallback2 = new ClickBinding(this, 2);
        // Sets only 0x20. Because every mask in executeBindings includes 0x20, the first pass
        // still binds everything.
        invalidateAll();
    }

    /**
     * Handles local field 0, the text-color ObservableField registered in executeBindings. fieldId
     * 0 is a whole-object change, which marks 0x1 and returns true so a rebind is requested; any
     * other fieldId is ignored.
     */
    private boolean onChangeChatCount(ObservableField<java.lang.Integer> ChatCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 3, the input-text LiveData, marking 0x8 so the message box is refreshed.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 2, the mic-enabled field, marking 0x4 so the mic button's visibility is
     * recomputed.
     */
    private boolean onChangeEnabled(ObservableField<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 1, the listening LiveData, marking 0x2 so the wave form's visibility is
     * recomputed.
     */
    private boolean onChangeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once. A null model leaves every derived value at its default: null text
        // and color, with the mic button and wave form both GONE.
        VoiChatViewModel chatViewModel = this.chatViewModel;
        java.lang.String chatViewModelInputTextGet = null;
        java.lang.Integer chatViewModelTextColorGet = null;
        boolean localMicEnabledGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> chatViewModelInputText = null;
        int chatViewModelIsListeningBooleanViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> localIsListening = null;
        ObservableField<java.lang.Integer> chatViewModelTextColor = null;
        boolean localIsListeningBoolean = false;
        ObservableField<java.lang.Boolean> localMicEnabled = null;
        int chatViewModelMicEnabledBooleanViewVISIBLEViewGONE = 0;
        Drawable sendButtonAndroidDrawableDrawableDrawableResourcesVectorVectorDrawableCompatR_drawable_ic_close = null;
        Context messageInputContext = null;

        // 0x3f is the union of all six bits, and each inner mask is 0x30 plus one field bit. A new
        // model or a full invalidation therefore rereads every value, while one observable change
        // rereads only its own. For example, a listening change gives 0x2, which matches 0x32 but
        // not 0x31, 0x34 or 0x38.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        // Reads the color field and registers it as local field 0 before
                        // unwrapping it. updateRegistration replaces any earlier registration for
                        // that id, and null just clears it, so a replaced model stops driving the
                        // button.
                        if (chatViewModel != null) {
                            // read chatViewModel.getTextColor()
                            chatViewModelTextColor = chatViewModel.getTextColor();
                        }
                        // read updateRegistration(0, chatViewModelTextColor)
                        updateRegistration(0, chatViewModelTextColor);

                        if (chatViewModelTextColor != null) {
                            // read chatViewModelTextColor.get()
                            chatViewModelTextColorGet = chatViewModelTextColor.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (chatViewModel != null) {
                            // read chatViewModel.getIsListening()
                            localIsListening = chatViewModel.getIsListening();
                        }
                        // read updateLiveDataRegistration(1, localIsListening)
                        updateLiveDataRegistration(1, localIsListening);

                        // safeUnbox turns a null value into false, so an unset listening state
                        // hides the wave form.
                        if (localIsListening != null) {
                            // read localIsListening.getValue()
                            localIsListeningBoolean = ViewDataBinding.safeUnbox(localIsListening.getValue());
                        }
                    // Records the chosen branch in the local flags (0x200 for true, 0x100 for
                    // false). These bits never reach mDirtyFlags and last only for this pass.
                    if((dirtyFlags & 0x32L) != 0) {
                        if(localIsListeningBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read localIsListening.getValue() ? View.VISIBLE:View.GONE
                        chatViewModelIsListeningBooleanViewVISIBLEViewGONE = ((localIsListeningBoolean) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (chatViewModel != null) {
                            // read chatViewModel.getMicEnabled()
                            localMicEnabled = chatViewModel.getMicEnabled();
                        }
                        // read updateRegistration(2, localMicEnabled)
                        updateRegistration(2, localMicEnabled);

                        // As with listening, a null or unset mic flag unboxes to false and hides
                        // the mic button.
                        if (localMicEnabled != null) {
                            // read localMicEnabled.get()
                            localMicEnabledGet = ViewDataBinding.safeUnbox(localMicEnabled.get());
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(localMicEnabledGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read localMicEnabled.get() ? View.VISIBLE : View.GONE
                        chatViewModelMicEnabledBooleanViewVISIBLEViewGONE = ((localMicEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        // Registering the input LiveData as field 3 means both text written by
                        // mTextWatcher and changes from the model side mark 0x8.
                        if (chatViewModel != null) {
                            // read chatViewModel.getInputText()
                            chatViewModelInputText = chatViewModel.getInputText();
                        }
                        // read updateLiveDataRegistration(3, chatViewModelInputText)
                        updateLiveDataRegistration(3, chatViewModelInputText);

                        if (chatViewModelInputText != null) {
                            // read chatViewModelInputText.getValue()
                            chatViewModelInputTextGet = chatViewModelInputText.getValue();
                        }
                }
        }
        // Runs on 0x8, 0x10 or 0x20; with no model or no value it passes null text.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, chatViewModelInputTextGet);
        }
        // Only a full invalidation attaches the clear icon, text watcher and click listeners, so
        // they are set once. The listeners read this.chatViewModel at click time, so swapping the
        // model needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {


                messageInputContext = this.messageInput.getContext();
                // read AppCompatResources.getDrawable(messageInputContext, R.drawable.ic_close)
                sendButtonAndroidDrawableDrawableDrawableResourcesVectorVectorDrawableCompatR_drawable_ic_close = AppCompatResources.getDrawable(messageInputContext, R.drawable.ic_close);

            // The ic_close drawable is loaded through AppCompatResources with the message box's
            // own context so vector resources load.
            ViewBindingAdapters.bindClearIcon(this.messageInput, sendButtonAndroidDrawableDrawableDrawableResourcesVectorVectorDrawableCompatR_drawable_ic_close);
            // mTextWatcher goes in as the text-changed inverse listener, with no before, on or
            // after callbacks.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, mTextWatcher);
            ViewBindingAdapters.setOnThrottledClick(this.sendButton, mCallback3);
            ViewBindingAdapters.setOnThrottledClick(this.micButton, mCallback1);
            ViewBindingAdapters.setOnThrottledClick(this.waveForm, mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Sets the send button's color from the model's field, passing null when the model or
            // the field is absent.
            OldBaseTextBindingMethods.setTextColorOrKeep(this.sendButton, chatViewModelTextColorGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.micButton.setVisibility(chatViewModelMicEnabledBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.waveForm.setVisibility(chatViewModelIsListeningBooleanViewVISIBLEViewGONE);
        }
        // Refreshes the included title bar after this binding's own views.
        executeBindingsOn(mIncludedBackTitle);
    }

    // callback impl
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Each case calls the model only when one is set, so clicks before setChatViewModel, or
        // after it is given null, do nothing.
        switch(sourceId) {
            // Send button.
            case 3: {
                // chatViewModel != null
                boolean chatViewModelJavaLangObjectNull = false;
                // chatViewModel
                VoiChatViewModel chatViewModel = this.chatViewModel;



                chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
                if (chatViewModelJavaLangObjectNull) {


                    chatViewModel.onSendClicked();
                }
                break;
            }
            // Wave form.
            case 2: {
                // chatViewModel != null
                boolean chatViewModelJavaLangObjectNull = false;
                // chatViewModel
                VoiChatViewModel chatViewModel = this.chatViewModel;



                chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
                if (chatViewModelJavaLangObjectNull) {


                    chatViewModel.resetMic();
                }
                break;
            }
            // Mic button.
            case 1: {
                // chatViewModel != null
                boolean chatViewModelJavaLangObjectNull = false;
                // chatViewModel
                VoiChatViewModel chatViewModel = this.chatViewModel;



                chatViewModelJavaLangObjectNull = (chatViewModel) != (null);
                if (chatViewModelJavaLangObjectNull) {


                    chatViewModel.markSending();
                }
                break;
            }
        }
    }
    /**
     * Bindings are pending if this binding has flags set or the title bar still has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedBackTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing. No work is lost, because 0x20 alone selects every
                // block in executeBindings.
                mDirtyFlags = 0x20L;
        }
        mIncludedBackTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id passed to updateRegistration or updateLiveDataRegistration: 0
        // is the color, 1 listening, 2 mic enabled and 3 input text.
        switch (localFieldId) {
            case 0 :
                return onChangeChatCount((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEnabled((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The LiveData-backed fields 1 and 3 only update once a lifecycle owner is set. Passing
        // the owner on lets the title bar's LiveData update too.
        super.setLifecycleOwner(lifecycleOwner);
        this.mIncludedBackTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable does not belong here.
        if (BR.viewModel == variableId) {
            setChatViewModel((VoiChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatViewModel(@Nullable VoiChatViewModel ChatViewModel) {
        // Sets 0x10, which every value mask includes, so the next pass rereads all model values
        // and moves all four registrations to the new model's observables.
        this.chatViewModel = ChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
