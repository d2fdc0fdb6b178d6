/*
 * Turns a wizard BaseStepItem into the step holder that renders it. createStep first builds the
 * shared pieces, which are the inline page items and the buttons. One listener object serves as
 * the inline-navigation receiver and the button handler, and also as the install view when it is
 * an InstallPresenter. The step's template number then picks the holder class. Install steps
 * rebuild their buttons so that install-plugin buttons start disabled when the page has check
 * boxes, and camera templates get their texts from createCameraItem. Every list is built with a
 * blocking RxJava pipeline that runs on the caller's thread.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import android.content.Context;

import androidx.databinding.Observable;

import com.prilenia.core.AppUtils;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;
import com.prilenia.core.viewmodel.HtmlUtils;
import com.prilenia.core.viewmodel.ResourceUtils;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.DeviceImageItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.HtmlTextItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.InlineNavigationItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.InputFieldItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.LabelItemViewModel;
import com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder;
import com.prilenia.ui8.adddevice.accesspoint.AccessPointsStepViewModel;
import com.prilenia.ui8.adddevice.authorization.ButtonsStepViewModel;
import com.prilenia.ui8.adddevice.step.buttons.ButtonStepViewModel;
import com.prilenia.ui8.adddevice.camera.form.CameraFormState;
import com.prilenia.ui8.adddevice.discovery.DiscoveryViewModel;
import com.prilenia.ui8.adddevice.install.InstallPresenter;
import com.prilenia.ui8.adddevice.install.InstallView;
import com.prilenia.ui8.adddevice.install.InstallViewModel;
import com.prilenia.ui8.adddevice.selection.SelectionViewModel;
import com.prilenia.ui8.adddevice.inclusion.step.zwave.ZWaveViewModel;
import com.prilenia.ui8.adddevice.kit.WizardStepTimeouts;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.wizard.contract.items.BasePageItem;
import com.prilenia.ui8.adddevice.wizard.contract.items.CheckBoxItem;
import com.prilenia.ui8.adddevice.wizard.contract.items.ImagePageItem;
import com.prilenia.ui8.adddevice.wizard.contract.items.InlinePageItem;
import com.prilenia.ui8.adddevice.wizard.contract.items.TextPageItem;
import com.prilenia.ui8.adddevice.wizard.steps.template3.Template3ViewModel;
import com.prilenia.ui8.adddevice.wizard.steps.template7.Template7ViewModel;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.utils.MarkupUtils;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.DeviceProtocol;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommandAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;



public class WizardStepItemFactory {
    /**
     * Matches the placeholder token verbatim. createCameraItem replaces it with the value that
     * WizardStepTimeouts.getProtocolCode returns for DeviceProtocol.IP.
     */
    private static final Pattern waitPattern = Pattern.compile("_CAM_DETECT_TIME_", Pattern.LITERAL);
    private static final Pattern installPattern = Pattern.compile("_CAM_DETECT_TIME_", Pattern.LITERAL);

    public static StepItemHolder createStep(Context context, BaseStepItem step, Object listener) {
        // The listener must implement both ValueReceiver and ValueHandler, or these casts throw
        // ClassCastException; their type arguments are not checked at runtime.
        List<ItemViewModel> items = createInlineItems(context, step, listener instanceof InstallPresenter ? (InstallPresenter) listener : null, (ValueReceiver<KitInlineNavigation>) listener);
        ValueHandler<KitButton> valueHandler = (ValueHandler<KitButton>) listener;
        List<ButtonItemViewModel> buttons = createButtons(context, valueHandler, step);
        // Templates 3, 5, 20, 30, 40, 55, 60, 703 and 9 each get their own holder class, and 7 and
        // 10 share the camera holder. Any other number falls through to ZWaveViewModel with the
        // step's pairing flag. Template 60 ignores the items and buttons built above.
        switch (step.stepTemplate) {
            case 3:
                return new Template3ViewModel(step, items, buttons, null);
            case 5:
                // Install steps replace the default buttons with their own list. Unlike
                // createButtons, this list is not filtered through isDeleteUnresponsive.
                List<ButtonItemViewModel> installButtons = createInstallButtons(context, valueHandler, step, hasCheckBoxes(step));
                return new InstallViewModel(step, items, installButtons);
            case 7:  //Camera special template
            case 10:
                return createCameraItem(context, step, items, buttons);
            case 20:
                return new ButtonsStepViewModel(step, items, buttons);
            case 30:
                return new AccessPointsStepViewModel(step, items, buttons);
            case 40:
                return new SelectionViewModel(step, items, buttons);
            case 55:
                return new DiscoveryViewModel(step, items, buttons);
            case 60:
                return new CameraFormState(step);
            case 703:
                return new ButtonStepViewModel(step, items, buttons);
            case 9:
                return new com.prilenia.ui8.adddevice.template.ButtonStepViewModel(step, items, buttons);
            default:
                return new ZWaveViewModel(step, items, buttons, step.isPairingStep);
        }
    }

    public static List<ItemViewModel> createInlineItems(Context context, BaseStepItem step, InstallView installView, ValueReceiver<KitInlineNavigation> navigationListener) {
        List<ItemViewModel> items = new ArrayList<>();
        // When a headline is present it comes first, ahead of all page items.
        if (step.step.stepHeadline != null) {
            items.add(new LabelItemViewModel(ResourceUtils.resolveString(context, step.step.stepHeadline.langTag, step.step.stepHeadline.text)));
        }
        List<KitInlineNavigation> navigations = step.step.inlineNavigations;
        // Each page item maps to one view model or to null, and the filter drops the nulls while
        // keeping order. An empty pageItems list leaves only the headline, if there is one.
        items.addAll((Collection) rx.Observable.from(step.pageItems)
                .map(p -> createInlineItem(context, p, navigations, installView, navigationListener))
                .filter(Objects::nonNull)
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>()));
        return items;
    }

    private static ItemViewModel createInlineItem(Context context, BasePageItem pageItem, List<KitInlineNavigation> navigations, InstallView installView, ValueReceiver<KitInlineNavigation> navigationListener) {
        if (pageItem instanceof TextPageItem) {
            Text text = ((TextPageItem) pageItem).text;
            String value = AppUtils.getResourceString(context, text.langTag, text.text);
            // Text that is empty or only whitespace produces no item.
            if(value.trim().length() == 0) {
                return null;
            }
            return new HtmlTextItemViewModel(value);
        } else if (pageItem instanceof InlinePageItem) {
            InlinePageItem inline = (InlinePageItem) pageItem;
            Text text = inline.text;
            // The raw text has its tags replaced and is converted from HTML to plain text before
            // it is resolved against the language tag.
            String value = ResourceUtils.resolveString(context, text.langTag, HtmlUtils.fromHtml(MarkupUtils.replaceTags(text.text)).toString());
            for (KitInlineNavigation nav : navigations) {
                // The item's maxLength field is compared with each navigation id. The first
                // navigation with an equal id wins, and with no match the item is dropped.
                if (nav.navigationId == inline.maxLength) {
                    return new InlineNavigationItemViewModel(nav, value, navigationListener);
                }
            }
            return null;
        } else if (pageItem instanceof ImagePageItem) {
            ImagePageItem imageItem = (ImagePageItem) pageItem;
            return new DeviceImageItemViewModel(imageItem.imageUrl, imageItem.enabled);
        } else if (pageItem instanceof CheckBoxItem) {
            CheckBoxItem checkBox = (CheckBoxItem) pageItem;
            Text text = checkBox.label;
            String value = ResourceUtils.resolveString(context, text.langTag, text.text);
            // The checkbox becomes an input-field item built from the resolved label, the quoted
            // value extracted from the raw label text, and the checked state.
            InputFieldItemViewModel inputItem = new InputFieldItemViewModel(value, WizardPageItemFactory.extractQuotedValue(text.text), checkBox.checked);
            // Every change of editing is reported to the install view. When the listener was not
            // an InstallPresenter, installView is null and changes are ignored.
            inputItem.editing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (installView != null) {
                        installView.onInstallButtonsToggled(inputItem.editing.get());
                    }
                }
            });
            return inputItem;
        }

        return null;
    }

    private static List<ButtonItemViewModel> createButtons(Context context, ValueHandler<KitButton> valueHandler, BaseStepItem step) {
        // Keeps the buttons in the step's order and drops those for which isDeleteUnresponsive
        // returns false.
        return rx.Observable.from(step.step.buttons)
                .filter(WizardStepItemFactory::isDeleteUnresponsive)
                .map(k -> createButton(context, valueHandler, k))
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
    }

    private static List<ButtonItemViewModel> createInstallButtons(Context context, ValueHandler<KitButton> valueHandler, BaseStepItem step, boolean disableSameStep) {
        return rx.Observable.from(step.step.buttons)
                .map(k -> {
                    ButtonItemViewModel button = createButton(context, valueHandler, k);
                    // Only the first command is checked, so buttonCommand must hold at least one
                    // entry here. When the page has check boxes, a button whose first command is
                    // INSTALL_PLUGIN starts disabled, and its progress field is set to the
                    // disabled background drawable.
                    if (disableSameStep && k.buttonCommand.get(0).commandType.equals(VeraWizardCommand.VeraWizardCommandType.INSTALL_PLUGIN)) {
                        button.enabled.set(false);
                        button.progress.set(R.drawable.button_dark_disabled_background_ui8);
                    }
                    return button;
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
    }

    /**
     * The background and text color both depend on the action type of the first command.
     */
    protected static ButtonItemViewModel createButton(Context context, ValueHandler<KitButton> valueHandler, KitButton button) {
        int background = getButtonBackground(button);
        int textColor = getButtonTextColor(button);
        return new ButtonItemViewModel(button, ResourceUtils.resolveString(context, button.label.langTag, button.label.text), valueHandler, background, textColor);
    }

    /**
     * True only when a single command is both a NAVIGATION command and has the exit-wizard action
     * type.
     */
    protected static boolean isExitWizard(KitButton button) {
        for (VeraWizardCommand cmd : button.buttonCommand) {
            if (VeraWizardCommandAction.WizardCommandActionType.ACTION_EXIT_WIZARD == cmd.action.type &&
                    VeraWizardCommand.VeraWizardCommandType.NAVIGATION == cmd.commandType) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when a single command is a GATEWAY command with the INCLUDE_MODE_LPRF action type.
     */
    protected static boolean isGatewayInclude(KitButton button) {
        for (VeraWizardCommand cmd : button.buttonCommand) {
            if ((VeraWizardCommandAction.WizardCommandActionType.INCLUDE_MODE_LPRF == cmd.action.type &&
                    VeraWizardCommand.VeraWizardCommandType.GATEWAY == cmd.commandType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps a button whose commands are null or empty, or contain no delete-unresponsive action.
     * If such an action exists, the button is kept only when the first one has a non-null
     * argument. For example, commands [ACTION_GO_TO_STEP, ACTION_DELETE_UNRESPONSIVE_DEVICE with a
     * null argument] give false, so createButtons drops that button.
     */
    private static boolean isDeleteUnresponsive(KitButton button) {
        if (button.buttonCommand == null) {
            return true;
        }
        return rx.Observable.from(button.buttonCommand)
                .firstOrDefault(null,
                        cmd -> cmd.action.type == VeraWizardCommandAction.WizardCommandActionType.ACTION_DELETE_UNRESPONSIVE_DEVICE)
                .map(c -> {
                    if (c == null) {
                        return true;
                    }
                    return c.action.argument != null;
                })
                .toBlocking()
                .first();
    }

    private static int getButtonBackground(KitButton button) {
        if (button.buttonCommand != null && button.buttonCommand.size() > 0) {
            // The listed action types get the dark background. Any other type, or a button with no
            // commands, gets the light background.
            switch (button.buttonCommand.get(0).action.type) {
                default:
                    return R.drawable.button_light_selector_background_ui8;
                case CAMERA_MANUAL_INSTALL:
                case INCLUDE_MODE_LPRF:
                case ACTION_GO_TO_STEP:
                case ACTION_OPEN_PHONE_WIFI_SETTINGS:
                case ACTION_GENERATE_QR_IMAGE:
                case ACTION_GO_TO_FAILED_DISCOVER:
                    return R.drawable.button_dark_selector_background_ui8;
            }
        }
        return R.drawable.button_light_selector_background_ui8;
    }

    private static int getButtonTextColor(KitButton button) {
        if (button.buttonCommand != null && button.buttonCommand.size() > 0) {
            // The listed action types get the light text color. Every other type, and a button
            // with no commands, gets the dark text color.
            switch (button.buttonCommand.get(0).action.type) {
                default:
                    return R.color.text_dark_selector_ui8;
                case GO_TO_RESET_SCREEN:
                case ACTION_EXIT_WIZARD:
                case ACTION_GO_TO_WIZARD:
                case ACTION_DELETE_UNRESPONSIVE_DEVICE:
                    return R.color.button_text_light_selector;
            }
        }
        return R.color.text_dark_selector_ui8;
    }

    private static boolean hasCheckBoxes(BaseStepItem step) {
        // toList always emits exactly once, so first() also succeeds on an empty page list and
        // gives false.
        return rx.Observable.from(step.pageItems)
                .filter(i -> i instanceof CheckBoxItem)
                .toList()
                .map(l -> l.size() > 0)
                .toBlocking()
                .first();
    }

    private static StepItemHolder createCameraItem(Context context, BaseStepItem step, List<ItemViewModel> items, List<ButtonItemViewModel> buttons) {
        Template7ViewModel template7ViewModel = new Template7ViewModel(step, items, buttons);

        // Any button at all sets the manual-install hint. The pkDevice branches below may
        // overwrite it.
        if (!buttons.isEmpty()) {
            // quoteReplacement stops a $ or backslash in the value from being read as a group
            // reference.
            String installText = installPattern.matcher(context.getString(R.string.ui7_cam_detection_manual_install))
                    .replaceAll(Matcher.quoteReplacement(String.valueOf(WizardStepTimeouts.getProtocolCode(DeviceProtocol.IP))));

            template7ViewModel.hint.set(installText);
        }

        // The pkDevice value picks the texts, and the comparison ignores case. 1046, and 1048 on
        // new firmware, put the waiting message into statusText.
        if (step.pkDevice.equalsIgnoreCase("1046")) {
            String waitText = waitPattern.matcher(context.getString(R.string.ui8_ezviz_camera_waiting_message))
                    .replaceAll(Matcher.quoteReplacement(String.valueOf(WizardStepTimeouts.getProtocolCode(DeviceProtocol.IP))));
            template7ViewModel.statusText.set(waitText);
        } else if (step.pkDevice.equalsIgnoreCase("1048")) {
            if (ControllerUtils.isOnNewFirmware()) {
                String waitText = waitPattern.matcher(context.getString(R.string.ui8_ezviz_camera_waiting_message))
                        .replaceAll(Matcher.quoteReplacement(String.valueOf(WizardStepTimeouts.getProtocolCode(DeviceProtocol.IP))));
                template7ViewModel.statusText.set(waitText);
            } else {
                // On older firmware, the first two page items must be TextPageItems. Their plain
                // text becomes the hint and the footer, and each is set only if that many items
                // exist; otherwise an empty string is set.
                String messageText = "";
                String hintText = "";
                if (step.pageItems.size() > 0) {
                    messageText = HtmlUtils.fromHtml(((TextPageItem) step.pageItems.get(0)).text.text).toString();
                }
                if (step.pageItems.size() > 1) {
                    hintText = HtmlUtils.fromHtml(MarkupUtils.replaceTags(((TextPageItem) step.pageItems.get(1)).text.text)).toString();
                }
                template7ViewModel.statusText.set("");
                template7ViewModel.hint.set(messageText);
                template7ViewModel.footer.set(hintText);
            }
        } else if (step.pkDevice.equalsIgnoreCase("99999") || step.pkDevice.equalsIgnoreCase("99997")) {
            // 99999 and 99997 share the same texts. Both these branches and the 99998 branch blank
            // the hint, even if the manual-install hint was set above.
            template7ViewModel.message.set(context.getString(R.string.ui8_camera_pairing));
            template7ViewModel.statusText.set(context.getString(R.string.ui8_camera_warning));
            template7ViewModel.hint.set("");
        } else if (step.pkDevice.equalsIgnoreCase("99998")) {
            template7ViewModel.message.set(context.getString(R.string.ui8_pairing_the_camera));
            template7ViewModel.statusText.set(context.getString(R.string.ui8_vcam_1103_discovery));
            template7ViewModel.hint.set("");
        } else {
            // Any other pkDevice gets the generic wait text in statusText and keeps any hint set
            // above.
            String hintText = waitPattern.matcher(context.getString(R.string.ui7_camera_detection_wait_for))
                    .replaceAll(Matcher.quoteReplacement(String.valueOf(WizardStepTimeouts.getProtocolCode(DeviceProtocol.IP))));
            template7ViewModel.statusText.set(hintText);
        }
        // In every branch, the loading flag follows the step's pairing flag.
        template7ViewModel.loading.set(step.isPairingStep);
        return template7ViewModel;
    }
}
