/*
 * Lets the user pick one event of a device as a scene trigger and saves it as a Trigger. When the
 * view is created, setUpViews reads a device id and an optional existing Trigger from the host
 * activity's intent extras, then loads the device through the repository. onDeviceLoaded first
 * restores the selection from that trigger, then builds the event list. Tapping an event row
 * stores it and resets the argument state, and the public setters let other code supply the
 * argument value, range and comparison. The validate button checks integer arguments, then
 * saveTrigger builds the Trigger, hands it to SceneEditor and closes the screen.
 */
package com.prilenia.scenes.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prilenia.actionbuilder.DeviceEventListBuilder;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.actionbuilder.TriggerText;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.core.viewmodel.ResourceUtils;
import com.prilenia.scene.model.TriggerItem;
import com.prilenia.scene.trigger.ItemTriggerKind;
import com.prilenia.scenes.activities.SelectDeviceActivity;
import com.prilenia.scenes.adapters.EventAdapter;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Argument;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.AllowedArgumentValue;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.EventArgument;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.StaticDataEvent;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.lordemex.domain.util.AppRxSchedulers;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class EventsFragment extends Fragment {
   /**
    * Null until the repository load succeeds; bindDeviceData returns early while it is null, while
    * saveTrigger and getHttpDevice dereference it directly.
    */
   private DeviceWithStaticData device;
   /**
    * The trigger being edited, read from the "TriggerParam" extra; when it is absent,
    * applyTriggerItem does nothing and the screen starts with no event selected.
    */
   private Trigger triggerParam;
   private TextView deviceTitleView;
   private EventAdapter adapter;
   private StaticDataEvent selectedEvent;
   private AllowedArgumentValue selectedArgumentValue;
   private String comparison;
   /**
    * Filled from the edited trigger's first argument or through setArgumentValue; for integer
    * arguments it is either a single number or a "from|to" pair.
    */
   private String argumentValue;
   /**
    * Expected as "low|high"; the validate listener splits it on the pipe to bound a "from|to"
    * argument value.
    */
   private String valueRange;

   /**
    * Id of the chosen event, with empty meaning none chosen yet; the row click compares against it
    * so that tapping the already chosen event does not wipe entered arguments.
    */
   private String template = "";
   private DeviceEventListBuilder eventHelper;
   private ListView triggerListView;

   private AlertMessageDialog errorDialog;
   private Button validateButton;

   @Inject
   DeviceRepository deviceRepository;

   @Inject
   AppRxSchedulers schedulers;

   private View progressLayout;
   private void setProgressVisibility(boolean isVisible) {
      progressLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
   }
   /**
    * Builds the rows from the device's static data; when an event was restored from an edited
    * trigger, the adapter is filtered by its template so that event is shown. It reads
    * selectedEvent and template, so it must run after applyTriggerItem.
    */
   private void bindDeviceData() {
      if (device == null) return;
      deviceTitleView.setText(String.format("%s %s...",
              getString(R.string.ui7_scenes_create_trigger_type_device_whenever), device.getDevice().name));
      //Initialize event helper to build list items
      eventHelper = new DeviceEventListBuilder(device);

      eventHelper.buildItems();

      adapter = new EventAdapter(getActivity());
      adapter.setEvents(eventHelper.getItems());
      if (selectedEvent != null) {
         adapter.setFilterText(template);
      }
      triggerListView.setAdapter(adapter);
      triggerListView.setOnItemClickListener(onItemClickListener);
   }

   private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // Only rows whose view type matches the event kind react; any other row type is ignored.
         if (adapter.getItemViewType(position) == ItemTriggerKind.ITEM_TRIGGER_EVENT.getCode()) {
            StaticDataEvent newEvent = (StaticDataEvent) ((TriggerItem) adapter.getItem(position)).getData();
            // Only a different event resets the argument state through updateSelectedEvent;
            // re-tapping the same event keeps the values but still enables validation.
            if (!template.equals(newEvent.id)) {
               template = newEvent.id;
               updateSelectedEvent(newEvent);

               adapter.setFilterText(newEvent.id);
               adapter.notifyDataSetChanged();
               updateValidateButton();
            }
            validateButton.setEnabled(true);
         }
      }
   };

   /**
    * Restores state from the edited trigger: the event found from its template, the value and
    * comparison of its first argument, and the allowed value matching that value when the event
    * argument exists and the value is non-empty.
    */
   private void applyTriggerItem(StaticDataItem item) {
      if (triggerParam == null) return;
      selectedEvent = TriggerText.findEventForTrigger(triggerParam, item);
      template = triggerParam.getTemplate();
      EventArgument argument = TriggerText.findEventArgument(triggerParam.getTemplate(), selectedEvent);
      if (!triggerParam.getArguments().isEmpty()) {
         Argument typedArgument = triggerParam.getArguments().get(0);
         argumentValue = typedArgument.getValue();
         comparison = typedArgument.getComparison();
      }

      if (argument != null && !TextUtils.isEmpty(argumentValue)) {
         selectedArgumentValue = TriggerText.findAllowedValue(argument, argumentValue);
      }
      validateButton.setEnabled(true);
   }

   /**
    * The order matters: applyTriggerItem sets selectedEvent and template before bindDeviceData
    * reads them to decide on filtering.
    */
   private void onDeviceLoaded(DeviceWithStaticData device) throws Exception {
      this.device = device;
      applyTriggerItem(device.getStaticDataItem());
      bindDeviceData();
      setProgressVisibility(false);
   }

   /**
    * A failed load only hides the progress and prints the trace, so the list stays empty and the
    * validate button stays disabled.
    */
   private void onDeviceLoadError(Throwable throwable) throws Exception {
      setProgressVisibility(false);
      throwable.printStackTrace();
   }

   private void initViews(View view) {
      TextView titleView = view.findViewById(R.id.titleTextView);
      deviceTitleView = view.findViewById(R.id.deviceTitle);
      triggerListView = view.findViewById(R.id.listView);
      titleView.setText(R.string.ui7_scenes_trigger_type_device_trigger);
      progressLayout = view.findViewById(R.id.progressLayout);

      validateButton = view.findViewById(R.id.validateButton);
      // Stays disabled until an event is tapped or restored from an edited trigger.
      validateButton.setEnabled(false);
   }


   /**
    * A null id skips the load entirely. The subscription goes into disposables so it is cleared
    * with the view, and results are observed on the main scheduler because the callbacks touch
    * views.
    */
   private void loadDevice(String deviceId) {
      if (deviceId == null) return;
      setProgressVisibility(true);
      RxSubscriptionsKt.addTo(deviceRepository.getDeviceById(deviceId)
         .observeOn(schedulers.getMain())
         .subscribe(
              device -> onDeviceLoaded(device),
              throwable -> onDeviceLoadError(throwable)
         ), disposables);
   }

   private void updateValidateButton() {
      if (selectedEvent != null) {
         validateButton.setVisibility(View.VISIBLE);
      } else {
         validateButton.setVisibility(View.GONE);
      }
   }

   /**
    * Needs device and selectedEvent to be set. The name is taken first from the argument's
    * human-friendly text, is then overwritten by the resolved text of the selected allowed value,
    * and falls back to the resolved event label only if it is still empty.
    */
   private void saveTrigger() {
      Trigger newTrigger = new Trigger();
      newTrigger.setDeviceId(device.getDevice().id);
      newTrigger.setTemplate(template);

      if (selectedEvent.atomSceneType != null) {
         newTrigger.setAtomSceneType(selectedEvent.atomSceneType);
      }
      newTrigger.setArmedState(selectedEvent.isArmedState);
      newTrigger.setAtomTriggers(selectedEvent.atomTriggers);
      newTrigger.setText(selectedEvent.label);


      if (selectedEvent.argumentList != null && !selectedEvent.argumentList.isEmpty()) {
         EventArgument event = selectedEvent.argumentList.get(0);
         Argument argument = new Argument();
         argument.setValue(argumentValue);
         argument.setId(event.id);
         argument.setSceneField(event.sceneField);

         if (event.humanFriendlyText != null) {
            if (event.humanFriendlyText.text != null) {
               newTrigger.setName(event.humanFriendlyText.text);
            }
         }

         if (selectedArgumentValue != null &&
                 selectedArgumentValue.text != null && selectedArgumentValue.text.text != null) {
            if (getContext() != null) {
               newTrigger.setName(ResourceUtils.resolveString(getContext(),
                     selectedArgumentValue.text.langTag,
                     selectedArgumentValue.text.text));
            }
            // For the literal PIN code text, the key is stored. Otherwise the value is stored,
            // falling back to the key when the value is null; for example, an allowed value with a
            // null value and key "3" stores "3".
            if (selectedArgumentValue.text.text.contains("PIN Code #_ARGUMENT_VALUE_")) {
               argument.setValue(selectedArgumentValue.key);
            } else {
               if (selectedArgumentValue.value != null) {
                  argument.setValue(selectedArgumentValue.value);
               } else {
                  argument.setValue(selectedArgumentValue.key);
               }
            }
         }

         if (!TextUtils.isEmpty(comparison)) {
            argument.setComparison(comparison);
         }
         // Only the event's first argument is ever written into the trigger.
         newTrigger.getArguments().add(argument);
      }

      if (TextUtils.isEmpty(newTrigger.getName())) {
         if (getContext() != null) {
            if (selectedEvent.label != null && selectedEvent.label.text != null) {
               newTrigger.setName(ResourceUtils.resolveString(getContext(),
                     selectedEvent.label.langTag,
                     selectedEvent.label.text));
            }
         }
      }

      // The trigger reaches the scene only through SceneEditor; this screen keeps no copy.
      SceneEditor.getInstance().addTrigger(newTrigger);
      // Step 1 rebuilds its list on resume while the editable flag is set.
      SceneEditor.getInstance().setEditable(true);
      // When the selection activity's static instance is set, both activities finish, the
      // reference is cleared, and any exception is swallowed; otherwise the host returns RESULT_OK
      // with an empty intent.
      if (SelectDeviceActivity.instance != null) {
         try {
            getActivity().finish();
            SelectDeviceActivity.instance.finishWithResult();
            SelectDeviceActivity.instance = null;
         } catch (Exception e) {
//Do nothing
         }
      } else {
         Intent output = new Intent();
         getActivity().setResult(Activity.RESULT_OK, output);
         getActivity().finish();
      }
   }

   /**
    * Checks only apply when the event's first argument has dataType "i4" (case-insensitive); any
    * other event saves straight away. A plain integer is checked against a fixed 1..99 bound for
    * BatteryLevel, or otherwise against whichever of minValue and maxValue parse as integers.
    */
   private final View.OnClickListener onValidateClickListener = v -> {
      if (selectedEvent.argumentList != null && !selectedEvent.argumentList.isEmpty()) {
         EventArgument argument = selectedEvent.argumentList.get(0);
         if ("i4".equalsIgnoreCase(argument.dataType)) {
            if (!NumberUtils.isInteger(argumentValue)) {
               // a non-numeric value must be a "from|to" range
               if (argumentValue == null || !argumentValue.contains("|")) {
                  showError(getString(R.string.ui7_scenes_invalid_event_arguments));
                  return;
               } else {
                  String[] valueRanges = valueRange.split("\\|");
                  String[] argumentValues = argumentValue.split("\\|");
                  // A range passes only with exactly two non-empty integer parts where low <= from
                  // <= to <= high. For example, with valueRange "0|100", "20|50" passes, "60|50"
                  // fails because from exceeds to, and "20|150" fails on the upper bound.
                  if (argumentValues.length != 2 ||
                        argumentValues[0].length() == 0 ||
                        argumentValues[1].length() == 0 ||
                        !NumberUtils.isInteger(argumentValues[0]) || !NumberUtils.isInteger(argumentValues[1]) ||
                        Integer.valueOf(argumentValues[0]) < Integer.valueOf(valueRanges[0]) ||
                        Integer.valueOf(argumentValues[0]) > Integer.valueOf(argumentValues[1]) ||
                        Integer.valueOf(argumentValues[1]) > Integer.valueOf(valueRanges[1])) {

                     // The message names the allowed bounds taken from valueRange, not from the
                     // entered value.
                     showError(String.format("%s%n%s %s - %s", getString(R.string.ui7_invalid_input),
                           getString(R.string.ui7_scenes_enter_numeric_value_in_range),
                           valueRanges[0], valueRanges[1]));
                     return;
                  }
               }
            } else {
               int intArgumentValue = Integer.valueOf(argumentValue);
               boolean isMinValid = NumberUtils.isInteger(argument.minValue);
               boolean isMaxValid = NumberUtils.isInteger(argument.maxValue);

               // The BatteryLevel bound takes precedence, so that argument's minValue and maxValue
               // are never consulted.
               if (argument.name.equals("BatteryLevel") && (intArgumentValue < 1 || intArgumentValue > 99)) {
                  showError(getString(R.string.ui7_value_battery_level));
                  return;
               } else if (isMinValid && isMaxValid) {
                  int min = NumberUtils.parseInt(argument.minValue, 0);
                  int max = NumberUtils.parseInt(argument.maxValue, 100);
                  if (intArgumentValue < min || intArgumentValue > max) {
                     showError(getString(R.string.ui7_scenes_invalid_event_arguments));
                     return;
                  }
               } else if (isMinValid) {
                  int min = NumberUtils.parseInt(argument.minValue, 0);
                  if (intArgumentValue < min) {
                     showError(getString(R.string.ui7_scenes_invalid_event_arguments));
                     return;
                  }
               } else if (isMaxValid) {
                  int max = NumberUtils.parseInt(argument.maxValue, 100);
                  if (intArgumentValue > max) {
                     showError(getString(R.string.ui7_scenes_invalid_event_arguments));
                     return;
                  }
               }
            }
         }
      }
      saveTrigger();
   };

   /**
    * The listener is attached before the extras check; a missing activity, intent or extras stops
    * before any load, leaving the list empty.
    */
   private void setUpViews() {
      validateButton.setOnClickListener(onValidateClickListener);

      if (getActivity() == null || getActivity().getIntent() == null || getActivity().getIntent().getExtras() == null)
         return;
      Bundle extras = getActivity().getIntent().getExtras();

      String deviceParam = extras.getString("DeviceParam");
      triggerParam = extras.getParcelable("TriggerParam");

      loadDevice(deviceParam);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Injection runs here and again in onCreate, so deviceRepository and schedulers are set
      // before onViewCreated calls loadDevice.
      DependencyProvider.instance.getAppComponent().injectEvents(this);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      DependencyProvider.instance.getAppComponent().injectEvents(this);
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_events, container, false);
   }

   /**
    * Cleared rather than disposed in onDestroyView and onDetach, so the same container still
    * accepts new subscriptions if the view is created again.
    */
   private CompositeDisposable disposables = new CompositeDisposable();

   @Override
   public void onDestroyView() {
      disposables.clear();
      super.onDestroyView();
   }

   @Override
   public void onDetach() {
      super.onDetach();
      disposables.clear();
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      initViews(view);
      setUpViews();
   }

   /**
    * A previous dialog is dismissed only while it is showing and the fragment is not detached; a
    * new dialog is always created, and its text is set after show.
    */
   private void showError(String errorMessage) {
      if (!isDetached() && errorDialog != null && errorDialog.isShowing()) {
         errorDialog.dismiss();
         errorDialog = null;
      }
      errorDialog = new AlertMessageDialog(getActivity());
      errorDialog.show();
      errorDialog.setTitleAndMessage(getString(R.string.ui7_error), errorMessage);
   }

   /**
    * Clears every argument value left from the previous event, then preselects the allowed value
    * equal to the argument's default (ignoring case); if several match, the last one wins.
    */
   private void updateSelectedEvent(StaticDataEvent selectedEvent) {
      this.selectedEvent = selectedEvent;
      selectedArgumentValue = null;
      comparison = null;
      argumentValue = null;

      if (selectedEvent.argumentList != null && !selectedEvent.argumentList.isEmpty()) {
         EventArgument argument = selectedEvent.argumentList.get(0);
         if (!argument.allowedArgumentValues.isEmpty()) {
            for (AllowedArgumentValue allowedArgument : argument.allowedArgumentValues) {
               if (allowedArgument.value != null && allowedArgument.value.equalsIgnoreCase(argument.defaultValue)) {
                  selectedArgumentValue = allowedArgument;
               }
            }
         }


         if (!TextUtils.isEmpty(argument.comparison)) {
            // The first entry of a comma-separated list becomes the default; for example, "a,b"
            // yields "a", and a value with no comma is taken as it is.
            comparison = argument.comparison.split(",")[0];
         }

      }
   }

   /**
    * Lets other code feed the value that validation and saveTrigger read; updateSelectedEvent
    * resets it to null whenever a different event is chosen.
    */
   public void setArgumentValue(String argumentValue) {
      this.argumentValue = argumentValue;
   }

   public HttpDevice getHttpDevice() {
      return device.getDevice();
   }

   public void setValueRange(String valueRange) {
      this.valueRange = valueRange;
   }

   /**
    * Overrides the allowed value that saveTrigger uses for both the trigger name and the stored
    * argument value.
    */
   public void setSelectedArgumentValue(AllowedArgumentValue selectedArgumentValue) {
      this.selectedArgumentValue = selectedArgumentValue;
   }

   public DeviceWithStaticData getDevice() {
      return device;
   }

   public void setComparison(String comparison) {
      this.comparison = comparison;
   }

   public String getArgumentValue() {
      return argumentValue;
   }

   public AllowedArgumentValue getSelectedArgumentValue() {
      return selectedArgumentValue;
   }

   public String getComparison() {
      return comparison;
   }

   /**
    * Reads the view's state, so it is only valid after initViews has run.
    */
   public boolean isProgressVisible() {
      return progressLayout.getVisibility() == View.VISIBLE;
   }
}
