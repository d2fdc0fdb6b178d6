package com.prilenia.devices.views;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.backend.device.DeviceComponent;
import com.prilenia.backend.scene.SceneComponent;
import com.prilenia.backend.wrapper.BackendWrapper;
import com.prilenia.base.model.ControllerAction;
import com.prilenia.base.utils.DeviceUtils2;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.devices.constants.ShortcutFormat;
import com.prilenia.devices.activities.PluginsActivity;
import com.prilenia.devices.fragments.ActionPickerDialog;
import com.prilenia.devices.fragments.PluginsFragment;
import com.prilenia.devices.interfaces.DeviceAware;
import com.prilenia.devices.interfaces.PickActionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * This class represents the layout of a Scene Controller detail view.
 */
public class SceneControllerItemLayout extends LinearLayout implements DeviceAware {
    private final Map<String, String> buttonMappings = new HashMap<>();
    private final PickActionListener pickListener = new PickActionListener() {
        @Override
        public void onActionPicked(final String action) {
            // The key prefix includes the separator, so "2=" cannot match a shortcut that starts
            // with "21=".
            String shortcut = action.substring(0, action.indexOf(ShortcutFormat.SEPARATOR) + 1);
            int index = 0;
            for (Object currentShortcut : shortcuts) {
                if (currentShortcut.toString().startsWith(shortcut)) {
                    break;
                }
                index += 1;
            }
            // If no shortcut has the prefix, index equals the list size and set throws.
            shortcuts.set(index, action);
            bindActionToView(action, pendingActionView);
            // The whole list is saved after each pick, not only the changed entry.
            saveShortcuts();
        }
    };

    private static final Pattern digitsPattern = Pattern.compile("[0-9]+");

