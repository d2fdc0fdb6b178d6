/*
 * Drives the add-device category list: each resume loads starter kits and device categories,
 * builds one flat list with collapsible section headers and optional static entries, hides items
 * under closed headers, diffs against the last shown list and sends row view models to the view.
 * On the new-firmware path it loads straight away, otherwise it syncs the controller first. Taps
 * are routed by item type to category selection, wizard-step lookups for kits, header toggling, or
 * the smart start and virtual device screens. The header map, the current item list, the last
 * diffed list and the wizard data are shared between the loading, filtering and tap paths.
 */
package com.prilenia.ui8.adddevice.categories;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.core.viewmodel.DiffCallbackBase;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.categories.items.CategoryHeaderItem;
import com.prilenia.ui8.adddevice.categories.items.CategoryItem;
import com.prilenia.ui8.adddevice.categories.items.DeviceCategoryItem;
import com.prilenia.ui8.adddevice.categories.items.KitDeviceCategoryItem;
import com.prilenia.ui8.adddevice.categories.items.StarterKitItem;
import com.prilenia.ui8.adddevice.categories.items.StaticCategoryItem;
import com.prilenia.ui8.adddevice.categories.viewmodel.BaseCategoryViewModel;
import com.prilenia.ui8.adddevice.kit.AdditionalDevices;
import com.prilenia.ui8.adddevice.wizard.AddDevicePresenter;
import com.prilenia.ui8.dashboard.actions.AddSmartStartDeviceEvent;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.utils.ControllerSetup;
import com.prilenia.ui8.utils.EnabledStateProvider;
import com.prilenia.ui8.videotutorial.VideoLinkUtils;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationItem;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.WizardArrayItem;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.info.VideoUrlsUseCase;
import com.lordemex.domain.setup.WizardDataSource;
import com.lordemex.domain.setup.WizardStepsSource;

import androidx.recyclerview.widget.DiffUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;
import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

public class CategoriesPresenterImpl extends BasePresenter<CategoriesView> implements CategoriesPresenter {

    /**
     * Latest header per kind; isItemVisible reads each header's smartStart flag as its open state,
     * so this map must hold the current headers before the list is filtered.
     */
    private final Map<CategoryHeaderItem.CategoryKind, CategoryHeaderItem> categoryHeaders =
            new HashMap<CategoryHeaderItem.CategoryKind, CategoryHeaderItem>();
    /**
     * Package-private so the members injector can set it; getCategoriesFromNetwork reads it, so
     * loading must start after injection.
     */
    UnitRepository unitRepository;

    /**
     * Read only when a smart start static item is tapped.
     */
    AnalyticsTracker tracker;
    /**
     * Full list including hidden items; buildItemList clears and refills this same list, while
     * toggleCategoryHeader swaps in a new one.
     */
    private List<CategoryItem> items = new ArrayList<CategoryItem>();
    /**
     * Old side of the next DiffUtil run; starts empty, so the first load diffs as all insertions.
     */
    private List<CategoryItem> previousItems = new ArrayList<CategoryItem>();
    /**
     * Set as a side effect of buildCategoriesList; updateView reads its kit devices.
     */
    private HttpWizardData wizardData;
    /**
     * Stays null until the tutorial load succeeds, and for good if it fails or is not enabled.
     */
    private List<VideoUrlResponse> videoTutorials;
    /**
     * Category to open once after the first successful load; cleared there so later reloads do not
     * reopen it.
     */
    private String pendingName;
    private final String pendingId;
    private final boolean remoteEnabled;
    private final String region;
    private final boolean isLocal;
    private final String useAtom;
    private final String firmware;
    private final int environment;
    private final boolean smartStartEnabled;
    private final boolean virtualDevicesEnabled;

    /**
     * Stores the flags and starts the tutorial load before injection, since that load does not use
     * the injected fields; isLocal is fixed once here from the firmware check.
     */
    CategoriesPresenterImpl(CategoriesView view,
                         boolean enabledForAtom, String region, boolean enableVideoTutorial,
                         String name, String id, String atom, String version, int protocol,
                         boolean zwaveSmartStart, boolean virtualDevices) {
        super(view);
        remoteEnabled = enabledForAtom;
        this.region = region;
        pendingName = name;
        pendingId = id;
        if (enableVideoTutorial) {
            loadVideoTutorials();
        }
        isLocal = ControllerUtils.isOnNewFirmware();
        useAtom = atom;
        firmware = version;
        environment = protocol;
        smartStartEnabled = zwaveSmartStart;
        virtualDevicesEnabled = virtualDevices;
        // Injection runs last; tracker and unitRepository are only read later, from taps and from
        // loading on resume.
        DependencyProvider.instance.getAppComponent().injectDeviceCategory(this);
    }

