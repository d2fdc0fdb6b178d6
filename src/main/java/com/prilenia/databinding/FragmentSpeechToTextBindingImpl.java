/*
 * Binds the speech-to-text screen's views to a SpeechToTextViewModel and a SpeechToTextPresenter
 * using androidx data binding. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, and pushes
 * just the affected values into the mic image, the send button and the text field. The text field
 * is two-way: textWatcher copies typed text into the model's text field, and executeBindings
 * copies model text back into the view. Clicks arrive in onViewClicked, which reads the current
 * presenter and model when the click happens.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.speechtotext.SpeechToTextPresenter;
import com.prilenia.ui8.speechtotext.SpeechToTextViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class FragmentSpeechToTextBindingImpl extends SpeechToTextBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Only containerLayout is found by id; mapBindings puts it in slot 4 of the bindings
        // array, which the private constructor casts to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 4);
    }

    // Writes edits of the command field back into the view model's text
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every edit of textInput; with no model, or a model without a text field, the
            // edit stays only in the view.
            String text = TextViewBindingAdapter.getTextString(FragmentSpeechToTextBindingImpl.this.textInput);
            SpeechToTextViewModel speechModel = FragmentSpeechToTextBindingImpl.this.speechModel;
            if (speechModel != null) {
                ObservableField<String> speechModelText = speechModel.getText();
                if (speechModelText != null) {
                    speechModelText.set(text);
                }
            }
        }
    };
    // Bits: 1 micIconRes, 2 text, 4 speechViewModel, 8 speechModel, 16 initial bind
    private long mDirtyFlags = -1L;
    private final ScrollView scrollRoot;
    private final ImageView micButton;
    private final View.OnClickListener micClickListener;
    private final View.OnClickListener sendClickListener;

    public FragmentSpeechToTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array; the casts in the private constructor rely on each
        // view's index in it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSpeechToTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding listens on: slot 0 for the mic icon
        // resource and slot 1 for the text, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (LinearLayout) bindings[4], (Button) bindings[3], (EditText) bindings[1]);
        this.scrollRoot = (ScrollView) bindings[0];
        // Clearing the tags that mapBindings used to locate each view leaves the views without
        // binding markers.
        this.scrollRoot.setTag(null);
        this.micButton = (ImageView) bindings[2];
        this.micButton.setTag(null);
        this.actionButton.setTag(null);
        this.textInput.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the viewId values onViewClicked switches on.
        micClickListener = new ClickBinding(this, 1);
        sendClickListener = new ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces the all-ones initial value with only bit 16;
            // every mask in executeBindings (27, 25, 26, 16) contains 16, so the next pass
            // refreshes all views and installs the listeners.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setSpeechViewModel((SpeechToTextPresenter) variable);
        } else if (BR.viewModel == variableId) {
            setSpeechModel((SpeechToTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSpeechViewModel(SpeechToTextPresenter SpeechViewModel) {
        this.speechViewModel = SpeechViewModel;
        synchronized (this) {
            // Bit 4 is in none of the executeBindings masks, so a new presenter changes no view;
            // the click handlers read speechViewModel only when a click happens.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setSpeechModel(SpeechToTextViewModel SpeechModel) {
        this.speechModel = SpeechModel;
        synchronized (this) {
            // Bit 8 is in masks 25 and 26, so a new model re-reads both the icon and the text and
            // moves both observable registrations to the new model's fields.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeStatus((ObservableInt) object, fieldId);
            case 1:
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatus(ObservableInt Status, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableInt.set reports; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the bits and clearing them under the lock lets changes arriving during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpeechToTextViewModel speechModel = this.speechModel;
        int speechModelMicIconResGet = 0;
        boolean speechModelIsEmpty = false;
        ObservableField<String> speechModelTextGet = null;
        ObservableInt speechModelMicIconRes = null;
        String speechModelHint = null;

        // 27 is 16|8|2|1: model reads are skipped unless a first bind, a new model, an icon change
        // or a text change is pending.
        if ((dirtyFlags & 27L) != 0) {

            // 25 is 16|8|1; for example a new model sets 8, so 8 & 25 is nonzero and the icon is
            // re-read, while a text-only change (2) skips this block.
            if ((dirtyFlags & 25L) != 0) {

                    if (speechModel != null) {
                        speechModelMicIconRes = speechModel.getMicIconRes();
                    }
                    // Called even with a null value, so the listener on the previous model's field
                    // is dropped when the model goes away.
                    updateRegistration(0, speechModelMicIconRes);

                if (speechModelMicIconRes != null) {
                    speechModelMicIconResGet = speechModelMicIconRes.get();
                }
            }
            if ((dirtyFlags & 26L) != 0) {

                    if (speechModel != null) {
                        speechModelTextGet = speechModel.getText();
                    }
                    updateRegistration(1, speechModelTextGet);

                // With no model or no text field this is null, and the length test below then
                // counts it as 0 characters.
                speechModelHint = speechModelTextGet != null ? speechModelTextGet.get() : null;
                // the send button is enabled only for non-empty text
                speechModelIsEmpty = (speechModelHint != null ? speechModelHint.length() : 0) > 0;
            if((dirtyFlags & 26L) != 0) {
                if(speechModelIsEmpty) {
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 32L;
                }
            }
            }
        }
        // Click listeners and the text watcher are attached only on the first bind or after
        // invalidateAll.
        if ((dirtyFlags & 16L) != 0) {
            this.micButton.setOnClickListener(micClickListener);
            this.actionButton.setOnClickListener(sendClickListener);
            ViewBindingAdapters.keepCursorAtEnd(this.textInput, 0);
            // Only the after-change callback is supplied, so textWatcher is told of each finished
            // edit.
            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 25L) != 0) {
            // With no model the resource value stays 0.
            ViewBindingAdapters.setImageResIfNotNull(this.micButton, speechModelMicIconResGet);
        }
        if ((dirtyFlags & 26L) != 0) {
            // The flag is true only for text of at least one character: "" has length 0 and
            // disables the button, "hi" has length 2 and enables it.
            this.actionButton.setEnabled(speechModelIsEmpty);
            // TextViewBindingAdapter.setText skips the update when the content already matches, so
            // text that came from textWatcher does not reset the field.
            TextViewBindingAdapter.setText(this.textInput, speechModelHint);
        }
    }

    @Override
    public final void onViewClicked(int viewId, View view) {
        switch (viewId) {
            case 1: {
                // Id 1 belongs to the mic button; without a presenter the click does nothing.
                SpeechToTextPresenter speechViewModel = this.speechViewModel;
                if (speechViewModel != null) {
                    speechViewModel.onDismissRequested();
                }
                break;
            }
            case 2: {
                SpeechToTextPresenter speechViewModel = this.speechViewModel;
                SpeechToTextViewModel speechModel = this.speechModel;
                // Id 2 belongs to the send button; the model's current text, which may be null, is
                // passed on as the command.
                if (speechViewModel != null && speechModel != null) {
                    ObservableField<String> speechModelGetText = speechModel.getText();
                    if (speechModelGetText != null) {
                        speechViewModel.sendCommand(speechModelGetText.get());
                    }
                }
                break;
            }
        }
    }
}
