/*
 * Turns one wizard Step into a BaseStepItem whose page items are text, inline-navigation, image
 * and check-box entries. createStepItem first writes the unresponsive plugin id into matching
 * button commands. collectPageItems then builds each kind of item separately, joins the lists and
 * sorts them by id. Text containing "a href" becomes a check box, other text becomes a plain text
 * item, and Text entries with both fields empty are dropped. fetchImageBaseUrl separately supplies
 * the image base URL, either built locally or requested from the controller.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import android.text.TextUtils;

import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.wizard.contract.items.BasePageItem;
import com.prilenia.ui8.adddevice.wizard.contract.items.CheckBoxItem;
import com.prilenia.ui8.adddevice.wizard.contract.items.ImagePageItem;
import com.prilenia.ui8.adddevice.wizard.contract.items.InlinePageItem;
import com.prilenia.ui8.adddevice.wizard.contract.items.TextPageItem;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.wizarddata.DeviceWizardUrlHelper;
import com.lordemex.data.service.mios.models.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitImage;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitTextContent;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.Step;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommand;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommandAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

final class WizardPageItemFactory {

    private static List<BasePageItem> buildTextPageItems(Step step){
        // toList emits one list even when the source is empty, so the result is the flattened
        // items of every text group, or an empty list.
        return Observable.from(step.textContent)
                .map(WizardPageItemFactory::buildTextItems).flatMapIterable(list -> list)
                .cast(BasePageItem.class).toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    private static TextPageItem createTextItem(Text text, int staticGroup){
        // A Text is kept when either langTag or text is non-empty. Only when both are empty is
        // null returned, and the callers filter that null out.
        if(TextUtils.isEmpty(text.langTag) && (TextUtils.isEmpty(text.text)))
            return null;
        return new TextPageItem(staticGroup, text);
    }

    private static List<TextPageItem> buildTextItems(KitTextContent textContent){
        return Observable.from(textContent.group_text)
                .map(text -> createTextItem(text, textContent.staticGroup))
                .filter(item -> item != null && !item.text.text.contains("a href"))
                .toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    private static List<BasePageItem> buildImageItems(Step step, String urlBase, boolean useLocalImage){
        // A step without images yields an empty list rather than null, so collectPageItems can add
        // the result directly.
        if(step.images == null)
            return new ArrayList<>();
        List<BasePageItem> imageList = new ArrayList<>();
        for(KitImage kitImage : step.images){
            // An image with a groupImage gets a URL. An image without one is kept only as a
            // spinner placeholder when its type equals "spinner_1", ignoring case. Any other image
            // is skipped.
            if(!TextUtils.isEmpty(kitImage.groupImage))
                imageList.add(createImagePageItem(kitImage, urlBase, useLocalImage));
            else if(kitImage.type != null && kitImage.type.equalsIgnoreCase("spinner_1"))
                imageList.add(new ImagePageItem(kitImage.staticGroup, "", true));
        }
        return imageList;
    }

    private static ImagePageItem createImagePageItem(KitImage kitImage, String urlBase, boolean useLocalImage){
        final String imageUrl = buildImageUrl(kitImage.groupImage, urlBase, useLocalImage);
        return new ImagePageItem(kitImage.staticGroup, imageUrl, false);
    }

    private static String buildImageUrl(String groupImage, String host, boolean useLocalImage){
        // For host H and groupImage a.png, local mode gives H/wizard_resources/a.png; otherwise
        // the result is H/skins/default/img/wizard/wizard_v3_images/a.png.
        return useLocalImage ? String.format("%1$s/wizard_resources/%2$s", host, groupImage) :
                String.format("%1$s/skins/default/img/wizard/wizard_v3_images/%2$s", host, groupImage);
    }

    static Observable<String> fetchImageBaseUrl(String urlBase, String kitId, boolean useLocalImage, String ip, int ipPort){
        // Local mode builds the base URL from the hub address and port without a request;
        // otherwise the controller is asked. Without a controller, the returned Observable
        // completes without emitting any value.
        if(useLocalImage)
            return Observable.just(DeviceWizardUrlHelper.getImageBaseUrl(ip, kitId, ipPort));
        final Controller controller = Injection.provideController();
        if(controller != null){
            return controller.getControllerConnectionService()
                    .executeControllerRequest(controllerRequests -> controllerRequests.getWizardPictureBaseUrl(urlBase));
        }
        return Observable.empty();
    }

    private static boolean isStepId(Step item, int step){
        return item.id == step;
    }

    private static List<BasePageItem> buildInlineNavigationItems(Step step){
        List<KitInlineNavigation> stepInlineNavigation = step.inlineNavigations;
        // A step without inline navigation gives an empty list.
        if(stepInlineNavigation == null)
            return new ArrayList<>();
        return Observable.from(stepInlineNavigation)
                .map(WizardPageItemFactory::buildInlineItems).flatMapIterable(list -> list)
                .cast(BasePageItem.class).toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    private static List<InlinePageItem> buildInlineItems(KitInlineNavigation inlineNavigation){
        // Wraps the single text, so the list holds one item, or none when both text fields are
        // empty.
        return Observable.just(inlineNavigation.text)
                .map(text -> createInlineItem(text, inlineNavigation.staticGroup, inlineNavigation.navigationId))
                .filter(item -> item != null)
                .toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    static String extractQuotedValue(String string){
        // Empty or null input returns "". Otherwise the string needs two single quotes. For
        // example, "set 'abc' now" gives firstIndex 4, leaving "abc' now"; secondIndex is then 3
        // and the result is "abc". With fewer quotes, substring receives -1 and throws.
        if(TextUtils.isEmpty(string))
            return "";
        int firstIndex = string.indexOf("'");
        string = string.substring(firstIndex + 1);
        int secondIndex = string.indexOf("'");
        return string.substring(0, secondIndex);
    }

    private static List<CheckBoxItem> buildCheckBoxItems(KitTextContent textContent, boolean isRequired){
        return Observable.from(textContent.group_text)
                .map(text -> createCheckBoxItem(textContent.staticGroup, text, isRequired))
                .filter(item -> item != null && item.label.text.contains("a href"))
                .toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    private static CheckBoxItem createCheckBoxItem(int staticGroup, Text text, boolean isRequired){
        if(TextUtils.isEmpty(text.langTag) && (TextUtils.isEmpty(text.text)))
            return null;
        return new CheckBoxItem(staticGroup, text, isRequired);
    }

    private static List<BasePageItem> buildCheckBoxPageItems(Step step){
        // Every check box built for the step carries the step's isRequired flag.
        return Observable.from(step.textContent)
                .map(text -> buildCheckBoxItems(text, step.isRequired)).flatMapIterable(list -> list)
                .cast(BasePageItem.class).toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    private static InlinePageItem createInlineItem(Text text, int staticGroup, int navigationId){
        if(TextUtils.isEmpty(text.langTag) && (TextUtils.isEmpty(text.text)))
            return null;
        return new InlinePageItem(staticGroup, text, navigationId);
    }

    private static void injectUnresponsiveDeviceId(Step step, String unresponsiveId){
        // Edits the given Step's button commands in place, so every holder of this Step sees the
        // change. Buttons without commands are skipped.
        Observable.from(step.buttons).forEach(button -> {
            if(button.buttonCommand == null)
                return;
            for(VeraWizardCommand command : button.buttonCommand){
                if (command.action.type == VeraWizardCommandAction.WizardCommandActionType.ACTION_DELETE_UNRESPONSIVE_DEVICE)
                    command.action.argument = unresponsiveId;
            }
        });
    }

    private static List<BasePageItem> collectPageItems(Step step, String urlBase, boolean useLocalImage){
        List<BasePageItem> textItems = buildTextPageItems(step);
        List<BasePageItem> inlineItems = buildInlineNavigationItems(step);
        List<BasePageItem> imageItems = buildImageItems(step, urlBase, useLocalImage);
        List<BasePageItem> checkBoxItems = buildCheckBoxPageItems(step);
        // Items are appended in the order text, inline, image, check box. Collections.sort is
        // stable, so after sorting by id, items with equal ids keep this order.
        List<BasePageItem> allItems = new ArrayList<>();
        allItems.addAll(textItems);
        allItems.addAll(inlineItems);
        allItems.addAll(imageItems);
        allItems.addAll(checkBoxItems);
        //order items
        Collections.sort(allItems, new PageItemComparator());
        return allItems;
    }

    static BaseStepItem createStepItem(String urlBase, Step step, String host, int selectStep, String unresponsivePluginId, boolean useLocalImages){
        //fill in plugin id as argument of the delete-unresponsive-device actions
        injectUnresponsiveDeviceId(step, unresponsivePluginId);
        // urlBase is stored in the BaseStepItem, while host is the base for image URLs. The item
        // is flagged when the step id equals selectStep.
        return new BaseStepItem(urlBase, step, collectPageItems(step, host, useLocalImages), isStepId(step, selectStep));
    }

    private static class PageItemComparator implements Comparator<BasePageItem> {

        @Override
        public int compare(BasePageItem s1, BasePageItem s2){
            // Sorts in ascending id order. Equal ids compare as 0, so the stable sort leaves them
            // as appended.
            if(s1.id != s2.id)
                return Integer.compare(s1.id, s2.id);
            return 0;
        }

    }

    enum VisibilityMode {
        INCLUDE,
        EXCLUDE,
        IDLE
    }

}
