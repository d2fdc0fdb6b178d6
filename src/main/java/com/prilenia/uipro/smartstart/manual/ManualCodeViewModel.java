/*
 * Holds the state for entering a code by hand as eight five-digit blocks. Each accepted entry is
 * parsed and stored in dskMap under the selected block index. The displayed blocks are then
 * rebuilt from that map and the selection moves to the next block, and once eight blocks are
 * stored the complete flag turns true. submit packs the stored values into a SmartStartDataHolder
 * and emits it through saveEvent.
 */
package com.prilenia.uipro.smartstart.manual;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.uipro.smartstart.common.SmartStartDataHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ManualCodeViewModel extends BaseViewModel {
    private final MutableLiveData<String> codeText = new MutableLiveData<>("");
    private final MutableLiveData<List<String>> codeBlocks = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> completeFlag = new MutableLiveData<>(false);
    private final SingleLiveEvent<SmartStartDataHolder> saveEvent = new SingleLiveEvent<>();
    /**
     * Maps block index to parsed value. It keeps insertion order, so submit emits values in the
     * order blocks were first entered, while refreshBlocks sorts them by index.
     */
    private final Map<Integer, Integer> dskMap = new LinkedHashMap<>();

    public ManualCodeViewModel(@NonNull Application application) {
        super(application);
        initBlocks();
    }

    private void initBlocks() {
        List<String> codeBlocks = new ArrayList<>();
        for (int block = 0; block < 8; block++) {
            // Literal placeholder shown for each block that has no value yet.
            codeBlocks.add("XXXXX");
        }
        this.codeBlocks.setValue(codeBlocks);
    }

    private void refreshBlocks() {
        List<String> codeBlocks = this.codeBlocks.getValue() == null ? null :
                new ArrayList<>(this.codeBlocks.getValue());
        if (codeBlocks == null) codeBlocks = new ArrayList<>();
        int index = 0;
        for (int dskVal : MapsKt.toSortedMap(dskMap).values()) {
            // Zero-pads each value to five digits, so 42 becomes "00042". Because the map is
            // sorted, the value for the lowest index fills slot 0.
            codeBlocks.set(index, String.format("%05d", dskVal));
            index++;
        }
        this.codeBlocks.setValue(codeBlocks);
    }


    private void recordCode(String code) {
        // Text that does not parse as an integer is stored as 0 rather than being rejected.
        int dsk = StringsKt.toIntOrNull(code) == null ? 0 : StringsKt.toIntOrNull(code);
        int index = selectedIndex.getValue() == null ? 0 : selectedIndex.getValue();
        dskMap.put(index, dsk);
    }

    public void submit() {
        saveEvent.setValue(new SmartStartDataHolder(
                CollectionsKt.toIntArray(dskMap.values()),
                null,
                null,
                null,
                null
        ));
    }

    public MutableLiveData<List<String>> getCodeBlocks() {
        return codeBlocks;
    }

    public MutableLiveData<Boolean> getCompleteFlag() {
        return completeFlag;
    }

    public MutableLiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public MutableLiveData<String> getCodeText() {
        return codeText;
    }

    public SingleLiveEvent<SmartStartDataHolder> getSaveEvent() {
        return saveEvent;
    }

    public void selectBlock(int index, @NonNull String text) {
        // Only blocks that already hold a value can be selected. With three stored blocks, indexes
        // 0 to 2 are accepted and 3 is ignored.
        if (index >= dskMap.size()) {
            return;
        }
        selectedIndex.setValue(index);
        codeText.setValue(text);
    }

    public void selectExistingBlock(int index) {
        if (index >= dskMap.size()) {
            return;
        }
        selectBlock(index, String.valueOf(dskMap.get(index)));
    }


    public void onCodeEntered(@NonNull String code) {
        // Input that is not exactly five characters is not recorded and clears the complete flag.
        if (code.length() != 5) {
            completeFlag.setValue(false);
        } else {
            recordCode(code);
            refreshBlocks();
            // With all eight stored, the selection rests on the last block. Otherwise the input is
            // cleared and the selection moves to the stored count, so after three blocks it moves
            // to index 3.
            if (dskMap.size() == 8) {
                completeFlag.setValue(true);
                selectedIndex.setValue(7);
            } else {
                codeText.setValue("");
                selectedIndex.setValue(dskMap.size());
            }
        }
    }
}