    /**
     * Items of any type not matched here are ignored.
     */
    @Override
    public void handle(CategoryItem item) {

        if (item instanceof DeviceCategoryItem) {
            // The kit check must come before the plain category branch because a kit item is also
            // a DeviceCategoryItem.
            if (item instanceof KitDeviceCategoryItem) {
                addCategoryDevice((KitDeviceCategoryItem) item);
            } else {
                DeviceCategoryItem deviceCategoryItem = (DeviceCategoryItem) item;
                presenterView.onCategorySelected(deviceCategoryItem.label, deviceCategoryItem.key,
                                                 videoTutorials == null ? Collections.emptyList() : videoTutorials);
            }
        } else if (item instanceof CategoryHeaderItem) {
            toggleCategoryHeader((CategoryHeaderItem) item);
        } else if (item instanceof StarterKitItem) {
            addStarterKit((StarterKitItem) item);
        } else if (item instanceof StaticCategoryItem) {
            if (((StaticCategoryItem) item).isSmartStart()) {
                tracker.logEvent(AddSmartStartDeviceEvent.INSTANCE);
                presenterView.openSmartStart();
            } else {
                presenterView.openVirtualDevices();
            }
        }
    }

    /**
     * Every resume reloads from scratch; the progress bar is hidden again in onItemsLoaded or
     * onItemsError.
     */
    @Override public void onViewResumed() {
        super.onViewResumed();
        showProgressBar(true);
        addSubscription(subscribeToItems(loadItems()));
    }

    /**
     * Mutates the given list in place and returns it, so it can sit in a map step.
     */
    public List withSpecialItems(List items) {
        addSpecialItems(items);
        return items;
    }

    /**
     * Public so HeaderCachingFunc, a separate class, can record headers while mapping.
     */
    public CategoryItem cacheItem(CategoryItem item) {
        cacheHeader(item);
        return item;
    }