    private final OnClickListener actionClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The tapped view is kept so the pick listener can rebind it once the dialog returns.
            pendingActionView = (TextView) v;
            if (v.getTag() != null) {
                openPickerDialog(v.getTag().toString());
            }
        }
    };

    private String shortcutPrefix = "nodon_wall_switch_";
    private Button selectedButton;
    private ArrayList<String> shortcuts = new ArrayList<>();
    private ArrayList<ControllerAction> sceneActions;
    private ArrayList<ControllerAction> modeActions;
    private DeviceComponent device;
    private LinearLayout buttonContainer;
    private TextView simpleActionTextView;
    private TextView doubleActionTextView;
    private TextView firstActionTextView;
    private TextView secondActionTextView;
    private TextView pendingActionView;
    private boolean hasDoubleAction;
    private String buttonMapping;
    private String numButtons;

    private ImageView iconImageView;
    private DeviceNameItemLayout deviceNameView;
    private LinearLayout doubleActionLayout;
    private LinearLayout actionLayout;

    public SceneControllerItemLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        firstActionTextView = findViewById(R.id.firstActionTextView);
        secondActionTextView = findViewById(R.id.secondActionTextView);
        simpleActionTextView = findViewById(R.id.simpleActionTextView);
        doubleActionTextView = findViewById(R.id.doubleActionTextView);
        iconImageView = findViewById(R.id.iconButtonImageView);
        deviceNameView = findViewById(R.id.deviceNameItemView);
        buttonContainer = findViewById(R.id.contentButtonScroll);
        doubleActionLayout = findViewById(R.id.doubleActionView);
        actionLayout = findViewById(R.id.contentActionView);

        // Setup runs only inside PluginsActivity with its fragment present; otherwise no device is
        // loaded and no buttons are made.
        if(getContext() != null && getContext() instanceof PluginsActivity){
            PluginsFragment frag = ((PluginsActivity) getContext()).getPluginsFragment();
            if(frag != null){
                device = frag.getDevice();
                // Shortcuts and actions have to be loaded before createButtons, because creating
                // the buttons performs a click that reads them.
                loadShortcuts();
                frag.setCallback(this);
                applyDeviceTypePrefix();
                // Button variables must be read before parsing, since parseButtonMapping and
                // getNumButtons depend on buttonMapping and numButtons.
                getButtonsMap();
                parseButtonMapping();
                createButtons();
                registerClickListeners();
            }
        }
    }

    /**
     * Fill values with buttonsMap and numButtons variables.
     */
    private void getButtonsMap(){
        // Variables are read only from the SceneController1 service map; if a key is missing, its
        // field stays null.
        if (device.getM_mapVariables().containsKey("urn:micasaverde-com:serviceId:SceneController1")){
            if (((HashMap)device.getM_mapVariables().get("urn:micasaverde-com:serviceId:SceneController1")).containsKey("ButtonMapping")){
                buttonMapping = (String) ((HashMap)device.getM_mapVariables().get("urn:micasaverde-com:serviceId:SceneController1")).get("ButtonMapping");
            }

            if (((HashMap)device.getM_mapVariables().get("urn:micasaverde-com:serviceId:SceneController1")).containsKey("NumButtons")){
                numButtons = (String) ((HashMap)device.getM_mapVariables().get("urn:micasaverde-com:serviceId:SceneController1")).get("NumButtons");
            }
        }
    }

    /**
     * Parsing of the buttons mapping to create a map that contains the number of the button and its name.
     * A leading plain number in numButtons is skipped; each remaining "x=...button" entry is mapped
     * to the last character of the matching button mapping entry.
     */
    private void parseButtonMapping(){
        if (!TextUtils.isEmpty(buttonMapping) && !TextUtils.isEmpty(numButtons)){
            List<String> buttonsList = new ArrayList<>(Arrays.asList(buttonMapping.split(",")));
            // numButtons is checked above, so a ButtonMapping without NumButtons maps no
            // labels.
            List<String> numButtonsList = new ArrayList<>(Arrays.asList(numButtons.split(",")));

            if (buttonsList.size() > 0 && numButtonsList.size() > 0){
                String firstButtonTitle = numButtonsList.get(0);
                // A leading all-digit entry such as "4" is a count, not a label; removing it
                // aligns the labels by index with buttonsList.
                if (!TextUtils.isEmpty(firstButtonTitle) && digitsPattern.matcher(firstButtonTitle).matches()) {
                    numButtonsList.remove(0);
                }

                for(int i=0; i < buttonsList.size(); i++){
                    if (i < numButtonsList.size()){
                        String currentButtonString = buttonsList.get(i);
                        String currentButtonStringText = numButtonsList.get(i);
                        if (currentButtonStringText.contains("=") && currentButtonStringText.contains("button")) {
                            // For "1=pressed_button", the value is "pressed_button", cut after the
                            // first "button".
                            String value = currentButtonStringText.substring(currentButtonStringText.indexOf("=") + 1, currentButtonStringText.indexOf("button") + "button".length());
                            // The key is only the last character of the mapping entry, so
                            // multi-digit ids collide; for example "12" gives "2".
                            String key = currentButtonString.substring(currentButtonString.length() -1);
                            buttonMappings.put(key, value);
                        }
                    }
                }
            }
        }
    }

    /**
     * Register a click listeners on shortcuts left and right texts views.
     */
    private void registerClickListeners() {
        simpleActionTextView.setOnClickListener(actionClickListener);
        doubleActionTextView.setOnClickListener(actionClickListener);
    }

    /**
     * This method determines the device shortcuts prefix based on their type.
     */
    private void applyDeviceTypePrefix() {
        if("5211".equalsIgnoreCase(device.getM_sPnp())){
            shortcutPrefix = "nodon_soft_remote_";
        } else if("5201".equalsIgnoreCase(device.getM_sPnp())){
            shortcutPrefix = "nodon_octan_";
        }
    }

    /**
     * Creates the numbered buttons at the top.
     */
    private void createButtons() {
        for (int i = 0; i < getNumButtons(); i++) {

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);

            float dimenSize = getResources().getDimension(R.dimen.general_padding);
            float density = getResources().getDisplayMetrics().density;
            // The margin is the dimension divided by the density, which gives dp units used as
            // pixels; for example 16px at density 2 gives 8.
            lp.setMargins((int)(dimenSize / density), 0, 0, 0);

            Button button = new Button(getContext());
            // The view id equals the zero-based index, so findViewById(id_) and findViewById(0)
            // rely on these ids not clashing with other views in the layout.
            button.setId(i);
            final int id_ = button.getId();
            button.setText(String.format(Locale.US, "%s %d", getContext().getString(R.string.ui7_button), id_ + 1));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_normal_size));
            button.setBackgroundResource(R.drawable.button_light_normal);
            button.setTextColor(ContextCompat.getColor(getContext(),R.color.text_normal_color));

            buttonContainer.addView(button, lp);
            selectedButton = findViewById(id_);
            selectedButton.setOnClickListener(v -> {
                try{
                    //The buttons are numbered from 0 to getNumButtons() - 1
                    //The shortcuts are saved in a formatted string with possible values like "123=0-1", "456=0-1", "789=0-1", etc
                    //In order to select the right shortcut to be shown on Simple and Double click, we need to do a transformation
                    //to get the index
                    int selectedShortcutIndex = 0;
                    if (hasDoubleAction){
                        // With double actions each button owns two consecutive shortcuts; button 1
                        // (id 1) uses indexes 2 and 3.
                        selectedShortcutIndex = id_ * 2;
                        showDoubleAction(shortcuts.get(selectedShortcutIndex), shortcuts.get(selectedShortcutIndex + 1));
                    } else {
                        selectedShortcutIndex = id_;
                        showSingleAction(shortcuts.get(selectedShortcutIndex));
                    }

                    updateActionLabels(hasDoubleAction,
                                        shortcuts,
                                        selectedShortcutIndex,
                                        String.valueOf(id_+1));

                } catch (final RuntimeException e){
                    e.printStackTrace();
                }
                setHighLightSelectedButton(id_);
            });
        }

        selectedButton = findViewById(0);
        // Clicking the first button selects it at startup; with no buttons, the action area is
        // hidden.
        if (selectedButton != null) selectedButton.performClick();
        else actionLayout.setVisibility(View.GONE);
    }

    /**
     * This method sets a color highlight to a button as selected and removes the highlight from others.
     *
     * @param idSelected ID of the selected button.
     */
    private void setHighLightSelectedButton(final int idSelected) {
        for (int i = 0; i < buttonContainer.getChildCount(); i++) {
            Button button = (Button) buttonContainer.getChildAt(i);

            if(button != null){
                if (idSelected == button.getId()) {
                    // The icon resource is the prefix plus the one-based position, for example
                    // "nodon_octan_2", with a fallback to the wall switch image.
                    int photoResourceID = DeviceUtils2.getResourceId(shortcutPrefix + (i + 1), R.drawable.class);
                    if (photoResourceID > 0) {
                        iconImageView.setImageResource(photoResourceID);
                    } else {
                        iconImageView.setImageResource(R.drawable.nodon_wall_switch_0);
                    }

                    button.setBackgroundResource(R.drawable.button_light_selected);
                    button.setTextColor(ContextCompat.getColor(getContext(),R.color.text_light_color));

                    selectedButton = button;
                } else {
                    button.setBackgroundResource(R.drawable.button_light_normal);
                    button.setTextColor(ContextCompat.getColor(getContext(),R.color.text_normal_color));
                }
            }
        }
    }

    /**
     * Creates the list of possible action modes.
     */
    private void loadModeActions() {
        modeActions = new ArrayList<>(0);
        modeActions.clear();
        createAction(String.valueOf(0), getContext().getString(R.string.ui7_scene_controller_no_action), modeActions);
        createAction(String.valueOf(1), getContext().getString(R.string.ui7_preset_mode_at_home), modeActions);
        createAction(String.valueOf(2), getContext().getString(R.string.ui7_preset_mode_away), modeActions);
        createAction(String.valueOf(3), getContext().getString(R.string.ui7_preset_mode_night), modeActions);
        createAction(String.valueOf(4), getContext().getString(R.string.ui7_preset_mode_vacation), modeActions);
        // Scenes are reloaded every time the modes are.
        getScenesFromBackend();
    }

    /**
     * Creates The list of possible action scenes.
     */
    private void getScenesFromBackend(){
        sceneActions = new ArrayList<>(0);
        sceneActions.clear();

        ArrayList<Integer> scenesIds_ = BackendWrapper.getInstance().cppGetScenesIdsList();

        // Scenes that are null or hidden are left out, so a saved id for them will not resolve.
        if(!CollectionUtils.isNullOrEmpty(scenesIds_)) {
            SceneComponent scene_;
            for (Integer sceneId : scenesIds_) {
                scene_ = BackendWrapper.getInstance().cppFindScene(sceneId);
                if(scene_ != null && scene_.isVisibleInUI()) {
                    createAction(String.valueOf(scene_.getM_iPK_Scene()), scene_.getM_sName(), sceneActions);
                }
            }
        }
    }

    /**
     * Adds a new action to the given action list.
     */
    private static void createAction(final String id, final String name, Collection<ControllerAction> actions) {
        ControllerAction action = new ControllerAction();
        action.setId(id);
        action.setName(name);
        actions.add(action);
    }

    /**
     * Shows properly actions when it is assigned a double shortcut for the selected button.
     */
    private void showDoubleAction(String simpleAction, String doubleAction) {
        doubleActionLayout.setVisibility(View.VISIBLE);
        bindActionToView(simpleAction, simpleActionTextView);
        bindActionToView(doubleAction, doubleActionTextView);
    }

    /**
     * Shows properly actions when it is assigned a simple shortcut for the selected button.
     */
    private void showSingleAction(String simpleAction) {
        doubleActionLayout.setVisibility(View.GONE);
        bindActionToView(simpleAction, simpleActionTextView);
    }

    /**
     * This method will update the action list view header with the current mapping.
     * @param hasDouble Determines if there is a mapping to a double action.
     * @param shortcuts Shortcuts.
     * @param position Position on the shortcuts list to update.
     * @param selectedButton ID of the selected button.
     */
    private void updateActionLabels(boolean hasDouble, List<String> shortcuts, int position, String selectedButton) {
        String firstButtonString = shortcuts.get(position);
        if (!TextUtils.isEmpty(firstButtonString)){
            // Everything before "=" is the button key; for "2=0-1" that is "2".
            String key = firstButtonString.substring(0, firstButtonString.indexOf("="));
            String firstButtonText = buttonMappings.get(key);
            // An unmapped key gives a null name, so getIdentifier returns 0 and getString throws.
            String firstButtonResponseText = getResources().getString(getStringId(firstButtonText))
                    .replace("_BUTTON_NUMBER_", selectedButton);

            firstActionTextView.setText(firstButtonResponseText);
        }
        if (hasDouble) {
            String secondButtonString = shortcuts.get(position + 1);
            if (!TextUtils.isEmpty(secondButtonString)){
                String key = secondButtonString.substring(0, secondButtonString.indexOf("="));
                String secondButtonText = buttonMappings.get(key);
                String secondButtonResponseText = getResources().getString(getStringId(secondButtonText))
                        .replace("_BUTTON_NUMBER_", selectedButton);

                secondActionTextView.setText(secondButtonResponseText);
            }
        }
    }

    /**
     * This method returns the stringId that corresponds to a text.
     * @param stringName String name to be found within Strings resource file.
     * @return id of the string.
     */
    private int getStringId (String stringName){
        // A name not present among the string resources returns 0.
        return getResources().getIdentifier(stringName, "string", getContext().getPackageName());
    }

    /**
     * This method transforms a string based on a pattern and creates the proper text to
     * show using the proper format.
     *
     * @param action The pattern used to bind the action to a view.
     * @param view TextView to be bound.
     */
    private void bindActionToView(final String action, TextView view) {
        boolean isSceneAction = false;
        String childString = action.substring(action.indexOf("=") + 1);
        String[] splitString = childString.split("-");

        ControllerAction found = null;
        // If shortcut string equals "0" then the mode is checked.
        if (splitString[0].equals("0")) {
            // An entry with no "-" throws an index exception here.
            found = findActionById(splitString[1], modeActions);
        } else {
            found = findActionById(splitString[0], sceneActions);
            isSceneAction = true;
        }

        if (found != null) {
            // The id must be numeric, or valueOf throws.
            setActionText(view, isSceneAction, Integer.valueOf(found.getId()), found.getName());
        }

        // The tag keeps the raw shortcut so that a click can reopen the picker for it.
        view.setTag(action);
    }

    /**
     * This method will set the string in the view based on the data retrieved from the shortcut.
     *
     * @param view TextView to be set with the action mapping.
     * @param isSceneAction Determines if the action is a scene change or a mode change.
     * @param actionId Short id of the action to find.
     * @param name Complete name of the action.
     */
    private void setActionText(TextView view, boolean isSceneAction, int actionId, String name) {
        String text = String.format("%s %s",
                getContext().getString(R.string.ui7_scene_controller_active_mode), name);

        // Id 0 means no action for both modes and scenes, and it overrides the prefix.
        if (actionId == 0) {
            text = getContext().getString(R.string.ui7_scene_controller_no_action);
        } else if (isSceneAction) {
            text = String.format("%s %s",
                    getContext().getString(R.string.ui7_scene_controller_active_scene), name);
        }

        view.setText(text);
    }

    /**
     * This method performs a search in the action collection based on a given id.
     *
     * @param id Action ID. It can be a Scene or a mode.
     * @param actions Collection of actions.
     * @return The action with the desired ID.
     */
    public static ControllerAction findActionById(final String id, Iterable<ControllerAction> actions) {
        ControllerAction result = null;
        // Every action is scanned, so with duplicate ids the last one wins; no match returns null.
        for (ControllerAction action : actions) {
            if (action.getId().equals(id)) {
                result = action;
            }
        }
        return result;
    }

    /**
     * This method will load the saved shortcuts by reading the device variables.
     */
    private void loadShortcuts() {
        // Mode and scene lists are rebuilt on each load, including from setDevice.
        loadModeActions();
        if(device != null) {
            deviceNameView.setDeviceName(device.getM_sName());
            if (device.getM_mapVariables().containsKey("urn:micasaverde-com:serviceId:SceneController1")) {
                shortcuts = new ArrayList<>();
                // If there is no configuration saved, a default shortcut is set for all buttons.
                String currentValue = ((HashMap)device.getM_mapVariables().get("urn:micasaverde-com:serviceId:SceneController1")).get("SceneShortcuts") != null ? String.valueOf(((HashMap)device.getM_mapVariables().get("urn:micasaverde-com:serviceId:SceneController1")).get("SceneShortcuts")) : "1=0-0,2=0-0,4=0-0,5=0-0";
                // shortcuts is replaced only when the service exists; otherwise the previous list
                // is kept.
                shortcuts = new ArrayList<>(Arrays.asList(currentValue.split(",")));
            }
        }
    }

    @Override
    public void setDevice(DeviceComponent pdc) {
        device = pdc;
        loadShortcuts();

        // Re-clicking the selected button refreshes its labels from the newly loaded shortcuts.
        if (selectedButton != null) selectedButton.performClick();
    }

    /**
     * Method used to define how many buttons does the device have.
     *
     * @return Quantity of buttons of the device.
     */
    private int getNumButtons() {
        int result;
        if (!TextUtils.isEmpty(buttonMapping)){
            String[] buttonMappingStringValues = buttonMapping.split(",");

            if (buttonMappingStringValues.length > 1){
                String lastButtonMappingStringValues = buttonMappingStringValues[buttonMappingStringValues.length - 1];
                // Only the first character of the last entry is read, so for "1,2,3,4" the result
                // is 4, and counts above 9 are not handled.
                result = Integer.parseInt(String.valueOf(lastButtonMappingStringValues.charAt(0)));
                hasDoubleAction = true;
                doubleActionLayout.setVisibility(VISIBLE);
            } else {
                String buttonString = buttonMappingStringValues[0];
                // A single entry must be a whole integer, or parsing throws.
                result = Integer.valueOf(buttonString);
                hasDoubleAction = false;
                doubleActionLayout.setVisibility(GONE);
            }
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Open a pick action dialog.
     */
    private void openPickerDialog(final String shortcut) {
        // Shortcuts that are empty or stored as the text "null" do not open the picker.
        if (TextUtils.isEmpty(shortcut) || shortcut.equalsIgnoreCase("null")) {
            return;
        }

        ActionPickerDialog dialog = new ActionPickerDialog();
        dialog.setModeActions(modeActions);
        dialog.setSceneActions(sceneActions);
        dialog.setPickActionListener(pickListener);
        dialog.setShortcut(shortcut);

        ((FragmentActivity) getContext()).getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "dialog")
                .commitAllowingStateLoss();
    }

    /**
     * This method will send shortcuts to be saved in the backend.
     */
    private void saveShortcuts() {
        // The cast assumes PluginsActivity, which bindViews checked when the view was set up.
        PluginsFragment frag = ((PluginsActivity) getContext()).getPluginsFragment();
        if(frag != null) {
            frag.sendCommand(device.getM_iPK_Device(),"urn:micasaverde-com:serviceId:SceneController1",
                    "SceneShortcuts",getShortcuts());
        }
    }

    /**
     * Returns shortcuts without brackets and spaces in order to be sent properly to the backend.
     *
     * @return Shortcuts parsed to string with no brackets.
     */
    private String getShortcuts() {
        // ArrayList.toString gives "[a, b]"; this turns it into "a,b", so spaces inside entries
        // are removed too.
        return shortcuts.toString().replace(" ", "").replace("[", "").replace("]", "");
    }
}
