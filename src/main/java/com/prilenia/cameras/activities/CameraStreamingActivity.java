/*
 * Drives one camera's screen: a swipeable pager of camera pages with a category bar above it.
 * onCreate injects the repository and looks the device up by the name passed in the intent. Only
 * when that lookup succeeds does initViews run; it wires the views, the pager adapter and a second
 * subscription that keeps the title and current page in step with repository updates. Page
 * callbacks switch the category, start or stop the live stream and swap the background.
 * allowScrollState and setOffset pull the pager back to the live page while it is full screen or
 * animating.
 */
package com.prilenia.cameras.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.prilenia.activities.BaseActivity;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.cameras.components.CameraCapability;
import com.prilenia.cameras.enums.CameraStreamingCategory;
import com.prilenia.cameras.fragments.CameraEventsFragment;
import com.prilenia.cameras.fragments.CameraLiveFragment;
import com.prilenia.cameras.fragments.CameraRecordsFragment;
import com.prilenia.cameras.utils.CameraLivePagerAdapter;
import com.prilenia.cameras.utils.CameraStreamingCategoryManager;
import com.prilenia.cameras.utils.CustomSwipeViewPager;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.fragments.DeviceListController;
import com.prilenia.core.AppUtils;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.disposables.CompositeDisposable;
import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

import java.io.Serializable;
import java.util.Collections;

/**
 * Main activity for camera viewing and streaming
 */
public class CameraStreamingActivity extends BaseActivity implements DeviceListController, ViewPager.OnPageChangeListener {


    /**
     * Extras key whose int is read as an ordinal of CameraStreamingCategory to choose the starting
     * page.
     */
    private static final String CURRENTLY_SELECTED_VIEW = "currentView";
    private View titleBar;
    private TextView titleTextView;
    private CameraLivePagerAdapter cameraLivePagerAdapter;
    private CameraStreamingCategoryManager categoryDataManager;
    private View cameraActivityContainer;
    private View cameraBar;
    /**
     * Raised when allowScrollState snaps the pager back to the live page. The next onPageScrolled
     * at position 0 with a positive pixel offset consumes it by scrolling to 0,0.
     */
    private boolean setOffset;

    private CustomSwipeViewPager viewPager;
    private TextView recordedTextView;
    private ImageView helpButton;

    /**
     * Non-private because field injection cannot fill private fields; it is set in onCreate before
     * the name lookup reads it.
     */
    DeviceRepository deviceRepository;

    private Subscription refreshCameraSubscription;
    private DeviceWithStaticData deviceWithStaticData;
    /**
     * Holds the RxJava 2 name lookup from onCreate. It is cleared once that lookup emits or fails,
     * and again in onDestroy.
     */
    protected CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Runs while the user drags or the pager settles. A visible CameraLiveFragment that is neither
     * full screen nor animating allows swiping. Otherwise full screen is left, swiping is turned
     * off and the pager returns to the live fragment's position, with setOffset raised for
     * onPageScrolled. Pages of other types leave paging unchanged.
     */
    private void allowScrollState() {
        Fragment registeredFragment = cameraLivePagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        if (registeredFragment instanceof CameraLiveFragment) {
            CameraLiveFragment cameraLiveFragment = (CameraLiveFragment) registeredFragment;
            if (cameraLiveFragment.isFragmentVisible) {
                if (!cameraLiveFragment.isFullScreen() && !cameraLiveFragment.isAnimationInProgress()) {
                    viewPager.setPagingEnabled(true);
                } else {
                    cameraLiveFragment.exitFullScreen();
                    viewPager.setPagingEnabled(false);
                    viewPager.setCurrentItem(cameraLivePagerAdapter.getItemPosition(cameraLiveFragment), true);
                    setOffset = true;
                }
            }
        }

    }

    /**
     * Same as the three-argument overload with isFromSplashScreen false, so back uses the default
     * handling.
     */
    public static Intent getIntent(Context context, String cameraName) {
        return getIntent(context, cameraName, false);
    }