    /**
     * The result depends on the permission check alone; without it an empty list is emitted so the
     * zip in getStarterKitAndCategories still receives a value.
     */
    private Observable fetchStarterKitsIfEnabled(Boolean localEnabled) {
        if (PermissionChecker.hasPermission(1800)) {
            return getCategoriesFromNetwork(region, firmware, environment);
        } else {
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Lays out an optional starter-kit section followed by an optional category section, each led
     * by its header. Example: 2 kits and 5 categories give 9 items: header, 2 kits, header, 5
     * categories. An empty section gets no header and no map entry.
     */
    private List<CategoryItem> buildItemList(final StarterKitAndCategories starterKitAndCategories) {
        items.clear();
        if (starterKitAndCategories.starterKitItems.size() > 0) {
            CategoryHeaderItem starterKitHeader = CategoriesPresenterHelper.createStaterKitHeader();
            items.add(starterKitHeader);
            items.addAll(starterKitAndCategories.starterKitItems);
            categoryHeaders.put(CategoryHeaderItem.CategoryKind.STATER_KIT, starterKitHeader);
        }

        if (starterKitAndCategories.categoryItems.size() > 0) {

            // Categories are not sorted in the Graber flavor
            if (!HomeAutomationApplication.instance.getResources().getBoolean(R.bool.isGraberFlavor)) {
                // Sorts the categories in place through a raw cast, so every element must really
                // be a DeviceCategoryItem or the comparator fails; the returned copy is not used.
                sortCategories((List<DeviceCategoryItem>) (List) starterKitAndCategories.categoryItems);
            }
            // Passes true only when no starter-kit header is in the map, i.e. when the category
            // section is the only section.
            CategoryHeaderItem categoryHeader =
                    CategoriesPresenterHelper.createCategoryHeader(!categoryHeaders.containsKey(CategoryHeaderItem.CategoryKind.STATER_KIT));
            items.add(categoryHeader);
            items.addAll(starterKitAndCategories.categoryItems);
            categoryHeaders.put(CategoryHeaderItem.CategoryKind.CATEGORIES, categoryHeader);
        }

        return items;
    }

    /**
     * Looks up wizard steps for the tapped kit's device id, protocol and the stored controller
     * settings, then opens either the wizard dialog or the picker; lookup failures show the
     * generic load error.
     */
    private void addStarterKit(StarterKitItem kitItem) {
        addUiSubscription(executeUseCaseWithLoading(new WizardStepsSource(
                kitItem.starterKitDevice.pkKitDevice, useAtom, region,
                firmware, environment, kitItem.starterKitDevice.protocol, isLocal), true)
                                  .map(steps -> hasWizards(steps))
                                  .subscribe(wizards -> startWizardForStarterKit(kitItem, wizards),
                                                          e -> showLoadError(e)));
    }

    /**
     * A null or empty wizards list counts as no wizards.
     */
    private static boolean hasWizards(HttpWizardSteps wizardSteps) {
        List<WizardArrayItem> wizards = wizardSteps.wizards;
        return wizards != null && wizards.size() > 0;
    }

    private void showLoadError(Throwable e) {
        showMessage(R.string.bad_data_packet);
        Timber.d(e);
        e.printStackTrace();
    }

    /**
     * Builds a new list in which every header is a fresh object, so the diff sees changed content.
     * Example: tapping CATEGORIES whose flag is true gives CATEGORIES false and STATER_KIT true.
     * The map is cleared first so HeaderCachingFunc refills it with only the new headers before
     * the visibility filter runs.
     */
    private void toggleCategoryHeader(CategoryHeaderItem headerItem) {
        categoryHeaders.clear();
        // the toggled header flips its state, the other headers take its previous state
        List<CategoryItem> categoryItems = Observable.from(items)
                                                           .map(categoryItem -> {
                                                               if(categoryItem instanceof CategoryHeaderItem){
                                                                   CategoryHeaderItem item = (CategoryHeaderItem) categoryItem;
                                                                   if(item.kind.equals(headerItem.kind)) {
                                                                       return new CategoryHeaderItem(headerItem.kind, !headerItem.smartStart);
                                                                   }else{
                                                                       return new CategoryHeaderItem(item.kind, headerItem.smartStart);
                                                                   }
                                                               }else{
                                                                   return categoryItem;
                                                               }
                                                           }).map(new HeaderCachingFunc(this)).toList().toBlocking().firstOrDefault(new ArrayList<>());
        items = categoryItems;
        // Feeds the new list through the same filter and diff pipeline as a full load.
        subscribeToItems(Observable.from(items).toList());
    }

    /**
     * Turns the diffed items into row view models, dropping items the row factory maps to null;
     * nothing is pushed if the view is not started.
     */
    private void updateView(DiffCallbackBase.DiffResultHolder<CategoryItem> diffResultHolder) {
        final List<BaseCategoryViewModel> rows =
                Observable.from(diffResultHolder.items)
                                                                 .map(item -> toAdapterItem(item)).filter(
                                        row -> row != null).toList().toBlocking().first();

        if (isStarted()) {
            presenterView.showCategoryItems(rows);
            // Kit devices come from the wizard data when present, plus the additional devices on
            // the non-local path only.
            List<KitDevice> kitDevices = new ArrayList<>();
            if (this.wizardData != null && this.wizardData.kitDevices != null) {
                kitDevices.addAll(this.wizardData.kitDevices);
            }
            if (!isLocal) {
                kitDevices.addAll(AdditionalDevices.loadAdditionalDevices());
            }

            presenterView.showKitDevices(videoTutorials, kitDevices);
        }
    }

    private void addCategoryDevice(KitDeviceCategoryItem kitItem) {

        // Like addStarterKit, but for a kit shown inside the category list, using
        // AddDevicePresenter's wizard check.
        addSubscription(executeUseCaseWithLoading(new WizardStepsSource(kitItem.kitDevice.pkKitDevice, useAtom, region, firmware, environment, kitItem.kitDevice.protocol, isLocal), true)
                                .map(AddDevicePresenter::hasWizards)
                                .subscribe(wizards -> startWizardForKit(kitItem, wizards),
                                                        e -> showLoadError(e)));

    }

    /**
     * Filtering runs before diffing, so hidden items never reach the adapter; results go to
     * onItemsLoaded and errors to onItemsError.
     */
    private Subscription subscribeToItems(Observable<List<CategoryItem>> observableItems) {
        Observable<DiffCallbackBase.DiffResultHolder<CategoryItem>> uiItemsSource = observableItems
                .map(items -> filterValidItems(items))
                .map(items -> calculateDiff(items))
                .compose(RxUtils.applySchedulers());

        return uiItemsSource.subscribe(itemsHolder -> onItemsLoaded(itemsHolder),
                                                                       e -> onItemsError(e));
    }

    /**
     * Two items count as the same row only when they share a class and a key: header kind,
     * starter-kit device id, or category label. Classes not listed, such as static items, never
     * match, so DiffUtil removes and re-inserts them. Contents are compared with
     * CollectionUtils.areEqual.
     */
    private DiffCallbackBase.DiffResultHolder<CategoryItem> calculateDiff(List<CategoryItem> newItems) {
        final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffCallbackBase<CategoryItem>(previousItems, newItems) {
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return CollectionUtils.areEqual(oldItems.get(oldItemPosition),
                                                newItems.get(newItemPosition));
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                if (oldItems.get(oldItemPosition).getClass().equals(newItems.get(newItemPosition).getClass())) {
                    if (oldItems.get(oldItemPosition) instanceof CategoryHeaderItem) {
                        CategoryHeaderItem oldHeader = (CategoryHeaderItem) oldItems.get(oldItemPosition);
                        CategoryHeaderItem newHeader = (CategoryHeaderItem) newItems.get(newItemPosition);
                        return oldHeader.kind.equals(newHeader.kind);
                    }
                    if (oldItems.get(oldItemPosition) instanceof StarterKitItem) {
                        StarterKitItem oldKit = (StarterKitItem) oldItems.get(oldItemPosition);
                        StarterKitItem newKit = (StarterKitItem) newItems.get(newItemPosition);
                        return oldKit.starterKitDevice.pkKitDevice.equals(newKit.starterKitDevice.pkKitDevice);
                    }
                    if (oldItems.get(oldItemPosition) instanceof DeviceCategoryItem) {
                        DeviceCategoryItem oldCategory = (DeviceCategoryItem) oldItems.get(oldItemPosition);
                        DeviceCategoryItem newCategory = (DeviceCategoryItem) newItems.get(newItemPosition);
                        return oldCategory.label.equals(newCategory.label);
                    }
                }
                return false;
            }
        });
        // Recorded after the diff so the next call compares against this list; calls must run one
        // after another for the old list to be right.
        previousItems = newItems;
        return new DiffCallbackBase.DiffResultHolder<>(diff, newItems);
    }

