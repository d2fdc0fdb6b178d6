/*
 * Form view for creating or editing one geofence tag. setupValues or a state restore fills the
 * fields from a tag, and getGeoFence builds a tag from the current fields back into the same
 * field. Saving first checks the name, then loads the cached user tags to reject duplicate names
 * and empty addresses, and only then hides the view and saves through GeofenceSyncManager behind a
 * progress dialog. Turning on home checks the cached tags for another home fence and asks before
 * taking over. Subscriptions are dropped on detach, and the tag plus the saved, notify and home
 * flags survive an instance-state save.
 */
package com.prilenia.geofencing.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.base.views.ProgressDialog2;
import com.prilenia.devices.views.GeofenceSliderHorizontalControl;
import com.prilenia.geofencing.utils.GeofenceSyncManager;
import com.prilenia.geofencing.utils.GeofenceUtils;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.ui8.utils.BillingNameUtils;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.utils.ObjectUtils;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.geofence.GetCachedUserGeoTagsUseCase;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Defines the GeoFence Layout with all its control and actions
 *
 */

public class GeoFenceOverlayLayout extends LinearLayout implements ChoiceCallback {

    private EditText nameField;
    private EditText addressField;

    private TextView latLngView;
    private TextView notifyView;
    private TextView myHomeView;
    private Button saveButton;
    private GeofenceSliderHorizontalControl radiusSlider;
    private GeofenceSliderHorizontalControl accuracySlider;

    /**
     * Current states of the notify and home toggles; getGeoFence writes them into the tag as 1 or
     * 0.
     */
    private boolean notifyChecked;
    private boolean homeChecked;
    /**
     * True when the loaded tag is already the home one or the user confirmed replacing another
     * home. In that case a home tap toggles without a conflict check.
     */
    private boolean homeAlreadySet;
    /**
     * Set by a successful save and cleared by a failed one. It is exposed through isSaved and kept
     * across a state restore.
     */
    private boolean saved;

    /**
     * Tag being edited. It is null for a new fence until getGeoFence runs, and each getGeoFence
     * call overwrites it.
     */
    private GeoTag geoTag;

    private AlertMessageDialog errorDialog;
    private ProgressDialog2 progressDialog;

    /**
     * Cached-tags lookup in flight; starting a new lookup cancels the previous one.
     */
    private Subscription geoFencesSubscription;
    private Subscription saveSubscription;

