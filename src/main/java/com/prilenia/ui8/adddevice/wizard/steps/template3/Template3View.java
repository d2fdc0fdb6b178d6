/*
 * Lists what the presenter can ask of the template-3 step screen: the room dropdown, header, name
 * field, error text, busy state, navigation, and opening dialogs or external pages. It also
 * declares getString, so the presenter can resolve string resources, and a fragment meets that
 * need through its own getString.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template3;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.inclusion.step.StepView;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;

import java.util.List;

public interface Template3View extends StepView, ValueHandler<KitButton> {
	/**
	 * selectedIndex is a position in rooms; the fragment shows a null room as the "no room" label.
	 */
	void setRooms(List<Room> rooms, int selectedIndex);

	void setHeaderStyle(int titleResId, int chimesResId, boolean visible);

	void setName(String name);

	void openChimesUrl();

	void showNewRoomDialog();

	String getString(int resId);

	void openRemoteInstructions();

	void onNextClicked();

	void onSkipClicked();

	/**
	 * Null clears the message; otherwise the value is a string resource id.
	 */
	void setSubtitle(Integer subtitleText);

	void setLoading(boolean isLoading);
}