    private void setTitlePage(CharSequence title) {
        this.titleTextView.setText(title);
    }

    /**
     * Only a device whose deviceType matches the URN below, ignoring case, gets the help button
     * showing the dots drawable, the recorded label replaced by the events text, and a click that
     * opens showNetAtmoDialog.
     */
    private void showTipNextStep() {
        if (deviceWithStaticData == null) return;
        if (deviceWithStaticData.getDevice().deviceType != null && deviceWithStaticData.getDevice().deviceType
                .equalsIgnoreCase("urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_CAMERA:1")) {
            this.helpButton.setVisibility(View.VISIBLE);
            this.helpButton.setImageResource(R.drawable.dots_button_selector);
            this.helpButton.setPadding(getResources().getDimensionPixelSize(R.dimen.general_padding), 0,
                    getResources().getDimensionPixelSize(R.dimen.general_padding), 0);
            recordedTextView.setText(R.string.ui7_net_atmo_events);
            this.helpButton.setOnClickListener(v -> {
                showNetAtmoDialog();
            });
        }

    }

    private void switchBackgroundToBlack() {
        if (cameraActivityContainer != null) {
            cameraActivityContainer.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Applies the theme's windowBackground only when it resolves to a plain color. For a drawable
     * or other type, the container keeps its current background, which stays black after
     * switchBackgroundToBlack.
     */
    private void switchBackgroundToDefault() {
        if (cameraActivityContainer != null) {
            TypedValue typedValue = new TypedValue();

            Resources.Theme theme = this.getTheme();
            theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true);
            if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                cameraActivityContainer.setBackgroundColor(typedValue.data);
            }
        }
    }


    /**
     * Dereferences deviceWithStaticData, so it may only be called after the name lookup in
     * onCreate has set it.
     */
    public String getCameraId() {
        return deviceWithStaticData.getDevice().idPK;
    }

    public DeviceWithStaticData getDeviceWithStaticData() {
        return deviceWithStaticData;
    }

