/*
 * Presenter for the contact details form: it keeps the edited values in a ContactFormBuilder,
 * seeded from the contact passed in, and updates it from each field change the view reports. On
 * resume it pushes the description flag and current values to the view. On save it builds a
 * trimmed contact, validates it, and either sends the errors to the view or asks the view to save
 * it. The builder contents and passcode list can be saved to and restored from a Parcelable
 * SavedState, and saving-state updates from the host become the view's loading state.
 */
package com.prilenia.ui8.services.configure.contacts.details.fragment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.lordemex.shared.utils.NameValidator;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContactDetailsPresenter extends BasePresenter<ContactDetailsView> implements ContactDetailsActions, StateHolder<EmergencyContactDetailsPresenter.SavedState>
{
    /**
     * Passcodes checked for duplicates on save; may be null, and restoreState refills this same
     * list in place because the field is final.
     */
    private final ArrayList<String> existingPasscodes;
    private final boolean showDescription;
    private final ContactFormBuilder formBuilder;

    EmergencyContactDetailsPresenter(ContactDetailsView view, EmergencyContactData contactData, ArrayList<String> existingPasscodes, boolean showDescription)
    {
        super(view);
        this.existingPasscodes = existingPasscodes;
        this.showDescription = showDescription;
        formBuilder = new ContactFormBuilder();
        // With no contact the builder stays empty, and build yields empty strings with a null
        // relationship.
        if (contactData != null)
        {
            formBuilder.populateFrom(contactData);
        }
    }

    /**
     * Runs every check and collects all failures in a fixed order: first name, last name, phone,
     * passcode, then duplicate passcode. The fragment shows only the first, and an empty result
     * means the contact is saved.
     */
    private List<ContactValidationError> validateContact(EmergencyContactData contactData)
    {
        List<ContactValidationError> errors = new ArrayList<>();
        if (TextUtils.isEmpty(contactData.firstName))
        {
            errors.add(ContactValidationError.INVALID_FIRST_NAME_EMPTY);
        }
        if (!NameValidator.isValidName(contactData.firstName))
        {
            errors.add(ContactValidationError.INVALID_FIRST_NAME);
        }
        if (TextUtils.isEmpty(contactData.lastName))
        {
            errors.add(ContactValidationError.INVALID_LAST_NAME_EMPTY);
        }
        if (!NameValidator.isValidName(contactData.lastName))
        {
            errors.add(ContactValidationError.INVALID_LAST_NAME);
        }
        if (!NameValidator.isValidPhone(contactData.phone))
        {
            errors.add(ContactValidationError.INVALID_PHONE);
        }
        if (!NameValidator.isValidPasscode(contactData.passcode))
        {
            errors.add(ContactValidationError.INVALID_PASSCODE);
        }
        if (NameValidator.isDuplicatePasscode(contactData.passcode, existingPasscodes))
        {
            errors.add(ContactValidationError.DUPLICATE_PASSCODE);
        }
        return errors;
    }

    @Override
    public void onPasscodeHelpRequested()
    {
        presenterView.showPasscodeHelp();
    }

    /**
     * Stores a freshly built, trimmed copy of the edited values together with the passcode list.
     */
    @Override
    public SavedState saveState()
    {
        return new SavedState(formBuilder.build(),
                              existingPasscodes);
    }

    /**
     * Replaces the builder's values and the passcode list's contents with the saved ones, then
     * repaints the form only if the view is already started; otherwise onViewResumed shows them
     * when it runs. A null state changes nothing.
     */
    @Override
    public void restoreState(SavedState savedState)
    {
        if (savedState != null)
        {
            formBuilder.populateFrom(savedState.contact);
            // Nothing is restored into the list when the presenter was created without one.
            if (existingPasscodes != null)
            {
                existingPasscodes.clear();
                if (savedState.existingPasscodes != null)
                {
                    existingPasscodes.addAll(savedState.existingPasscodes);
                }
            }
            if (isStarted())
            {
                presenterView.showContact(formBuilder.build());
            }
        }
    }

    @Override
    public void setSaving(boolean loading)
    {
        presenterView.setLoading(loading);
    }

    /**
     * Builds from the latest field values, so whitespace-only input is empty by the time it is
     * validated.
     */
    @Override
    public void onComplete()
    {
        EmergencyContactData contactData = formBuilder.build();
        List<ContactValidationError> contactValidationErrors = validateContact(contactData);
        if (contactValidationErrors.size() > 0)
        {
            presenterView.onItemsChanged(contactValidationErrors);
        }
        else
        {
            presenterView.saveContact(contactData);
        }
    }

    @Override
    public void onViewResumed()
    {
        super.onViewResumed();
        presenterView.setDescriptionVisible(showDescription);
        presenterView.showContact(formBuilder.build());
    }

    /**
     * Stores the raw text; trimming happens only in build.
     */
    @Override
    public void onFieldChanged(ContactField field, String text)
    {
        switch (field)
        {
            case FIRST_NAME:
                formBuilder.setFirstName(text);
                break;
            case LAST_NAME:
                formBuilder.setLastName(text);
                break;
            case PHONE:
                formBuilder.setPhone(text);
                break;
            case PASSCODE:
                formBuilder.setPasscode(text);
                break;
        }
    }

    /**
     * Parcel form of the presenter state; writeToParcel and the Parcel constructor must keep the
     * same order, contact first, then the passcode list.
     */
    static class SavedState implements Parcelable
    {

        private final EmergencyContactData contact;
        private final ArrayList<String> existingPasscodes;

        public SavedState(EmergencyContactData contact, ArrayList<String> existingPasscodes)
        {
            this.contact = contact;
            this.existingPasscodes = existingPasscodes;
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>()
        {
            @Override
            public SavedState createFromParcel(Parcel source)
            {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size)
            {
                return new SavedState[size];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeParcelable(contact, flags);
            dest.writeStringList(existingPasscodes);
        }

        protected SavedState(Parcel in)
        {
            this.contact = in.readParcelable(EmergencyContactData.class.getClassLoader());
            this.existingPasscodes = in.createStringArrayList();
        }
    }
}
