/*
 * Loads images into ImageViews through Glide and builds the attribute overrides used to recolor
 * device SVG icons. buildSvgAttributes matches each secondary-icon parameter to the device's
 * current state by service and variable name, then runs the list through the opacity and fill
 * fix-up. Camera frames skip Glide and are decoded straight from bytes. batteryIconFor maps a
 * charge level onto a fixed set of battery drawables.
 */
package com.prilenia.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilenia.glide.svg.SvgImageLoader;
import com.prilenia.glide.svg.SvgSource;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.Parameter;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DeviceImageHelper {

	/**
	 * Every fill attribute gets the app's default SVG colour only when the first opacity attribute
	 * reads zero; hasZeroOpacity rewrites that opacity value even when it returns false.
	 */
	private static void applyDefaultFillColor(ArrayList<SvgSource.ElementAttribute> elementAttributes) {
		if (hasZeroOpacity(elementAttributes)) {
			for (SvgSource.ElementAttribute attr : elementAttributes) {
				if (attr.attributeName.equals("fill")) {
					int color = androidx.core.content.ContextCompat.getColor(Injection.provideContext(), R.color.svg_default_value);
					// Masking with 0xFFFFFF drops the alpha byte so six hex digits remain, e.g.
					// 0xFF336699 becomes "#336699".
					attr.attributeValue = String.format("#%06X", 0xFFFFFF & color);
				}
			}
		}
	}


	/**
	 * Shows the URL as a circle with a progress placeholder and stores nothing in the disk cache;
	 * on failure the security error card drawable is shown instead.
	 */
	public static void loadImageUrl(String url, final Context context, final ImageView imageView) {

		com.bumptech.glide.Glide
			.with(context)
			.asBitmap()
			.load(url)
			.circleCrop()
			.placeholder(R.drawable.custom_progress_account_ui8)
			.diskCacheStrategy(DiskCacheStrategy.NONE)
			.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
				@Override
				public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
					super.onResourceReady(resource, glideAnimation);
					// The bitmap set by super is replaced with a RoundedBitmapDrawable marked
					// circular, so the view ends up showing the circular drawable.
					RoundedBitmapDrawable circularBitmapDrawable =
						RoundedBitmapDrawableFactory.create(context.getResources(), resource);
					circularBitmapDrawable.setCircular(true);
					imageView.setImageDrawable(circularBitmapDrawable);
				}

				@Override
				public void onLoadFailed(Drawable errorDrawable) {
					super.onLoadFailed(errorDrawable);
					imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.card_security_error));
				}
			});
	}

	public static void loadDrawableResource(Context context, int resource, ImageView imageView) {
		com.bumptech.glide.Glide.with(context).load(resource).into(imageView);
	}

	/**
	 * Reads from the locally cached icon path, so the icon shows only once AppUtils has a cached
	 * file for the device; until then the placeholder stays.
	 */
	public static void loadDeviceImage(Context context, DeviceWithStaticData deviceWithStaticData, @DrawableRes int placeholder, ImageView imageView) {

		// The placeholder id serves as the error drawable, shown when the cached path cannot be
		// loaded; DiskCacheStrategy.ALL keeps both the source and the transformed copy.
		com.bumptech.glide.Glide.with(context)
			.load(AppUtils.getCachedIconPath(deviceWithStaticData))
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.error(placeholder)
			.into(imageView);
	}


	/**
	 * Returns an empty list when the device, its secondary icon or the icon's parameters are null.
	 * Otherwise it adds one (id, argument, value) attribute per parameter whose service and
	 * variable match a device state, ignoring case. For example, service "SwitchPower" with
	 * variable "status" takes the value of states["switchpower"]["Status"].
	 */
	public static ArrayList<SvgSource.ElementAttribute> buildSvgAttributes(DeviceWithStaticData deviceWithStaticData) {
		ArrayList<SvgSource.ElementAttribute> attributes = new ArrayList<>(0);
		if ((deviceWithStaticData != null) && ((deviceWithStaticData.getDeviceStaticData().secondaryIcon != null)) &&
					(deviceWithStaticData.getDeviceStaticData().secondaryIcon.parameters != null)) {

			List<Parameter> svgParameters = deviceWithStaticData.getDeviceStaticData().secondaryIcon.parameters;
			Map<String, Map<String, HttpDeviceState>> deviceStates = deviceWithStaticData.getDevice().states;

			for (final Parameter parameter : svgParameters) {
				// A parameter lacking a value object, service or variable is skipped and adds
				// nothing.
				if ((parameter != null) && (parameter.valueObject != null) &&
							(parameter.valueObject.service != null) &&
							(parameter.valueObject.variable != null)) {

					String parameterService = parameter.valueObject.service;
					// Scans every service key instead of doing a map lookup so the
					// case-insensitive match can apply; two keys that differ only in case each
					// contribute an attribute.
					for (String parametersState : deviceStates.keySet()) {

						if (parameterService.equalsIgnoreCase(parametersState)) {

							Map<String, HttpDeviceState> states = deviceStates.get(parametersState);
							String parameterVariable = parameter.valueObject.variable;
							for (String s : states.keySet()) {

								if (s.equalsIgnoreCase(parameterVariable)) {
									String currentState = states.get(s).value;
									attributes.add(new SvgSource.ElementAttribute(parameter.id, parameter.argument, currentState));
									// Stops at the first matching variable, so each matching
									// service adds at most one attribute per parameter.
									break;
								}
							}
						}
					}
				}
			}
			// Runs after all attributes are collected because the opacity check and the fill
			// override both need the whole list.
			applyDefaultFillColor(attributes);
		}
		return attributes;
	}

	/**
	 * Delegates with no placeholder and the no-connection drawable as the error id.
	 */
	public static void loadCameraImage(Context context, byte[] imageBytes, ImageView imageView) {
		setCameraImageBytes(context, imageBytes, imageView, null, R.drawable.camera_no_connection);
	}

	public static void setCameraImageBytes(@NonNull Context context,
	                                       @Nullable byte[] imageBytes,
	                                       @NonNull ImageView imageView,
	                                       @Nullable Bitmap placeholder,
	                                       @DrawableRes int errorId) {

		// A null context leaves the view untouched. Null bytes are only logged, so the previous
		// image stays.
		if (context != null) {

			if (imageBytes == null) {
				//todo figure out how to handle null imageByte
				timber.log.Timber.e("CAMERA loadBytesArray imageBytes is NULL ");
			} else {

				// decodeByteArray returns null for bytes it cannot decode, and that null clears
				// the view.
				Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
				imageView.setImageBitmap(bitmap);

			}
		}
	}

	public static void loadImageResource(Context context, @DrawableRes int resource, ImageView imageView) {
		com.bumptech.glide.Glide
			.with(context)
			.load(resource)
			.into(imageView);
	}

	public static void loadLogoBitmap(final Context context, @DrawableRes int resource, final ImageView imageView) {
		// Returns early on a null context. Otherwise the drawable loads as a fit-center bitmap
		// with the logo as placeholder, and the bitmap is set again once ready.
		if(context == null) return;

		com.bumptech.glide.Glide
			.with(context)
			.asBitmap()
			.load(resource)
			.fitCenter()
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.placeholder(R.drawable.logo)
			.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
				@Override
				public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
					super.onResourceReady(resource, glideAnimation);
					imageView.setImageBitmap(resource);
				}
			});
	}

	public static void loadImageUrlWithPlaceholder(String url, @DrawableRes int placeholderId, ImageView targetImageView) {
		// Does nothing when the URL or view is null; the view's own context drives the request.
		if (url != null && targetImageView != null) {
			RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide
				.with(targetImageView.getContext()).load(url);

			// An id of 0 means no drawable, so the request then has neither a placeholder nor an
			// error image.
			if (placeholderId != 0) {
				requestBuilder.placeholder(placeholderId);
				requestBuilder.error(placeholderId);
			}

			requestBuilder.into(targetImageView);
		}
	}

	public static void loadSvgWithAttributes(String svgName, SvgSource.ElementAttribute[] attributes, ImageView targetImageView) {
		// Hyphens become underscores before the SVG source is built, e.g. "door-lock" becomes
		// "door_lock".
		SvgSource source = SvgSource.create(svgName.replace("-", "_"), attributes);

		SvgImageLoader.load(source, targetImageView);
	}

	private static String formatOpacity(String opacity) {
		// Reads the value as a percentage and divides by 100, so "40" becomes "0.4" and "0"
		// becomes "0.0".
		return String.valueOf(NumberUtils.parseInt(opacity, 1) / 100f);
	}

	// Converts the first opacity attribute to a fraction; a fully transparent one is reset to "1"
	private static boolean hasZeroOpacity(ArrayList<SvgSource.ElementAttribute> elementAttributes) {
		for (SvgSource.ElementAttribute attr : elementAttributes) {
			if (attr.attributeName.equals("opacity")) {
				attr.attributeValue = formatOpacity(attr.attributeValue);

				// Compares against "0.0" because that is how String.valueOf prints a zero float
				// from formatOpacity.
				if (attr.attributeValue.equals("0.0")) {
					attr.attributeValue = "1";

					return true;
				}

				// Only the first opacity attribute is converted and checked; later ones keep their
				// raw values.
				break;
			}
		}

		return false;
	}

	/**
	 * Buckets the level into drawables, with exact-match icons at 0, 11 and 50. For example, 45
	 * fails every earlier test and lands on device_battery_49; negatives fall into
	 * device_battery_10 and anything over 90 into device_battery_100.
	 */
	public static int batteryIconFor(int batteryLevel) {
		if (batteryLevel == 0) {
			return R.drawable.device_battery_0;
		} else if (batteryLevel <= 10) {
			return R.drawable.device_battery_10;
		} else if (batteryLevel == 11) {
			return R.drawable.device_battery_11;
		} else if (batteryLevel <= 20) {
			return R.drawable.device_battery_20;
		} else if (batteryLevel <= 30) {
			return R.drawable.device_battery_30;
		} else if (batteryLevel <= 40) {
			return R.drawable.device_battery_40;
		} else if (batteryLevel < 50) {
			return R.drawable.device_battery_49;
		} else if (batteryLevel == 50) {
			return R.drawable.device_battery_50;
		} else if (batteryLevel <= 60) {
			return R.drawable.device_battery_60;
		} else if (batteryLevel <= 70) {
			return R.drawable.device_battery_70;
		} else if (batteryLevel <= 80) {
			return R.drawable.device_battery_80;
		} else if (batteryLevel <= 90) {
			return R.drawable.device_battery_90;
		} else {
			return R.drawable.device_battery_100;
		}
	}

}