    public GeoFenceOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the leading icon changes, switching between the selected and unselected drawables.
     */
    private static void setCheckedDrawable(TextView textView, boolean checked) {
        if (checked) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.device_selected_selector, 0, 0, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.device_unselected_selector, 0, 0, 0);
        }
    }

    private void toggleHome() {
        homeChecked = !homeChecked;
        setCheckedDrawable(myHomeView, homeChecked);
    }

    private void toggleNotify() {
        notifyChecked = !notifyChecked;
        setCheckedDrawable(notifyView, notifyChecked);
    }

    /**
     * Does nothing before views are bound or when the tag yields no location. The address falls
     * back to a reverse-geocoded one and the name falls back to the address, so a tag with empty
     * name and address gets the geocoded text in both fields. The radius is converted from meters
     * for the slider. homeAlreadySet follows the tag, so an existing home fence needs no conflict
     * check.
     */
    private void populateFromGeoTag() {
        final LatLng latLng = GeofenceUtils.toLatLng(geoTag);

        if (latLng == null || nameField == null) return;

        String fencename = geoTag != null && geoTag.name != null ? geoTag.name : "";

        // Stored as latitude, one space, longitude; getGeoFence parses it back by splitting at the
        // first space.
        String latlngString = latLng.latitude + " " + latLng.longitude;

        String location = geoTag != null && !TextUtils.isEmpty(geoTag.address)
                ? geoTag.address
                : GeofenceUtils.reverseGeocode(getContext(), latLng);


        nameField.setText(fencename.length() > 0 ? fencename : location);
        addressField.setText(location);

        radiusSlider.setCurrentValue(GeofenceUtils.metersToDisplayDistance(geoTag.radius));
        accuracySlider.setCurrentValue(geoTag.accuracy);

        notifyChecked = geoTag.notify > 0;
        homeChecked = geoTag.isHome > 0;

        latLngView.setText(latlngString);

        setCheckedDrawable(notifyView, notifyChecked);
        setCheckedDrawable(myHomeView, homeChecked);

        homeAlreadySet = geoTag.isHome > 0;
    }

    /**
     * An empty name fails at once. Otherwise the remaining checks and the action run only after
     * the cached tags arrive, so the action runs later, not inside this call.
     */
    private void validateAndRun(GeoTag geoTag, final Action0 action) {
        if (TextUtils.isEmpty(geoTag.name)) {
            showError(getContext().getString(R.string.ui7_geofence_name_minimum_length));
            return;
        }

        loadGeofences(new Action1<List<GeoTag>>() {
            @Override
            public void call(List<GeoTag> geoTags) {
                validateNameAndAddress(geoTag, action, geoTags);
            }
        });
    }

    /**
     * Keeps at most one error dialog on screen by dismissing any one still showing.
     */
    private void showError(String message) {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }

        errorDialog = new AlertMessageDialog(getContext());
        errorDialog.show();
        errorDialog.setTitleAndMessage(getContext().getString(R.string.ui7_error), message);
    }

    /**
     * Skips when the hosting activity is finishing. The cast requires the view's context to be an
     * Activity.
     */
    private void dismissProgress() {
        if (getContext() == null || ((Activity) getContext()).isFinishing()) return;

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void bindViews() {
        nameField = (EditText) findViewById(R.id.nameEditText);
        latLngView = (TextView) findViewById(R.id.latLngText);
        addressField = (EditText) findViewById(R.id.addressEditText);
        saveButton = (Button) findViewById(R.id.saveButton);
        notifyView = (TextView) findViewById(R.id.notifyTextView);
        myHomeView = (TextView) findViewById(R.id.myHomeTextView);
        radiusSlider = (GeofenceSliderHorizontalControl) findViewById(R.id.radiusSeekBar);
        accuracySlider = (GeofenceSliderHorizontalControl) findViewById(R.id.accuracySeekBar);

        // Slider limits and click listeners are set only when both the radius slider and the save
        // button exist in the inflated layout.
        if (radiusSlider != null && saveButton != null) {
            radiusSlider.setMinValue(GeofenceUtils.getMinRadius());
            radiusSlider.setMaxValue(GeofenceUtils.getMaxRadius());

            saveButton.setOnClickListener(clickListener);
            myHomeView.setOnClickListener(clickListener);
            notifyView.setOnClickListener(clickListener);
        }
    }

    /**
     * Routes clicks by view id: home runs the conflict check, notify toggles, and save validates
     * and then saves.
     */
    private final OnClickListener clickListener = new ClickListener() {

        @Override
        public void onClick(View v) {

            if (v.getId() == myHomeView.getId()) {
                onHomeClicked();
            } else if (v.getId() == notifyView.getId()) {
                toggleNotify();
            } else if (v.getId() == saveButton.getId()) {
                onSaveClicked();
            }
        }
    };

    /**
     * Another tag counts as home when its isHome is 1 and its id differs from this tag's. In that
     * case ChooseDialog asks the user, and the answer arrives in chooseYes or chooseNo; otherwise
     * home toggles straight away.
     */
    private void checkHomeConflict(GeoTag geoTag, List<GeoTag> geoTags) {
        boolean userHasOtherHomeFence = false;

        for (GeoTag userTag : geoTags) {
            if (userTag.isHome == 1 && userTag.id != geoTag.id) {
                userHasOtherHomeFence = true;
                break;
            }
        }

        if (userHasOtherHomeFence) {
            ChooseDialog dialog = new ChooseDialog(getContext());
            dialog.show();
            dialog.setupValues(GeoFenceOverlayLayout.this,
                    1,
                    getContext().getString(R.string.ui7_info),
                    getContext().getString(R.string.ui7_changemyhome));
        } else {
            toggleHome();
        }
    }

    /**
     * The saved tag is not used; only the flag and the progress dialog change.
     */
    private void onSaveSuccess(GeoTag savedTag) {
        saved = true;
        dismissProgress();
    }

    private void onSaveError(Throwable error) {
        saved = false;
        dismissProgress();
        timber.log.Timber.e("Geofence wasn't added, error: %s", error.getMessage());
        showError(getContext().getString(R.string.ui7_geofence_not_added));
    }

    /**
     * Any earlier progress dialog is closed before a new one is shown, and the form is hidden
     * while saving. The blocking addTag call runs inside doOnNext, on whatever scheduler
     * applySchedulers subscribes on. The outcome lands in onSaveSuccess or onSaveError.
     */
    private void saveGeoFence(GeoTag geoTag) {
        dismissProgress();

        progressDialog = new ProgressDialog2(getContext());
        progressDialog.showProgress(getContext().getString(R.string.ui7_general_ucase_saving), getContext().getString(R.string.ui7_please_wait));

        setVisibility(GONE);

        saveSubscription = Observable.just(geoTag)
                .doOnNext(new Action1<GeoTag>() {
                    @Override
                    public void call(GeoTag tag) {
                        GeofenceSyncManager.getInstance().addTag(tag);
                    }
                }).compose(RxUtils.applySchedulers()).subscribe(new Action1<GeoTag>() {
                    @Override
                    public void call(GeoTag savedTag) {
                        onSaveSuccess(savedTag);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onSaveError(error);
                    }
                });
    }

    /**
     * A duplicate is another tag with an equal name, compared case-sensitively by
     * TextUtils.equals, and a different id. An edited tag keeps its own id, so keeping its name
     * passes. The name rule is checked before the address rule, so only the first failing rule is
     * shown.
     */
    private void validateNameAndAddress(GeoTag geoTag, Action0 action, List<GeoTag> geoTags) {
        boolean hasSameNameFence = false;

        for (GeoTag userTag : geoTags) {
            if (TextUtils.equals(userTag.name, geoTag.name) && userTag.id != geoTag.id) {
                hasSameNameFence = true;
                break;
            }
        }

        if (hasSameNameFence) {
            showError(getContext().getString(R.string.ui7_existgeofence));
            return;
        }

        if (TextUtils.isEmpty(geoTag.address)) {
            showError(getContext().getString(R.string.ui7_geofence_address_minimum_length));
            return;
        }

        action.call();
    }

    /**
     * Reads the form first so this tag's id is known for the conflict check. If home was already
     * set or confirmed, the tap just toggles.
     */
    private void onHomeClicked() {
        final GeoTag geoTag = getGeoFence();

        if (homeAlreadySet) {
            toggleHome();
        } else {
            loadGeofences(new Action1<List<GeoTag>>() {
                @Override
                public void call(List<GeoTag> geoTags) {
                    checkHomeConflict(geoTag, geoTags);
                }
            });
        }
    }

    private void onSaveClicked() {
        final GeoTag geoTag = getGeoFence();

        validateAndRun(geoTag, new Action0() {
            @Override
            public void call() {
                saveGeoFence(geoTag);
            }
        });
    }

    /**
     * Hands the first non-null cached list to the callback exactly once. Any pending lookup is
     * cancelled first, so only the latest one delivers. Errors are only logged, so the callback,
     * and any save waiting on it, does not run.
     */
    private void loadGeofences(Action1<List<GeoTag>> callback) {
        if (geoFencesSubscription != null && !geoFencesSubscription.isUnsubscribed()) {
            geoFencesSubscription.unsubscribe();
        }

        geoFencesSubscription = new GetCachedUserGeoTagsUseCase().execute()
                .filter(ObjectUtils::nonNull)
                .take(1)
                .distinctUntilChanged()
                .subscribe(callback, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        timber.log.Timber.e("Failed to get geofences: %s", throwable.getMessage());
                    }
                });
    }

    public boolean isSaved() {
        return saved;
    }

    /**
     * The user agreed to make this fence home. Setting homeAlreadySet means later taps toggle
     * without asking again. The index is unused, and chooseNo leaves the state unchanged.
     */
    @Override
    public void chooseYes(int index) {
        homeAlreadySet = true;
        toggleHome();
    }

    @Override
    public void chooseNo(int index) {

    }

    /**
     * Starts from the current tag, or a blank builder, so values the form does not set come from
     * that tag. The lat/lng text is split at its first space: "40.5 -3.2" gives "40.5" and "
     * -3.2", each passed to NumberUtils.parseDouble with 0 as fallback. With no space, or a
     * leading space, both values stay 0. The radius slider value goes through
     * feetToDisplayDistance.
     */
    public GeoTag getGeoFence() {
        GeoTag.Builder geoTagBuilder = geoTag == null ? new GeoTag.Builder() : new GeoTag.Builder(geoTag);
        double latitude = 0;
        double longitude = 0;

        String name = nameField.getText().toString().trim();
        String latlngText = latLngView.getText().toString();
        int blankIndex = latlngText.indexOf(" ");

        if (blankIndex > 0) {
            String latitudeString = latlngText.substring(0, blankIndex);
            String longitudeString = latlngText.substring(blankIndex);

            latitude = NumberUtils.parseDouble(latitudeString, 0);
            longitude = NumberUtils.parseDouble(longitudeString, 0);
        }

        geoTag = geoTagBuilder
                .setRadius(GeofenceUtils.feetToDisplayDistance(radiusSlider.getProgress()))
                .setAccuracy(accuracySlider.getProgress())
                .setColor(GeofenceUtils.getAccentColorHex(getContext()))
                .setName(name)
                .setLatitude(latitude)
                .setLongitude(longitude)
                .setNotify(notifyChecked ? 1 : 0)
                .setIsHome(homeChecked ? 1 : 0)
                .setPkUser(BillingNameUtils.getIdentityPkUser())
                .setAddress(addressField.getText().toString())
                .build();

        return geoTag;
    }

    /**
     * Both sliders are reset to their minimum, and their saved progress is reapplied 100 ms later
     * from a Timer thread.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        final int radiusValue = radiusSlider.getProgress();
        final int accuracyValue = accuracySlider.getProgress();

        radiusSlider.setCurrentValue(radiusSlider.getMinValue());
        accuracySlider.setCurrentValue(accuracySlider.getMinValue());

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                radiusSlider.setCurrentValue(radiusValue);
                accuracySlider.setCurrentValue(accuracyValue);
            }
        }, 100);
    }

    /**
     * Cancels the pending lookup and save, so their callbacks do not act on a detached view.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxJavaUtils.unSubscribe(geoFencesSubscription);
        RxJavaUtils.unSubscribe(saveSubscription);
    }

    /**
     * Child views exist only after inflation, so they are bound here; populateFromGeoTag does
     * nothing until then.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Carries the tag and the saved, notify and home flags across a view state save and restore.
     * Fields are written and read in the same order, one byte per flag.
     */
    public static class SavedState extends BaseSavedState {
        private final GeoTag geoTag;
        private final boolean saved;
        private final boolean notify;
        private final boolean isHome;

        public SavedState(Parcelable superState, GeoTag attachedGeoTag, boolean saved, boolean notify, boolean isHome) {
            super(superState);
            this.geoTag = attachedGeoTag;
            this.saved = saved;
            this.notify = notify;
            this.isHome = isHome;
        }

        protected SavedState(Parcel in) {
            super(in);
            this.geoTag = in.readParcelable(GeoTag.class.getClassLoader());
            this.saved = in.readByte() != 0;
            this.notify = in.readByte() != 0;
            this.isHome = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(this.geoTag, flags);
            out.writeByte(this.saved ? (byte) 1 : (byte) 0);
            out.writeByte(this.notify ? (byte) 1 : (byte) 0);
            out.writeByte(this.isHome ? (byte) 1 : (byte) 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Other state types go straight to the superclass. setupValues reapplies the tag first, then
     * the restored flags overwrite the notify and home values it took from the tag, so toggles not
     * yet saved survive.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof GeoFenceOverlayLayout.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }


        GeoFenceOverlayLayout.SavedState ss = (GeoFenceOverlayLayout.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // reattach the occluded states
        geoTag = ss.geoTag;
        setupValues(geoTag);
        saved = ss.saved;
        notifyChecked = ss.notify;
        homeChecked = ss.isHome;
        setCheckedDrawable(notifyView, notifyChecked);
        setCheckedDrawable(myHomeView, homeChecked);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saves the stored tag, which is whatever setupValues or getGeoFence last set, not a fresh
        // read of the form.
        return new SavedState(super.onSaveInstanceState(), geoTag, saved, notifyChecked, homeChecked);
    }

    /**
     * Entry point for editing an existing tag. The fields fill only if this is called after
     * inflation.
     */
    public void setupValues(GeoTag tag) {
        this.geoTag = tag;
        populateFromGeoTag();
    }
}
