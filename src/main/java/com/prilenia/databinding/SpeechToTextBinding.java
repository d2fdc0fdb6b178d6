/*
 * Holds the speech-to-text layout's container, action button and text input, together with the two
 * inputs the concrete subclass binds them to: a SpeechToTextPresenter and a SpeechToTextViewModel.
 * Each input has its own abstract setter, so the two can be set independently.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.speechtotext.SpeechToTextPresenter;
import com.prilenia.ui8.speechtotext.SpeechToTextViewModel;

public abstract class SpeechToTextBinding extends ViewDataBinding {
    /**
     * Holds the presenter; the view model type is kept separately in speechModel.
     */
    protected SpeechToTextPresenter speechViewModel;
    protected SpeechToTextViewModel speechModel;
    public final LinearLayout root;
    public final Button actionButton;
    public final EditText textInput;

    protected SpeechToTextBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout root, Button actionButton, EditText textInput) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.actionButton = actionButton;
        this.textInput = textInput;
    }

    public abstract void setSpeechModel(SpeechToTextViewModel speechToTextViewModel);

    public abstract void setSpeechViewModel(SpeechToTextPresenter speechToTextPresenter);
}
