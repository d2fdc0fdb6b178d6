/*
 * Binds the views of a manual location form to a ServiceLocationObservables model in both
 * directions, and sends two clicks to ServiceLocationActions. Model observables are registered
 * under local ids 0 to 14, and a change to the one under id n sets bit 1<<n in dirtyFlags.
 * executeBindings later reads only the dirty values and pushes them into the views. Eleven inverse
 * listeners copy edits from the text fields and the spinner back into the model; they are
 * installed only on the full rebind that invalidateAll flags with 0x20000. After its initial
 * value, every read and write of dirtyFlags holds the lock on this binding.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.manual.FieldState;
import com.prilenia.ui8.services.configure.location.ServiceLocationActions;
import com.prilenia.ui8.services.configure.location.ServiceLocationObservables;

/**
 * Extends LocationFormBinding, which supplies the locationInfo, locationActions and locationInput
 * fields used here. It implements ClickBinding.ClickCallback so that the two ClickBinding
 * listeners made in the constructor can call onViewClicked with their source ids 1 and 2.
 */
public class ManualLocationFormBinding extends LocationFormBinding implements ClickBinding.ClickCallback {

	/**
	 * Set to null in the static block, so mapBindings gets no included-layout table. The toolbar
	 * at bindings[25] is bound by hand in the constructor instead.
	 */
	private static final ViewDataBinding.IncludedLayouts includedLayouts;

	/**
	 * Also null, so mapBindings gets no extra id-to-index table; every view below is taken from
	 * the array by a fixed index.
	 */
	private static final SparseIntArray includedViewIds;

	/**
	 * Null when bindings[25] is null, because the constructor calls ToolbarBinding.bind only for a
	 * non-null view.
	 */
	private final ToolbarBinding includedBinding;

	private final LinearLayout rootContainer;

	private final TextView titleLabel;

	private final TextView subtitleLabel;

	/**
	 * Two-way bound to locationInfo.address: executeBindings writes it under bit 0x40, and
	 * addressLineWatcher copies edits back.
	 */
	private final EditText addressLineInput;

	private final EditText secondaryAddressInput;

	private final TextView cityLabel;

	private final EditText cityInput;

	private final TextView stateLabel;

	/**
	 * Two-way bound to locationInfo.state.text, the same observable executeBindings re-reads under
	 * bit 0x1000.
	 */
	private final AutoCompleteTextView countryInput;

	private final TextView countryLabel;

	private final EditText postalCodeInput;

	/**
	 * Two-way bound to locationInfo.firstName (bit 0x400); its inverse listener is the field named
	 * stateWatcher.
	 */
	private final EditText districtInput;

	private final TextView districtLabel;

	/**
	 * Two-way bound to locationInfo.crossStreet (bit 0x20) through the field named zipWatcher.
	 */
	private final EditText landmarkInput;

	/**
	 * Clicking it runs backClickListener, whose source id 1 makes onViewClicked call
	 * onBackPressed.
	 */
	private final ImageView helpIcon;

	/**
	 * Two-way bound to locationInfo.specialInstructions (bit 0x2000) through the field named
	 * landmarkWatcher.
	 */
	private final EditText phoneInput;

	/**
	 * Enabled state follows locationInfo.submitEnabled (bit 0x80). A click arrives as source id 2,
	 * which calls onNextPressed.
	 */
	private final Button submitButton;

	private final TextView phoneLabel;

	/**
	 * Two-way bound to locationInfo.lastName (bit 0x200) through the field named districtWatcher.
	 */
	private final EditText zipInput;

	private final TextView zipLabel;

	/**
	 * Shows the text of locationInfo.zip.error whenever bit 0x2 is dirty.
	 */
	private final TextInputLayoutWithError errorLayout;

	/**
	 * Two-way bound to locationInfo.zip.text (bit 0x800) through the field named phoneWatcher.
	 */
	private final TextInputEditText stateInput;

	private final TextView stateHintLabel;

	/**
	 * Entries come from locationInfo.timezones (bit 0x8), and the selection is two-way with
	 * locationInfo.timezone (bit 0x10).
	 */
	private final Spinner stateSpinner;

	/**
	 * A ClickBinding with source id 1, attached to helpIcon on the full rebind.
	 */
	private final View.OnClickListener backClickListener;

	/**
	 * A ClickBinding with source id 2, attached to submitButton on the full rebind.
	 */
	private final View.OnClickListener submitClickListener;

