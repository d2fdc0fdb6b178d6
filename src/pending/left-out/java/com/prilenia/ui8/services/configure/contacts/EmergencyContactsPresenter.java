/*
 * Base presenter that keeps three emergency contacts as a chain in which the primary is always
 * enabled and each contact's validity enables the next. A field edit is checked alone to show or
 * clear its error, written into the contact's state, and then the whole contact is re-validated.
 * That validation updates the contact's visibility, the next contact's enabled flag and the save
 * button. Subclasses supply onContactsLoaded, which runs when the view is created. Contact data
 * and flags survive recreation through the SavedState parcel.
 */
package com.prilenia.ui8.services.configure.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.prilenia.common.mvp.AbstractPresenter;
import com.prilenia.common.base.BaseContracts;

import java.util.regex.Pattern;

public abstract class EmergencyContactsPresenter extends AbstractPresenter<EmergencyContactsContract.EmergencyContactsView> implements BaseContracts.Stateful<Parcelable>,
        EmergencyContactsContract.Presenter
{
    private static final String TAG = EmergencyContactsPresenter.class.getSimpleName();

    /**
     * The whole input must match: one ASCII letter and then 2 to 100 characters from the class, so
     * 3 to 101 in total. For example, "Al" fails and "Ann" passes.
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("[a-zA-Z][a-zA-Z,.\\s-']{2,100}");
    /**
     * Ten to 25 characters, digits or hyphens only. "555-123-4567" (12 characters) passes, while
     * anything with a plus sign or spaces fails.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("[-0-9]{10,25}");
    /**
     * One to 30 lowercase letters or digits; any uppercase letter makes the passcode invalid.
     */
    private static final Pattern PASSCODE_PATTERN = Pattern.compile("[0-9a-z]{1,30}");

    /**
     * The second constructor argument is true only for the primary contact.
     */
    private final EmergencyContactState primaryContact = new EmergencyContactState(EmergencyContactType.CONTACT_PRIMARY, true);
    private final EmergencyContactState contact2 = new EmergencyContactState(EmergencyContactType.CONTACT_2, false);
    private final EmergencyContactState contact3 = new EmergencyContactState(EmergencyContactType.CONTACT_3, false);

    protected EmergencyContactsPresenter(EmergencyContactsContract.EmergencyContactsView view)
    {
        super(view);
    }

    protected void applyContacts(EmergencyContactData data1,
                                 EmergencyContactData data2,
                                 EmergencyContactData data3,
                                 boolean locked2,
                                 boolean locked3)
    {
        // Null data for the primary leaves its state unchanged. For the other two, null data
        // disables the contact and sets its active flag from the matching lock flag.
        if (data1 != null)
        {
            primaryContact.update(data1, true, isValid(data1), true);
        }
        if (data2 != null)
        {
            contact2.update(data2, true, isValid(data2), locked2);
        }
        else
        {
            contact2.setEnabled(false);
            contact2.setActive(locked2);
        }
        if (data3 != null)
        {
            contact3.update(data3, true, isValid(data3), locked3);
        }
        else
        {
            contact3.setEnabled(false);
            contact3.setActive(locked3);
        }
    }

    /**
     * Skipped while no view is attached. The primary is always pushed as enabled and visible, and
     * the other two carry their stored flags.
     */
    protected void updateView()
    {
        if (isViewAttached())
        {
            view.showContact(EmergencyContactType.CONTACT_PRIMARY, primaryContact.getData(), true, true);
            view.showContact(EmergencyContactType.CONTACT_2, contact2.getData(), contact2.isEnabled(), contact2.isVisible());
            view.showContact(EmergencyContactType.CONTACT_3, contact3.getData(), contact3.isEnabled(), contact3.isVisible());
        }
    }


    @Override public void onFieldChanged(EmergencyContactType type, EmergencyContactField field, String text)
    {
        // The error shown here comes from this one field alone, while refreshContact below
        // re-validates every field of the contact.
        final boolean valid = isValidField(field, text);
        // Passing null clears the error; otherwise the field's own message resource is shown.
        view.showFieldError(type, field, valid ? null : field.labelRes);

        final EmergencyContactState contact = stateFor(type);
        applyField(contact, field, text);

        refreshContact(contact);
    }

    @Override public void onPasscodeHelpClicked(EmergencyContactType type)
    {
        view.showPasscodeHint();
    }

    //==========================
    // BaseContracts...
    //==========================


    @Override public void onViewCreated()
    {
        // Contacts 2 and 3 reach the subclass as null unless they are active.
        onContactsLoaded(primaryData(), contact2Data(), contact3Data());
    }

    /// When the contact's validity changes, enable or disable the next contact, then refresh the save state.

    private void refreshContact(EmergencyContactState contact)
    {
        // Only a change in validity relative to the active flag moves the chain. For example, an
        // active contact whose phone is edited to "123" becomes invalid, so it is hidden and the
        // next contact is disabled.
        final boolean active = contact.isActive();
        final boolean valid = isValid(contact.getData());

        if (active != valid)
        {
            contact.setVisible(valid);

            final EmergencyContactState next = nextState(contact.type);
            if (next != null)
            {
                next.setEnabled(valid);
                view.setContactEnabled(next.type, valid);
            }
        }

        // The save state is recomputed after every edit, whether or not the chain changed.
        view.setSaveEnabled(canSave());
    }

    protected abstract void onContactsLoaded(EmergencyContactData data1, EmergencyContactData data2, EmergencyContactData data3);

    // return states only if active.

    protected EmergencyContactData primaryData()
    {
        return primaryContact.getData();
    }

    protected EmergencyContactData contact2Data()
    {
        // Inactive contacts are reported as null, so subclasses treat them as absent.
        return contact2.isActive() ? contact2.getData() : null;
    }

    protected EmergencyContactData contact3Data()
    {
        return contact3.isActive() ? contact3.getData() : null;
    }

    protected boolean canSave()
    {
        // Worked cases: primary active, contact2 inactive and not locked gives true; the same with
        // contact2 locked gives false. Primary and contact2 active, contact3 inactive and locked
        // gives false. An inactive primary always gives false.
        if (primaryContact.isActive())
        {
            if (contact2.isActive())
            {
                return contact3.isActive() || !contact3.isLocked();
            }
            else
            {
                return !contact2.isLocked();
            }
        }
        else
        {
            return false; //primary is required.
        }
    }

    private EmergencyContactState stateFor(EmergencyContactType type)
    {
        switch (type)
        {
            // Default falls through to the primary, so a state is always returned.
            default:
            case CONTACT_PRIMARY:
                return primaryContact;
            case CONTACT_2:
                return contact2;
            case CONTACT_3:
                return contact3;
        }
    }

    private EmergencyContactState nextState(EmergencyContactType type)
    {
        switch (type)
        {
            case CONTACT_PRIMARY:
                return contact2;
            case CONTACT_2:
                return contact3;
            // Default falls through to CONTACT_3, so only the primary and contact2 have a next
            // state.
            default:
            case CONTACT_3:
                return null; //no next
        }
    }

    private static void applyField(EmergencyContactState contact, EmergencyContactField field, String text)
    {
        // There is no default branch, so a field outside these four leaves the contact unchanged.
        switch (field)
        {
            case FIRST_NAME:
                contact.setFirstName(text);
                break;
            case LAST_NAME:
                contact.setLastName(text);
                break;
            case PHONE:
                contact.setPhone(text);
                break;
            case PASSCODE:
                contact.setPasscode(text);
                break;
        }
    }

    private static boolean isValid(EmergencyContactData data)
    {
        // The empty checks run first and short-circuit, so a null field returns false before it
        // reaches a regex matcher.
        return !TextUtils.isEmpty(data.firstName) &&
                !TextUtils.isEmpty(data.lastName) &&
                !TextUtils.isEmpty(data.phone) &&
                !TextUtils.isEmpty(data.passcode) &&
                isValidName(data.firstName) &&
                isValidName(data.lastName) &&
                isValidPhone(data.phone) &&
                isValidPasscode(data.passcode);
    }

    private static boolean isValidField(EmergencyContactField field, CharSequence text)
    {
        switch (field)
        {
            case FIRST_NAME:
            case LAST_NAME:
                return isValidName(text);
            case PHONE:
                return isValidPhone(text);
            case PASSCODE:
                return isValidPasscode(text);
        }

        // Reached only by a constant with no case above, which is then treated as invalid.
        return false; //unknown field
    }

    private static boolean isValidName(CharSequence input)
    {
        return NAME_PATTERN.matcher(input).matches();
    }

    private static boolean isValidPhone(CharSequence input)
    {
        return PHONE_PATTERN.matcher(input).matches();
    }

    private static boolean isValidPasscode(CharSequence input)
    {
        return PASSCODE_PATTERN.matcher(input).matches();
    }

    //==================================
    // BaseContracts.Stateful Methods
    //==================================

    /**
     * Parcelable snapshot of the three contacts' data and flags.
     */
    public static class SavedState implements Parcelable
    {

        /**
         * SavedState's fields are written and read in the same fixed order: the three data
         * parcelables, then the four flags.
         */
        final EmergencyContactData primaryData;
        final EmergencyContactData contact2Data;
        final EmergencyContactData contact3Data;
        final boolean contact2Enabled;
        final boolean contact3Enabled;
        final boolean contact2Visible;
        final boolean contact3Visible;

        SavedState(EmergencyContactData primaryData,
                   EmergencyContactData contact2Data,
                   EmergencyContactData contact3Data,
                   boolean contact2Enabled,
                   boolean contact3Enabled,
                   boolean contact2Visible,
                   boolean contact3Visible)
        {
            this.primaryData = primaryData;
            this.contact2Data = contact2Data;
            this.contact3Data = contact3Data;
            this.contact2Enabled = contact2Enabled;
            this.contact3Enabled = contact3Enabled;
            this.contact2Visible = contact2Visible;
            this.contact3Visible = contact3Visible;
        }

        protected SavedState(Parcel in)
        {
            // This read order must mirror writeToParcel exactly, or values land in the wrong
            // fields.
            primaryData = in.readParcelable(EmergencyContactData.class.getClassLoader());
            contact2Data = in.readParcelable(EmergencyContactData.class.getClassLoader());
            contact3Data = in.readParcelable(EmergencyContactData.class.getClassLoader());
            // Each boolean is stored as one byte, and any nonzero byte reads back as true.
            contact2Enabled = in.readByte() != 0;
            contact3Enabled = in.readByte() != 0;
            contact2Visible = in.readByte() != 0;
            contact3Visible = in.readByte() != 0;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeParcelable(primaryData, flags);
            dest.writeParcelable(contact2Data, flags);
            dest.writeParcelable(contact3Data, flags);
            dest.writeByte((byte)(contact2Enabled ? 1 : 0));
            dest.writeByte((byte)(contact3Enabled ? 1 : 0));
            dest.writeByte((byte)(contact2Visible ? 1 : 0));
            dest.writeByte((byte)(contact3Visible ? 1 : 0));
        }

        /**
         * Android uses this creator to rebuild a SavedState from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>()
        {
            @Override
            public SavedState createFromParcel(Parcel in)
            {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size)
            {
                return new SavedState[size];
            }
        };
    }

    //======================
    // Save / Restore State
    //======================

    @Override public Parcelable saveState()
    {
        // All three contacts' data are saved even when inactive, unlike contact2Data and
        // contact3Data.
        return new SavedState(primaryContact.getData(), contact2.getData(), contact3.getData(), contact2.isEnabled(), contact3.isEnabled(), contact2.isVisible(), contact3.isVisible());
    }

    @Override public void restoreState(Parcelable data)
    {
        // Any other Parcelable type is ignored and the current state is kept.
        if (data instanceof SavedState)
        {
            SavedState state = (SavedState)data;
            // Validity is computed from the restored data.
            primaryContact.update(state.primaryData, true, isValid(state.primaryData), true);
            contact2.update(state.contact2Data, state.contact2Enabled, isValid(state.contact2Data), state.contact2Visible);
            contact3.update(state.contact3Data, state.contact3Enabled, isValid(state.contact3Data), state.contact3Visible);
            // Pushes the restored data and flags to the view, if one is attached.
            updateView();
        }
    }

}
