/*
 * Screen for entering up to three emergency contacts. It picks a presenter from intent extras and
 * inflates one item view per contact. Each item is bound to a view model held by
 * EmergencyContactsForm. The view callbacks map a contact type and field to the matching view
 * model and field state, then set observable values that the layouts show.
 */
package com.prilenia.ui8.services.configure.contacts;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.lordemex.android.R;
import com.prilenia.common.base.BaseContracts;
import com.prilenia.databinding.EmergencyContactItemBinding;
import com.prilenia.databinding.EmergencyContactsBinding;
import com.prilenia.ui8.base.BaseEmergencyActivity;
import com.prilenia.ui8.register.manual.FieldState;
import com.prilenia.ui8.services.configure.contacts.edit.EditEmergencyContactsPresenter;
import com.prilenia.ui8.services.configure.contacts.initial.ConfigureEmergencyContactsPresenter;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;
import com.prilenia.units.cache.UnitsCacheLoader;

public class EmergencyContactsActivity extends BaseEmergencyActivity implements EmergencyContactsContract.EmergencyContactsView
{
    /**
     * Despite its name, this holds the form of bound view models (three contacts plus the save
     * flag), not the screen's presenter.
     */
    private EmergencyContactsForm mPresenter;

    @Override protected BaseContracts.BasePresenter createPresenter()
    {
        return buildPresenter();
    }

    protected EmergencyContactsContract.Presenter buildPresenter()
    {
        // Use the initial-configuration presenter only when location data was passed in.
        final boolean isInitialConfig = getIntent().getBooleanExtra("IS_INITIAL_CONFIG", false);
        final Parcelable data = getIntent().getParcelableExtra("MONITORED_LOCATION_DATA");

        // For example, IS_INITIAL_CONFIG true with a ServiceLocationData extra gives the configure
        // presenter built with that data. A missing flag, missing data or another Parcelable type
        // gives the edit presenter.
        return isInitialConfig && data != null && data instanceof ServiceLocationData  ?
                new ConfigureEmergencyContactsPresenter(this, (ServiceLocationData) data) :
                new EditEmergencyContactsPresenter(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui7_cms_emergency_title);

        // Built from getHost() cast to EmergencyContactsHost; the same host object is later cast
        // to the presenter contract for the layout binding.
        mPresenter = new EmergencyContactsForm((EmergencyContactsHost)getHost());
        // The content view is set after super.onCreate, so the host obtained above already exists
        // when the layout is bound.
        final EmergencyContactsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_service_emergency_contacts_ui8);

        // setup each of three emergency contacts
        binding.contactsContainer.addView(createItemBinding(mPresenter.primaryContact).getRoot());
        binding.contactsContainer.addView(createItemBinding(mPresenter.contact2).getRoot());
        binding.contactsContainer.addView(createItemBinding(mPresenter.contact3).getRoot());

        binding.setPresenter((EmergencyContactsContract.Presenter)getHost());
        binding.setViewModel(mPresenter);
    }

    private EmergencyContactItemBinding createItemBinding(EmergencyContactViewModel viewModel)
    {
        // Inflated with no parent and attachToParent false, since the caller attaches the root
        // with addView.
        final EmergencyContactItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_emergency_contact_item_ui8, null, false);
        binding.setViewModel(viewModel);
        return binding;
    }

    @Override public void showContact(EmergencyContactType type, EmergencyContactData data, boolean enabled, boolean visible)
    {
        final EmergencyContactViewModel viewModel = getViewModel(type);
        bindContact(viewModel, data);
        // Enabled and visible are set separately, so a contact can be shown while its inputs stay
        // disabled.
        viewModel.enabled.set(enabled);
        viewModel.visible.set(visible);
    }

    @Override public void setContactEnabled(EmergencyContactType type, boolean enabled)
    {
        final EmergencyContactViewModel viewModel = getViewModel(type);
        viewModel.enabled.set(enabled);
    }

    @Override public void setSaveEnabled(boolean enabled)
    {
        // Writes to the form's observable flag, which the layout binds through setViewModel.
        mPresenter.saveEnabled.set(enabled);
    }

    @Override public void close()
    {
        finish();
    }

    @Override public void loadUnits()
    {
        UnitsCacheLoader.load(this);
    }

    @Override
    public void showFieldError(EmergencyContactType type, EmergencyContactField field, Integer labelRes)
    {
        final EmergencyContactViewModel viewModel = getViewModel(type);
        final FieldState binding = getFieldBinding(viewModel, field);
        // A null labelRes means the presenter found the field valid, so the error text is cleared;
        // otherwise the resource is resolved to a string.
        if (labelRes == null)
        {
            binding.error.set((String)null);
        }
        else
        {
            binding.error.set(getString(labelRes));
        }
    }

    @Override public void showPasscodeHint()
    {
        Toast.makeText(this, R.string.ui7_rapid_response_verbal_passcode_hover, Toast.LENGTH_LONG).show();
    }

    private void bindContact(EmergencyContactViewModel viewModel, EmergencyContactData data)
    {
        // Null contact values become empty strings, so the text fields are never bound to null.
        viewModel.firstName.text.set(orEmpty(data.firstName));
        viewModel.lastName.text.set(orEmpty(data.lastName));
        viewModel.phone.text.set(orEmpty(data.phone));
        viewModel.passcode.text.set(orEmpty(data.passcode));
    }

    private static String orEmpty(String value)
    {
        return value == null ? "" : value;
    }

    private EmergencyContactViewModel getViewModel(EmergencyContactType type)
    {
        switch (type)
        {
            // Default falls through to the primary contact, so every type maps to some view model.
            default:
            case CONTACT_PRIMARY:
                return mPresenter.primaryContact;
            case CONTACT_2:
                return mPresenter.contact2;
            case CONTACT_3:
                return mPresenter.contact3;
        }
    }

    private FieldState getFieldBinding(EmergencyContactViewModel viewModel, EmergencyContactField field)
    {
        switch (field)
        {
            case FIRST_NAME:
                return viewModel.firstName;
            case LAST_NAME:
                return viewModel.lastName;
            case PHONE:
                return viewModel.phone;
            case PASSCODE:
            // Passcode is also the default branch, so the switch always returns a field state.
            default:
                return viewModel.passcode;
        }
    }
}
