/*
 * Loads the cloud list of timezones and turns each entry into a labelled, selectable row, sorted
 * by GMT offset. It filters rows by typed text and sends the chosen timezone to the current
 * controller. State reaches the screen through LiveData: loading marks work in progress during
 * loads and sends, timezones carries the visible rows, and commandSucceeded reports a successful
 * send. allTimezones keeps the full sorted list, so filter always searches every row rather than
 * the previous result. A load starts only through reload.
 */
package com.prilenia.ui8.register.account.location.selectTimezone;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.ui8.common.utils.text.TextFormatter;
import com.prilenia.ui8.register.account.location.selectTimezone.TimezoneAdapter.TimezoneItemViewData;
import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.cloud.common.Timezone;
import com.lordemex.domain.info.CloudTimezonesUseCase;
import com.lordemex.domain.util.RxTransformersKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class SelectTimezoneViewModel extends BaseViewModel {
    /**
     * Full sorted list from the last successful load. It is empty until then, so calling filter
     * before any load publishes an empty list.
     */
    private List<TimezoneItemViewData> allTimezones;
    private MutableLiveData<Boolean> commandSucceeded;
    private final DiffUtil.ItemCallback<TimezoneItemViewData> diffCallback;
    private MutableLiveData<Boolean> loading;
    /**
     * Number of rows most recently published, either the full list or the matches from a filter.
     */
    private int selectedCount;
    private MutableLiveData<List<TimezoneItemViewData>> timezones;
    /**
     * Repository that runs the setTimezone command for a controller serial number.
     */
    private final com.prilenia.ui8.controller.requests.EzloHubRepository unitNmaDataSource;

    public SelectTimezoneViewModel(Application application, com.prilenia.ui8.controller.requests.EzloHubRepository unitNmaDataSource) {
        super(application);
        this.unitNmaDataSource = unitNmaDataSource;
        this.diffCallback = new TimezoneDiffCallback();
        this.commandSucceeded = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.timezones = new MutableLiveData<>();
        this.allTimezones = CollectionsKt.emptyList();
    }

    public final com.prilenia.ui8.controller.requests.EzloHubRepository getUnitNmaDataSource() {
        return this.unitNmaDataSource;
    }

    public final DiffUtil.ItemCallback<TimezoneItemViewData> getDiffCallback() {
        return this.diffCallback;
    }

    public final MutableLiveData<Boolean> getCommandSucceeded() {
        return this.commandSucceeded;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<List<TimezoneItemViewData>> getTimezones() {
        return this.timezones;
    }

    public final int getSelectedCount() {
        return this.selectedCount;
    }

    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public final List<TimezoneItemViewData> getAllTimezones() {
        return this.allTimezones;
    }

    public final void setAllTimezones(List<TimezoneItemViewData> list) {
        this.allTimezones = list;
    }

    private final void loadTimezones() {
        this.loading.postValue(Boolean.TRUE);
        // The work runs on the IO scheduler and no observe scheduler is set, so both callbacks use
        // postValue to update the LiveData.
        new CloudTimezonesUseCase().execute().subscribeOn(rx.schedulers.Schedulers.io()).subscribe(list -> handleTimezonesLoaded(this, list), error -> handleLoadError(this, error));
    }

    private static final void handleTimezonesLoaded(SelectTimezoneViewModel selectTimezoneViewModel, List list) {
        selectTimezoneViewModel.getLoading().postValue(Boolean.FALSE);
        Iterable<Timezone> iterable = list;
        // Sized to the list length when the list is a collection, and to 10 otherwise.
        Collection<TimezoneItemViewData> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Timezone itemData : iterable) {
            items.add(selectTimezoneViewModel.toItemData(itemData));
        }
        // Rows are ordered by raw offset in seconds, from lowest to highest. Rows with equal
        // offsets keep their cloud order because sortedWith is a stable sort.
        Comparator<TimezoneItemViewData> byOffset = (first, second) -> ComparisonsKt.compareValues(first.getOffset(), second.getOffset());
        selectTimezoneViewModel.setAllTimezones(CollectionsKt.sortedWith(items, byOffset));
        // Records the full size as the current match count.
        selectTimezoneViewModel.setSelectedCount(selectTimezoneViewModel.getAllTimezones().size());
        selectTimezoneViewModel.getTimezones().postValue(selectTimezoneViewModel.getAllTimezones());
    }

    private static final void handleLoadError(SelectTimezoneViewModel selectTimezoneViewModel, Throwable error) {
        selectTimezoneViewModel.getLoading().postValue(Boolean.FALSE);
        error.printStackTrace();
        // A failed load clears loading and shows a generic command-failed message; allTimezones
        // keeps its previous value.
        selectTimezoneViewModel.showError(R.string.ui7_Command_failed);
    }

    // Label shows the offset in hours and minutes, e.g. "GMT+05:30 <zone text>".
    private final TimezoneItemViewData toItemData(Timezone timezone) {
        String hoursStr;
        // Zero counts as negative here, so a zero offset is labelled GMT-00:00.
        String sign = "-";
        if (timezone.getCurrent_gmt_offset() > 0) {
            sign = "+";
        }
        // Offset is in seconds: 19800 / 60 gives 330 minutes, so "GMT+05:30"; 20700 shows 05:45.
        int offset = timezone.getCurrent_gmt_offset() / 60;
        int hours = offset / 60;
        // Java integer division truncates toward zero. So -19800 gives offset -330, hours -5 and a
        // remainder of -30, which abs turns into 30 minutes.
        int minutes = Math.abs(offset % 60);
        String minutesStr = minutes > 9 ? String.valueOf(minutes) : "0" + minutes;
        if (timezone.getCurrent_gmt_offset() <= 0) {
            // Makes hours non-negative for non-positive offsets. So -19800 shows 05, which pairs
            // with the "-" sign to read GMT-05:30.
            hours *= -1;
        }
        if (hours > 9) {
            hoursStr = String.valueOf(hours);
        } else {
            hoursStr = '0' + String.valueOf(hours);
        }
        // When invokeSelectionChanged is called on the row, this callback routes back into this
        // view model, which sends the timezone by its name.
        return new TimezoneItemViewData(timezone.getName(), timezone.getCurrent_gmt_offset(), "GMT" + sign + hoursStr + ":" + minutesStr + " " + timezone.getText().text, item -> {
            onTimezoneSelected(item);
            return Unit.INSTANCE;
        });
    }

    private final void onTimezoneSelected(TimezoneItemViewData itemData) {
        sendTimezone(itemData);
    }

    private final void sendTimezone(TimezoneItemViewData itemData) {
        this.loading.postValue(Boolean.TRUE);
        // The serial number comes from the injected controller's simple record. If the controller,
        // the record or the serial is missing, no request is sent.
        Controller controller = Injection.provideController();
        String serialNumber = null;
        if (controller != null) {
            com.lordemex.data.service.mios.models.configuration.Controller.Simple simpleController = controller.getController();
            if (simpleController != null) {
                serialNumber = simpleController.pKDevice;
            }
        }
        if (serialNumber != null) {
            // Runs the command through safeSubscribe with the shared IO-to-main transformer.
            // Success clears loading and sets commandSucceeded; failure clears loading and shows
            // the command-failed message.
            safeSubscribe(RxTransformersKt.applyIoMainSingle(getUnitNmaDataSource().setTimezone(itemData.getName(), serialNumber)), result -> {
                getLoading().postValue(Boolean.FALSE);
                getCommandSucceeded().postValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, throwable -> {
                getLoading().postValue(Boolean.FALSE);
                showError(R.string.ui7_Command_failed);
                throwable.printStackTrace();
                return Unit.INSTANCE;
            });
        }
    }

    public final void filter(String filterText) {
        List<TimezoneItemViewData> list = this.allTimezones;
        ArrayList<TimezoneItemViewData> matches = new ArrayList<>();
        for (TimezoneItemViewData next : list) {
            // Matches the trimmed query as a case-insensitive substring of the formatted row text,
            // so a blank or whitespace-only query matches every row.
            if (StringsKt.contains(TextFormatter.format(next.getText()), StringsKt.trim(filterText).toString(), true)) {
                matches.add(next);
            }
        }
        // Published on every filter so the list always reflects the current query.
        setSelectedCount(matches.size());
        getTimezones().postValue(matches);
    }

    /**
     * Public entry point; each call starts a new cloud load, and the list is replaced when the
     * load finishes.
     */
    public final void reload() {
        loadTimezones();
    }
}
