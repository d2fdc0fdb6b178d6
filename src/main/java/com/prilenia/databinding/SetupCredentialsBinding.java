/*
 * Abstract base for the credential setup screen binding. It holds two included layout bindings,
 * the save button and the form content, plus two variables that a subclass binds: the form state
 * and the SetupCredentialsView.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.register.credentials.CredentialsFormState;
import com.prilenia.ui8.register.credentials.SetupCredentialsView;

public abstract class SetupCredentialsBinding extends ViewDataBinding {

    public final ProgressButtonBinding saveButton;

    public final CredentialsBinding contentLayout;

    protected CredentialsFormState credentialsStatus;

    protected SetupCredentialsView credentialsModel;

    protected SetupCredentialsBinding(Object bindingComponent, View root,
                                  int localFieldCount, ProgressButtonBinding saveButton,
                                  CredentialsBinding contentLayout) {
        // Both included bindings are stored as given, without any null check.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
    }

    public abstract void setCredentialsStatus(CredentialsFormState credentialsStatus);

    public abstract void setCredentialsModel(SetupCredentialsView credentialsModel);
}
