/*
 * Screen for editing one emergency contact: a data-bound form whose four text fields are observed
 * and forwarded, field by field, to an EmergencyContactDetailsPresenter built from the fragment
 * arguments. The presenter pushes contact values, loading state and validation errors back through
 * the ContactDetailsView methods here. Saving goes out through the host that is looked up on
 * attach. The save button's callback runs onComplete on the presenter, which either reports errors
 * (shown on the first failing field) or hands the built contact to saveContact. The view model and
 * the field-to-state map are created with the object, so they outlive each inflated view.
 */
package com.prilenia.ui8.services.configure.contacts.details.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.ContactDetailsFragmentBinding;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.baseviews.ClickableItem;
import com.prilenia.ui8.baseviews.FilterableActivity;
import com.prilenia.ui8.register.manual.FieldState;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.details.EmergencyContactDetailsHost;
import com.prilenia.util.Logger;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactDetailsFragment extends FilterableActivity<ContactDetailsActions, ContactValidationError> implements ContactDetailsView
{
    /**
     * Created at construction with the save callback, so the same form state backs every view that
     * onCreateView inflates.
     */
    private final ContactFormViewModel viewModel = new ContactFormViewModel(this::onSaveClicked);
    /**
     * Links each field to its FieldState in viewModel; it is filled in the constructor and read by
     * observeFields and by onItemsChanged, which sets an error message on it.
     */
    private final Map<ContactField, FieldState> fieldBindings = new HashMap<>();
    /**
     * Filled from the binding in onCreateView; onItemsChanged looks up the layout to focus here,
     * so it is empty until a view exists.
     */
    private final Map<ContactField, TextInputLayoutWithError> layoutsByField = new HashMap<>();

    private ContactDetailsFragmentBinding binding;
    private EmergencyContactDetailsHost host;

    public ContactDetailsFragment()
    {
        // Runs in the constructor so fieldBindings is complete before any view is created.
        registerFieldMap();
    }
    /**
     * Pairs each field with the layout that gets focus and the keyboard when that field holds the
     * first validation error.
     */
    private void bindInputLayouts(ContactDetailsFragmentBinding binding)
    {
        layoutsByField.put(ContactField.FIRST_NAME, binding.nameLayout);
        layoutsByField.put(ContactField.LAST_NAME, binding.phoneLayout);
        layoutsByField.put(ContactField.PHONE, binding.notesLayout);
        layoutsByField.put(ContactField.PASSCODE, binding.passcodeLayout);
    }



    /**
     * Save button handler passed into the view model's FormViewModel; validation and saving happen
     * in the presenter's onComplete.
     */
    private void onSaveClicked()
    {
        getPresenter().onComplete();
    }

    /**
     * Contact and passcode list are stored only when non-null, so createViewModel reads them back
     * as null when they were not given; the keys must match the ones read there.
     */
    public static ContactDetailsFragment newInstance(EmergencyContactData contactData, boolean showDescription, ArrayList<String> existingPasscodes)
    {
        Bundle args = new Bundle();
        if (contactData != null)
        {
            args.putParcelable("Contact", contactData);
        }
        if (existingPasscodes != null)
        {
            args.putStringArrayList("EXISTING_PASSCODES", existingPasscodes);
        }
        args.putBoolean("SHOW_DESCRIPTION", showDescription);
        ContactDetailsFragment contactDetailsFragment = new ContactDetailsFragment();
        contactDetailsFragment.setArguments(args);
        return contactDetailsFragment;
    }

    // Once the passcode field is measured, gives the frame the same height, top margin and vertical padding.
    private void syncPasscodeHeight(ContactDetailsFragmentBinding binding)
    {
        binding.contentFrame.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                EditText passcodeText = binding.passcodeLayout.getEditText();
                if (passcodeText != null)
                {
                    final int height = passcodeText.getMeasuredHeight();
                    View parent = (View) passcodeText.getParent();
                    final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
                    // Before layout the measured height is 0, so the listener stays registered and
                    // keeps checking on later pre-draw passes until a real height appears.
                    if (height > 0)
                    {
                        // Removing the listener as soon as a height is found makes the resize run
                        // a single time.
                        binding.contentFrame.getViewTreeObserver().removeOnPreDrawListener(this);
                        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) binding.contentFrame.getLayoutParams();
                        contentParams.height = height;
                        contentParams.topMargin = layoutParams.topMargin;
                        binding.contentFrame.setLayoutParams(contentParams);
                        int padding = (int) getResources().getDimension(R.dimen.big_padding_ui8);
                        binding.contentFrame.setPadding(padding,
                                                        passcodeText.getPaddingTop(),
                                                        padding,
                                                        passcodeText.getPaddingBottom());
                        // Returning false cancels this draw pass so the next one uses the new
                        // frame size; returning true lets drawing go on while waiting.
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Registers one callback per field; each change sends the field key and its current text to
     * the presenter, which copies it into its ContactFormBuilder.
     */
    private void observeFields()
    {
        for (Map.Entry<ContactField, FieldState> entry : fieldBindings.entrySet())
        {
            entry.getValue().text.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
            {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId)
                {
                    getPresenter().onFieldChanged(entry.getKey(), entry.getValue().text.get());
                }
            });
        }
    }

    private void registerFieldMap()
    {
        fieldBindings.put(ContactField.FIRST_NAME, viewModel.firstName);
        fieldBindings.put(ContactField.LAST_NAME, viewModel.lastName);
        fieldBindings.put(ContactField.PHONE, viewModel.phone);
        fieldBindings.put(ContactField.PASSCODE, viewModel.passcode);
    }

    @Override
    public void setDescriptionVisible(boolean visible)
    {
        viewModel.descriptionVisible.set(visible);
    }

    /**
     * Disables the save action, shows its loading state and hides the form content while a save is
     * in progress; false reverses all three.
     */
    @Override
    public void setLoading(boolean fetching)
    {
        viewModel.saveAction.enabled.set(!fetching);
        viewModel.saveAction.loading.set(fetching);
        viewModel.contentVisible.set(!fetching);
    }

    /**
     * Uses each field's ordinal as the item id; returns an empty list before onCreateView has
     * created the binding.
     */
    @Override
    protected List<ClickableItem> createClickableItems()
    {
        List<ClickableItem> clickableItems = new ArrayList<>();
        if (binding != null)
        {
            clickableItems.add(new ClickableItem(ContactField.FIRST_NAME.ordinal(), binding.nameLayout));
            clickableItems.add(new ClickableItem(ContactField.LAST_NAME.ordinal(), binding.phoneLayout));
            clickableItems.add(new ClickableItem(ContactField.PHONE.ordinal(), binding.notesLayout));
            clickableItems.add(new ClickableItem(ContactField.PASSCODE.ordinal(), binding.passcodeLayout));
        }
        return clickableItems;
    }

    @Override
    public void showPasscodeHelp()
    {
        Logger.INSTANCE.show(R.string.ui7_rapid_response_verbal_passcode_hover);
    }

    /**
     * Fills the four fields from the contact and relabels the save button; the presenter calls it
     * on resume and after restoring state while started.
     */
    @Override
    public void showContact(EmergencyContactData contactData)
    {
        viewModel.firstName.text.set(contactData.firstName);
        viewModel.lastName.text.set(contactData.lastName);
        viewModel.phone.text.set(contactData.phone);
        viewModel.passcode.text.set(contactData.passcode);
        viewModel.saveAction.text.set(getString(R.string.ui7_general_ucase_save_protect));
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host may be a parent or the context; when one is found, the presenter joins its
        // progress registry so saving updates reach it as setSaving, which turns into setLoading
        // here.
        host = FragmentUtils.findParentOrContext(this, EmergencyContactDetailsHost.class, false);
        if (host != null)
        {
            host.getProgressRegistry().addSavingListener(getPresenter());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_emergency_contact_details_ui8, container, false);
        binding.setViewModel(viewModel);
        binding.setPresenter(getPresenter());

        // Runs after the view model and presenter are bound; the pre-draw listener set up next
        // waits for the passcode field's measured height.
        observeFields();
        bindInputLayouts(binding);
        syncPasscodeHeight(binding);
        return binding.getRoot();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if (host != null)
        {
            host.getProgressRegistry().removeSavingListener(getPresenter());
        }
        host = null;
    }

    /**
     * Hides the keyboard, then acts only on the first error in the list: its message goes on the
     * matching FieldState, and its layout is clicked and given the keyboard. For example, errors
     * [INVALID_PHONE, DUPLICATE_PASSCODE] mark only the PHONE field. An empty list just hides the
     * keyboard.
     */
    @Override
    public void onItemsChanged(List<ContactValidationError> errors)
    {
        if (getView() != null)
        {
            KeyboardUtils.INSTANCE.hideKeyboard(getView());
        }
        if (errors.size() > 0)
        {
            fieldBindings.get(errors.get(0).field).error.set(getString(errors.get(0).messageId));
            TextInputLayoutWithError viewById = layoutsByField.get(errors.get(0).field);
            viewById.onClick();
            KeyboardUtils.INSTANCE.showKeyboard(viewById);
        }
    }

    /**
     * Builds the presenter from the arguments set in newInstance and returns null when there is no
     * arguments bundle; a missing contact or passcode list reaches the presenter as null.
     */
    @Override
    protected ContactDetailsActions createViewModel()
    {
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            EmergencyContactData contactData = arguments.getParcelable("Contact");
            ArrayList<String> existingPasscodes = arguments.getStringArrayList("EXISTING_PASSCODES");
            boolean showDescription = arguments.getBoolean("SHOW_DESCRIPTION");
            return new EmergencyContactDetailsPresenter(this, contactData, existingPasscodes, showDescription);
        }
        return null;
    }

    /**
     * Called by the presenter after validation passes; the contact goes to the host, or is dropped
     * if no host was found or the fragment is detached.
     */
    @Override
    public void saveContact(EmergencyContactData contactData)
    {
        if (host != null)
        {
            host.updateContact(contactData);
        }
    }


}
