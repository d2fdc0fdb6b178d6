/*
 * Renders one selectable event row and, when that row is the selected one, edits the event's first
 * argument and its comparison operator. bind controls visibility and the selection icon; for the
 * selected event it builds the comparison spinner, then the argument area, which shows either a
 * spinner of allowed values or one or two text fields for a single value or a min|max range. Every
 * edit is written straight into the shared EventsFragment (comparison, selected argument value,
 * argument value, value range), and the next bind reads those back to restore the row. Child views
 * are looked up once in onFinishInflate, and eventsFragment is assigned only when the hosting
 * context is an EventsActivity.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prilenia.cameras.models.persons.Person;
import com.prilenia.dropdown.DropDownAdapter;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.core.viewmodel.ResourceUtils;
import com.prilenia.devicegroups.DeviceDataParser;
import com.prilenia.scene.payload.LightGroup;
import com.prilenia.scenes.activities.EventsActivity;
import com.prilenia.scenes.fragments.EventsFragment;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.AllowedArgumentValue;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.EventArgument;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.StaticDataEvent;
import com.lordemex.data.service.mios.ws.atom_device.ButtonState;
import com.lordemex.data.service.mios.ws.atom_device.Item;

import java.util.ArrayList;
import java.util.List;

public class EventItemLayout extends LinearLayout {
    /**
     * Holds the row's edit state and device data; it is read or written by nearly every method,
     * and the row relies on it being set from the hosting EventsActivity in bindViews.
     */
    private EventsFragment eventsFragment;

    private TextView nameText;
    private ImageView selectImage;
    private LinearLayout argLayout;
    private LinearLayout comparisonLayout;
    private Spinner comparisonSpinner;
    private LinearLayout allowedValueLayout;
    private TextView prefixText;
    private TextView rangeSeparatorText;
    private TextView suffixText;
    private Spinner allowedValueSpinner;
    private EditText allowedValueEditText;
    private EditText allowedMaxValueEditText;

    /**
     * Adapter for the comparison spinner; it is rebuilt on each setupComparison, and its selection
     * listener uses it to turn a position back into the operator text.
     */
    private DropDownAdapter choiceAdapter;
    private StaticDataEvent event;
    /**
     * Selects a number keyboard and a numeric default in setupInputValue; setupArgument sets it to
     * true on every bind.
     */
    private boolean numericInput;
    /**
     * Watchers from the previous bind are kept so that setupInputValue can detach them; otherwise
     * a recycled row would write into the fragment once for every past bind.
     */
    private TextWatcher valueWatcher;
    private TextWatcher maxValueWatcher;

    /**
     * Selects the whole text when a field gains focus, so typing replaces the default value
     * instead of appending to it.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                ((EditText) v).selectAll();
            }
        }
    };

    public EventItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the argument's allowed values with the bridge scenes parsed from the current
     * device, using each group id as both key and value and its name as the display text. This
     * applies only to category 26 devices that report the PhilipsHue1 service; otherwise the list
     * from the static data stays as it is.
     */
    private void setupHuePresetValues(final EventArgument eventArgument) {
        if (eventsFragment.getHttpDevice().categoryNum == 26 && eventsFragment.getHttpDevice().states.containsKey("urn:micasaverde-com:serviceId:PhilipsHue1")) {
            List<LightGroup> lightGroupList = DeviceDataParser.parseBridgeScenes(eventsFragment.getHttpDevice());
            ArrayList<AllowedArgumentValue> allowedArgumentValues = new ArrayList<>();

            for (LightGroup lightGroup : lightGroupList) {
                AllowedArgumentValue allowedArgumentValue = new AllowedArgumentValue(lightGroup.getId(), lightGroup.getId(), new Text(lightGroup.getId(), lightGroup.getName()));
                allowedArgumentValues.add(allowedArgumentValue);
            }

            eventArgument.allowedArgumentValues = allowedArgumentValues;
        }
    }

    /**
     * For category 6 devices with the NetatmoCamera Informations1 service, replaces the allowed
     * values with the persons parsed from the device, keyed by person id and labelled by username.
     * Persons without a username are skipped, so the list can end up empty, and setupArgument then
     * falls back to the free-text field.
     */
    private void setupPersonValues(final EventArgument eventArgument) {
        if (eventsFragment.getHttpDevice().categoryNum == 6 && eventsFragment.getHttpDevice().states.containsKey("urn:orangelabs-com:NetatmoCamera:Informations1")) {
            List<Person> personsList = DeviceDataParser.parsePersons(eventsFragment.getHttpDevice());
            ArrayList<AllowedArgumentValue> allowedArgumentValues = new ArrayList<>();

            for (Person person : personsList) {
                if (person.getUsername() != null) {
                    AllowedArgumentValue allowedArgumentValue = new AllowedArgumentValue(person.getPersonId(), person.getPersonId(), new Text(person.getPersonId(), person.getUsername()));
                    allowedArgumentValues.add(allowedArgumentValue);
                }
            }

            eventArgument.allowedArgumentValues = allowedArgumentValues;
        }
    }

    /**
     * For category 7 devices whose DoorLock1 service holds a PinCode variable, rebuilds the
     * allowed values from that variable: a leading "any" entry, then one entry for each stored
     * code that has enough fields.
     */
    private void setupPinCodeValues(final EventArgument eventArgument) {
        if (eventsFragment.getHttpDevice().categoryNum == 7 && eventsFragment.getHttpDevice().states.containsKey("urn:micasaverde-com:serviceId:DoorLock1") && eventsFragment.getHttpDevice().states.get("urn:micasaverde-com:serviceId:DoorLock1").containsKey("PinCode")) {
            String pinCodesString = eventsFragment.getHttpDevice().states.get("urn:micasaverde-com:serviceId:DoorLock1").get("PinCode").value;
            // Entries are tab-separated, each entry holds comma-separated fields
            String[] pinCodeItems = pinCodesString.split("\t");
            ArrayList<AllowedArgumentValue> allowedArgumentValues = new ArrayList<>();
            // The catch-all entry uses the star_symbol string as its key and the localized "any"
            // string as its value, and it shares the argument's humanFriendlyText as its text.
            AllowedArgumentValue allowedArgumentValue = new AllowedArgumentValue(
                    eventsFragment.getString(R.string.star_symbol),
                    eventsFragment.getString(R.string.ui7_general_ucase_any),
                    eventArgument.humanFriendlyText);
            allowedArgumentValues.add(allowedArgumentValue);

            for (String pinCodeItem : pinCodeItems) {
                String[] pinCode = pinCodeItem.split(",");

                // The label reads field 5 and drops its last character, so only entries holding
                // at least six fields are listed.
                if (pinCode.length > 5) {
                    // Example: the entry "3,a,b,c,d,John;" gives key "3" and a label made of the
                    // R.string.number text followed by "3 - John", with the trailing ';' of field
                    // 5 cut off.
                    allowedArgumentValue = new AllowedArgumentValue(pinCode[0], String.format("%s%s - %s", eventsFragment.getString(R.string.number), pinCode[0], pinCode[5].substring(0, pinCode[5].length() - 1)), eventArgument.humanFriendlyText);
                    allowedArgumentValues.add(allowedArgumentValue);
                }
            }

            eventArgument.allowedArgumentValues = allowedArgumentValues;
        }
    }

    /**
     * Display text of an allowed value. When a langTag is present the text is resolved through
     * ResourceUtils, with the raw text as the fallback argument; otherwise the raw text is used. A
     * null text object or null content yields an empty string.
     */
    private String getValueText(final AllowedArgumentValue allowedArgumentValue) {
        String valueText = "";

        if (allowedArgumentValue.text != null) {
            if (!TextUtils.isEmpty(allowedArgumentValue.text.langTag)) {
                valueText = ResourceUtils.resolveString(getContext(), allowedArgumentValue.text.langTag, allowedArgumentValue.text.text != null ? allowedArgumentValue.text.text : "");
            } else {
                valueText = allowedArgumentValue.text.text != null ? allowedArgumentValue.text.text : "";
            }
        }

        return valueText;
    }

    /**
     * Finds the number that replaces _BUTTON_NUMBER_ in the label. It takes the value of the
     * item-type atom trigger, then searches for a device item with that id whose value is a
     * ButtonState. It returns an empty string when there is no trigger, no matching item, or the
     * value is not a button.
     */
    private String findButtonNumber(final List<Item> items) {
        String itemId = null;

        if (event.atomTriggers != null) {
            // The loop has no break, so when several item triggers carry values the last one wins.
            for (final SceneField sceneField : event.atomTriggers) {
                if (sceneField.isItem() && sceneField.getValue() != null) {
                    itemId = sceneField.getValue().toString();
                }
            }
        }

        if (itemId != null && items != null) {
            for (final Item item : items) {
                if (item.get_id().equals(itemId)) {
                    if (item.getValue() instanceof ButtonState) {
                        ButtonState buttonState = (ButtonState) item.getValue();
                        return String.valueOf(buttonState.getButtonNumber());
                    }
                }
            }
        }

        return "";
    }

    /**
     * Resolves the child views after inflation. The max field and the range separator start
     * hidden; only the dimmable-light range branch of setupInputValue shows them.
     */
    private void bindViews() {
        if (getContext() instanceof EventsActivity) {
            eventsFragment = ((EventsActivity) getContext()).getEventsFragment();
        }

        nameText = (TextView) findViewById(R.id.nameTextView);
        rangeSeparatorText = (TextView) findViewById(R.id.rangeSeparatorTextView);
        selectImage = (ImageView) findViewById(R.id.selectImageView);
        argLayout = (LinearLayout) findViewById(R.id.argLayout);
        comparisonLayout = (LinearLayout) findViewById(R.id.comparissonLayout);
        comparisonSpinner = (Spinner) findViewById(R.id.comparissonSpinner);
        prefixText = (TextView) findViewById(R.id.prefixTextView);
        suffixText = (TextView) findViewById(R.id.sufixTextView);
        allowedValueSpinner = (Spinner) findViewById(R.id.allowedValueSpinner);
        allowedValueEditText = (EditText) findViewById(R.id.allowedValueEditTex);
        allowedMaxValueEditText = (EditText) findViewById(R.id.allowedMaxValueEditTex);
        allowedValueLayout = (LinearLayout) findViewById(R.id.allowed_value_layout);
        rangeSeparatorText.setVisibility(GONE);
        allowedMaxValueEditText.setVisibility(GONE);
        allowedValueEditText.setSelectAllOnFocus(true);
        allowedValueEditText.setOnFocusChangeListener(focusListener);
    }

    /**
     * Rebuilds the argument area for the event's first argument. It first hides every input
     * widget, then shows a spinner when allowed values exist and the free-text field otherwise.
     * setupInputValue runs even when the event has no arguments, and then receives a null
     * argument.
     */
    private void setupArgument() {
        // These calls may make allowedValueLayout visible, but the next hide overrides that; the
        // layout ends up visible only through the block below, which runs under the same
        // non-empty-argument condition.
        updatePrefix();
        updateSuffix();
        allowedValueLayout.setVisibility(GONE);
        allowedValueEditText.setVisibility(GONE);
        numericInput = true;
        allowedValueSpinner.setVisibility(GONE);
        EventArgument eventArgument = null;

        if (event.argumentList != null && !event.argumentList.isEmpty()) {
            eventArgument = event.argumentList.get(0);

            // For these argument names, live data from the device replaces the static allowed
            // values before the spinner is built.
            if (eventArgument.name.equals("sl_UserCode")) {
                setupPinCodeValues(eventArgument);
            }

            if (eventArgument.name.equals("DetectedPerson")) {
                setupPersonValues(eventArgument);
            }

            if (eventArgument.name.equals("LastHuePreset")) {
                setupHuePresetValues(eventArgument);
            }

            // allowedArgumentValues must be non-null here; an empty list leads to the free-text
            // field.
            if (eventArgument.allowedArgumentValues.size() > 0) {
                setupAllowedSpinner(eventArgument);
            } else {
                allowedValueEditText.setVisibility(VISIBLE);
            }

            allowedValueLayout.setVisibility(VISIBLE);
        }

        setupInputValue(eventArgument);
    }

    /**
     * Shows the comparison spinner only when the first argument's comparison string holds at least
     * two comma-separated operators; with one operator or none the layout stays hidden and
     * choiceAdapter stays null. The operator already stored in the fragment is preselected by a
     * case-insensitive match, and the first item is the default. Example: comparison "==,>,<" with
     * ">" stored gives three items and selection 1.
     */
    private void setupComparison() {
        comparisonLayout.setVisibility(GONE);
        choiceAdapter = null;

        if (event.argumentList != null && !event.argumentList.isEmpty()) {
            EventArgument eventArgument = event.argumentList.get(0);

            if (!TextUtils.isEmpty(eventArgument.comparison)) {
                String[] comparisonItems = eventArgument.comparison.split(",");

                if (comparisonItems.length > 1) {
                    comparisonLayout.setVisibility(VISIBLE);
                    choiceAdapter = new DropDownAdapter(getContext());
                    ArrayList<ChoiceItem> choiceItems = new ArrayList<>(0);

                    int index = -1;
                    int selectedIndex = 0;

                    for (String comparisonItem : comparisonItems) {
                        index++;

                        if (eventsFragment.getComparison() != null && eventsFragment.getComparison().length() > 0 && comparisonItem.equalsIgnoreCase(eventsFragment.getComparison())) {
                            selectedIndex = index;
                        }

                        ChoiceItem choiceItem = new ChoiceItem();
                        choiceItem.setKey(comparisonItem);
                        choiceItem.setLabel(comparisonItem);
                        choiceItems.add(choiceItem);
                    }

                    choiceAdapter.setItems(choiceItems);
                    comparisonSpinner.setAdapter(choiceAdapter);
                    comparisonSpinner.setSelection(selectedIndex);
                    // Each selection is written back to the fragment as the operator text, which
                    // the next bind uses to restore the choice.
                    comparisonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            eventsFragment.setComparison(((ChoiceItem) choiceAdapter.getItem(position)).getLabel());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds the row title from the event label. The label is resolved through its langTag, or
     * left empty when there is no label or tag. Then _DEVICE_NAME_ is replaced with the device
     * name (empty if null) and _BUTTON_NUMBER_ with the result of findButtonNumber. Text
     * containing '&' is parsed as HTML so that entities render.
     */
    private void updateLabel() {
        String localizedLabel = "";

        if (event.label != null && !TextUtils.isEmpty(event.label.langTag)) {
            localizedLabel = ResourceUtils.resolveString(getContext(), event.label.langTag, event.label.text != null ? event.label.text : "");
        }

        String deviceName = "";
        localizedLabel = localizedLabel.
                replace("_DEVICE_NAME_",
                        eventsFragment.getHttpDevice().name != null ? eventsFragment.getHttpDevice().name : deviceName).
                replace("_BUTTON_NUMBER_",
                        findButtonNumber(eventsFragment.getDevice().getItems()));

        if (localizedLabel.contains("&")) {
            nameText.setText(Html.fromHtml(localizedLabel));
        } else {
            nameText.setText(localizedLabel);
        }
    }

    /**
     * Shows the prefix view only when the first argument defines a prefix. The text is resolved
     * only through its langTag, so a prefix without a langTag shows an empty view.
     */
    private void updatePrefix() {
        prefixText.setVisibility(GONE);

        if (event.argumentList != null && !event.argumentList.isEmpty()) {
            EventArgument eventArgument = event.argumentList.get(0);

            if (eventArgument.prefix != null) {
                prefixText.setVisibility(VISIBLE);
                allowedValueLayout.setVisibility(VISIBLE);
                String prefix = "";

                if (!TextUtils.isEmpty(eventArgument.prefix.langTag)) {
                    prefix = ResourceUtils.resolveString(getContext(), eventArgument.prefix.langTag, eventArgument.prefix.text != null ? eventArgument.prefix.text : "");
                }

                if (prefix.contains("&")) {
                    prefixText.setText(Html.fromHtml(prefix));
                } else {
                    prefixText.setText(prefix);
                }
            }
        }
    }

    /**
     * Works like updatePrefix, but for the suffix view and the argument's suffix field.
     */
    private void updateSuffix() {
        suffixText.setVisibility(GONE);

        if (event.argumentList != null && !event.argumentList.isEmpty()) {
            EventArgument eventArgument = event.argumentList.get(0);

            if (eventArgument.suffix != null) {
                suffixText.setVisibility(VISIBLE);
                allowedValueLayout.setVisibility(VISIBLE);
                String suffix = "";

                if (!TextUtils.isEmpty(eventArgument.suffix.langTag)) {
                    suffix = ResourceUtils.resolveString(getContext(), eventArgument.suffix.langTag, eventArgument.suffix.text != null ? eventArgument.suffix.text : "");
                }

                if (suffix.contains("&")) {
                    suffixText.setText(Html.fromHtml(suffix));
                } else {
                    suffixText.setText(suffix);
                }
            }
        }
    }

    /**
     * Fills the value spinner from allowedArgumentValues in list order, so spinner positions map
     * one-to-one to that list and the listener can index it directly. The stored selected value is
     * preselected by key. For DetectedPerson and LastHuePreset, the stored argument value is also
     * matched by key. A later match overrides an earlier one, and position 0 is the default.
     */
    private void setupAllowedSpinner(final EventArgument eventArgument) {
        allowedValueSpinner.setVisibility(VISIBLE);
        int index = -1;
        int selectedIndex = 0;
        ArrayList<ChoiceItem> choiceItems = new ArrayList<>(0);
        DropDownAdapter valueAdapter = new DropDownAdapter(getContext());

        for (AllowedArgumentValue allowedArgumentValue : eventArgument.allowedArgumentValues) {
            index++;

            if (eventsFragment.getSelectedArgumentValue() != null && eventsFragment.getSelectedArgumentValue().key.equalsIgnoreCase(allowedArgumentValue.key)) {
                selectedIndex = index;
            }

            ChoiceItem choiceItem = new ChoiceItem();
            String itemsText = getValueText(allowedArgumentValue);
            // The key holds the display text, not the value's key; the chosen value is recovered
            // from the position instead.
            choiceItem.setKey(itemsText);

            if ((eventArgument.name.equalsIgnoreCase("DetectedPerson") || eventArgument.name.equalsIgnoreCase("LastHuePreset")) && (eventsFragment != null && eventsFragment.getArgumentValue() != null && eventsFragment.getArgumentValue().equalsIgnoreCase(allowedArgumentValue.key))) {
                selectedIndex = index;
            }

            // Values whose text contains the PIN code placeholder show their value field, such as
            // the number-and-name label built in setupPinCodeValues. Other values show their text
            // with _DEVICE_NAME_ replaced.
            if (!itemsText.contains("PIN Code #_ARGUMENT_VALUE_")) {
                String deviceName = eventsFragment.getHttpDevice().name;
                choiceItem.setLabel(itemsText.replace("_DEVICE_NAME_", deviceName != null ? deviceName : ""));
            } else {
                choiceItem.setLabel(allowedArgumentValue.value);
            }

            choiceItems.add(choiceItem);
        }

        valueAdapter.setItems(choiceItems);
        allowedValueSpinner.setAdapter(valueAdapter);
        allowedValueSpinner.setSelection(selectedIndex);
        allowedValueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                eventsFragment.setSelectedArgumentValue(eventArgument.allowedArgumentValues.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Configures the value fields for the argument and syncs them with the fragment's stored
     * argument value. Range mode applies only when the argument has both a min and a max, the
     * device type is DimmableLight:1 and the device has no items. In that mode it shows the max
     * field, fills it with maxValue and records "min|max" as the value range. Example: min "0" and
     * max "100" give "0|100"; an unparsable max falls back to 100.
     */
    private void setupInputValue(final EventArgument eventArgument) {
        // Detaching the old watchers before the setText calls below stops the filling of the
        // fields from pushing intermediate text into the fragment.
        if (valueWatcher != null) {
            allowedValueEditText.removeTextChangedListener(valueWatcher);
            allowedMaxValueEditText.removeTextChangedListener(maxValueWatcher);
        }

        int index = 0;
        int fromValue = 0;
        int toValue;

        if (eventArgument != null && !TextUtils.isEmpty(eventArgument.maxValue) && !TextUtils.isEmpty(eventArgument.minValue) && !TextUtils.isEmpty(eventsFragment.getHttpDevice().deviceType) && eventsFragment.getHttpDevice().deviceType.equals("urn:schemas-upnp-org:device:DimmableLight:1") && eventsFragment.getDevice().getItems() == null) {
            fromValue = NumberUtils.parseInt(eventArgument.minValue, 0);
            toValue = NumberUtils.parseInt(eventArgument.maxValue, 100);
            index = fromValue;
            rangeSeparatorText.setVisibility(VISIBLE);
            allowedMaxValueEditText.setVisibility(VISIBLE);
            allowedMaxValueEditText.setText(eventArgument.maxValue);
            eventsFragment.setValueRange(fromValue + "|" + toValue);
            allowedMaxValueEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }

        // In numeric mode the main field starts at minValue, or 0 when it is absent or unparsable.
        // A minus sign is allowed only when that minimum is negative.
        if (numericInput) {
            if (eventArgument != null) {
                fromValue = NumberUtils.parseInt(eventArgument.minValue, 0);
            }

            if (fromValue < 0) {
                allowedValueEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            } else {
                allowedValueEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            allowedValueEditText.setText(Integer.toString(fromValue));
        } else {
            allowedValueEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }

        // Hides the soft keyboard on every bind.
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(allowedValueEditText.getWindowToken(), 0);

        // With no stored value, the field's numeric content becomes the stored value, and a zero
        // is also set as the hint. Example: minValue "5" stores "5"; no minValue stores "0".
        if (eventsFragment.getArgumentValue() == null) {
            if (numericInput) {
                if (allowedValueEditText.getText().length() > 0) {
                    index = Integer.parseInt(allowedValueEditText.getText().toString());
                }

                if (index != 0) {
                    allowedValueEditText.setText(String.valueOf(index));
                } else {
                    allowedValueEditText.setHint(String.valueOf(index));
                }

                eventsFragment.setArgumentValue(String.valueOf(index));
            }
        } else {
            // A stored value containing '&' is HTML-decoded before it is displayed.
            if (eventsFragment.getArgumentValue().contains("&")) {
                allowedValueEditText.setText(Html.fromHtml(eventsFragment.getArgumentValue()));
            } else {
                if (eventsFragment.getArgumentValue().contains("|")) {
                    // Range values are stored as "min|max"
                    String[] values = eventsFragment.getArgumentValue().split("\\|", -1);
                    allowedValueEditText.setText(Html.fromHtml(values[0]));
                    allowedMaxValueEditText.setText(Html.fromHtml(values[1]));
                    // Only the first two parts are written back, so a stored "1|2|3" becomes
                    // "1|2".
                    eventsFragment.setArgumentValue(values[0] + "|" + values[1]);
                } else {
                    allowedValueEditText.setText(eventsFragment.getArgumentValue());
                }
            }
        }

        // Each bind replaces the previous watchers; they keep the stored value as "min|max" while
        // the max field has text, and as the single value otherwise.
        allowedValueEditText.addTextChangedListener(valueWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (allowedMaxValueEditText.getText().length() > 0) {
                    eventsFragment.setArgumentValue(s.toString().trim() + "|" + allowedMaxValueEditText.getText().toString().trim());
                } else {
                    eventsFragment.setArgumentValue(s.toString().trim());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Unlike the main watcher, this one always writes the pair, so emptying the max field
        // stores "10|" when the min is "10".
        allowedMaxValueEditText.addTextChangedListener(maxValueWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                eventsFragment.setArgumentValue(allowedValueEditText.getText().toString().trim() + "|" + s.toString().trim());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * The child views exist only after inflation, so the lookups happen here and not in the
     * constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Non-event items make the row invisible while it keeps its space. An event shows its label,
     * and only when its id equals selectedId does it show the selected icon and build the
     * comparison and argument editors.
     */
    public void bind(final Object item, final String selectedId) {
        event = null;

        if (item instanceof StaticDataEvent) {
            event = (StaticDataEvent) item;
        }

        if (event != null) {
            setVisibility(VISIBLE);
            argLayout.setVisibility(GONE);
            updateLabel();

            if (event.id.equals(selectedId)) {
                selectImage.setImageResource(R.drawable.device_selected_selector);
                argLayout.setVisibility(VISIBLE);
                setupComparison();
                setupArgument();
            } else {
                selectImage.setImageResource(R.drawable.device_unselected_selector);
            }
        } else {
            setVisibility(INVISIBLE);
        }

        // isShown also requires every ancestor to be visible, so hidden or unselected rows do not
        // take focus.
        if (allowedValueEditText.isShown()) {
            allowedValueEditText.requestFocus();
        }
    }
}
