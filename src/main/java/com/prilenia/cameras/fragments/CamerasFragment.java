/*
 * Shows the user's camera devices in a grid whose column count and cell height follow the selected
 * view category and the screen size. On view creation it builds the adapter, data manager and
 * category bar, then subscribes to the device repository. Each emission reloads the data manager's
 * camera list, wires the host activity's history button and refreshes the adapter and the
 * empty-state layout. Configuration changes and refreshAll re-apply the category layout, and
 * onDestroyView drops the subscription and clears the shared cached map image. The repository is
 * injected in onCreate, which must happen before onCreateView subscribes to it.
 */
package com.prilenia.cameras.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.base.views.RegularTextView;
import com.prilenia.cameras.activities.CamerasActivity;
import com.prilenia.cameras.adapters.CamerasAdapter;
import com.prilenia.cameras.components.CameraMapImages;
import com.prilenia.cameras.enums.CamerasViewByCategory;
import com.prilenia.cameras.ezlodoorbell.model.EzloDoorbellPreview;
import com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryActivity;
import com.prilenia.cameras.utils.CamerasCategoryManager;
import com.prilenia.cameras.utils.CamerasDataManager;
import com.prilenia.fragments.DeviceListController;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.ui8.adddevice.AddDeviceActivity;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import io.reactivex.BackpressureStrategy;

// region 1. Class definition
//**********************************************************************
public class CamerasFragment extends Fragment implements DeviceListController
{
//    region 2. Properties
//    **********************************************************************
    public static final int BASE_CAMERA_WIDTH = 350;
    /**
     * Together with BASE_CAMERA_WIDTH this sets the cell aspect ratio used by getHeightContainer;
     * only the ratio of the two matters, not the pixel values themselves.
     */
    public static final int BASE_CAMERA_HEIGHT = 263;
    /**
     * Category value handed to the add-device wizard when the add camera button is tapped.
     */
    private static final String CAMERA_DEVICE_WIZARD_CATEGORY = "80";
    /**
     * loadCameraDevices only subscribes while this is unsubscribed, and onDestroyView releases it.
     */
    private Subscription devicesSubscription;
    /**
     * Package-private so the generated members injector in this package can assign it during
     * onCreate.
     */
    DeviceRepository deviceRepository;
    protected CamerasAdapter camerasAdapter;
    protected GridView camerasGridView;
    protected CamerasDataManager camerasDataManager;
    protected LinearLayout camerasListLayout;
    protected TextView noCamerasText;
    private View loadingView;
    private LinearLayout camerasViewByBar;
    private RegularTextView addCameraButton;

//    endregion 2. Properties

    //    region 5. Override methods
//    **********************************************************************
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes the screen width, so the column count and cell height are recomputed
        // here.
        initGridColumsByCategory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // loadCameraDevices reads deviceRepository from onCreateView, so injection has to happen
        // first.
        DependencyProvider.instance.getAppComponent().injectCameras(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_cameras, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unsubscribing stops repository emissions from touching views that no longer exist.
        RxJavaUtils.unSubscribe(devicesSubscription);
        CameraMapImages.getInstance().setCachedImage(null);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resets the adapter's active-camera flag each time the fragment returns to the
        // foreground.
        camerasAdapter.setIsCameraActive(false);
    }

    @Override
    public void refreshAll(boolean configurationChanged)
    {
        initGridColumsByCategory();
    }
//    endregion 5. Override methods

//    region 7. Private methods
//    **********************************************************************
    private void initGridColumsByCategory()
    {
        // For example, with a shortest screen side of 1080 px the height is 1080 * 263 / 350 = 811
        // px, and SMALL halves it to 405 px.
        int height = getHeightContainer(camerasDataManager.getCurrentCategory());

        // Small category shows several columns, the others a single column
        if (camerasDataManager.getCurrentCategory() == CamerasViewByCategory.SMALL)
            camerasGridView.setNumColumns(getNumberOfColumns());
        else
            camerasGridView.setNumColumns(1);

        camerasAdapter.setHeightContainer(height);
        // Setting the adapter again makes the grid rebuild its cells with the new height and
        // column count.
        camerasGridView.setAdapter(camerasAdapter);
    }

    private void initViews(View view)
    {
        loadingView = view.findViewById(R.id.progressLayout);
        loadingView.setVisibility(View.GONE);
        camerasViewByBar = view.findViewById(R.id.cameras_view_by_bar);
        addCameraButton = view.findViewById(R.id.add_camera_button);
        addCameraButton.setOnClickListener(v -> openAddDeviceWizardActivity());
        // The adapter and data manager must exist before loadCameraDevices, because each emission
        // calls camerasDataManager and refreshDataSource.
        initCameraAdapter(view);
        loadCameraDevices();

        // getContext can be null when the fragment is detached; the keyboard is only hidden on
        // layouts that declare a bottom navigation.
        if (getContext() != null) {
            if (getContext().getResources().getBoolean(R.bool.hasBottomNavigation)) {
                KeyboardUtils.hideKeyboard(view);
            }
        }
    }

    private void loadCameraDevices() {
        // Prevents a second, duplicate subscription while one is still active.
        if (RxJavaUtils.isUnSubscribed(devicesSubscription)) {
            // Converts the repository's RxJava 2 stream to an RxJava 1 observable, keeping only
            // the latest item under backpressure, and delivers results on the main thread because
            // the handler updates views.
            devicesSubscription = hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(deviceRepository.getDevices(), BackpressureStrategy.LATEST)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(areas -> {
                                // Each emission is handed whole to the data manager, which
                                // rebuilds its camera lists; errors are only printed to the stack
                                // trace.
                                camerasDataManager.initCameraList(areas);
                                List<DeviceWithStaticData> cameras = camerasDataManager.getCamerasDevicesWithStaticData();
                                setHistoryState(cameras);
                                refreshDataSource();
                            },
                            Throwable::printStackTrace
                    );
        }
    }

