/*
 * Builds the rows of a single-choice list for access-point settings, either channels or encryption
 * types, and reports which encryption type the user tapped. populateSelection picks the branch.
 * Channel rows come from the Channel enum at once, while encryption types are fetched through the
 * repository and mapped when the Single emits. Both branches publish the finished list through
 * selectionList, and the diff callback lets a list adapter compare successive lists. Tapping an
 * encryption row runs its stored action, which posts that type to encryptionSelection as a
 * one-shot event.
 */
package com.prilenia.uipro.settings.network.ap.selection;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.uipro.settings.network.NetworkUiMapper;
import com.prilenia.uipro.settings.network.ap.selection.data.AccessPointSettingSelectionType;
import com.prilenia.uipro.settings.network.ap.selection.data.Channel;
import com.prilenia.uipro.settings.network.ap.selection.data.NetworkSelectionViewData;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType;
import com.lordemex.data.ezlo.hub.nma.models.pojo.SecurityList;
import com.lordemex.domain.repositories.base.NetworkRepository;
import com.lordemex.domain.util.RxTransformersKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NetworkSelectionViewModel extends BaseViewModel {

    private final NetworkRepository repository;
    private final DiffUtil.ItemCallback<NetworkSelectionViewData> diffCallback;

    private final MutableLiveData<List<NetworkSelectionViewData>> selectionList;
    /**
     * Receives the encryption type of a tapped row. Channel rows carry no action, so nothing is
     * ever posted here for channels.
     */
    private final SingleLiveEvent<EncryptionType> encryptionSelection;

    public NetworkSelectionViewModel(Application application, NetworkRepository networkSettingsRepository) {
        super(application);
        repository = networkSettingsRepository;
        diffCallback = new SelectionDiffCallback();
        selectionList = new MutableLiveData<>();
        encryptionSelection = new SingleLiveEvent<>();
    }

    public final DiffUtil.ItemCallback<NetworkSelectionViewData> getDiffCallback() {
        return diffCallback;
    }

    public final MutableLiveData<List<NetworkSelectionViewData>> getSelectionList() {
        return selectionList;
    }

    public final SingleLiveEvent<EncryptionType> getEncryptionSelection() {
        return encryptionSelection;
    }

    /**
     * A selection type other than ENCRYPTION or CHANNEL matches no case and posts nothing. The
     * encryption branch returns before its list exists, because that list is posted later from the
     * subscription callback.
     */
    public final void populateSelection(final AccessPointSettingSelectionType selectionType, final EncryptionType selectedEncryption, final Channel selectedChannel) {
        switch (selectionType) {
            case ENCRYPTION:
                buildEncryptionItems(selectedEncryption);
                break;
            case CHANNEL:
                selectionList.postValue(buildChannelItems(selectedChannel));
                break;
        }
    }

    /**
     * Makes one row per Channel constant in declaration order, labelled by getSelectionName. Only
     * the row equal to selectedChannel is marked, so a null selectedChannel leaves every row
     * unmarked. Both trailing arguments are null, so these rows have no click action.
     */
    private List<NetworkSelectionViewData> buildChannelItems(final Channel selectedChannel) {
        final List<NetworkSelectionViewData> channels = new ArrayList<>(Channel.values().length);
        for (final Channel channel : Channel.values()) {
            NetworkSelectionViewData data;
            data = new NetworkSelectionViewData(channel.getSelectionName(), selectedChannel == channel, null, null);
            channels.add(data);
        }
        return channels;
    }

    private void buildEncryptionItems(final EncryptionType selectedEncryption) {
        // Success handler for the security-list request. It receives the emitted SecurityList,
        // maps each encryption type in it to a row, and posts the whole list at once.
        final class SecurityListHandler extends Lambda implements Function1 {

            public final void handleSecurityList(SecurityList it) {
                Intrinsics.checkNotNullParameter(it, "it");
                final List<EncryptionType> encryptionTypes = it.getSecurity();
                List<NetworkSelectionViewData> mappedEncryptions;

                // Per-row click action that captures the view model and one encryption type, so
                // each row posts its own type when invoked.
                final class SelectEncryptionAction extends Lambda implements Function0 {

                    public final void selectEncryption() {
                        viewModel.getEncryptionSelection().postValue(encryptionType);
                    }

                    @Override
                    public Object invoke() {
                        selectEncryption();
                        return Unit.INSTANCE;
                    }

                    SelectEncryptionAction(NetworkSelectionViewModel viewModel, EncryptionType encryptionType) {
                        super(0);
                        this.viewModel = viewModel;
                        this.encryptionType = encryptionType;
                    }
                    final NetworkSelectionViewModel viewModel;
                    final EncryptionType encryptionType;
                }

                // collectionSizeOrDefault presizes the list to the source's size, or to 10 when
                // the source is not a Collection.
                mappedEncryptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(encryptionTypes, 10));
                for (EncryptionType encryptionType : encryptionTypes) {
                    // The label is the string resource that NetworkUiMapper returns for the type.
                    // A row is marked selected only when its type is the same instance as
                    // selectedEncryption.
                    mappedEncryptions.add(new NetworkSelectionViewData(
                            NetworkSelectionViewModel.this.getString(NetworkUiMapper.INSTANCE.encryptionTypeLabel(encryptionType)),
                            selectedEncryption == encryptionType,
                            new SelectEncryptionAction(NetworkSelectionViewModel.this, encryptionType),
                            null
                    ));
                }

                // postValue may be called from any thread and delivers the list on the main
                // thread.
                getSelectionList().postValue(mappedEncryptions);
            }

            @Override
            public Object invoke(Object securityList) {
                handleSecurityList((SecurityList) securityList);
                return Unit.INSTANCE;
            }

            SecurityListHandler() {
                super(1);
            }
        }

        // Errors go to StackTraceLogger, which only prints the stack trace, so a failed fetch
        // leaves selectionList as it was.
        safeSubscribe(RxTransformersKt.applyIoMainSingle(repository.getSecurityList()),
                new SecurityListHandler(),
                StackTraceLogger.INSTANCE
        );
    }

    /**
     * Two rows count as the same item when their names are equal, so the label acts as the row
     * key. Their contents count as unchanged when NetworkSelectionViewData.equals holds.
     */
    public static final class SelectionDiffCallback extends DiffUtil.ItemCallback<NetworkSelectionViewData> {

        @Override
        public boolean areItemsTheSame(NetworkSelectionViewData oldItem, NetworkSelectionViewData newItem) {
            final String key1 = oldItem.getName();
            final String key2 = newItem.getName();
            return Intrinsics.areEqual(key1, key2);
        }

        @Override
        public boolean areContentsTheSame(NetworkSelectionViewData oldItem, NetworkSelectionViewData newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        SelectionDiffCallback() {
        }
    }

    /**
     * Singleton error handler that prints the throwable's stack trace and returns Unit.
     */
    static final class StackTraceLogger extends Lambda implements Function1 {

        public final void invoke(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.printStackTrace();
        }

        public static final StackTraceLogger INSTANCE = new StackTraceLogger();

        @Override
        public Object invoke(Object error) {
            invoke((Throwable) error);
            return Unit.INSTANCE;
        }

        StackTraceLogger() {
            super(1);
        }
    }
}