    /**
     * Errors are only logged, leaving videoTutorials null.
     */
    private void loadVideoTutorials() {

        addSubscription(executeUseCase(new VideoUrlsUseCase())
                            .subscribe(this::setVideoTutorials, error -> Timber.e(error, "CategoriesPresenter GetVideoTutorialsUrlsListUseCase error")));
    }

    /**
     * Drops nulls and items whose header is closed, using the header map as it stands at the time
     * of the call.
     */
    private List<CategoryItem> filterValidItems(Iterable<CategoryItem> items) {
        return Observable.from(items)
                .filter(item -> item != null)
                .filter(this::isItemVisible)
                .toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    /**
     * PRIMARY strength ignores case and accent differences, so "apple" and "Apple" compare equal
     * and, since Collections.sort is stable, keep their input order. The list is ordered by each
     * item's detail text, not its label.
     */
    private List<CategoryItem> sortCategories(List<DeviceCategoryItem> items) {
        final Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);
        Collections.sort(items, new CollatorNameComparator(collator));
        return new ArrayList<CategoryItem>(items);
    }

    /**
     * The new-firmware path loads directly with isLocal true; the other path waits for the
     * controller sync, then loads with isLocal false.
     */
    private Observable loadItems() {
        Observable<StarterKitAndCategories> itemsObservable;
        if (isLocal) {
            itemsObservable = getStarterKitAndCategories(true);
        } else {
            itemsObservable = ControllerSetup.syncController()
                                             .flatMap(this::loadCategoriesOnly);
        }
        return itemsObservable.map(this::buildItemList).map(this::withSpecialItems);
    }

    /**
     * When remote access is enabled, categories are fetched only if the permission check passes;
     * otherwise they are always fetched from the network.
     */
    private Observable loadStarterKitsOrCategories() {
        if (remoteEnabled) {
            return EnabledStateProvider.fetchEnabledState().flatMap(this::fetchStarterKitsIfEnabled);
        }
        return getCategoriesFromNetwork(region, firmware, environment);
    }

