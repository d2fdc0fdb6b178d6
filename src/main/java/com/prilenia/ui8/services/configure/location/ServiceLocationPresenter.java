/*
 * Drives the service location form. At construction it loads US regions, timezones and a
 * restricted-state list, and on resume it fetches account mailing data until a reply arrives, to
 * prefill the form. Edits from the view go into a ServiceLocationForm; a zip that passes the
 * pattern starts a zipcode lookup and then an agency lookup, and each reply is dropped unless that
 * zip is still the one in the form. Lists, selections and the form reach the view only while the
 * presenter is started, and saveState/restoreState carry them through a Parcel so a recreated view
 * is refilled on resume.
 */
package com.prilenia.ui8.services.configure.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.services.configure.location.models.ParcelableRegion;
import com.prilenia.ui8.services.configure.location.models.ParcelableTimezone;
import com.prilenia.ui8.services.configure.location.models.ParcelableZipcodeDetails;
import com.prilenia.ui8.utils.EnabledStateProvider;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.account.Mailing;
import com.lordemex.data.service.mios.models.info.AgencyDetails;
import com.lordemex.data.service.mios.models.info.RegionsResponse;
import com.lordemex.data.service.mios.models.info.TimezonesResponse;
import com.lordemex.data.service.mios.models.info.ZipcodeDetails;
import com.lordemex.domain.account.tasks.AccountDataUseCase;
import com.lordemex.domain.usecase.info.RegionsLoader;
import com.lordemex.domain.info.OemBlacklistUseCase;
import com.lordemex.domain.info.TimezonesUseCase;
import com.lordemex.domain.info.AgencyDetailsUseCase;
import com.lordemex.domain.info.ZipcodeValidationUseCase;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class ServiceLocationPresenter extends BasePresenter<ServiceLocationView>
        implements ServiceLocationActions, StateHolder<ServiceLocationPresenter.SavedState> {

    /**
     * Parcelable snapshot of everything the presenter caches, so regions, timezones, the
     * restricted list and the zip lookup result survive without being fetched again.
     */
    static final class SavedState implements Parcelable {
        private final ServiceLocationData data;
        private final boolean accountLoaded;
        private final List<ParcelableRegion> regions;
        private final List<ParcelableTimezone> timezones;
        private final List<String> restrictedStates;
        private final ParcelableRegion selectedRegion;
        private final ParcelableZipcodeDetails zipcodeDetails;

        private SavedState(ServiceLocationData data,
                           boolean accountLoaded,
                           List<ParcelableRegion> regions,
                           List<ParcelableTimezone> timezones,
                           List<String> restrictedStates,
                           ParcelableRegion selectedRegion,
                           ParcelableZipcodeDetails zipcodeDetails) {
            this.data = data;
            this.accountLoaded = accountLoaded;
            this.regions = regions;
            this.timezones = timezones;
            this.restrictedStates = restrictedStates;
            this.selectedRegion = selectedRegion;
            this.zipcodeDetails = zipcodeDetails;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed order that the Parcel constructor reads back in the
            // same order; changing one side alone misreads every later field.
            dest.writeParcelable(this.data, flags);
            // The boolean travels as one byte, 1 for true and 0 for false, and is decoded with !=
            // 0.
            dest.writeByte(this.accountLoaded ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.regions);
            dest.writeTypedList(this.timezones);
            dest.writeStringList(this.restrictedStates);
            dest.writeParcelable(this.selectedRegion, flags);
            dest.writeParcelable(this.zipcodeDetails, flags);
        }

        /**
         * Reads in exactly the order writeToParcel wrote; typed lists are rebuilt through each
         * element type's CREATOR.
         */
        protected SavedState(Parcel in) {
            this.data = in.readParcelable(ServiceLocationData.class.getClassLoader());
            this.accountLoaded = in.readByte() != 0;
            this.regions = in.createTypedArrayList(ParcelableRegion.CREATOR);
            this.timezones = in.createTypedArrayList(ParcelableTimezone.CREATOR);
            this.restrictedStates = in.createStringArrayList();
            this.selectedRegion = in.readParcelable(ParcelableRegion.class.getClassLoader());
            this.zipcodeDetails = in.readParcelable(ParcelableZipcodeDetails.class.getClassLoader());
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * matches() needs the whole input, so a code is exactly five characters: one letter or digit,
     * then four from the bracketed set; "12345" passes, while "1234" and "123456" fail.
     */
    private static final Pattern POSTAL_CODE_PATTERN = Pattern.compile("[a-zA-Z0-9][a-zA-Z0-9,.\\s-']{4}");

    /**
     * Name extractors for toStringList; a null element becomes "", so the result keeps one entry
     * per element.
     */
    private final Func1<ParcelableRegion, String> regionNameOf = (region) ->
            region == null ? "" : region.regionName;

    private final Func1<ParcelableTimezone, String> timezoneNameOf = (timezone) ->
            timezone == null ? "" : timezone.name;

    /**
     * Once true, onViewResumed stops requesting account data; it is saved and restored with the
     * rest of the state.
     */
    private boolean accountLoaded;
    /**
     * The only store of field values; the view receives snapshots built from it, never the form
     * itself.
     */
    private final ServiceLocationForm form = new ServiceLocationForm();
    private List<ParcelableRegion> regions;
    private List<ParcelableTimezone> timezones;
    private List<String> restrictedStates;
    /**
     * Region matched by the state choice or the zip lookup; isFormComplete needs it non-null and
     * not restricted.
     */
    private ParcelableRegion selectedRegion;
    /**
     * Details from the last successful zip lookup; null until one succeeds, and set back to null
     * when a zip fails the pattern or the lookup errors.
     */
    private ParcelableZipcodeDetails zipcodeDetails;


    /**
     * The three loads may finish before or after the view starts; their callbacks cache results
     * and push them only when started, and onViewResumed pushes the cache again.
     */
    protected ServiceLocationPresenter(ServiceLocationView presenterView) {
        super(presenterView);
        addSubscription(EnabledStateProvider.fetchEnabledState().subscribe());
        addSubscription(executeUseCase(new RegionsLoader(840L))// US country code
                .subscribe(
                        regionsResponse -> onRegionsLoaded(regionsResponse),
                        error -> Timber.e("error on GetRegionsPerCountryUseCase: %s", error.getMessage())
                ));
        addSubscription(executeUseCase(new TimezonesUseCase())
                .subscribe(
                        timezonesResponse -> onTimezonesLoaded(timezonesResponse),
                        error -> Timber.e("error on GetTimezonesUseCase: %s", error.getMessage())
                ));
        addSubscription(executeUseCase(new OemBlacklistUseCase())
                .subscribe(
                        list -> onRestrictedStatesLoaded(presenterView, list),
                        error -> Timber.e("error on GetNotAllowedStatesUseCase: %s", error.getMessage())
                ));
    }

    /**
     * Not gated on isStarted, so the view is told whenever a field edit or lookup reply changes
     * the form.
     */
    private void updateSubmitEnabled() {
        boolean complete = this.isFormComplete();
        this.presenterView.setSubmitEnabled(complete);
    }

    /**
     * Passing null clears any shown error before the fresh snapshot is displayed; submit state is
     * then recomputed for that snapshot.
     */
    private void pushFormToView() {
        if (isStarted()) {
            ServiceLocationData data = this.form.build();
            presenterView.showError((Integer) null);
            presenterView.showForm(data);
            this.updateSubmitEnabled();
        }
    }

    /**
     * A null list means its load has not answered yet, so nothing is sent.
     */
    private void pushRegions(Iterable<ParcelableRegion> regions) {
        if (isStarted() && regions != null) {
            presenterView.setRegions(toStringList(regions, this.regionNameOf));
        }
    }

    private void pushTimezones(Iterable<ParcelableTimezone> timezones) {
        if (isStarted() && timezones != null) {
            presenterView.setTimezones(toStringList(timezones, this.timezoneNameOf));
        }
    }

    //region static helpers

    private static <T> List<String> toStringList(Iterable<T> iterable,
                                                 Func1<T, String> converter) {
        // Observable.from over an in-memory iterable emits synchronously, so toBlocking returns at
        // once; toList emits even when there are no items, so an empty iterable gives an empty
        // list.
        return Observable.from(iterable)
                .map(converter)
                .toList()
                .toBlocking()
                .firstOrDefault(Collections.emptyList());
    }

    /**
     * Returns the first region whose code equals code ignoring case, or null when none does; for
     * example "tx" finds a region coded "TX".
     */
    private static ParcelableRegion findRegionByCode(String code, Iterable<ParcelableRegion> regions) {
        return Observable.from(regions)
                .firstOrDefault(null, (r) -> r.regionCode.equalsIgnoreCase(code))
                .toBlocking()
                .first();
    }

    /**
     * The same lookup by display name; onStateSelected uses it to turn the chosen text back into a
     * region.
     */
    private static ParcelableRegion findRegionByName(String name, Iterable<ParcelableRegion> regions) {
        return Observable.from(regions)
                .firstOrDefault(null, (r) -> r.regionName.equalsIgnoreCase(name))
                .toBlocking()
                .first();
    }

    /**
     * Timezone counterpart, matching the name ignoring case and returning null when no entry
     * matches.
     */
    private static ParcelableTimezone findTimezoneByName(String name, Iterable<ParcelableTimezone> timezones) {
        return Observable.from(timezones)
                .firstOrDefault(null, (t) -> t.name.equalsIgnoreCase(name))
                .toBlocking()
                .first();
    }

    private static String fieldValue(ServiceLocationForm from, ServiceLocationField field) {
        // Builds a whole snapshot on each call; isFormComplete calls this once per required field.
        ServiceLocationData data = from.build();
        switch (field) {
            case FIRST_NAME:
                return data.firstName;
            case LAST_NAME:
                return data.lastName;
            case ZIP_CODE:
                return data.zipCode;
            case TIMEZONE:
                return data.timezone;
            case ADDRESS:
                return data.address;
            case ADDRESS2:
                return data.address2;
            case CITY:
                return data.city;
            case STATE:
                return data.state;
            case COUNTY:
                return data.county;
            case CROSS_STREET:
                return data.crossStreet;
            case SPECIAL_DISPATCH_INSTRUCTIONS:
                return data.specialInstructions;
            default:
                return "";
        }
    }

    /**
     * Mailing has a single state value, so it is stored as both name and code; selectedRegion is
     * not set here.
     */
    private static void applyMailing(ServiceLocationForm form, Mailing mailing) {
        form.setFirstName(mailing.firstName)
                .setLastName(mailing.lastName)
                .setAddress(mailing.address1)
                .setCity(mailing.city)
                .setState(mailing.state, mailing.state);
        // A postal code that fails the pattern leaves the form's current zip in place; an accepted
        // one is stored without starting a zip lookup, so zipcodeDetails and agencies keep their
        // values.
        if (isValidPostalCode(mailing.postalCode)) {
            form.setZipCode(mailing.postalCode);
        }
    }
    // end

    private void applyZipcodeDetails(ServiceLocationForm form,
                                     ParcelableZipcodeDetails details,
                                     Iterable<ParcelableRegion> regions) {
        // details.state is matched as a region code. When regions have not loaded or nothing
        // matches, the raw value becomes both state name and code, and selectedRegion keeps its
        // earlier value.
        ParcelableRegion region = regions != null ?
                findRegionByCode(details.state, regions) : null;
        if (region != null) {
            this.selectedRegion = region;
        }
        form.setCity(details.city)
                .setCounty(details.county)
                .setState(region == null ? details.state : region.regionName,
                        region == null ? details.state : region.regionCode);
    }

    /**
     * Submit needs every required field non-empty, a selected region outside the restricted list,
     * a timezone id, zip lookup details and at least one agency; any one missing gives false.
     */
    private boolean isFormComplete() {
        boolean complete = true;
        for (ServiceLocationField field : ServiceLocationField.values()) {
            if (field.required) {
                complete = complete && !TextUtils.isEmpty(fieldValue(this.form, field));
            }
        }
        boolean validRegion = this.selectedRegion != null &&
                this.isStateAllowed(this.selectedRegion.regionName);
        boolean validAgencies = this.form.getAgencies() != null && !this.form.getAgencies().isEmpty();
        return complete && validRegion && !TextUtils.isEmpty(this.form.getTimezoneId()) &&
                this.zipcodeDetails != null && validAgencies;
    }

    private static boolean isValidPostalCode(CharSequence zip) {
        return zip != null && POSTAL_CODE_PATTERN.matcher(zip).matches();
    }

    private boolean isStateAllowed(String state) {
        // A null list, meaning it has not loaded yet, allows every state; otherwise a state is
        // allowed only when no entry equals it ignoring case.
        return this.restrictedStates == null || Observable.from(this.restrictedStates)
                .firstOrDefault(null, state::equalsIgnoreCase)
                .toBlocking()
                .first() == null;
    }

    //region callback

    private void onRegionsLoaded(RegionsResponse regionsResponse) {
        // Each API region is wrapped as a ParcelableRegion so the list can go into SavedState.
        this.regions = Observable.from(regionsResponse.regions)
                .map(ParcelableRegion::new)
                .toList()
                .toBlocking()
                .firstOrDefault(Collections.emptyList());
        this.pushRegions(this.regions);
    }

    private void onTimezonesLoaded(TimezonesResponse timezonesResponse) {
        this.timezones = Observable.from(timezonesResponse.timezones)
                .map(ParcelableTimezone::new)
                .toList()
                .toBlocking()
                .firstOrDefault(Collections.emptyList());
        // Puts ParcelableTimezone.EMPTY at index 0, ahead of the loaded entries; the insert relies
        // on the list toList emitted accepting additions.
        this.timezones.add(0, ParcelableTimezone.EMPTY);
        this.pushTimezones(this.timezones);
    }

    /**
     * The list may arrive after a state was already chosen, so the current selection is checked
     * again here; passing null clears the state error.
     */
    private void onRestrictedStatesLoaded(ServiceLocationView view, List<String> list) {
        this.restrictedStates = list;
        if (isStarted()) {
            ParcelableRegion selectedRegion = this.selectedRegion;
            if (selectedRegion != null) {
                view.setStateError(
                        this.isStateAllowed(selectedRegion.regionName) ? null :
                                R.string.ui7_rapid_response_restricted_state_error
                );
            }
        }
    }

    /**
     * Set before applying the mailing data, so a later onViewResumed does not fetch the account again
     * and overwrite user edits.
     */
    private void onAccountLoaded(AccountData data) {
        this.accountLoaded = true;
        if (data != null && data.mailing != null) {
            applyMailing(this.form, data.mailing);
        }
        // Only pushes when started; otherwise onViewResumed shows the prefilled form later.
        this.pushFormToView();
    }

    private void onZipcodeValidated(String zipcode, ZipcodeDetails result) {
        // A null result keeps any earlier details instead of clearing them.
        if (result != null) {
            this.zipcodeDetails = new ParcelableZipcodeDetails(result);
        }
        // Agencies from the previous zip are dropped first, so they cannot count toward
        // completeness while the new agency lookup is pending.
        this.form.setAgencies(null);
        if (this.zipcodeDetails != null) {
            this.applyZipcodeDetails(this.form, this.zipcodeDetails, this.regions);
            this.pushFormToView();
            // The agency lookup starts only once details are in place, and its reply also passes
            // through isCurrentZip.
            this.fetchAgencies(zipcode);
        }
    }

    private void onZipcodeError(Throwable error) {
        Timber.e("error on ValidatePostalCodeUseCase: %s", error.getMessage());
        this.presenterView.showError(R.string.ui7_cms_invalid_zip_code);
        // Clearing the details and agencies keeps isFormComplete false after a failed lookup;
        // submit enablement is recomputed afterwards.
        this.zipcodeDetails = null;
        this.form.setAgencies(null);
        this.updateSubmitEnabled();
    }

    /**
     * Compares against the zip now in the form, so a reply for an older entry is ignored: after
     * typing 12345 and then 54321, a late reply for 12345 sees 54321 and is dropped.
     */
    private boolean isCurrentZip(String zipcode) {
        return TextUtils.equals(zipcode, this.form.build().zipCode);
    }

    private void onAgenciesLoaded(List<AgencyDetails> agencies) {
        // Agencies were already cleared in onZipcodeValidated, so an empty reply leaves submit
        // disabled after the recompute.
        if (agencies == null || agencies.isEmpty()) {
            presenterView.showError(R.string.ui7_no_emergency_agencies);
            this.updateSubmitEnabled();
        } else {
            presenterView.showError((Integer) null);
            // Only agency numbers are kept, and any non-empty list satisfies isFormComplete.
            this.form.setAgencies(Observable.from(agencies)
                    .map((a) -> a.agencyNum)
                    .toList()
                    .toBlocking()
                    .firstOrDefault(Collections.emptyList())
            );
            this.updateSubmitEnabled();
        }
    }

    private void onAgenciesError(Throwable error) {
        presenterView.showError(R.string.ui7_no_emergency_agencies);
        this.form.setAgencies(null);
        this.updateSubmitEnabled();
        Timber.e("error on ValidatePostalCodeAgenciesUseCase: %s", error.getMessage());
    }

    /**
     * Until timezones have loaded the selection is dropped, leaving both the form and the view
     * unchanged.
     */
    private void onTimezoneSelected(String timezone) {
        if (this.timezones != null) {
            ParcelableTimezone selectedTimezone = findTimezoneByName(timezone, this.timezones);
            // An unmatched name stores a null id, which keeps isFormComplete false even though the
            // name is set.
            this.form.setTimezone(timezone,
                    selectedTimezone == null ? null : String.valueOf(selectedTimezone.id));
            presenterView.setTimezone(timezone);
        }
    }

    private void onZipcodeEntered(String zipcode) {
        // Stored before the lookup so isCurrentZip has this value to compare replies against.
        this.form.setZipCode(zipcode);
        if (isValidPostalCode(zipcode)) {
            addSubscription(this.executeUseCaseWithLoading(new ZipcodeValidationUseCase(zipcode), true)
                    .subscribe(
                            (result) -> {
                                if (isCurrentZip(zipcode)) {
                                    onZipcodeValidated(zipcode, result);
                                }
                            },
                            (Throwable error) -> {
                                if (isCurrentZip(zipcode)) {
                                    onZipcodeError(error);
                                }
                            }
                    )
            );
        } else {
            // A zip that fails the pattern clears details and agencies without any request;
            // onFieldChanged then recomputes submit.
            presenterView.showError(R.string.ui7_cms_invalid_zip_code);
            this.zipcodeDetails = null;
            this.form.setAgencies(null);
        }
    }

    private void fetchAgencies(String zipcode) {
        addSubscription(executeUseCase(new AgencyDetailsUseCase(zipcode))
                .subscribe(
                        list -> {
                            if (isCurrentZip(zipcode)) {
                                onAgenciesLoaded(list);
                            }
                        },
                        error -> {
                            if (isCurrentZip(zipcode)) {
                                onAgenciesError(error);
                            }
                        }
                ));
    }

    //endregion

    //region ServiceLocationActions

    @Override
    public void onFieldChanged(ServiceLocationField field, String value) {
        // Plain text fields are stored directly, while zip, timezone and state go through handlers
        // that validate or look up first.
        switch (field) {
            case FIRST_NAME:
                this.form.setFirstName(value);
                break;
            case LAST_NAME:
                this.form.setLastName(value);
                break;
            case ZIP_CODE:
                this.onZipcodeEntered(value);
                break;
            case TIMEZONE:
                this.onTimezoneSelected(value);
                break;
            case ADDRESS:
                this.form.setAddress(value);
                break;
            case ADDRESS2:
                this.form.setAddress2(value);
                break;
            case CITY:
                this.form.setCity(value);
                break;
            case STATE:
                this.onStateSelected(value);
                break;
            case COUNTY:
                this.form.setCounty(value);
                break;
            case CROSS_STREET:
                this.form.setCrossStreet(value);
                break;
            case SPECIAL_DISPATCH_INSTRUCTIONS:
                this.form.setSpecialInstructions(value);
                break;
        }
        // Runs synchronously after every edit; lookups started above recompute again when they
        // answer.
        this.updateSubmitEnabled();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly; no form data is checked or sent.
        this.presenterView.closeScreen();
    }

    //endregion

    @Override
    public SavedState saveState() {
        // SavedState holds the same list and selection references the presenter uses, plus a fresh
        // snapshot of the form.
        return new SavedState(this.form.build(), accountLoaded, regions, timezones, restrictedStates, selectedRegion, zipcodeDetails);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        if (!this.accountLoaded) {
            addSubscription(executeUseCase(new AccountDataUseCase())
                    .subscribe(
                            (data) -> onAccountLoaded(data),
                            (error) -> Timber.e("error in GetUserAccountDataUseCase: %s", error.getMessage())
                    ));
        }
        // Lists and form are sent again on every resume because a recreated view starts out empty.
        pushRegions(regions);
        pushTimezones(timezones);
        pushFormToView();
    }

    @Override
    public void onNextPressed() {
        // Completeness is enforced only through the enabled state from updateSubmitEnabled; this
        // sends the current snapshot as it is.
        presenterView.showSummary(form.build());
    }

    /**
     * Ignored until regions load. A name that matches nothing sets selectedRegion and the state
     * code to null, which keeps isFormComplete false, and leaves the state error as it was.
     */
    public void onStateSelected(String state) {
        // find the region by the state name selected in the UI
        if (this.regions != null) {
            this.selectedRegion = findRegionByName(state, this.regions);
            this.form.setState(state, this.selectedRegion == null ? null : selectedRegion.regionCode);
            // check restrict state list
            if (this.selectedRegion != null) {
                this.presenterView.setStateError(
                        this.isStateAllowed(state) ? null : R.string.ui7_rapid_response_restricted_state_error
                );
            }
        }
    }

    @Override
    public void restoreState(SavedState state) {
        // A null state leaves every field unchanged.
        if (state != null) {
            this.accountLoaded = state.accountLoaded;
            this.regions = state.regions;
            this.timezones = state.timezones;
            this.restrictedStates = state.restrictedStates;
            this.selectedRegion = state.selectedRegion;
            this.zipcodeDetails = state.zipcodeDetails;
            // Cached fields are restored before the form so the push below sees them; state.data
            // must be non-null because fillFrom reads its fields.
            this.form.fillFrom(state.data);
            // When not started, onViewResumed pushes the restored form itself.
            if (isStarted()) {
                this.pushFormToView();
            }
        }
    }
}