    /**
     * Called from the name lookup callback in onCreate after deviceWithStaticData is set; the
     * capability, adapter and title further down read that field directly.
     */
    protected void initViews() {
        super.initViews();

        Bundle currentView = getIntent().getExtras();
        if (deviceWithStaticData != null) {
            // Each emitted device list is narrowed synchronously with toBlocking to entries whose
            // idPK equals this camera's. Entries with a null idPK are dropped, and an empty result
            // becomes an empty list. LATEST keeps only the newest list when the consumer lags. The
            // lambdas use titleTextView and the pager adapter, which are assigned further down in
            // this method.
            refreshCameraSubscription = RxJavaInterop.toV1Observable(deviceRepository.getDevices(), io.reactivex.BackpressureStrategy.LATEST)
                    .map(deviceWithStaticDataList -> Observable.from(deviceWithStaticDataList)
                            .filter(device -> {
                                if (device.getDevice().idPK != null) {
                                    return device.getDevice().idPK.equals(deviceWithStaticData.getDevice().idPK);
                                }
                                return false;
                            })
                            .toList()
                            .toBlocking()
                            .firstOrDefault(Collections.emptyList()))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(filteredDevices -> {
                        // A match renames the title and refreshes the live page with the new data.
                        // No match means the camera is absent from the list, so whichever page is
                        // current is told to disable the camera.
                        if (!CollectionUtils.isNullOrEmpty(filteredDevices)) {
                            DeviceWithStaticData updatedDeviceWithStaticData = filteredDevices.get(0);
                            if (updatedDeviceWithStaticData != null) {
                                titleTextView.setText(updatedDeviceWithStaticData.getDevice().name);
                                Fragment registeredFragment = cameraLivePagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
                                if (registeredFragment instanceof CameraLiveFragment) {
                                    ((CameraLiveFragment) registeredFragment).refreshCameraComponent(updatedDeviceWithStaticData);
                                }
                            }
                        } else {
                            Fragment registeredFragment = cameraLivePagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
                            if (registeredFragment instanceof CameraLiveFragment) {
                                ((CameraLiveFragment) registeredFragment).disableCamera();
                            } else if (registeredFragment instanceof CameraRecordsFragment) {
                                ((CameraRecordsFragment) registeredFragment).disableCamera();

                            } else if (registeredFragment instanceof CameraEventsFragment) {
                                ((CameraEventsFragment) registeredFragment).disableCamera();
                            }
                        }
                    });
        }
        // =============================================================
        //					GETTING THE VIEWS
        // =============================================================

        cameraActivityContainer = findViewById(R.id.camera_streaming_activity_container);
        helpButton = findViewById(R.id.helpButton);
        titleTextView = findViewById(R.id.titleTextView);
        recordedTextView = findViewById(R.id.recordedTextView);
        cameraBar = findViewById(R.id.camera_bar);
        titleBar = findViewById(R.id.title_bar);
        LinearLayout topLayouts = (LinearLayout) findViewById(R.id.topLayouts);
        categoryDataManager = new CameraStreamingCategoryManager(topLayouts, this);
        CameraCapability cameraCapability = new CameraCapability(deviceWithStaticData);
        cameraLivePagerAdapter = new CameraLivePagerAdapter(getSupportFragmentManager(), cameraCapability);
        cameraLivePagerAdapter.setTopLayouts(topLayouts);
        cameraLivePagerAdapter.setDeviceWithStaticData(deviceWithStaticData);
        viewPager = (CustomSwipeViewPager) findViewById(R.id.camera_view_pager);
        viewPager.setAdapter(cameraLivePagerAdapter);
        // Keeps up to two pages on each side of the current one alive, instead of the default of
        // one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        // The stored int indexes CameraStreamingCategory.values(); for example, 0 selects the
        // first declared constant, and a value outside that array throws. refreshAll then moves
        // the pager to the matching page.
        if (currentView != null && currentView.containsKey(CURRENTLY_SELECTED_VIEW)) {
            int position = currentView.getInt(CURRENTLY_SELECTED_VIEW);
            categoryDataManager.setCurrentCategory(CameraStreamingCategory.values()[position]);
            refreshAll(true);
        }
        categoryDataManager.setupViews();
        setTitlePage(deviceWithStaticData.getDevice().name);
        showTipNextStep();
    }

