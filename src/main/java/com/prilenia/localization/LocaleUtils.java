package com.prilenia.localization;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.language.Language;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;

import java.util.Locale;

/**
 * Util methods to work with locale and resources localization
 */
public final class LocaleUtils {

    /**
     * Returns the language selected by the user and stored in shared preferences,
     * or the device language if none is stored
     *
     * @param context used to get {@link SharedPreferences}
     * @return selected language (one of supported from {@link Language})
     */
    public static Language getSavedLanguage(Context context) {
        // A null context or missing preferences falls back to the device language.
        String name = context != null && context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE) != null ?
                context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).getString("SettingsLanguage", null) : null;
        return name == null ? getDeviceLanguage() : Language.fromName(name);
    }

    /**
     * Returns the language of the device
     *
     * The codes of all languages are checked against the start of the
     * default locale's language
     *
     * @return matching language, or English {@link Language#ENGLISH} if none matches
     */
    private static Language getDeviceLanguage() {
        String language = Locale.getDefault().getLanguage();
        for (Language lang : Language.values()) {
            // Matches by prefix of the lowercased default language, so the first enum constant
            // whose code prefixes it wins; declaration order matters.
            if (language.toLowerCase().startsWith(lang.getCode())) {
                return lang;
            }
        }
        // English is the fallback when no code matches.
        return Language.ENGLISH;
    }

    /**
     * Creates configuration context from provided context and language
     *
     * @param context activity or any context to create new configuration context
     * @param language to apply to new configuration context
     * @return created context with used language
     */
    public static Context createLocalizedContext(Context context, Language language) {
        Resources resources = context.getResources();
        Locale locale = new Locale(language.getCode());
        // Changes the configuration object held by the context's resources before deriving the new
        // context.
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static void applySavedLanguage(Context context) {
        boolean hasLanguageSupport = context.getResources().getBoolean(R.bool.hasLanguageSupport);
        if (hasLanguageSupport) {
            // Re-saving the stored language also reapplies it to all resources.
            saveLanguage(context, getSavedLanguage(context));
        } else {
            // Without language support the language is forced by a resource id
            String forceLanguageString = context.getResources().getString(R.string.pk_language);
            // The resource holds a numeric language id; unparsable text falls back to id 1.
            Language forceLanguage = Language.fromId(NumberUtils.parseInt(forceLanguageString, 1));
            saveLanguage(context, forceLanguage);
        }
    }

    /**
     * Saves language under the "SettingsLanguage" key,
     * see {@link #getSavedLanguage(Context)} method
     * and applies it to the resources of the passed context and the application
     *
     * @param context used to get {@link SharedPreferences}
     * @param language to save and apply
     */
    public static void saveLanguage(Context context, Language language) {
        SharedPreferences prefs = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        // Stores the enum name, which getSavedLanguage later maps back via fromName.
        prefs.edit().putString("SettingsLanguage", language.name()).apply();
        // Applies to the given context, the application and the current context so all share one
        // locale.
        updateResources(context, language);
        updateResources(HomeAutomationApplication.instance, language);
        updateResources(HomeAutomationApplication.getCurrentContext(), language);
    }

    /**
     * Sets the locale of the language on the configuration
     *
     * @param configuration to update with new language
     * @param language to apply to configuration
     * @return changed configuration
     */
    public static Configuration applyLocale(Configuration configuration, Language language) {
        configuration.setLocale(new Locale(language.getCode()));
        return configuration;
    }

    /**
     * Low-level implementation on how update current resources
     * on configuration change
     *
     * @param context to update with new language
     * @param language to apply to resources
     */
    private static void updateResources(Context context, Language language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        applyLocale(configuration, language);
        // Changes these resources in place, unlike createLocalizedContext, which makes a new
        // context.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

}