    /**
     * The zip pairs one category list with one starter-kit list in the constructor's argument
     * order, categories first; an error in either source fails the whole load.
     */
    private Observable getStarterKitAndCategories(boolean isLocal) {
        return Observable.zip(
                loadStarterKitsOrCategories(),
                CategoriesPresenterHelper.getStarterKitDevices(region, useAtom, isLocal, firmware, environment),
                StarterKitAndCategories::new);
    }


    /**
     * Bridges the repository's RxJava 2 stream to RxJava 1, keeping only the latest value under
     * backpressure, and builds categories for each protocol list it emits.
     */
    private Observable getCategoriesFromNetwork(String region, String firmware, int environment) {
        return RxJavaInterop.toV1Observable(unitRepository.getDeviceProtocols().toObservable(),
                                     BackpressureStrategy.LATEST)
                .flatMap((List<DeviceProtocol> protocols) ->
                           combineCategories(region, firmware, environment, protocols));
    }

    /**
     * Returns Boolean so it can be used as an Rx filter predicate. Items of any other type fall
     * through to the header check and are hidden.
     */
    private Boolean isItemVisible(CategoryItem item) {
        // category items are visible while the categories header is open
        if (item instanceof DeviceCategoryItem && categoryHeaders.containsKey(CategoryHeaderItem.CategoryKind.CATEGORIES)
                && categoryHeaders.get(
                CategoryHeaderItem.CategoryKind.CATEGORIES).smartStart) {
            return true;
        }

        if (item instanceof StarterKitItem && categoryHeaders.containsKey(CategoryHeaderItem.CategoryKind.STATER_KIT)
                && categoryHeaders.get(
                CategoryHeaderItem.CategoryKind.STATER_KIT).smartStart) { return true; }

        // special items are always visible
        if (item instanceof StaticCategoryItem) {
            return true;
        }

        //headers are always visible
        return item instanceof CategoryHeaderItem;
    }

    /**
     * The sync result carries no value; this just continues with the non-local load.
     */
    private Observable loadCategoriesOnly(final Void avoid) {
        return getStarterKitAndCategories(false);
    }

    /**
     * Inserts at the top of the list. With both features on, smart start lands at index 0 and
     * virtual devices at index 1; with only virtual devices on, it takes index 0.
     */
    private List addSpecialItems(final List items) {
        int index = 0;

        if (HubState.hasFeature(NavigationItem.SMART_START) && smartStartEnabled) {
            items.add(index++, new StaticCategoryItem(R.string.ui8_zwave_smart_start_name,
                                                                  R.string.ui8_zwave_smart_start_description,
                                                                  R.drawable.ic_zwave_smart_start,
                                                                  true));
        }

        if (HubState.hasFeature(NavigationItem.VIRTUAL_DEVICES) && virtualDevicesEnabled) {
            items.add(index, new StaticCategoryItem(R.string.category_device_virtual_device,
                                                    R.string.ui8_empty_string_token,
                                                    R.drawable.ic_virtual_device,
                                                    false));
        }

        return items;
    }

    /**
     * Besides building the list, stores the wizard data that updateView later reads for kit
     * devices.
     */
    private List buildCategoriesList(List<DeviceProtocol> protocols, String imageUrl, HttpWizardData wizardData) {
        this.wizardData = wizardData;
        final boolean isGraber = HomeAutomationApplication.instance.getResources().getBoolean(R.bool.isGraberFlavor);
        return CategoriesPresenterHelper.createCategoriesList(imageUrl, wizardData, isLocal, protocols, isGraber);
    }

    /**
     * Protocol ordinals are sent as strings, e.g. ordinal 2 becomes "2". The image URL and the
     * wizard data are zipped into one category list, then copied into a new ArrayList.
     */
    private Observable combineCategories(String region, String firmware, int environment,
                                           final List<DeviceProtocol> protocols) {
        final List protocolIds = (List) Observable.from(protocols).map(protocol -> String.valueOf(protocol.getProtocolOrdinal())).toList().toBlocking().first();
        return Observable.zip(CategoriesPresenterHelper.getCategoryImageUrl(region, useAtom, isLocal, firmware, environment),
                              executeUseCaseWithLoading(new WizardDataSource(useAtom, region, firmware, environment, protocolIds, isLocal, false), true), (imageUrl, categories) -> buildCategoriesList(protocols, imageUrl, categories))
                      .map(categories -> new ArrayList<>(categories));
    }

