/*
 * Static helpers for an Android home-automation app, grouped around Wi-Fi network checks, device
 * recognition by pnp code, logging out and wiping local data, date, size and duration text, JSON
 * conversion, copying bundled assets into app storage, and looking up resource ids by name. A
 * static initializer reflects over the app's R classes once, when the class loads, and fills
 * resourceIdMap, which getResourceId and getResourceString then only read. The asset copies and
 * the cached-icon lookup all resolve paths through getFilesDirPath. clearSessionData acts on state
 * shared with other classes: the DataCoreManager device list, shared preferences and the
 * controllers repository.
 */
package com.prilenia.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.types.AlertEventType;
import com.prilenia.geofencing.utils.GeofenceSyncManager;
import com.prilenia.startup.PushRegistrar;
import com.prilenia.ui8.ephemeralkey.EphemeralKeyCache;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.StateIcon;
import com.lordemex.domain.accountactions.LogoutUseCase;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.lordemex.shared.utils.NameValidator;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import com.prilenia.util.Logger;

public final class AppUtils {

	/**
	 * Android reports the SSID wrapped in double quotes, so they are stripped before the prefix
	 * test. A quoted "AtomHub" becomes AtomHub, then atomhub, which starts with atom, so the
	 * result is true. A null SSID becomes "" and gives false.
	 */
	public static boolean isHomeWifi(Context context){
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String activeSsid = wifiInfo.getSSID() != null ?
				wifiInfo.getSSID().replaceAll("\"","") : "";
		return isHomeSsid(activeSsid);
	}

	/**
	 * Same SSID handling as isHomeWifi, but it tests for the camera access point prefix instead.
	 */
	public static boolean isNonHomeWifi(Context context) {
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String activeSsid = wifiInfo.getSSID() != null ?
				wifiInfo.getSSID().replaceAll("\"","") : "";
		return isNonHomeSsid(activeSsid);
	}

	// The hub's own access point ("Connect to atom ap") versus a camera's ("Connect to vistacam ap").
	private static boolean isHomeSsid(String ssid) {
		// Lower-casing with Locale.US keeps the prefix test independent of the device language,
		// such as a Turkish dotless i.
		return ssid.toLowerCase(Locale.US).startsWith("atom");
	}

	private static boolean isNonHomeSsid(String ssid) {
		return ssid.toLowerCase(Locale.US).startsWith("vistacam");
	}

	/**
	 * Exact, case-insensitive match against two pnp codes. A null pnp gives false, because
	 * equalsIgnoreCase(null) returns false.
	 */
	private static boolean isKnownPnp(String pnp) {
		return "4681".equalsIgnoreCase(pnp) ||
				"4631".equalsIgnoreCase(pnp);
	}

	public static boolean isKnownHttpDevice(HttpDevice device) {
		
		// A null device counts as unknown rather than throwing.
		if(device == null)
			return false;
		
		return isKnownPnp(device.pnp);
	}

	public static boolean isKnownStaticDevice(DeviceWithStaticData static_device) {

		if(static_device == null)
			return false;

		// Only the wrapper is null-checked. getDevice() itself must return a device here.
		return isKnownPnp(static_device.getDevice().pnp);
	}

	/**
	 * Logs out the last account, which also unregisters the push registration id, then clears
	 * in-memory and persisted data. A logout error is replaced by a value, so the subscriber still
	 * runs and refreshes geofences whenever geofencing is ready. The clearing steps follow the
	 * subscribe call directly.
	 */
	public static void clearSessionData() {
		final Account account = Injection.provideAccounts().getLastAccount();
		LogoutUseCase logoutUseCase = new LogoutUseCase(account, true,
				PushRegistrar.getRegistrationId());

		logoutUseCase.execute()
				.onErrorReturn(throwable -> null)
				.subscribe(result -> {
							if (LocationPermissionHelper.isGeofencingReady(Injection.provideContext()))
								GeofenceSyncManager.getInstance().refreshGeofences();
						}
				);

		//clear ephemeral keys
		EphemeralKeyCache.reset();

		//clear device data
		if (DataCoreManager.devicesArrayList != null) {
			// Locks on the list object itself, so this only excludes other code that synchronizes
			// on the same list.
			synchronized (DataCoreManager.devicesArrayList) {
				DataCoreManager.devicesArrayList.clear();
			}
		}

		//finally clear any local data
		SharedPreferencePersister.getInstance().clearAll();
		// Subscribed with no callbacks, so completion and errors of the repository wipe are not
		// observed.
		Injection.provideControllersRepository().clearData().subscribe();
	}

