/*
 * Backs a screen that shows, adds, edits or deletes one custom device parameter, with each form
 * field held in LiveData and one-shot requests raised through SingleLiveEvent fields.
 * loadParameter must run first: it sets the mode and title, resets the size and format defaults,
 * stores deviceId and parameterKey, and fills the fields from the device's first settings
 * emission. After that, setFormat and updateValueText keep the value text in decimal or "0x" hex
 * form, and onSaveClicked only raises the add or edit event. saveParameter and deleteParameter
 * then call DeviceRepository using the stored ids and report through success events or showError.
 */
package com.prilenia.ui8.zwavesettings.editcustomparameter

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prilenia.ui8.base.viewmodel.TitledScreen
import com.prilenia.ui8.zwavesettings.extensions.DeviceSettingsKt
import com.prilenia.ui8.zwavesettings.types.ByteSize
import com.prilenia.ui8.zwavesettings.types.NumberFormat
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.SetDeviceSettingDictionaryValue.Value
import com.lordemex.domain.util.RxTransformersKt
import com.lordemex.shared.utils.isValid

class EditCustomParameterViewModel(
    application: Application,
    val deviceRepository: DeviceRepository,
) : BaseViewModel(application), TitledScreen {

    private val titleData = MutableLiveData<CharSequence>()
    /**
     * Starts as true before anything is loaded.
     */
    private val loadingData: MutableLiveData<Boolean> = MutableLiveData(true)

    override fun getTitle(): MutableLiveData<CharSequence> = titleData

    override fun getLoading(): MutableLiveData<Boolean> = loadingData

    private val initialLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        postValue(true)
    }

    private val closeScreenData: MutableLiveData<Boolean> = MutableLiveData()
    val closeScreen: LiveData<Boolean> get() = closeScreenData

    private val addParameterData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val addParameterEvent: LiveData<Boolean> get() = addParameterData

    private val editParameterData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val editParameterEvent: LiveData<Boolean> get() = editParameterData

    /**
     * Each of these request events is set to true by the matching request* method.
     */
    val deleteRequest: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val deleteSuccess: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val editSuccess: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val addSuccess: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val closeRequest: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val displayFormatRequested: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val dataSizeRequested: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val statusInfoRequested: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val discardRequest: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Recomputed by updateSaveEnabled from label, parameterNumber and valueText.
     */
    val saveEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val editMode: MutableLiveData<Boolean> = MutableLiveData()

    val label: MutableLiveData<String> = MutableLiveData()
    val format: MutableLiveData<NumberFormat> = MutableLiveData()
    val formatText: MutableLiveData<String> = MutableLiveData()
    val dataSize: MutableLiveData<ByteSize> = MutableLiveData()
    val dataSizeText: MutableLiveData<String> = MutableLiveData()
    val parameterNumber: MutableLiveData<String> = MutableLiveData()
    val syncStatus: MutableLiveData<String> = MutableLiveData()
    val description: MutableLiveData<String?> = MutableLiveData("")
    val valueText: MutableLiveData<String> = MutableLiveData()
    val isHexFormat: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set by loadParameter and read later by saveParameter and deleteParameter.
     */
    private var deviceId: String? = null
    private var parameterKey: String? = null

    private fun findSettingById(parameterKey: String, deviceSettingList: List<DeviceSetting>): DeviceSetting {
        // first throws when no setting has this id. Inside loadParameter's map, that exception
        // goes to the error callback and shows bad_data_packet.
        return deviceSettingList.first { it._id == parameterKey  }
    }

    private fun toDecimalString(hexValue: String) =
        if (hexValue.isValid()) {
            // lowercase runs first, so an upper-case "0X" prefix is also stripped. Text with no
            // "0x" stays whole, because substringAfter returns the original string. For example,
            // "0x1F" becomes "1f", then 31, then "31", and bare "ff" gives "255". Values above
            // 0x7fffffff do not fit toInt(16) and throw.
            hexValue.lowercase().substringAfter("0x").toInt(16).toString()
        } else {
            ""
        }

    /**
     * The description is not checked, so an empty description still lets Save be enabled. For
     * example, label "A", number "3" and value "" disables Save.
     */
    fun updateSaveEnabled() {
        if (label.value?.isNotEmpty() == true &&
            parameterNumber.value?.isNotEmpty() == true &&
            valueText.value?.isNotEmpty() == true) {
            setSaveEnabled(true)
        } else {
            setSaveEnabled(false)
        }
    }

    private fun buildValue(parameterNumberString: String?): Value? {
        val label = label.value ?: return null
        val description = description.value ?: return null
        // The size falls back to 1 byte and the format to the DECIMAL key when none is chosen.
        val parameterSize = dataSize.value?.bytes ?: 1
        var paramValueString = valueText.value ?: return null
        val parameterFormatValue = format.value?.key ?: NumberFormat.DECIMAL.key
        // A parameter number that is not an integer, such as "3a", makes the whole result null.
        val parameterNumber = parameterNumberString?.toIntOrNull() ?: return null
        if(isHexFormat.value == true) {
            // The device gets a decimal Int, so hex text like "0x0a" is first turned into "10".
            paramValueString = toDecimalString(paramValueString)
        }

        // toInt throws on text that is not a decimal Int, including the empty string
        // toDecimalString returns for invalid hex. Inside saveParameter's flatMap, that exception
        // reaches the error callback.
        return Value(parameterNumber, label, description, parameterSize, paramValueString.toInt(), parameterFormatValue)
    }

    fun requestDiscard() {
        discardRequest.value = true
    }
    fun finishScreen() {
        setCloseScreen(true)
    }

    override fun bind(v: View) {
        setIsBackPressed(true)
    }

    fun requestClose() {
        closeRequest.value = true
    }

    fun requestDelete() {
        deleteRequest.value = true
    }

    fun requestDisplayFormat() {
        displayFormatRequested.value = true
    }

    fun requestDataSize() {
        dataSizeRequested.value = true
    }

    fun requestStatusInfo() {
        statusInfoRequested.value = true
    }

    fun onSaveClicked() {
        // Invalid hex text is refused here. Otherwise only the add or edit event is raised, and
        // the network save happens in saveParameter.
        if (isHexFormat.value == true && !valueText.value.toString().isValid()) {
            showError(R.string.ui8_invalid_hex_value)
        } else if (editMode.value == true) {
            requestEditParameter(true)
        } else {
            requestAddParameter(true)
        }
    }

    fun saveParameter() {
        // A null or empty device id stops before any request is made.
        val deviceId = this.deviceId?.takeIf { it.isNotEmpty() } ?: run {
            showError(R.string.bad_data_packet)
            return
        }
        // Reads the device's general setting once; firstOrError signals an error if the stream
        // ends without an item. The built value is then saved under that setting's _id.
        safeSubscribe(
            deviceRepository.generalDeviceSetting(deviceId)
                .firstOrError().flatMap { generalSetting ->
                    val value = buildValue(parameterNumber.value)
                    val keyName = parameterKey

                    when {
                        value == null -> null
                        // With a stored key the repository call names that key; without one it
                        // passes only the value.
                        keyName != null -> deviceRepository.saveCustomDeviceSettingValue(generalSetting._id, keyName, value)
                        else -> deviceRepository.saveCustomDeviceSettingValue(generalSetting._id, value = value)
                    }
                }.let { RxTransformersKt.applyIoMainSingle(it) },
            { success ->
                var isEdit = editMode.value == true
                // The success flag and the edit mode together pick either the edit or add success
                // event, or the matching error message.
                if (success && isEdit) {
                    editSuccess.value = true
                } else if (success && !isEdit) {
                    addSuccess.value = true
                } else if (!success && isEdit) {
                    showError(R.string.ui8_edit_parameter_error)
                } else if (!success && !isEdit)  {
                    showError(R.string.ui8_add_parameter_error)
                }
           },
            {
                // Any failure in the chain, such as a missing setting or a value that does not
                // parse, ends here with the mode-specific message.
                it.printStackTrace()
                if (editMode.value == true) {
                    showError(R.string.ui8_edit_parameter_error)
                } else {
                    showError(R.string.ui8_add_parameter_error)
                }
            }
        )
    }

    /**
     * setFormat calls this with wasHex telling whether the current text was hex. loadParameter
     * calls it with the stored number, which is read as decimal. Empty text is left untouched.
     */
    private fun updateValueText(value: String, wasHex: Boolean = false) {
        if (value.isNotEmpty()) {

            // In hex mode the number is shown as "0x" plus at least two hex digits
            if (isHexFormat.value == true) {
                // Accepts either a valid "0x..." string or bare digits that become valid once "0x"
                // is prefixed. Hex text (a "0x..." string or the text of hex mode) is parsed as hex,
                // bare decimal digits as a decimal Int, and other bare hex digits as hex; the result
                // is printed as at least two lowercase hex digits, so decimal "10" becomes "0x0a".
                if ((value.startsWith("0x") && value.isValid()) || "0x$value".isValid()) {
                    val number = if (wasHex || value.startsWith("0x")) {
                        value.substringAfter("0x").toInt(16)
                    } else {
                        value.toIntOrNull() ?: value.toInt(16)
                    }
                    valueText.postValue(
                        "0x" + String.format("%02x", number)
                    )
                }
            } else {
                // Decimal text is kept as it is; hex text goes through base-16 parsing.
                valueText.postValue(if (!wasHex && value.toIntOrNull() != null) value else toDecimalString(value))
            }

            if (valueText.value.isNullOrEmpty()) {
                valueText.postValue(value)
            }
        }
    }

    fun requestEditParameter(it: Boolean) {
        editParameterData.value = it
    }

    fun setDataSize(size: ByteSize) {
        // The size and its label are set together so the picker text always matches the chosen
        // size.
        dataSize.value = size
        dataSizeText.value = size.label
    }

    fun setCloseScreen(it: Boolean) {
        closeScreenData.value = it
    }

    fun setFormat(numberFormat: NumberFormat) {
        format.value = numberFormat
        formatText.value = getString(numberFormat.labelRes)
        // isHexFormat is set directly, so updateValueText below reads the new format flag; the
        // text is still in the previous format.
        val wasHex = isHexFormat.value == true
        // Formats are compared by key, so only the HEXA key turns hex mode on.
        isHexFormat.value = numberFormat.key == NumberFormat.HEXA.key
        valueText.value?.let { txt ->
            updateValueText(txt, wasHex)
        }
    }

    fun setSaveEnabled(it: Boolean) {
        saveEnabled.value = it
    }

    fun requestAddParameter(it: Boolean) {
        addParameterData.value = it
    }

    fun deleteParameter() {
        // Nothing happens unless both the device id and the parameter key were stored by
        // loadParameter.
        deviceId?.let { devId ->
            parameterKey?.let { paramKey ->  
                safeSubscribe(
                    deviceRepository.setGeneralDeviceSetting(
                        devId,
                        paramKey,
                    ).let { RxTransformersKt.applyIoMainSingle(it) },
                    { success ->
                        if (!success) {
                            // A false result and a thrown error both show the same delete error.
                            // Only true raises deleteSuccess.
                            showError(R.string.ui8_delete_parameter_error)
                        } else {
                            deleteSuccess.value = true
                        }
                    },
                    {
                        it.printStackTrace()
                        showError(R.string.ui8_delete_parameter_error)
                    }
                )
            }
        }
    }

    fun loadParameter(deviceId: String?, parameterKey: String?, editMode: Boolean) {
        // The mode, title and the ONE and DECIMAL defaults are set before the ids are checked, so
        // the form is initialised even when loading stops early.
        this.editMode.value = editMode
        if (editMode) {
            titleData.value = getString(R.string.ui8_parameter_details)
        } else {
            titleData.value = getString(R.string.ui8_new_zwave_parameter)
        }
        setDataSize(ByteSize.ONE)
        setFormat(NumberFormat.DECIMAL)
        this.deviceId = deviceId
        this.parameterKey = parameterKey
        if (deviceId.isNullOrEmpty()) {
            showError(R.string.bad_data_packet)
            return
        }
        // Without a parameter key there is nothing to fetch, so the form keeps its defaults, as
        // for a new parameter.
        if (parameterKey.isNullOrEmpty()) { return }
        // take(1) uses only the first settings list, so later updates from the observable do not
        // overwrite what the user is editing.
        safeSubscribe(
            deviceRepository.deviceSettingsObservable(deviceId)
                .take(1)
                .let { RxTransformersKt.applyIoMainObservable(it) }
                .map { settings -> findSettingById(parameterKey, settings) },
            { setting: DeviceSetting ->
                label.postValue(setting.label.text)
                parameterNumber.postValue(setting.getParameterNumber())
                syncStatus.postValue(getString(DeviceSettingsKt.getSyncStatusRes(setting)))
                description.postValue(setting.description?.text)
                // The setting's format is applied before its value is written, so the value is
                // shown in that format. For example, a stored 10 in HEXA becomes "0x0a".
                setFormat(NumberFormat.fromKey(setting.format))
                updateValueText(setting.value.toString())

                // If the size text is not an Int, or ByteSize.fromBytes yields nothing, the ONE
                // set at the start stays.
                setting.getParameterSize().toIntOrNull()?.let {
                    ByteSize.fromBytes(it)
                }?.let {
                    setDataSize(it)
                }
            }, {
                it.printStackTrace()
                // A load failure, including the missing-setting exception from findSettingById, is
                // shown as bad_data_packet.
                showError(R.string.bad_data_packet)
            }
        )
    }
}