	/**
	 * Inverse listener for addressLineInput. It reads the view's current text and stores it into
	 * locationInfo.address. That set notifies the listener registered under id 6, so the same text
	 * comes back through executeBindings under bit 0x40.
	 */
	private InverseBindingListener addressLineWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of locationInfo.address
			String addressLineInputasStringActivityLocationInfoAddress = TextViewBindingAdapter.getTextString(addressLineInput);
			// locationInfo
			ServiceLocationObservables activityLocationInfo = locationInfo;
			// locationInfo != null
			boolean activityLocationInfoJavaLangObjectNull = (activityLocationInfo) != (null);
			// locationInfo.address
			ObservableField<String> activityLocationInfoAddress = null;
			// With no model, or with a null address observable, the edit is dropped and nothing in
			// the model changes.
			if (activityLocationInfoJavaLangObjectNull) {
				activityLocationInfoAddress = activityLocationInfo.address;
				// locationInfo.address != null
				boolean activityLocationInfoAddressJavaLangObjectNull = (activityLocationInfoAddress) != (null);
				if (activityLocationInfoAddressJavaLangObjectNull) {
					activityLocationInfoAddress.set(addressLineInputasStringActivityLocationInfoAddress);
				}
			}
		}
	};
	/**
	 * Copies secondaryAddressInput's text into locationInfo.address2. The resulting change comes
	 * back under local id 2 and bit 0x4.
	 */
	private InverseBindingListener secondaryAddressWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of locationInfo.address2
			String secondaryAddressInputasStringActivityLocationInfoAddress2 = TextViewBindingAdapter.getTextString(secondaryAddressInput);
			// locationInfo
			ServiceLocationObservables activityLocationInfo = locationInfo;
			// locationInfo != null
			boolean activityLocationInfoJavaLangObjectNull = (activityLocationInfo) != (null);
			// locationInfo.address2
			ObservableField<String> activityLocationInfoAddress2 = null;
			if (activityLocationInfoJavaLangObjectNull) {
				activityLocationInfoAddress2 = activityLocationInfo.address2;
				// locationInfo.address2 != null
				boolean activityLocationInfoAddress2JavaLangObjectNull = (activityLocationInfoAddress2) != (null);
				if (activityLocationInfoAddress2JavaLangObjectNull) {
					activityLocationInfoAddress2.set(secondaryAddressInputasStringActivityLocationInfoAddress2);
				}
			}
		}
	};
	/**
	 * Copies cityInput's text into locationInfo.city. For example, typing one letter sets city,
	 * its listener under id 14 reaches onChangeCity, bit 0x4000 is set, and the next
	 * executeBindings matches mask 0x34000 and writes city back into cityInput.
	 */
	private InverseBindingListener cityWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of locationInfo.city
			String cityInputasStringActivityLocationInfoCity = TextViewBindingAdapter.getTextString(cityInput);
			// locationInfo
			ServiceLocationObservables activityLocationInfo = locationInfo;
			// locationInfo != null
			boolean activityLocationInfoJavaLangObjectNull = (activityLocationInfo) != (null);
			// locationInfo.city
			ObservableField<String> activityLocationInfoCity = null;
			if (activityLocationInfoJavaLangObjectNull) {
				activityLocationInfoCity = activityLocationInfo.city;
				// locationInfo.city != null
				boolean activityLocationInfoCityJavaLangObjectNull = (activityLocationInfoCity) != (null);
				if (activityLocationInfoCityJavaLangObjectNull) {
					activityLocationInfoCity.set(cityInputasStringActivityLocationInfoCity);
				}
			}
		}
	};
	/**
	 * Copies countryInput's text into locationInfo.state.text. It walks three levels, and a null
	 * model, a null state or a null text observable each silently drops the edit.
	 */
	private InverseBindingListener countryWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of locationInfo.state.value
			String countryInputasStringActivityLocationInfoStateStateField = TextViewBindingAdapter.getTextString(countryInput);
			// locationInfo
			ServiceLocationObservables activityLocationInfo = locationInfo;
			// locationInfo != null
			boolean activityLocationInfoJavaLangObjectNull = (activityLocationInfo) != (null);
			// locationInfo.state
			FieldState activityLocationInfoState = null;
			// locationInfo.state != null
			boolean activityLocationInfoStateJavaLangObjectNull = false;
			// activityLocationInfoState and its null flag are declared outside this block so that
			// they keep their defaults when locationInfo is null.
			if (activityLocationInfoJavaLangObjectNull) {
				activityLocationInfoState = activityLocationInfo.state;
				activityLocationInfoStateJavaLangObjectNull = (activityLocationInfoState) != (null);
				if (activityLocationInfoStateJavaLangObjectNull) {
					ObservableField<String> activityLocationInfoStateStateField = activityLocationInfoState.text;
					// locationInfo.state.value != null
					boolean activityLocationInfoStateStateFieldJavaLangObjectNull = (activityLocationInfoStateStateField) != (null);
					if (activityLocationInfoStateStateFieldJavaLangObjectNull) {
						activityLocationInfoStateStateField.set(countryInputasStringActivityLocationInfoStateStateField);
					}
				}
			}
		}
	};
	/**
	 * Copies postalCodeInput's text into locationInfo.county, which is re-read under bit 0x100.
	 */
	private InverseBindingListener postalCodeWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of locationInfo.county
			String postalCodeInputasStringActivityLocationInfoCounty = TextViewBindingAdapter.getTextString(postalCodeInput);
			// locationInfo
			ServiceLocationObservables activityLocationInfo = locationInfo;
			// locationInfo != null
			boolean activityLocationInfoJavaLangObjectNull = (activityLocationInfo) != (null);
			// locationInfo.county
			ObservableField<String> activityLocationInfoCounty = null;
			if (activityLocationInfoJavaLangObjectNull) {
				activityLocationInfoCounty = activityLocationInfo.county;
				// locationInfo.county != null
				boolean activityLocationInfoCountyJavaLangObjectNull = (activityLocationInfoCounty) != (null);
				if (activityLocationInfoCountyJavaLangObjectNull) {
					activityLocationInfoCounty.set(postalCodeInputasStringActivityLocationInfoCounty);
				}
			}
		}
	};
	/**
	 * Copies districtInput's text into locationInfo.firstName, which is re-read under bit 0x400.
	 */
	private InverseBindingListener stateWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of locationInfo.firstName
			String districtInputasStringActivityLocationInfoFirstName = TextViewBindingAdapter.getTextString(districtInput);
			// locationInfo
			ServiceLocationObservables activityLocationInfo = locationInfo;
			// locationInfo != null
			boolean activityLocationInfoJavaLangObjectNull = (activityLocationInfo) != (null);
			// locationInfo.firstName
			ObservableField<String> activityLocationInfoFirstName = null;
			if (activityLocationInfoJavaLangObjectNull) {
				activityLocationInfoFirstName = activityLocationInfo.firstName;
				// locationInfo.firstName != null
				boolean activityLocationInfoFirstNameJavaLangObjectNull = (activityLocationInfoFirstName) != (null);
				if (activityLocationInfoFirstNameJavaLangObjectNull) {
					activityLocationInfoFirstName.set(districtInputasStringActivityLocationInfoFirstName);
				}
			}
		}
	};
	/**
	 * Copies landmarkInput's text into locationInfo.crossStreet, which is re-read under bit 0x20.
	 */
	private InverseBindingListener zipWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of locationInfo.crossStreet
			String landmarkInputasStringActivityLocationInfoCrossStreet = TextViewBindingAdapter.getTextString(landmarkInput);
			// locationInfo
			ServiceLocationObservables activityLocationInfo = locationInfo;
			// locationInfo != null
			boolean activityLocationInfoJavaLangObjectNull = (activityLocationInfo) != (null);
			// locationInfo.crossStreet
			ObservableField<String> activityLocationInfoCrossStreet = null;
			if (activityLocationInfoJavaLangObjectNull) {
				activityLocationInfoCrossStreet = activityLocationInfo.crossStreet;
				// locationInfo.crossStreet != null
				boolean activityLocationInfoCrossStreetJavaLangObjectNull = (activityLocationInfoCrossStreet) != (null);
				if (activityLocationInfoCrossStreetJavaLangObjectNull) {
					activityLocationInfoCrossStreet.set(landmarkInputasStringActivityLocationInfoCrossStreet);
				}
			}
		}
	};
	/**
	 * Copies phoneInput's text into locationInfo.specialInstructions, which is re-read under bit
	 * 0x2000.
	 */
	private InverseBindingListener landmarkWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of locationInfo.specialInstructions
			String phoneInputasStringActivityLocationInfoSpecialInstructions = TextViewBindingAdapter.getTextString(phoneInput);
			// locationInfo
			ServiceLocationObservables activityLocationInfo = locationInfo;
			// locationInfo != null
			boolean activityLocationInfoJavaLangObjectNull = (activityLocationInfo) != (null);
			// locationInfo.specialInstructions
			ObservableField<String> activityLocationInfoSpecialInstructions = null;
			if (activityLocationInfoJavaLangObjectNull) {
				activityLocationInfoSpecialInstructions = activityLocationInfo.specialInstructions;
				// locationInfo.specialInstructions != null
				boolean activityLocationInfoSpecialInstructionsJavaLangObjectNull = (activityLocationInfoSpecialInstructions) != (null);
				if (activityLocationInfoSpecialInstructionsJavaLangObjectNull) {
					activityLocationInfoSpecialInstructions.set(phoneInputasStringActivityLocationInfoSpecialInstructions);
				}
			}
		}
	};
	/**
	 * Copies zipInput's text into locationInfo.lastName, which is re-read under bit 0x200.
	 */
	private InverseBindingListener districtWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of locationInfo.lastName
			String zipInputasStringActivityLocationInfoLastName = TextViewBindingAdapter.getTextString(zipInput);
			// locationInfo
			ServiceLocationObservables activityLocationInfo = locationInfo;
			// locationInfo != null
			boolean activityLocationInfoJavaLangObjectNull = (activityLocationInfo) != (null);
			// locationInfo.lastName
			ObservableField<String> activityLocationInfoLastName = null;
			if (activityLocationInfoJavaLangObjectNull) {
				activityLocationInfoLastName = activityLocationInfo.lastName;
				// locationInfo.lastName != null
				boolean activityLocationInfoLastNameJavaLangObjectNull = (activityLocationInfoLastName) != (null);
				if (activityLocationInfoLastNameJavaLangObjectNull) {
					activityLocationInfoLastName.set(zipInputasStringActivityLocationInfoLastName);
				}
			}
		}
	};
	/**
	 * Copies stateInput's text into locationInfo.zip.text. Like countryWatcher, it needs
	 * locationInfo, zip and zip.text all non-null.
	 */
	private InverseBindingListener phoneWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of locationInfo.zip.value
			String stateInputasStringActivityLocationInfoZipStateField = TextViewBindingAdapter.getTextString(stateInput);
			// locationInfo
			ServiceLocationObservables activityLocationInfo = locationInfo;
			// locationInfo != null
			boolean activityLocationInfoJavaLangObjectNull = (activityLocationInfo) != (null);
			// locationInfo.zip
			FieldState activityLocationInfoZip = null;
			// locationInfo.zip != null
			boolean activityLocationInfoZipJavaLangObjectNull = false;
			if (activityLocationInfoJavaLangObjectNull) {
				activityLocationInfoZip = activityLocationInfo.zip;
				activityLocationInfoZipJavaLangObjectNull = (activityLocationInfoZip) != (null);
				if (activityLocationInfoZipJavaLangObjectNull) {
					ObservableField<String> activityLocationInfoZipStateField = activityLocationInfoZip.text;
					// locationInfo.zip.value != null
					boolean activityLocationInfoZipStateFieldJavaLangObjectNull = (activityLocationInfoZipStateField) != (null);
					if (activityLocationInfoZipStateFieldJavaLangObjectNull) {
						activityLocationInfoZipStateField.set(stateInputasStringActivityLocationInfoZipStateField);
					}
				}
			}
		}
	};
	/**
	 * Spinner inverse listener: takes the selected item's value from
	 * ViewBindingAdapters.getSelectedItemValue and stores it into locationInfo.timezone.
	 */
	private InverseBindingListener spinnerWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of locationInfo.timezone
			Object stateSpinnerSelectedItemAsStringActivityLocationInfoTimezone = ViewBindingAdapters.getSelectedItemValue(stateSpinner);
			// locationInfo
			ServiceLocationObservables activityLocationInfo = locationInfo;
			// locationInfo != null
			boolean activityLocationInfoJavaLangObjectNull = (activityLocationInfo) != (null);
			// locationInfo.timezone
			ObservableField<String> activityLocationInfoTimezone = null;
			if (activityLocationInfoJavaLangObjectNull) {
				activityLocationInfoTimezone = activityLocationInfo.timezone;
				// locationInfo.timezone != null
				boolean activityLocationInfoTimezoneJavaLangObjectNull = (activityLocationInfoTimezone) != (null);
				if (activityLocationInfoTimezoneJavaLangObjectNull) {
					// The cast requires the selected value to be a String or null; any other type
					// throws ClassCastException here.
					activityLocationInfoTimezone.set((String) stateSpinnerSelectedItemAsStringActivityLocationInfoTimezone);
				}
			}
		}
	};
	/**
	 * Bits 0 to 14 mark dirty model observables, 0x8000 marks locationActions, 0x10000 marks
	 * locationInfo and 0x20000 marks the full rebind. All bits are set at first, but the
	 * constructor's final invalidateAll overwrites the value with exactly 0x20000.
	 */
	private long dirtyFlags = -1L;

	static {
		includedLayouts = null;
		includedViewIds = null;
	}

	/**
	 * Public entry point. mapBindings collects the 26 views from root into an array, and the
	 * private constructor consumes that array by index.
	 */
	public ManualLocationFormBinding(final DataBindingComponent bindingComponent,
			final View root) {
		// 15 observed fields, 26 views
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, includedViewIds));
	}

	private ManualLocationFormBinding(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// The 15 tells the base class how many local observable slots to keep, matching the ids 0
		// to 14 passed to updateRegistration. bindings[16] goes to the superclass constructor.
		super(bindingComponent, root, 15
		    , (TextInputLayoutWithError) bindings[16]
		    );
		// The toolbar view gets its own ToolbarBinding. A missing view leaves includedBinding null
		// rather than failing.
		final ToolbarBinding toolbarId0 = bindings[25] != null ? ToolbarBinding.bind((View) bindings[25]) : null;
        this.includedBinding = toolbarId0;

        // Index 0 is the root container. Each view below is cast from its fixed slot, and its tag
        // is reset to null once mapBindings has found it.
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);

        this.titleLabel = (TextView) bindings[1];
        this.titleLabel.setTag(null);

		this.subtitleLabel = (TextView) bindings[10];
		this.subtitleLabel.setTag(null);

		this.addressLineInput = (EditText) bindings[11];
		this.addressLineInput.setTag(null);

		this.secondaryAddressInput = (EditText) bindings[12];
		this.secondaryAddressInput.setTag(null);

		this.cityLabel = (TextView) bindings[13];
		this.cityLabel.setTag(null);

		this.cityInput = (EditText) bindings[14];
		this.cityInput.setTag(null);

		this.stateLabel = (TextView) bindings[15];
		this.stateLabel.setTag(null);

		this.countryInput = (AutoCompleteTextView) bindings[17];
		this.countryInput.setTag(null);

		this.countryLabel = (TextView) bindings[18];
		this.countryLabel.setTag(null);

		this.postalCodeInput = (EditText) bindings[19];
		this.postalCodeInput.setTag(null);

		this.districtInput = (EditText) bindings[2];
		this.districtInput.setTag(null);

		this.districtLabel = (TextView) bindings[20];
		this.districtLabel.setTag(null);

		this.landmarkInput = (EditText) bindings[21];
		this.landmarkInput.setTag(null);

		this.helpIcon = (ImageView) bindings[22];
		this.helpIcon.setTag(null);

        this.phoneInput = (EditText) bindings[23];
        this.phoneInput.setTag(null);

		this.submitButton = (Button) bindings[24];
		this.submitButton.setTag(null);

        this.phoneLabel = (TextView) bindings[3];
        this.phoneLabel.setTag(null);

        this.zipInput = (EditText) bindings[4];
        this.zipInput.setTag(null);

        this.zipLabel = (TextView) bindings[5];
        this.zipLabel.setTag(null);

        this.errorLayout = (TextInputLayoutWithError) bindings[6];
        this.errorLayout.setTag(null);

        this.stateInput = (TextInputEditText) bindings[7];
        this.stateInput.setTag(null);

        this.stateHintLabel = (TextView) bindings[8];
        this.stateHintLabel.setTag(null);

        this.stateSpinner = (Spinner) bindings[9];
        this.stateSpinner.setTag(null);

		// locationInput is inherited from LocationFormBinding; it is the layout that shows
		// locationInfo.state.error.
		this.locationInput.setTag(null);
        // Associates the root view with this binding object.
        this.setRootTag(root);
        // listeners
        this.backClickListener = new ClickBinding(this, 1);
        // Source ids 1 and 2 are the only cases onViewClicked handles; a new listener needs a
        // matching case there.
        this.submitClickListener = new ClickBinding(this, 2);
        // Must stay last: it sets the 0x20000 bit, so the first executeBindings installs the
        // watchers and click listeners and reads every field.
        this.invalidateAll();
    }

    /* flag mapping
        flag 0 (0x1L): locationInfo.state.error
        flag 1 (0x2L): locationInfo.zip.error
        flag 2 (0x4L): locationInfo.address2
        flag 3 (0x8L): locationInfo.timezones
        flag 4 (0x10L): locationInfo.timezone
        flag 5 (0x20L): locationInfo.crossStreet
        flag 6 (0x40L): locationInfo.address
        flag 7 (0x80L): locationInfo.submitEnabled
        flag 8 (0x100L): locationInfo.county
        flag 9 (0x200L): locationInfo.lastName
        flag 10 (0x400L): locationInfo.firstName
        flag 11 (0x800L): locationInfo.zip.value
        flag 12 (0x1000L): locationInfo.state.value
        flag 13 (0x2000L): locationInfo.specialInstructions
        flag 14 (0x4000L): locationInfo.city
        flag 15 (0x8000L): locationActions
        flag 16 (0x10000L): locationInfo
        flag 17 (0x20000L): initial full rebind
    flag mapping end*/
    private boolean onChangeAddress(ObservableField<String> ObservableValueString, int bindingFieldId) {
        // Each onChange method accepts only field id 0. It then ORs its own bit into dirtyFlags
        // under the lock and returns true so that the base class schedules a rebind. Any other id
        // returns false and leaves the flags unchanged.
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 maps to bit 1<<2 = 0x4, as the flag mapping lists.
     */
    private boolean onChangeAddress2(ObservableField<String> ObservableValueString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 14 maps to bit 1<<14 = 0x4000.
     */
    private boolean onChangeCity(ObservableField<String> ObservableValueString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCounty(ObservableField<String> ObservableValueString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCrossStreet(ObservableField<String> ObservableValueString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpecialInstructions(ObservableField<String> ObservableValueString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstName(ObservableField<String> ObservableValueString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for an ObservableBoolean: local id 7 maps to bit 0x80, and executeBindings then
     * re-reads submitEnabled.
     */
    private boolean onChangeSubmitEnabled(ObservableBoolean submitEnabled, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLastName(ObservableField<String> ObservableValueString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0 maps to bit 0x1; only locationInput's error text depends on it.
     */
    private boolean onChangeStateError(ObservableField<String> ObservableValueString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateValue(ObservableField<String> ObservableValueString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimezone(ObservableField<String> ObservableValueString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3 maps to bit 0x8. The whole list is the registered observable, so any change
     * reported with id 0 causes the spinner entries to be reset.
     */
    private boolean onChangeTimezones(ObservableList<String> ObservableFieldString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1 maps to bit 0x2; only errorLayout's error text depends on it.
     */
    private boolean onChangeZipError(ObservableField<String> ObservableValueString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeZipValue(ObservableField<String> ObservableValueString, int bindingFieldId) {
        if (bindingFieldId == 0){
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Executes pending binding logic.
     */
    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step. A change that arrives later
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // locationInfo
        ServiceLocationObservables activityLocationInfo = locationInfo;
        // Each value keeps its null or false default when its mask is not dirty. The update
        // section below only uses a value under the same mask that read it.
        String activityLocationInfoCityAsString = null;
        String activityLocationInfoFirstNameAsString = null;
        String activityLocationInfoSpecialInstructionsAsjavalangString = null;
        String activityLocationInfoLastNameAsString = null;
        String activityLocationInfoZipErrorAsString = null;
        String activityLocationInfoZipStateFieldAsString = null;
        String activityLocationInfoAddress2AsString = null;
        ObservableList<String> activityLocationInfoTimezones = null;
        String activityLocationInfoAddressAsString = null;
        String activityLocationInfoCrossStreetAsString = null;
        boolean activityLocationInfoSubmitEnabled = false;
        String activityLocationInfoCountyAsString = null;
        String activityLocationInfoStateStateFieldAsString = null;
        String activityLocationInfoStateErrorAsString = null;
        String activityLocationInfoTimezoneAsString = null;

        // Get Value
        if ((dirtyFlags & 0x37fffL) != 0) {
        	// Every read mask ORs 0x30000, so a new locationInfo or a full rebind re-reads this
        	// value along with its own bit 0x4.
        	if ((dirtyFlags & 0x30004L) != 0) {
                	// read locationInfo.address2
                	ObservableField<String> activityLocationInfoAddress2 = ((activityLocationInfo) != null) ? activityLocationInfo.address2 : null;
                	// Registering under slot 2 replaces whatever that slot watched before, so
                	// after locationInfo is swapped only the new address2 feeds onChangeAddress2.
                	// A null observable leaves the slot empty.
                	updateRegistration(2, activityLocationInfoAddress2);

                	// read locationInfo.address2.get()
                	activityLocationInfoAddress2AsString = ((activityLocationInfoAddress2) != null) ? activityLocationInfoAddress2.get() : null;
            }
        	if ((dirtyFlags & 0x30008L) != 0) {
                	// read locationInfo.timezones
                	activityLocationInfoTimezones = ((activityLocationInfo) != null) ? activityLocationInfo.timezones : null;
                	// The list itself is registered and passed on without a get call; the spinner
                	// receives it as is.
                	updateRegistration(3, activityLocationInfoTimezones);
            }
        	// 0x31001 joins state.error (0x1) and state.text (0x1000) with 0x30000, so state is
        	// fetched once for whichever of the two is dirty.
        	if ((dirtyFlags & 0x31001L) != 0) {
                	// read locationInfo.state
                	FieldState activityLocationInfoState = ((activityLocationInfo) != null) ? activityLocationInfo.state : null;

        		// Only the error half, bit 0x1, under slot 0.
        		if ((dirtyFlags & 0x30001L) != 0) {
                        // read locationInfo.state.error
                        ObservableField<String> activityLocationInfoStateError = ((activityLocationInfoState) != null) ? activityLocationInfoState.error : null;
                        updateRegistration(0, activityLocationInfoStateError);

                        // read locationInfo.state.error.get()
                        activityLocationInfoStateErrorAsString = ((activityLocationInfoStateError) != null) ? activityLocationInfoStateError.get() : null;
                }
        		// Only the text half, bit 0x1000, under slot 12.
        		if ((dirtyFlags & 0x31000L) != 0) {
                        // read locationInfo.state.value
                        ObservableField<String> activityLocationInfoStateStateField = ((activityLocationInfoState) != null) ? activityLocationInfoState.text : null;
                        updateRegistration(12, activityLocationInfoStateStateField);

                        // read locationInfo.state.value.get()
                        activityLocationInfoStateStateFieldAsString = ((activityLocationInfoStateStateField) != null) ? activityLocationInfoStateStateField.get() : null;
                }
            }
        	if ((dirtyFlags & 0x30010L) != 0) {
                	// read locationInfo.timezone
                	ObservableField<String> activityLocationInfoTimezone = ((activityLocationInfo) != null) ? activityLocationInfo.timezone : null;
                	updateRegistration(4, activityLocationInfoTimezone);

                	// read locationInfo.timezone.get()
                	activityLocationInfoTimezoneAsString = ((activityLocationInfoTimezone) != null) ? activityLocationInfoTimezone.get() : null;
            }
        	if ((dirtyFlags & 0x30020L) != 0) {
                	// read locationInfo.crossStreet
                	ObservableField<String> activityLocationInfoCrossStreet = ((activityLocationInfo) != null) ? activityLocationInfo.crossStreet : null;
                	updateRegistration(5, activityLocationInfoCrossStreet);

                	// read locationInfo.crossStreet.get()
                	activityLocationInfoCrossStreetAsString = ((activityLocationInfoCrossStreet) != null) ? activityLocationInfoCrossStreet.get() : null;
            }
        	if ((dirtyFlags & 0x30040L) != 0) {
                	// read locationInfo.address
                	ObservableField<String> activityLocationInfoAddress = ((activityLocationInfo) != null) ? activityLocationInfo.address : null;
                	updateRegistration(6, activityLocationInfoAddress);

                	// read locationInfo.address.get()
                	activityLocationInfoAddressAsString = ((activityLocationInfoAddress) != null) ? activityLocationInfoAddress.get() : null;
            }
        	// A null model or a null observable gives false, which disables submitButton below.
        	if ((dirtyFlags & 0x30080L) != 0) {
                	// read locationInfo.submitEnabled
                	ObservableBoolean activityLocationInfoSubmitEnabledField = ((activityLocationInfo) != null) ? activityLocationInfo.submitEnabled : null;
                	updateRegistration(7, activityLocationInfoSubmitEnabledField);

                	// read locationInfo.submitEnabled.get()
                	activityLocationInfoSubmitEnabled = ((activityLocationInfoSubmitEnabledField) != null) ? activityLocationInfoSubmitEnabledField.get() : false;
            }
        	// 0x30802 joins zip.error (0x2) and zip.text (0x800), mirroring the state block.
        	if ((dirtyFlags & 0x30802L) != 0) {
                	// read locationInfo.zip
                	FieldState activityLocationInfoZip = ((activityLocationInfo) != null) ? activityLocationInfo.zip : null;

        		if ((dirtyFlags & 0x30002L) != 0) {
                        // read locationInfo.zip.error
                        ObservableField<String> activityLocationInfoZipError = ((activityLocationInfoZip) != null) ? activityLocationInfoZip.error : null;
                        updateRegistration(1, activityLocationInfoZipError);

                        // read locationInfo.zip.error.get()
                        activityLocationInfoZipErrorAsString = ((activityLocationInfoZipError) != null) ? activityLocationInfoZipError.get() : null;
                }
                if ((dirtyFlags & 0x30800L) != 0) {
                        // read locationInfo.zip.value
                        ObservableField<String> activityLocationInfoZipStateField = ((activityLocationInfoZip) != null) ? activityLocationInfoZip.text : null;
                        updateRegistration(11, activityLocationInfoZipStateField);

                        // read locationInfo.zip.value.get()
                        activityLocationInfoZipStateFieldAsString = ((activityLocationInfoZipStateField) != null) ? activityLocationInfoZipStateField.get() : null;
                }
            }
        	if ((dirtyFlags & 0x30100L) != 0) {
                	// read locationInfo.county
                	ObservableField<String> activityLocationInfoCounty = ((activityLocationInfo) != null) ? activityLocationInfo.county : null;
                	updateRegistration(8, activityLocationInfoCounty);

                	// read locationInfo.county.get()
                	activityLocationInfoCountyAsString = ((activityLocationInfoCounty) != null) ? activityLocationInfoCounty.get() : null;
            }
        	if ((dirtyFlags & 0x30200L) != 0) {
                	// read locationInfo.lastName
                	ObservableField<String> activityLocationInfoLastName = ((activityLocationInfo) != null) ? activityLocationInfo.lastName : null;
                	updateRegistration(9, activityLocationInfoLastName);

                	// read locationInfo.lastName.get()
                	activityLocationInfoLastNameAsString = ((activityLocationInfoLastName) != null) ? activityLocationInfoLastName.get() : null;
            }
        	if ((dirtyFlags & 0x30400L) != 0) {
                	// read locationInfo.firstName
                	ObservableField<String> activityLocationInfoFirstName = ((activityLocationInfo) != null) ? activityLocationInfo.firstName : null;
                	updateRegistration(10, activityLocationInfoFirstName);

                	// read locationInfo.firstName.get()
                	activityLocationInfoFirstNameAsString = ((activityLocationInfoFirstName) != null) ? activityLocationInfoFirstName.get() : null;
            }
        	if ((dirtyFlags & 0x32000L) != 0) {
                	// read locationInfo.specialInstructions
                	ObservableField<String> activityLocationInfoSpecialInstructions = ((activityLocationInfo) != null) ? activityLocationInfo.specialInstructions : null;
                	updateRegistration(13, activityLocationInfoSpecialInstructions);

                	// read locationInfo.specialInstructions.get()
                	activityLocationInfoSpecialInstructionsAsjavalangString = ((activityLocationInfoSpecialInstructions) != null) ? activityLocationInfoSpecialInstructions.get() : null;
            }
        	// Bit 0x4000 plus 0x30000. The city text goes to cityInput and nowhere else.
        	if ((dirtyFlags & 0x34000L) != 0) {
                	// read locationInfo.city
                	ObservableField<String> activityLocationInfoCity = ((activityLocationInfo) != null) ? activityLocationInfo.city : null;
                	updateRegistration(14, activityLocationInfoCity);

                	// read locationInfo.city.get()
                	activityLocationInfoCityAsString = ((activityLocationInfoCity) != null) ? activityLocationInfoCity.get() : null;
            }
        }
        // One-time setup on the initial full rebind
        if ((dirtyFlags & 0x20000L) != 0) {
        	// Runs only when 0x20000 is set, that is on the first pass and after each
        	// invalidateAll. It marks nine labels as required, attaches the eleven inverse
        	// listeners and attaches both click listeners.
        	OldBaseTextBindingMethods.setRequiredIndicator(titleLabel, true);

        	OldBaseTextBindingMethods.setRequiredIndicator(subtitleLabel, true);

            // Each text field gets only an after-change callback (the three null slots). Every
            // keystroke therefore runs the matching watcher and writes into the model.
            TextViewBindingAdapter.setTextWatcher(addressLineInput, null, null, null, addressLineWatcher);

            TextViewBindingAdapter.setTextWatcher(secondaryAddressInput, null, null, null, secondaryAddressWatcher);

        	OldBaseTextBindingMethods.setRequiredIndicator(cityLabel, true);

            TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, cityWatcher);

        	OldBaseTextBindingMethods.setRequiredIndicator(stateLabel, true);

            TextViewBindingAdapter.setTextWatcher(countryInput, null, null, null, countryWatcher);

        	OldBaseTextBindingMethods.setRequiredIndicator(countryLabel, true);

            TextViewBindingAdapter.setTextWatcher(postalCodeInput, null, null, null, postalCodeWatcher);

            TextViewBindingAdapter.setTextWatcher(districtInput, null, null, null, stateWatcher);

        	OldBaseTextBindingMethods.setRequiredIndicator(districtLabel, true);

            TextViewBindingAdapter.setTextWatcher(landmarkInput, null, null, null, zipWatcher);

            // helpIcon, not a toolbar view, carries the back action with source id 1.
            this.helpIcon.setOnClickListener(backClickListener);

            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, landmarkWatcher);

            this.submitButton.setOnClickListener(submitClickListener);

        	OldBaseTextBindingMethods.setRequiredIndicator(phoneLabel, true);

            TextViewBindingAdapter.setTextWatcher(zipInput, null, null, null, districtWatcher);

        	OldBaseTextBindingMethods.setRequiredIndicator(zipLabel, true);

            TextViewBindingAdapter.setTextWatcher(stateInput, null, null, null, phoneWatcher);

        	OldBaseTextBindingMethods.setRequiredIndicator(stateHintLabel, true);

            // Attaches spinnerWatcher so that a user selection is written into
            // locationInfo.timezone.
            ViewBindingAdapters.setSelectionListener(stateSpinner, 0, null, spinnerWatcher);
    	}
        // Update Bindings
        if ((dirtyFlags & 0x30040L) != 0) {
            // Pushes each value only when its own bit, locationInfo or the full rebind is dirty. A
            // null model pushes null into every field.
            TextViewBindingAdapter.setText(addressLineInput, activityLocationInfoAddressAsString);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            TextViewBindingAdapter.setText(secondaryAddressInput, activityLocationInfoAddress2AsString);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            TextViewBindingAdapter.setText(cityInput, activityLocationInfoCityAsString);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // countryInput shows locationInfo.state.text, the value read under 0x31000.
            TextViewBindingAdapter.setText(countryInput, activityLocationInfoStateStateFieldAsString);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            TextViewBindingAdapter.setText(postalCodeInput, activityLocationInfoCountyAsString);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            TextViewBindingAdapter.setText(districtInput, activityLocationInfoFirstNameAsString);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            TextViewBindingAdapter.setText(landmarkInput, activityLocationInfoCrossStreetAsString);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            TextViewBindingAdapter.setText(phoneInput, activityLocationInfoSpecialInstructionsAsjavalangString);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // Uses the value read under the same mask 0x30080, which is false when nothing could
            // be read.
            submitButton.setEnabled(activityLocationInfoSubmitEnabled);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            TextViewBindingAdapter.setText(zipInput, activityLocationInfoLastNameAsString);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            // errorLayout shows zip.error, and locationInput further down shows state.error.
            ViewBindingAdapters.setErrorText(errorLayout, activityLocationInfoZipErrorAsString);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            // stateInput shows locationInfo.zip.text, read under 0x30800.
            TextViewBindingAdapter.setText(stateInput, activityLocationInfoZipStateFieldAsString);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            // Entries are applied before the selection below, so when both bits are dirty, the
            // entries are already replaced when selectItem runs.
            AbsSpinnerBindingAdapter.setEntries(stateSpinner, activityLocationInfoTimezones);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            ViewBindingAdapters.selectItem(stateSpinner, activityLocationInfoTimezoneAsString);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // locationInput comes from the superclass and receives the state error text under bit
            // 0x1.
            ViewBindingAdapters.setErrorText(locationInput, activityLocationInfoStateErrorAsString);
        }
    }

    /**
     * Reports true while any bit, including 0x8000 from setLocationDetails, is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs: any pending bits are dropped, and 0x20000 alone is left. Its masks
     * already cover every field read and view update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. The cases must stay
     * in step with those slots, so case n calls the method that sets bit 1<<n.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStateError((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeZipError((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeAddress2((ObservableField<String>) object, fieldId);
            case 3:
                // Slot 3 is the only one that holds an ObservableList, so its cast differs from
                // the others.
                return onChangeTimezones((ObservableList<String>) object, fieldId);
            case 4:
                return onChangeTimezone((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeCrossStreet((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeAddress((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeSubmitEnabled((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeCounty((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeLastName((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeFirstName((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeZipValue((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeStateValue((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeSpecialInstructions((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeCity((ObservableField<String>) object, fieldId);
            // Ids outside 0 to 14 are not registered here, so they report no change and schedule
            // no rebind.
            default:
                return false;
        }
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // locationActions != null
        boolean javalangObjectNull;

        // Source ids come from the two ClickBinding listeners. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // locationActions is read at click time, so a setter call takes effect for the
                // next click without a rebind.
                ServiceLocationActions actions = locationActions;
                javalangObjectNull = (actions) != (null);
                if (javalangObjectNull) {
                    // With no actions set, the click is ignored.
                    actions.onBackPressed();
                }
                break;
            }
            case 2: {
                ServiceLocationActions actions = locationActions;
                javalangObjectNull = (actions) != (null);
                if (javalangObjectNull) {
                    actions.onNextPressed();
                }
                break;
            }
        }
    }

    /**
     * Accepts only the id 20 and BR.viewModel, and casts the value to the matching type. A value
     * of another type throws ClassCastException, while null is passed to the setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {

            setLocationDetails((ServiceLocationActions) variable);
        } else if (BR.viewModel == variableId) {

            setLocationInfo((ServiceLocationObservables) variable);
        } else {
            // Unknown ids change nothing and report false.
            variableSet = false;
            return false;
        }
        return variableSet;
    }

    /**
     * Stores the actions, then marks bit 0x8000 and requests a rebind. No read or update mask
     * contains 0x8000, so the pass changes no view; onViewClicked simply reads the new field.
     */
    @Override
    public void setLocationDetails(ServiceLocationActions locationActions) {

        this.locationActions = locationActions;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        // Notifies with the same id 20 that setVariable checks.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Replacing the model sets bit 0x10000, which every read mask contains. The next pass re-reads
     * all fifteen observables and moves every registration to the new model.
     */
    @Override
    public void setLocationInfo(ServiceLocationObservables locationInfo) {

        this.locationInfo = locationInfo;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        // Notifies under BR.viewModel, the same id setVariable routes here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
