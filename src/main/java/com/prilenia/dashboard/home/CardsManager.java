/*
 * Builds and keeps the sorted list of dashboard cards (security, status, CMS, firmware update) and
 * tells a single listener when it changes. Card data comes from several sources: Rx queries or
 * values held in DataCoreManager, chosen by isOnNewFirmware; callbacks from
 * ServicesStatusPresenter and LatestFirmwarePresenter; and device broadcasts that trigger
 * refreshAndCompare. Each new card goes through addOrReplaceCard, which replaces a card of the
 * same type or appends, then sorts by type code. reloadCards runs from the constructor, and
 * unsubscribeAll stops the subscriptions and drops the listener.
 */
package com.prilenia.dashboard.home;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.util.ObjectsCompat;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.models.CardType;
import com.prilenia.core.DataCoreManager;
import com.prilenia.dashboard.components.CardInfoComponent;
import com.prilenia.dashboard.components.FirmwareUpdateCardComponent;
import com.prilenia.dashboard.components.FirmwareUpdateData;
import com.prilenia.dashboard.views.CardInfoType;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui.restrictions.CardStatusCalculator;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.firmware.LatestFirmwareRequest;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.status.v1.AvailableDevicesQuery;
import com.lordemex.domain.status.v1.TrippedSensorsCountQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class CardsManager implements ServicesStatusPresenter.ServiceStatusListener, LatestFirmwarePresenter.LatestFirmwareListener {
    /**
     * Flag 16 is Pattern.LITERAL, so the placeholder is matched as plain text rather than as a
     * regex.
     */
    private static final Pattern armedSensorsPattern = Pattern.compile("_CURENT_ARMED_SENSORS_", 16);
    private Context context;

    @Inject
    BroadcastManager dataStore;

    /**
     * Holds the LatestFirmwarePresenter; its result comes back through onLatestFirmware as a
     * firmware update card.
     */
    private LatestFirmwarePresenter securityTracker;
    /**
     * The live card list, returned as is by getCards and sorted after every change.
     */
    private final ArrayList<CardInfoComponent> cards;
    private Subscription firmwareSubscription;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private CardsListener listener;
    /**
     * Copy of the list from the previous reloadCards, used to tell whether a reload changed
     * anything.
     */
    private final ArrayList<CardInfoComponent> lastCards;
    private Subscription securitySubscription;
    private Subscription statusSubscription;
    private final ServicesStatusPresenter servicesStatusTracker;

    public interface CardsListener {
        void onCardsChanged();
    }

    private void notifyListener() {
        CardsListener cardsListener = listener;
        if (cardsListener != null) {
            cardsListener.onCardsChanged();
        }
    }

    /**
     * Looks for the first item with the same id, ignoring case, among the items of
     * DataCoreManager.devicesArrayList and passes it, or null, to ItemUpdateFunc; then it does the
     * same for ezloDevices with ItemRefreshFunc. toBlocking().first() runs each chain to the end
     * on the calling thread. Afterwards card status is recalculated and the cards are reloaded.
     */
    private void onDeviceUpdated(final Item updatedDevice) {
        Observable.from(DataCoreManager.devicesArrayList)
                .flatMap(device -> {
                    // A device with no item list adds an empty stream instead of failing the
                    // flatMap.
                    if (device.getItems() != null) {
                        return Observable.from(device.getItems());
                    }
                    return Observable.from(new ArrayList<>());
                })
                .filter(item -> item.get_id().equalsIgnoreCase(updatedDevice.get_id()))
                .firstOrDefault(null)
                .map(new ItemUpdateFunc(updatedDevice))
                .toBlocking()
                .first();
        Observable.from(DataCoreManager.ezloDevices)
                .flatMap(deviceRootResponseModel -> Observable.from(deviceRootResponseModel.getItems()))
                .filter(deviceModel -> deviceModel.get_id().equalsIgnoreCase(updatedDevice.get_id()))
                .firstOrDefault(null)
                .map(new ItemRefreshFunc(updatedDevice))
                .toBlocking()
                .first();
        CardStatusCalculator.INSTANCE.updateCardStatus(DataCoreManager.ezloDevices);
        refreshAndCompare();
    }

    /**
     * Removes only the first CMS card found, then sorts again.
     */
    private void removeCmsCard() {
        int indexOfCms = -1;
        int i = 0;
        int size = cards.size();
        while (true) {
            if (i < size) {
                if (cards.get(i).getCardType() == CardType.CARD_CMS_TYPE) {
                    indexOfCms = i;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (indexOfCms >= 0) {
            cards.remove(indexOfCms);
        }
        sortCards();
    }

    private void sortCards() {
        Collections.sort(cards, CardComparator.INSTANCE);
    }

    /**
     * Active and ActivePendingCancellation give the alarm card title; any other state gives the
     * pending title. The listener is notified.
     */
    private void addCmsCard(int status) {
        CardInfoComponent card = new CardInfoComponent();
        card.setCardType(CardType.CARD_CMS_TYPE);
        card.setStatus(status);
        card.setUsed(1);
        card.setTitle(context.getString(isActiveState(status) ? R.string.ui7_alarm_card_title : R.string.ui7_cms_pending));
        addCard(card, true);
    }

    /**
     * The reverse of the pager adapter's mapping; any other type gives null, and addStatusCard
     * would then store an untyped card, which sorts last.
     */
    private static CardType toCardType(CardInfoType type) {
        switch (type) {
            default:
                return null;
            case BATTERYINFO:
                return CardType.CARD_STATUS_BATTERY;
            case CELULLARINFO:
                return CardType.CARD_STATUS_CELLULAR;
            case STORAGEINFO:
                return CardType.CARD_STATUS_STORAGE;
        }
    }

    private boolean isActiveState(int status) {
        return status == ServicesStatusRequest.AdditionalServiceState.Active.value ||
                status == ServicesStatusRequest.AdditionalServiceState.ActivePendingCancellation.value;
    }

    /**
     * Zero tripped and zero not tripped means no sensors at all, reported as -1 so that
     * buildSecurityCard shows the no-device state; for example 0/0 gives -1, 0/5 gives 0 and 2/3
     * gives 2.
     */
    private void onSecurityResult(TrippedSensorsCountQuery.TrippedSensorsCount trippedSensorsCount) {
        int sensorsProblems = trippedSensorsCount.sensorsTripped;
        if (sensorsProblems == 0 && trippedSensorsCount.sensorsNotTripped == 0) {
            sensorsProblems = -1;
        }
        buildSecurityCard(sensorsProblems);
    }

    private void onStatusResult(AvailableDevicesQuery.AvailableDevices availableDevices) {
        int devicesFailed = availableDevices.failedDevices;
        // Same rule for devices: no failed and no visible devices gives status -1, otherwise
        // failedDevices is both status and count; for example 3 failed of 10 visible gives (3, 3).
        buildStatusCard(devicesFailed == 0 && availableDevices.visibleDevices == 0 ? -1 : devicesFailed, devicesFailed);
    }

    /**
     * Updates target from update when target exists and returns it; a null target passes through
     * as null.
     */
    static Item updateItem(Item update, Item target) {
        if (target != null) {
            target.update(update);
        }
        return target;
    }

    /**
     * Same steps as updateItem: a non-null target is updated from update and returned.
     */
    static Item refreshItem(Item update, Item target) {
        if (target != null) {
            target.update(update);
        }
        return target;
    }

    // Orders cards by type code; cards without a type go last.
    static int compareCards(CardInfoComponent first, CardInfoComponent second) {
        CardType firstType = first.getCardType();
        CardType secondType = second.getCardType();
        if (firstType == null && secondType == null) {
            return 0;
        }
        if (firstType == null) {
            return 1;
        }
        if (secondType == null) {
            return -1;
        }
        // For example, a firmware update card (code 1) sorts before a security card (code 2).
        return Integer.compare(firstType.getCode(), secondType.getCode());
    }

    /**
     * When the status check is enabled, the CMS card is left to the services presenter's
     * callbacks, onStatus or onNoneAvailable. Otherwise an active CMS card is added at once, but
     * only if CMS is available and both permissions are held.
     */
    private void loadInitialCards() {
        Resources resources = context.getResources();
        if (resources.getBoolean(R.bool.isCMSCardWithStatusCheck)) {
            servicesStatusTracker.refresh();
        } else if (resources.getBoolean(R.bool.isCMSCardAvailable) && PermissionChecker.hasPermission802() && PermissionChecker.hasPermission803()) {
            addCmsCard(ServicesStatusRequest.AdditionalServiceState.Active.value);
        }
    }

    @Override
    public void onLatestFirmware(LatestFirmwareRequest.Response response) {
        // Each response replaces any earlier firmware card, because addOrReplaceCard matches by
        // type.
        FirmwareUpdateCardComponent fwCard = new FirmwareUpdateCardComponent(new FirmwareUpdateData(response));
        fwCard.setCardType(CardType.CARD_FIRMWARE_UPDATE);
        addOrReplaceCard(fwCard);
        notifyListener();
    }

    /**
     * Order matters here: both presenters must exist before reloadCards uses them, and the
     * broadcast subscription needs dataStore, which inject sets just before it.
     */
    public CardsManager(CardsListener callback) {
        listener = callback;
        context = HomeAutomationApplication.Companion.getAppContext();
        cards = new ArrayList<>(0);
        lastCards = new ArrayList<>(0);
        servicesStatusTracker = new ServicesStatusPresenter(this);
        securityTracker = new LatestFirmwarePresenter(this);
        reloadCards();
        DependencyProvider.instance.getAppComponent().inject(this);

        RxSubscriptionsKt.addTo(dataStore.observeBroadcast(Item.class).subscribe(device -> onDeviceUpdated(device)), this.disposables);
    }

    public void removeCardFor(CardInfoType type) {
        // A type with no card mapping gives null, which matches no card, so nothing is removed.
        CardType cardType = toCardType(type);
        Iterator<CardInfoComponent> iterator = this.cards.iterator();
        CardInfoComponent cardToRemove;
        while (true) {
            if (!iterator.hasNext()) {
                cardToRemove = null;
                break;
            }
            CardInfoComponent card = iterator.next();
            // Cards without a type are skipped. Only the first match is removed,
            // with no re-sort and no notification.
            if (card.getCardType() != null && card.getCardType().equals(cardType)) {
                cardToRemove = card;
                break;
            }
        }
        if (cardToRemove != null) {
            cards.remove(cardToRemove);
        }
    }

    /**
     * Matches on the enum by reference and keeps the old card's slot before sorting, so a card
     * with a null type replaces the first untyped card.
     */
    protected final void addOrReplaceCard(CardInfoComponent card) {
        int indexToReplace = -1;
        int i = 0;
        int size = cards.size();
        while (true) {
            if (i < size) {
                if (cards.get(i).getCardType() == card.getCardType()) {
                    indexToReplace = i;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (indexToReplace < 0) {
            cards.add(card);
        } else {
            cards.set(indexToReplace, card);
        }
        sortCards();
    }

    /**
     * The card is stored either way; notify only decides whether the listener is called.
     */
    protected final void addCard(CardInfoComponent card, boolean notify) {
        if (notify) {
            addOrReplaceCard(card);
            notifyListener();
            return;
        }
        addOrReplaceCard(card);
    }

    /**
     * Refreshes the firmware presenter, then builds the status and security cards, then the CMS
     * card, each of which may already notify the listener on its own.
     */
    protected void reloadCards() {
        securityTracker.refresh();
        subscribeStatus();
        subscribeSecurity();
        loadInitialCards();

        // Stays true only when no FirmwareUpdateCardComponent is in the list, and in that case the
        // firmware presenter is refreshed a second time.
        boolean hasFirmware = true;

        Iterator<CardInfoComponent> iterator = cards.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else if (iterator.next() instanceof FirmwareUpdateCardComponent) {
                hasFirmware = false;
                break;
            }
        }
        if (hasFirmware) {
            securityTracker.refresh();
        }

        // lastCards keeps the list from the previous reload. It is replaced, and the listener
        // called, only when ObjectsCompat.equals reports false for the two lists.
        if (!ObjectsCompat.equals(lastCards, cards)) {
            lastCards.clear();
            lastCards.addAll(cards);
            sortCards();
            notifyListener();
        }
    }

    /**
     * Adds a card whose only content is its type, and does not notify the listener.
     */
    public void addStatusCard(CardInfoType type) {
        CardInfoComponent status = new CardInfoComponent();
        status.setCardType(toCardType(type));
        addOrReplaceCard(status);
    }

    /**
     * On new firmware the count is read straight from DataCoreManager. Otherwise a query starts
     * only when no earlier one is still subscribed, so repeated reloads do not stack queries.
     * Errors are only printed, which leaves the last security card in place.
     */
    protected void subscribeSecurity() {
        if (ControllerUtils.INSTANCE.isOnNewFirmware()) {
            buildSecurityCard(DataCoreManager.cardSecurityTrippedDevices);
        } else if (RxJavaUtils.isUnSubscribed(securitySubscription)) {
            securitySubscription = new TrippedSensorsCountQuery().execute().subscribe(result -> onSecurityResult(result), Throwable::printStackTrace);
        }
    }

    @Override
    public void onNoneAvailable() {
        // Copy taken before removal, so ObjectsCompat.equals can test it against the result.
        ArrayList previousCards = new ArrayList(cards);
        removeCmsCard();
        sortCards();
        if (!ObjectsCompat.equals(previousCards, cards)) {
            notifyListener();
        }
    }

    /**
     * Fills the card by count: above 0 an error card, 0 an all-ok card, -1 the no-device card;
     * below -1 only the type, title, used flag and status are set. The listener is always
     * notified.
     */
    protected void buildSecurityCard(int count) {
        CardInfoComponent card = new CardInfoComponent();
        card.setCardType(CardType.CARD_SECURITY_TYPE);
        card.setUsed(1);
        card.setTitle(context.getString(R.string.ui7_cardTitleSecurity));
        card.setStatus(count);
        if (count > 0) {
            String desc = (count == 1) ?
                    context.getString(R.string.ui7_card_sensor_require_atention) :
                    context.getString(R.string.ui7_card_sensors_require_atention);
            // Replaces each placeholder with the count; for example, a count of 3 picks the plural
            // text and puts "3" in place of the placeholder.
            desc = armedSensorsPattern.matcher(desc).replaceAll(Matcher.quoteReplacement(String.valueOf(count)));
            card.setDescription(context.getString(R.string.ui7_cardSecurityMessage));
            card.setSubtitle(desc);
            card.setTotal(R.drawable.card_security_error);
        } else if (count == 0) {
            card.setSubtitle(context.getString(R.string.ui7_card_title_security));
            card.setDescription(context.getString(R.string.ui7_card_title_security_text_ok));
            card.setTotal(R.drawable.card_security_ok);
        } else if (count == -1) {
            card.setSubtitle(context.getString(R.string.ui7_cardSecurityNoDevice));
            card.setDescription(context.getString(R.string.ui7_card_no_devices));
            card.setTotal(R.drawable.card_security_unknown);
        }
        addCard(card, true);
    }

    /**
     * On new firmware the dropped-device count becomes the status and the failed-device count the
     * count; otherwise the same single-query guard as subscribeSecurity applies.
     */
    protected void subscribeStatus() {
        if (ControllerUtils.INSTANCE.isOnNewFirmware()) {
            buildStatusCard(DataCoreManager.cardStatusDroppedDevices,
                    DataCoreManager.cardStatusFailedDevices);
        } else if (RxJavaUtils.isUnSubscribed(statusSubscription)) {
            statusSubscription = new AvailableDevicesQuery().execute().subscribe(result -> onStatusResult(result), Throwable::printStackTrace);
        }
    }

    /**
     * A status above 0 gives an error card whose subtitle depends on failedCount: more than 1
     * prefixes the number, for example "3 " followed by the several-devices text, while 0 or 1
     * uses the one-device text. Status 0 gives an all-ok card and -1 the installation-not-complete
     * card.
     */
    protected void buildStatusCard(int status, int failedCount) {
        CardInfoComponent card = new CardInfoComponent();
        card.setCardType(CardType.CARD_STATUS_TYPE);
        card.setTitle(context.getString(R.string.ui7_cardTitleCurrentStatus));
        card.setUsed(1);
        card.setStatus(status);
        if (status > 0) {
            card.setTotal(R.drawable.card_status_error);
            if (failedCount > 1) {
                card.setSubtitle(String.format("%s %s", failedCount, context.getString(R.string.ui7_someDevicesNotConectedWeb)));
                card.setDescription(context.getString(R.string.ui7_cardSystemDeviceFailed));
            } else {
                card.setSubtitle(context.getString(R.string.ui7_oneDeviceNotConectedWeb));
                card.setDescription(context.getString(R.string.ui7_card_system_devices_failed));
            }
        } else if (status == 0) {
            card.setSubtitle(context.getString(R.string.ui7_card_title_current_status));
            card.setDescription(context.getString(R.string.ui7_card_title_all_ok));
            card.setTotal(R.drawable.card_status_ok);
        } else if (status == -1) {
            card.setSubtitle(context.getString(R.string.ui7_cardSystemInstalationNotComplete));
            card.setDescription(context.getString(R.string.ui7_card_no_devices));
            card.setTotal(R.drawable.card_status_unknown);
        }
        addCard(card, true);
    }

    /**
     * Stops the three Rx 1 subscriptions, clears the Rx 2 disposables and drops the listener, so
     * results that arrive later no longer notify anyone.
     */
    public void unsubscribeAll() {
        RxJavaUtils.unSubscribe(statusSubscription);
        RxJavaUtils.unSubscribe(securitySubscription);
        RxJavaUtils.unSubscribe(firmwareSubscription);
        disposables.clear();
        listener = null;
    }

    /**
     * Returns the live list, not a copy, so callers see every later change and sort.
     */
    public ArrayList<CardInfoComponent> getCards() {
        return cards;
    }

    @Override
    public void onStatus(ServicesStatusRequest.AdditionalServiceStatus item) {
        // Every reported state becomes a CMS card; isActiveState picks its title.
        addCmsCard(item.state.value);
    }

    public boolean refreshAndCompare() {
        // Snapshot taken before the reload so that it can be compared with the reloaded list.
        ArrayList previous = new ArrayList(cards);
        reloadCards();
        // True when ObjectsCompat.equals reports false for the lists before and after the reload.
        return !ObjectsCompat.equals(previous, cards);
    }
}