	/**
	 * Adds offset milliseconds, then renders the instant as GMT wall-clock text and parses that
	 * text back in the default zone. The result is a Date whose local fields show the GMT time.
	 * For example, in a UTC+2 zone, 10:00 UTC becomes 10:00 local, which is 08:00 UTC. The round
	 * trip drops milliseconds. If parsing fails, the offset date is returned without the zone
	 * shift.
	 */
	public static Date offsetDate(long date, int offset) {

		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(date);
		
		// The offset is an int, so it is limited to about ±24.8 days of milliseconds.
		c.add(Calendar.MILLISECOND, offset);
		Date d = c.getTime();
		
		SimpleDateFormat dates = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.getDefault());
		dates.setTimeZone(TimeZone.getTimeZone("GMT"));
		SimpleDateFormat dater = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.getDefault());
		
		try {
			d = dater.parse(dates.format(d));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		
		return d;
	}
	
	/**
	 * getApplicationInfo throws NameNotFoundException when the package is not installed, which
	 * sends the user to the store listing instead. An installed app with no launch intent is left
	 * unopened, with no fallback.
	 */
	public static void openApp(Activity activity, String packageName) {
		try {
		    PackageManager packageManager = activity.getPackageManager();
		    // throws if the app is not installed
		    packageManager.getApplicationInfo(packageName, 0);
		    Intent LaunchIntent = packageManager
		            .getLaunchIntentForPackage(packageName);
		    if (LaunchIntent != null)
		    	activity.startActivity(LaunchIntent);
		} catch (PackageManager.NameNotFoundException e) {
		    activity.startActivity(new Intent(Intent.ACTION_VIEW, 
		            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
	
	/**
	 * A new ObjectMapper is built on every call. A serialization failure is printed and returns
	 * null.
	 */
	public static String toJson(Object map) {
		
		ObjectMapper objectMapper = new ObjectMapper();
		String collectionInJson = null;
		
		try {
			collectionInJson = objectMapper.writeValueAsString(map);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return collectionInJson;
	}

	/**
	 * Each pass takes the text before the first comma, drops it and its comma from the remaining
	 * input, and adds it to out. The loop ends once the input is empty. For example, "On,Off"
	 * yields On, and then the final piece Off.
	 */
	private static void splitCommaList(Collection<String> out, String in) {
		
		while(in.length() > 0) {
			String s;
			if(in.contains(",")) {
				s = in.substring(0, in.indexOf(","));
				in = in.replace(s + ",", "");
			}
			else {
				s = in;
				in = "";
			}
			
			out.add(s);
		}
	}

	/**
	 * Keyed by R inner class, with each value mapping a field name to its id. Only the classes
	 * listed in the static block get an entry.
	 */
	private static final HashMap<Class, HashMap<String, Integer>> resourceIdMap = new HashMap<Class, HashMap<String,Integer>>();
	
	static {

		/*
		 * Map each resource class's field names to their ids
		 */
		Class[] rClasses = {
				com.lordemex.android.R.anim.class,
				com.lordemex.android.R.attr.class,
				com.lordemex.android.R.bool.class,
				com.lordemex.android.R.color.class,
				com.lordemex.android.R.dimen.class,
				com.lordemex.android.R.drawable.class,
				com.lordemex.android.R.id.class,
				com.lordemex.android.R.integer.class,
				com.lordemex.android.R.layout.class,
				com.lordemex.android.R.raw.class,
				com.lordemex.android.R.string.class,
				com.lordemex.android.R.style.class
		};

		for(Class rClass: rClasses) {
			HashMap<String, Integer> nameToIdMap = new HashMap<String, Integer>();
			resourceIdMap.put(rClass, nameToIdMap);
			
			for(Field resField: rClass.getDeclaredFields()) {
				try {
					// R fields are static, so getInt takes a null instance. A field that can't be
					// read is logged and skipped, and the rest of the mapping continues.
					int id = resField.getInt(null);
					String resName = resField.getName();
					
					nameToIdMap.put(resName, id);
				} catch (IllegalAccessException | ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
					Logger.error("could not initialize resources map: %s", e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Spans the whole string three times: 1.5× size, bold, and the given color. An empty message
	 * gets zero-length spans.
	 */
	public static SpannableString createStyledText(String message, int color) {
		
		SpannableString boldMessage = new SpannableString(message);
		boldMessage.setSpan(new RelativeSizeSpan(1.5f), 0, message.length(), 0);
		boldMessage.setSpan(new StyleSpan(Typeface.BOLD), 0, message.length(), 0);
		boldMessage.setSpan(new ForegroundColorSpan(color), 0, message.length(), 0);
		
		return boldMessage;
	}
	
	/**
	 * Copies the bundled CA file only when it is absent from the files directory. On an
	 * IOException the file is deleted, so a later call retries instead of keeping a partial copy.
	 */
	public static void copyCertificate() {
		String path = AppUtils.getFilesDirPath();
		File file = new File(path, "cacert.pem");
		
		if(file.exists())
			return;

		try {
			file.createNewFile();
			
			AssetManager am = HomeAutomationApplication.instance.getAssets();
		    InputStream in = am.open("certificate/cacert.pem");
		    FileOutputStream out = null;

			out = new FileOutputStream(file);

			 byte[] bytes = new byte[1024];
	         int read;
	         while((read = in.read(bytes)) != -1){
                 out.write(bytes, 0, read);
	         }
	         
	         in.close();
	         out.flush();
	         out.close();
		} catch (IOException e) {
			file.delete();
		}
	}
	
	/**
	 * Null or whitespace-only names are invalid and logged. Every other name is judged by
	 * NameValidator alone.
	 */
	public static boolean isInvalidRoomName (String name){
		if (name == null || TextUtils.isEmpty(name.trim())){
			Logger.error("Room Name invalid");
			return true;
		}

		return !NameValidator.isValidName(name);
	}
	/**
	 * Re-copies settings.json when the file is missing or when the bundled settings_version
	 * differs from the stored one. The stored version defaults to 0.
	 */
	public static void copySettingsIfNeeded() {
		String path = AppUtils.getFilesDirPath();
		File file = new File(path, "settings.json");
		
		int newVersion = HomeAutomationApplication.instance.getResources().getInteger(R.integer.settings_version);
		
		SharedPreferences settings = HomeAutomationApplication.instance.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
		int oldVersion = settings.getInt("SettingsVersion", 0);
		
		if(file.exists() && oldVersion == newVersion)
			return;

		try {
			file.createNewFile();
			
			final AssetManager am = HomeAutomationApplication.instance.getAssets();
		    final InputStream in = am.open("settings/settings.json");
		    final FileOutputStream out = new FileOutputStream(file);

			 final byte[] bytes = new byte[1024];
	         int read;
	         while((read = in.read(bytes)) != -1){
                 out.write(bytes, 0, read);
	         }
	         
	         in.close();
	         out.flush();
	         out.close();
	         
	         final SharedPreferences.Editor editor = settings.edit();
	         // The new version is saved only after a complete copy. A failed copy therefore leaves
	         // the old number, and the next call tries again.
	         editor.putInt("SettingsVersion", newVersion);
	         editor.commit();
		} catch (IOException e) {
			file.delete();
		}
	}
	
	/**
	 * Removes every whitespace character first, so "\t \n" gives true and " a " gives false.
	 */
	public static boolean isBlank(String text) {
		final String strippedOfWhitespace = text.replaceAll("\\s", "");
		return strippedOfWhitespace.length() <= 0;
	}
	
	/**
	 * Reads the Commands state of the HaDevice1 service and splits its comma list into a sorted,
	 * de-duplicated set. If the service or state is missing, the result is an empty set.
	 */
	public static Set<String> getCommands(HttpDevice device) {
		
		final Set<String> possibleCommands = new TreeSet<>();
		
		final Map<String, HttpDeviceState> states = device.states.get("urn:micasaverde-com:serviceId:HaDevice1");
		
		if(states != null && states.containsKey("Commands"))
			AppUtils.splitCommaList(possibleCommands, states.get("Commands").value);
		
		return possibleCommands;
	}
	
	/**
	 * TextUtils.concat keeps the spans of each part. Each call appends the number, then a space,
	 * the label and a trailing space. For example, "" + styled 2 + " hours " gives "2 hours ".
	 */
	public static final SpannableString concatSpans(SpannableString s1, SpannableString s2, String s3) {
		
		return new SpannableString(TextUtils.concat(s1, s2, " ", s3, " "));
	}

	public static AlertMessageDialog showPermissionDeniedDialog(Context context) {
		final AlertMessageDialog alert = new AlertMessageDialog(context);
		alert.setCancelable(true);
		alert.show();
		
		// The title and message are set after show().
		alert.setTitleAndMessage(context.getString(R.string.ui7_warning), context.getString(R.string.ui7_permission_denied));
		
		return alert;
	}
	
	/**
	 * Picks the largest unit whose value is at least 1 and prints it with one decimal, using the
	 * default locale's separator. For example, 1536 gives kbytes 1.5, so the result is "1.5 Kb".
	 * 500 stays below a kilobyte and prints as "500.0 b".
	 */
	public static final String formatBytes(long bytes) {
		
		final double kbytes = (double) bytes / 1024d;
		final double mbytes = kbytes / 1024d;
		final double gbytes = mbytes / 1024d;
		
		final DecimalFormat format = new DecimalFormat("0.0");
		String ret = "" + format.format(bytes);
		
		if(gbytes >= 1)
			ret = "" + format.format(gbytes) + " Gb";
		else if(mbytes >= 1)
			ret = "" + format.format(mbytes) + " Mb";
		else if(kbytes >= 1)
			ret = "" + format.format(kbytes) + " Kb";
		else 
			ret += " b";
		
		return ret;
	}
	
	/**
	 * Builds text from at most two non-zero units, taken in the order days, hours, minutes, and
	 * returns as soon as two are filled. Seconds appear only when all three are zero. For example,
	 * 90061 s gives 1 day and hours%24 = 1, so it returns the day and hour labels before minutes
	 * are considered. 86460 s skips the zero hours and pairs days with minutes.
	 */
	public static final String formatDuration(long seconds, Context context) {
		
		final long minutes = seconds / 60;
		final long hours = minutes / 60;
		final long days = hours / 24;
		
		int slots = 0;
		
		String duration = "";
				
		if(days >= 1) {
			// Exactly 1 selects the singular label. The same pattern repeats for hours and
			// minutes.
			if(days == 1) {
				duration = days + " " + context.getString(R.string.ui7_general_ucase_day).toLowerCase();
			}
			else {
				duration = days + " " + context.getString(R.string.kDays).toLowerCase();
			}
			
			slots++;
		}
		
		if(hours % 24 >= 1) {
			if(hours % 24 == 1) {
				duration += " " + hours % 24 + " " + context.getString(R.string.hour).toLowerCase();
			}
			else {
				duration += " " + hours % 24 + " " + context.getString(R.string.ui7_general_ucase_hours).toLowerCase();
			}
			
			slots++;
			
			if(slots == 2)
				return duration;
		}
		
		if(minutes % 60 >= 1) {
			if(minutes % 60 == 1) {
				duration += " " + minutes % 60 + " " + context.getString(R.string.min_short).toLowerCase();
			}
			else {
				duration += " " + minutes % 60 + " " + context.getString(R.string.mins_short).toLowerCase();
			}
			
			slots++;
			
			if(slots == 2)
				return duration;
		}
		
		if(slots == 0) {
			duration += seconds + " " + context.getString(R.string.sec_short).toLowerCase();
		}
		
		// Only a single unit that started with hours or minutes leaves a leading space at this
		// point. One space is removed.
		if(duration.startsWith(" "))
			duration = duration.replaceFirst(" ", "");
		
		return duration;
	}
	
	/**
	 * Same two-unit selection as formatDuration, but each number is bold, enlarged and colored
	 * while its label stays plain. A duration under a minute shows as a styled 0 with the minutes
	 * label, not as seconds.
	 */
	public static final SpannableString formatStyledDuration(long seconds, Context context, int color) {
		
		SpannableString duration = new SpannableString("");
		
		final long minutes = seconds / 60;
		final long hours = minutes / 60;
		final long days = hours / 24;
		
		int slots = 0;
		
		if(days >= 1) {
			SpannableString dayNumber = AppUtils.createStyledText(Long.toString(days), color);
			if(days == 1) {
				duration = AppUtils.concatSpans(duration, dayNumber, context.getString(R.string.ui7_general_ucase_day).toLowerCase());
			}
			else {
				duration = AppUtils.concatSpans(duration, dayNumber, context.getString(R.string.kDays).toLowerCase());
			}
			
			slots++;
		}
		
		if(hours % 24 >= 1) {
			SpannableString hoursNumber = AppUtils.createStyledText(Long.toString(hours % 24), color);
			if(hours % 24 == 1) {
				duration = AppUtils.concatSpans(duration, hoursNumber, context.getString(R.string.hour).toLowerCase());
			}
			else {
				duration = AppUtils.concatSpans(duration, hoursNumber, context.getString(R.string.ui7_general_ucase_hours).toLowerCase());
			}
			
			slots++;
			
			if(slots == 2)
				return duration;
		}
		
		if(minutes % 60 >= 1) {
			SpannableString minutesNumber = AppUtils.createStyledText(Long.toString(minutes % 60), color);
			if(minutes % 60 == 1) {
				duration = AppUtils.concatSpans(duration, minutesNumber, context.getString(R.string.min_short).toLowerCase());
			}
			else {
				duration = AppUtils.concatSpans(duration, minutesNumber, context.getString(R.string.mins_short).toLowerCase());
			}
			
			slots++;
			
			if(slots == 2)
				return duration;
		}
		
		if(slots == 0) {
			SpannableString minutesNumber = AppUtils.createStyledText("0", color);
			duration = AppUtils.concatSpans(duration, minutesNumber, context.getString(R.string.mins_short).toLowerCase());
		}
		
		if(duration.charAt(0) == ' ')
			duration = new SpannableString(duration.toString().replaceFirst(" ", ""));
		
		return duration;
	}
	
	/**
	 * Compares the alert's eventType text with each enum value rendered as a string, ignoring
	 * case. The first match supplies the string resource, and ui7_na is used when nothing matches.
	 */
	public static int getAlertStringRes(Alert alert) {
		
		int ret = R.string.ui7_na;
		
		for(AlertEventType type : AlertEventType.values()) {
			if(alert.eventType.equalsIgnoreCase("" + type.getValue())) {
				ret = type.getResourceId();
				break;
			}
		}
		
		return ret;
	}

	/**
	 * Linear scan of the shared device list by idPK. Returns the first match, or null.
	 */
	public static DeviceWithStaticData findDeviceById(String relatedDevice) {
		for (DeviceWithStaticData deviceWithStaticData : DataCoreManager.devicesArrayList) {
			if (deviceWithStaticData.getDevice().idPK.equals(relatedDevice))
				return deviceWithStaticData;
		}
		
		return null;
	}

	
	/**
	 * Prefers the external app files directory and falls back to internal storage when it is
	 * unavailable. The returned path ends in "/".
	 */
	public static String getFilesDirPath() {
		final File dir = HomeAutomationApplication.instance.getExternalFilesDir(null);
		return ensureDirPath(dir != null ? dir : HomeAutomationApplication.instance.getFilesDir());
	}
	
	/**
	 * Cuts at the first dot of the last path segment, so "a/b/photo.tar.gz" gives "photo".
	 */
	public static String getFileNameWithoutPath(String path) {
		String filename = path.substring(path.lastIndexOf("/") + 1);
		if (filename.indexOf(".") != -1){
			filename = filename.substring(0, filename.indexOf("."));
		}

		return filename;
	}
	
	/**
	 * A null File gives null. The directory is created when missing, and the mkdirs result is not
	 * checked.
	 */
	private static String ensureDirPath(File f) {

	    String s = null;

	    if (f != null) {
	        s = f.getAbsolutePath();

	        if (!f.exists()) f.mkdirs();

	        s += "/";
	    }

	    return s;
	}
	
    /**
     * Cuts at the last dot, and only when it isn't the first character. So "photo.tar.gz" gives
     * "photo.tar" and ".hidden" stays ".hidden".
     */
    public static String getFileBaseName(String path) {
    	final File localFile = new File(path);
        String localFileName = localFile.getName();
        String baseName = localFileName;
        int extIndex = localFileName.lastIndexOf(".");
        if(extIndex > 0) {
          baseName = localFileName.substring(0, extIndex);
        }
        return baseName;
    }
	
	public static <T> T fromJson(String records, Class<T> valueType) {
		try {
			final ObjectMapper objectMapper = new ObjectMapper();
			// This only relaxes ignored properties. Jackson's default still fails on unknown
			// properties, and any parse failure returns null.
			objectMapper.disable(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES);
			return objectMapper.readValue(records, valueType);
		} catch (IOException e) {
			e.printStackTrace();
		}
	
		return null;
	}

	/**
	 * Returns the local copy when the files directory already holds a file named after the icon
	 * URL's last segment. For example, a URL ending in /lamp.png looks for lamp.png. Otherwise it
	 * returns the remote URL. A missing icon, or one that isn't http or https, gives null.
	 */
	public static String getCachedIconPath(DeviceWithStaticData staticDevice){
		String image = null;
		boolean cached = false;

		StateIcon icon = staticDevice.getDeviceStaticData().primaryIcon;

		if (icon != null) {
			if (icon.image != null && (icon.image.startsWith("http://") || icon.image.startsWith("https://"))) {
				String serverSideFileName = icon.image.substring(icon.image.lastIndexOf('/') + 1);
				String cachedPath = AppUtils.getFilesDirPath() + "/" + serverSideFileName;

				File cachedFile = new File(cachedPath);

				if (cachedFile.exists()) {
					image = cachedPath;
					cached = true;
				}

				if(!cached)
					image = icon.image;
			}
		}

		return image;
	}

	/**
	 * A key mapped to null is treated as absent, so the default is returned for it. A null map
	 * also gives the default.
	 */
	public static <K, V> V getOrDefault(Map<K, V> map, K key, V defaultValue) {
		if(map != null) {
			final V value = map.get(key);
			if(value != null)
				return value;
		}
		return defaultValue;
	}

	/**
	 * Returns the type of network connection the device is using.
	 * See ConnectivityManager.TYPE_* values.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = null;
		if(cm != null)
			netInfo = cm.getActiveNetworkInfo();

		// Gives 0 when there is no connectivity service or no connected active network.
		return (netInfo != null && netInfo.isConnected()) ? netInfo.getType() : 0;
	}

	/**
	 * Only prints the stack trace. It is visible to this package only.
	 */
	static void logError(Throwable throwable) {
		throwable.printStackTrace();
	}

	/**
	 * Reads the map built in the static block, so resourceClass must be one of the R classes
	 * registered there. A null or empty name gives -1. An unknown name gives -1 and logs a
	 * warning.
	 */
	public static int getResourceId(final String resource_name, Class<?> resourceClass) {
		
		if(resource_name == null || resource_name.isEmpty())
			return -1;
		else {
			Integer resourceId = resourceIdMap.get(resourceClass).get(resource_name);
			if(resourceId == null) {
				Logger.warn("Tried to use a resource by name that is not bundled with the app. resource=%s", resource_name);
				return -1;
			}
			return resourceId;
		}
	}
	
	/**
	 * Resolves the name among string resources. The default is returned when the name is null or
	 * not bundled.
	 */
	public static String getResourceString(Context context, String resource_name, String defaultVal) {
		
		if(resource_name == null)
			return defaultVal;

		final int id = getResourceId(resource_name, com.lordemex.android.R.string.class);
		if(id < 0)
			return defaultVal;
		
		return context.getString(id);
	}

	/**
	 * Uses the context from Injection, so callers need no Context of their own.
	 */
	public static String getStringById(int resourceId) {
		return Injection.provideContext().getResources().getString(resourceId);
	}

	public static Date addHoursToDate(long timestamp, int hoursToAdd) {
		// The product is computed in int, so it stays exact only while hoursToAdd is within ±596.
		// For example, 3 gives 10,800,000 ms.
		return offsetDate(timestamp, hoursToAdd * 60 * 60 * 1000);
	}

	private static final AtomicInteger idCounter = new AtomicInteger(1);
}
