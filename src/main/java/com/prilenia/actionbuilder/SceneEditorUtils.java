/*
 * Static helpers that read the shared SceneEditor singleton and turn its scene and users into
 * display text or parsed sets. They build a sentence naming house modes, read the scene's user ids
 * into an ordered set, join the labels of enabled users, and decode the selected house modes from
 * the scene's mode status string. The scene-based methods dereference
 * SceneEditor.getInstance().getScene() directly, so a scene must already be loaded.
 */
package com.prilenia.actionbuilder;

import android.content.Context;
import android.text.TextUtils;

import com.prilenia.housemode.settings.ControlItemsBuilder;
import com.prilenia.scene.model.OrderedItem;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.utils.ParseUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class SceneEditorUtils
{
	private static final Pattern commaPattern = Pattern.compile(",");

	/**
	 * Builds the prefix, then each mode title wrapped in spaces, with the "or" string before every
	 * title after the first and the mode suffix after the last. For two modes A and B the result
	 * is prefix + " A " + or + " B " + suffix. An empty collection returns only the prefix.
	 */
	public static String describeModes(Context context, Collection<HouseMode.ModeType> houseModes)
	{
		StringBuilder modeText = new StringBuilder(context.getString(R.string.ui7_create_scene_i_am_in));

		int i = 0;
		for (HouseMode.ModeType houseMode : houseModes)
		{
			if (i != 0 && i < houseModes.size())
			{
				modeText.append(context.getString(R.string.ui7_general_lcase_or));
			}

			modeText.append(" ");
			modeText.append(context.getString(ControlItemsBuilder.getModeTitle(houseMode)));
			i++;
			modeText.append(" ");

			if (i == houseModes.size())
			{
				modeText.append(context.getString(R.string.ui7_create_scene_mode));
			}
		}

		return modeText.toString();
	}

	/**
	 * Splits usersId at commas and keeps each piece that does not parse to -1, the default handed
	 * to safeParseInteger. The TreeSet sorts the ids and removes duplicates, so "7,3,7" gives {3,
	 * 7}. A null or empty string gives an empty set.
	 */
	public static Set<Integer> parseUserIds()
	{
		TreeSet<Integer> user = new TreeSet<>();

		if (SceneEditor.getInstance().getScene().usersId == null)
		{
			return user;
		}

		String idString = SceneEditor.getInstance().getScene().usersId;
		if (idString.length() > 0)
		{
			do
			{
				String userIdText = "";
				if (idString.contains(","))
				{
					userIdText = idString.substring(0, idString.indexOf(","));
					// Drop only the leading id; later ids may end with the same digits
					idString = idString.substring(userIdText.length() + 1);
				}
				else
				{
					userIdText = idString;
					// Clearing the string ends the loop after this last id.
					idString = "";
				}

				int userId = ParseUtils.safeParseInteger(userIdText, -1);
				if (userId != -1)
				{
					user.add(userId);
				}
			} while (idString.length() > 0);
		}

		return user;
	}

	/**
	 * Joins the labels of enabled users in list order with ", " between them. Returns an empty
	 * string when no user is enabled.
	 */
	public static String joinSelectedNames()
	{
		StringBuilder userNamesBuilder = new StringBuilder();

		for (OrderedItem user : SceneEditor.getInstance().getUsers())
		{
			if (user.isEnabled())
			{
				if (userNamesBuilder.length() > 0) userNamesBuilder.append(", ");
				userNamesBuilder.append(user.getLabel());
			}
		}

		return userNamesBuilder.toString();
	}

	public static Set<HouseMode.ModeType> selectedHouseModes()
	{
		HttpScene scene = SceneEditor.getInstance().getScene();
		Set<HouseMode.ModeType> modes = new TreeSet();

		String modeString = scene.modeStatus;
		// An empty status, "0", or exactly "1,2,3,4" selects every mode. Any other value is
		// decoded below.
		if (TextUtils.isEmpty(modeString) || modeString.equals("0") || modeString.equals("1,2,3,4"))
		{
			modes.addAll(Arrays.asList(HouseMode.ModeType.values()));
		}
		else
		{
			// The mode status is a comma separated string such as "2,3,4";
			// strip the commas to get an int like 234 and read it back digit by digit
			modeString = commaPattern.matcher(modeString).replaceAll("");

			// Text that is not numeric parses to 0, which skips the loop and leaves the set empty.
			int _modes = ParseUtils.safeParseInteger(modeString, 0);

			// Digits are read from the right, so 234 yields 4, then 3, then 2. A digit that
			// matches no ModeType value is ignored.
			while (_modes > 0)
			{
				int mode = _modes % 10;
				_modes /= 10;

				// keep the ModeType if int value matches
				for (HouseMode.ModeType modeType : HouseMode.ModeType.values())
				{
					if (modeType.value == mode)
					{
						modes.add(modeType);
						break;
					}
				}
			}
		}

		// OTHER is never returned, even when all modes were added above.
		modes.remove(HouseMode.ModeType.OTHER);

		return modes;
	}
}