    private void openAddDeviceWizardActivity() {
        if (getContext() != null) {
            // Does nothing when the fragment is detached, since the wizard needs a context to
            // start.
            AddDeviceActivity.startWithCategory(
                    getContext(),
                    "DEVICE_WIZARD_SECURITY_CAMERAS",
                    CAMERA_DEVICE_WIZARD_CATEGORY);
        }
    }
//    endregion 7. Private methods

//    region 8. Getters/Setters
//    **********************************************************************
    public CamerasDataManager getCamerasDataManager() {
        return camerasDataManager;
    }

    /**
     * Uses the shorter screen side so the height is the same in portrait and landscape; requires
     * an attached activity, as getActivity is dereferenced directly.
     */
    public int getHeightContainer(CamerasViewByCategory currentCategory)
    {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = Math.min(size.x, size.y);

        int height = ((width * BASE_CAMERA_HEIGHT) / BASE_CAMERA_WIDTH);
        int finalHeight = currentCategory == CamerasViewByCategory.SMALL ? height / 2 : height;
        return finalHeight;
    }

    public View getLoadingView() {
        return loadingView;
    }
    //    endregion 8. Getters/Setters

    @Override
    public boolean showOnlyFavorites() {
        return false;
    }

    /**
     * Divides the current screen width by the camera_default_width dimension and truncates; for
     * example 1080 / 400 gives 2 columns, and a column wider than the screen gives 0, raised to 1
     * by Math.max.
     */
    protected int getNumberOfColumns() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        float columnWidth = getActivity().getResources().getDimensionPixelOffset(R.dimen.camera_default_width);
        return Math.max(1, (int) (size.x / columnWidth));
    }

    void setHistoryState(List<DeviceWithStaticData> cameraList) {
        // The cast requires the host activity to be a CamerasActivity.
        CamerasActivity activity = (CamerasActivity) requireActivity();

        ArrayList<EzloDoorbellPreview> arrayList = new ArrayList();
        for (DeviceWithStaticData deviceWithData : cameraList) {
            // Each camera is wrapped in a preview object with an empty string, null and -1 for its
            // other values.
            EzloDoorbellPreview doorbellPreview = new EzloDoorbellPreview(deviceWithData, "",null, -1);
            arrayList.add(doorbellPreview);
        }

        // An empty camera list leaves whatever history listener the activity already has in place.
        if (!arrayList.isEmpty()) {
            activity.setHistoryClickListener(v -> {
                // The click opens the history screen with the preview list captured when this
                // listener was set.
                Intent intent = EzloDoorbellHistoryActivity.Companion.newIntent(requireContext(), arrayList);
                startActivity(intent);
            });
        }
    }

    /**
     * Builds the adapter and data manager, sizes cells for the current category, and lets the
     * category manager set up the view-by bar from the root view; the initial column count comes
     * from screen width, and the category rule in initGridColumsByCategory applies on later
     * refreshes.
     */
    protected void initCameraAdapter(View rootView)
    {
        camerasAdapter = new CamerasAdapter();

        // Add the data manager component
        camerasDataManager = new CamerasDataManager(this);
        int height = getHeightContainer(camerasDataManager.getCurrentCategory());
        camerasAdapter.setHeightContainer(height);
        CamerasCategoryManager categoryDataManager = new CamerasCategoryManager(camerasDataManager, rootView);
        categoryDataManager.setupViews();

        camerasGridView = rootView.findViewById(R.id.camerasGridView);
        camerasGridView.setNumColumns(getNumberOfColumns());
        // Store the cameras list inside the adapter
        camerasAdapter.setCamerasList(camerasDataManager.getCamerasDevices());
        camerasGridView.setAdapter(camerasAdapter);

        camerasListLayout = rootView.findViewById(R.id.camerasListLayout);
        noCamerasText = rootView.findViewById(R.id.noCamerasText);
        // loadingView must already be assigned, which initViews does before calling this method.
        setLayoutsVisibilityByCamerasNo();
    }

    protected void setLayoutsVisibilityByCamerasNo()
    {
        loadingView.setVisibility(View.GONE);
        // A non-empty list shows the grid and the view-by bar; an empty list hides both and shows
        // the no-cameras message.
        if (camerasDataManager.getCamerasDevices().size() > 0)
        {
            camerasViewByBar.setVisibility(View.VISIBLE);
            camerasGridView.setVisibility(View.VISIBLE);
            noCamerasText.setVisibility(View.GONE);
        }
        else
        {
            camerasViewByBar.setVisibility(View.GONE);
            camerasGridView.setVisibility(View.GONE);
            noCamerasText.setVisibility(View.VISIBLE);
        }
    }

    public void refreshDataSource() {
        // A copy is passed so the adapter does not hold the same list object the data manager
        // keeps rebuilding.
        camerasAdapter.setCamerasList(new ArrayList<>(camerasDataManager.getCamerasDevices()));
        camerasAdapter.notifyDataSetChanged();
        setLayoutsVisibilityByCamerasNo();
    }
}
//**********************************************************************
//    endregion 1. Class definition