    /**
     * Drops the result if the view stopped while steps were loading. A protocol that fails to
     * parse falls back to the UNKNOWN protocol's ordinal; a device id that fails to parse becomes
     * 0 for tutorial filtering.
     */
    private void startWizardForStarterKit(StarterKitItem kitItem, Boolean wizardsAvailable) {
        if (!isStarted()) {
            return;
        }
        WizardParameters params = new WizardParameters(kitItem.starterKitDevice.pkKitDevice,
                                                       kitItem.starterKitDevice.model,
                                                       DeviceProtocol.fromOrdinal(ParseUtils.safeParseInteger(kitItem.starterKitDevice.protocol, DeviceProtocol.UNKNOWN.getProtocolOrdinal())),
                                                       VideoLinkUtils.filterByDeviceOrModel(videoTutorials,
                                                                                            ParseUtils.safeParseInteger(
                                                                                                    kitItem.starterKitDevice.pkKitDevice,
                                                                                                    0),
                                                                                            kitItem.starterKitDevice.model),
                                                       kitItem.starterKitDevice.plugin,
                                                       kitItem.starterKitDevice.deviceFile,
                                                       null);

        // With wizards the wizard dialog opens; without them the view is asked to select one.
        if (wizardsAvailable) {
            presenterView.showWizardDialog(params);
        } else {
            presenterView.selectWizard(params);
        }
    }

    /**
     * A later header of the same kind replaces the earlier one in the map.
     */
    private CategoryItem cacheHeader(CategoryItem categoryItem) {
        if (categoryItem instanceof CategoryHeaderItem) {
            CategoryHeaderItem headerItem = (CategoryHeaderItem) categoryItem;
            categoryHeaders.put(headerItem.kind, headerItem);
        }
        return categoryItem;

    }

    /**
     * May return null; updateView filters those rows out.
     */
    private BaseCategoryViewModel toAdapterItem(CategoryItem item) {
        return CategoryRowFactory.createRowPresenter(item, this);
    }

    /**
     * Same flow as startWizardForStarterKit for a kit inside the category list, except an
     * unparsable protocol falls back to ordinal 0.
     */
    private void startWizardForKit(KitDeviceCategoryItem kitItem, Boolean wizardsAvailable) {
        if (!isStarted()) {
            return;
        }
        List<VideoUrlResponse> filteredTutorials = new ArrayList<>();
        WizardParameters params = new WizardParameters(kitItem.kitDevice.pkKitDevice,
                                                       kitItem.kitDevice.model,
                                                       DeviceProtocol.fromOrdinal(ParseUtils.safeParseInteger(kitItem.kitDevice.protocol, 0)),
                                                       VideoLinkUtils.filterByDeviceOrModel(filteredTutorials,
                                                                                            ParseUtils.safeParseInteger(
                                                                                                    kitItem.kitDevice.pkKitDevice,
                                                                                                    0),
                                                                                            kitItem.kitDevice.model),
                                                       kitItem.kitDevice.plugin,
                                                       kitItem.kitDevice.deviceFile,
                                                       null);

        if (wizardsAvailable) {
            presenterView.showWizardDialog(params);
        } else {
            presenterView.selectWizard(params);
        }
    }

    /**
     * Shows the rows, then delivers the pending category selection once, then hides the progress
     * bar.
     */
    private void onItemsLoaded(DiffCallbackBase.DiffResultHolder itemsHolder) {
        updateView(itemsHolder);
        if (this.pendingName != null && this.pendingId != null) {
            presenterView.onCategorySelected(this.pendingId, this.pendingName,
                                             videoTutorials == null ? Collections.emptyList() : videoTutorials);
            this.pendingName = null;
        }
        showProgressBar(false);
    }

    private void onItemsError(Throwable error) {
        showLoadError(error);
        showProgressBar(false);
    }

    private void setVideoTutorials(List<VideoUrlResponse> urls) {
        this.videoTutorials = urls;
    }

    /**
     * Pairs the two lists emitted by the zip in getStarterKitAndCategories.
     */
    public static class StarterKitAndCategories {
        public final List<CategoryItem> categoryItems;
        public final List<CategoryItem> starterKitItems;

        StarterKitAndCategories(List<CategoryItem> categoryItems, List<CategoryItem> starterKitItems) {
            this.categoryItems = categoryItems;
            this.starterKitItems = starterKitItems;
        }
    }
}