    @Override
    public void onBackPressed() {
        // When opened from the splash screen, back opens CamerasActivity and finishes this screen
        // instead of using the default back handling.
        if (getIntent().getBooleanExtra("IS_FROM_SPLASH_SCREEN", false)) {
            startActivity(new Intent(this, CamerasActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The bars exist only after initViews, which waits for the asynchronous device lookup,
        // hence the null check. Any orientation other than portrait, including undefined, hides
        // both bars.
        if (cameraBar != null && titleBar != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                cameraBar.setVisibility(View.VISIBLE);
                titleBar.setVisibility(View.VISIBLE);
            } else {
                cameraBar.setVisibility(View.GONE);
                titleBar.setVisibility(View.GONE);
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must precede the lookup below, which reads deviceRepository.
        DependencyProvider.instance.getAppComponent().inject(this);
        // keep the screen on while this activity is shown
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_cameras_streaming);

        // The value is the camera name written by getIntent and resolved with getDeviceByName. If
        // it is absent or the lookup fails, initViews never runs and the screen keeps only the
        // inflated layout.
        String name = getIntent().getStringExtra("CAMERA_ID_KEY");
        if (name != null) {
            disposable.add(deviceRepository.getDeviceByName(name)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(device -> {
                        deviceWithStaticData = device;
                        initViews();
                        // Clearing disposes the lookup, so a later emission cannot run initViews a
                        // second time.
                        disposable.clear();
                    }, throwable -> {
                        Timber.e(throwable, "Failed to refresh devices");
                        disposable.clear();
                    }));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both reactive chains, including a name lookup that has not finished yet.
        RxJavaUtils.unSubscribe(refreshCameraSubscription);
        disposable.clear();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // States 1 and 2 are ViewPager's dragging and settling, and 0 is idle. Paging is
        // re-enabled 200 ms after the pager comes to rest, undoing any lock set by
        // allowScrollState.
        if (state == 1 || state == 2) {
            allowScrollState();
        }
        if (state == 0) {
            new Handler().postDelayed(() -> viewPager.setPagingEnabled(true), 200);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Timber.d("On Page Scrolled");

        // Consumes setOffset once: after a snap back to the live page, a leftover positive offset
        // at page 0 is removed by scrolling to 0,0.
        if (position == 0 && positionOffsetPixels > 0 && setOffset) {
            setOffset = false;
            viewPager.scrollTo(0, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Every branch casts getItem(0) to CameraLiveFragment, so the live page must stay at index
        // 0. The records and events pages stop the stream and restore the theme background; the
        // live page restarts the stream on black. The category bar is redrawn after the switch.
        Fragment cameraFragment = cameraLivePagerAdapter.getItem(position);
        if (cameraFragment instanceof CameraRecordsFragment) {
            ((CameraLiveFragment) cameraLivePagerAdapter.getItem(0)).stopLiveStreamer();
            categoryDataManager.setCurrentCategory(CameraStreamingCategory.RECORDED);
            switchBackgroundToDefault();
        } else if (cameraFragment instanceof CameraLiveFragment) {
            ((CameraLiveFragment) cameraLivePagerAdapter.getItem(0)).startLiveStreamer();
            categoryDataManager.setCurrentCategory(CameraStreamingCategory.LIVE);
            switchBackgroundToBlack();
        } else if (cameraFragment instanceof CameraEventsFragment) {
            ((CameraLiveFragment) cameraLivePagerAdapter.getItem(0)).stopLiveStreamer();
            categoryDataManager.setCurrentCategory(CameraStreamingCategory.EVENTS);
            switchBackgroundToDefault();
        }
        categoryDataManager.setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // since the preview is black, we have to set background to black
        if (categoryDataManager != null) {
            if (categoryDataManager.getCurrentCategory() == CameraStreamingCategory.LIVE) {
                switchBackgroundToBlack();
            }
        }
    }

    @Override
    public void refreshAll(boolean reload) {
        // Maps the current category to a pager index: LIVE goes to 0, while RECORDED and EVENTS
        // both go to 1, so selecting EVENTS lands on the same page as RECORDED.
        switch (categoryDataManager.getCurrentCategory()) {
            case LIVE:
                viewPager.setCurrentItem(0);
                break;
            case RECORDED:
                viewPager.setCurrentItem(1);
                break;
            case EVENTS:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public boolean showOnlyFavorites() {
        return false;
    }

    /**
     * Shows the dialog first, then fills in its texts and callback. No only dismisses; Yes opens
     * the external app by its package id through AppUtils and then dismisses. Reference 0 is
     * passed through to both callbacks.
     */
    public void showNetAtmoDialog() {
        ChooseDialog dialog = new ChooseDialog(this);
        dialog.show();
        dialog.setupValues(new ChoiceCallback() {
            @Override
            public void chooseNo(int reference) {
                dialog.dismiss();
            }

            @Override
            public void chooseYes(int reference) {
                AppUtils.openApp(CameraStreamingActivity.this, "com.netatmo.camera");
                dialog.dismiss();
            }
        }, 0, getString(R.string.ui7_netatmo_welcome), getString(R.string.ui7_netatmo_dialog_message));
    }

    public static Intent getIntent(Context context, String cameraName, boolean isFromSplashScreen) {
        Intent intent = new Intent(context, CameraStreamingActivity.class);
        // The Serializable cast selects that putExtra overload; onCreate reads the value back with
        // getStringExtra.
        intent.putExtra("CAMERA_ID_KEY", (Serializable) cameraName);
        intent.putExtra("IS_FROM_SPLASH_SCREEN", isFromSplashScreen);
        return intent;
    }
}
