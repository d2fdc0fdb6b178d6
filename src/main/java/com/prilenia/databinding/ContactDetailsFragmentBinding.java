/*
 * Abstract data-binding base for a contact form: the constructor stores the form's four input
 * layouts and a content frame once, and a subclass implements the setters that supply the objects
 * held in detailsViewModel and detailsPresenter for the layout to read.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.services.configure.contacts.details.fragment.ContactDetailsActions;
import com.prilenia.ui8.services.configure.contacts.details.fragment.ContactFormViewModel;

public abstract class ContactDetailsFragmentBinding extends ViewDataBinding {
  public final TextInputLayoutWithError nameLayout;

  public final TextInputLayoutWithError phoneLayout;

  public final TextInputLayoutWithError passcodeLayout;

  public final FrameLayout contentFrame;

  public final TextInputLayoutWithError notesLayout;

  protected ContactFormViewModel detailsViewModel;

  protected ContactDetailsActions detailsPresenter;

  protected ContactDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayoutWithError nameLayout, TextInputLayoutWithError phoneLayout,
      TextInputLayoutWithError passcodeLayout, FrameLayout contentFrame,
      TextInputLayoutWithError notesLayout) {
    // The superclass is given the binding component, root view and number of observable fields it
    // must track before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.passcodeLayout = passcodeLayout;
    this.contentFrame = contentFrame;
    this.notesLayout = notesLayout;
  }

  /**
   * The constructor never sets detailsViewModel, so it stays null until a subclass assigns it.
   */
  public abstract void setViewModel(ContactFormViewModel viewModel);

  public abstract void setPresenter(ContactDetailsActions presenter);

}
