/*
 * Applies the app language stored under SP_LANGUAGE and SP_COUNTRY, where both being empty means
 * following the system locale. A locale is applied by updating the current Resources configuration
 * in place, and localLanguageIsNeedChange compares the stored choice with the locale the resources
 * currently use. The lifecycle callbacks and updateAppContextLocal reapply the stored choice
 * without saving it again, while changeLanguage saves a new choice through saveLanguageSetting.
 */
package com.telrovex.app.uitls.languagelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.telrovex.app.uitls.SharePreUtil;

import java.util.Locale;

public class MultiLanguageUtils {


    /**
     * Only onActivityCreated acts: it reapplies the saved locale to each new activity's resources,
     * passing false so the stored setting is not rewritten.
     */
    public static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
            String language = SharePreUtil.getString("SP_LANGUAGE", "");
            String country = SharePreUtil.getString("SP_COUNTRY", "");
            if (localLanguageIsNeedChange(activity, language, country)) {
                changeAppLanguage(activity, new Locale(language, country), false);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

    };


    /**
     * Clearing both keys does not change the current configuration; the system locale takes effect
     * when a later localLanguageIsNeedChange check sees the app locale differs from it.
     */
    public static void changeLanguage(Context context, String language, String country) {
        if (TextUtils.isEmpty(language) && TextUtils.isEmpty(country)) {
            SharePreUtil.setString("SP_LANGUAGE", "");
            SharePreUtil.setString("SP_COUNTRY", "");
        } else {
            changeAppLanguage(context, new Locale(language, country), true);
        }
    }

    /**
     * An empty locale is replaced by the first system locale, so with flag true the system's
     * language and country are saved instead of empty values.
     */
    public static void changeAppLanguage(Context context, Locale sysLocale, boolean flag) {// flag 为 true 时保存所设置的语言
        if (TextUtils.isEmpty(sysLocale.getLanguage()) && TextUtils.isEmpty(sysLocale.getCountry())) {
            sysLocale = getSystemLanguage().get(0);
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        setLanguage(configuration, sysLocale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        if (flag) {//保存设置的语言
            saveLanguageSetting(context, sysLocale);
        }
    }


    /**
     * Reads the keys directly from the "defaultprinterinfo" preferences of the given context
     * rather than through SharePreUtil.
     */
    public static void updateAppContextLocal(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("defaultprinterinfo", Context.MODE_PRIVATE);
        String language = preferences.getString("SP_LANGUAGE", "");
        String country = preferences.getString("SP_COUNTRY", "");
        if (localLanguageIsNeedChange(context, language, country)) {
            changeAppLanguage(context, new Locale(language, country), false);
        }
    }


    /**
     * On N and later the locale list is set to just this one locale; before JELLY_BEAN_MR1 the
     * public locale field is assigned directly.
     */
    private static void setLanguage(Configuration configuration, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
    }


    /**
     * Comparison is exact on both parts: saved "en" with empty country against an app locale of
     * en-US returns true, and saved empty values against a zh-CN app while the system is en-US
     * also return true.
     */
    public static boolean localLanguageIsNeedChange(Context context, String language, String country) {
        if (TextUtils.isEmpty(language) && TextUtils.isEmpty(country)) {
            Locale systemLanguage = getSystemLanguage().get(0);
            language = systemLanguage.getLanguage();
            country = systemLanguage.getCountry();
        }
        Locale appLocale = getAppLocale(context);
        if (!appLocale.getLanguage().equals(language) || !appLocale.getCountry().equals(country)) {
            return true;
        }
        return false;
    }


    /**
     * True when the app declares RTL support and the JVM default locale is right-to-left, or when
     * the saved setting is exactly "ar" with "SA"; it does not look at the resources
     * configuration.
     */
    public static boolean isRTL(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        String lan = SharePreUtil.getString("SP_LANGUAGE", "");
        String country = SharePreUtil.getString("SP_COUNTRY", "");
        boolean rtlApp = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
        boolean rtlLocale = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        return (rtlApp && rtlLocale) || ("ar".equals(lan) && "SA".equals(country));
    }


    /**
     * A saved "zh" matches whatever the country, so a saved zh-TW setting makes both this and
     * isTaiwan return true.
     */
    public static boolean isChinese(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        String lan = SharePreUtil.getString("SP_LANGUAGE", "");
        String country = SharePreUtil.getString("SP_COUNTRY", "");
        Locale sysLocale = context.getResources().getConfiguration().locale;
        String languageString = sysLocale.getLanguage();
        return languageString.toLowerCase().endsWith("zh") || sysLocale.getLanguage().toLowerCase().endsWith("cn") || "zh".equals(lan);
    }


    /**
     * Uses a substring test on the configuration language rather than equality.
     */
    public static boolean isEnglish(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        String lan = SharePreUtil.getString("SP_LANGUAGE", "");
        String country = SharePreUtil.getString("SP_COUNTRY", "");
        Locale sysLocale = context.getResources().getConfiguration().locale;
        String languageString = sysLocale.getLanguage();
        return languageString.toLowerCase().contains("en") || "en".equals(lan);
    }


    /**
     * Matches on language codes ending in "tw", or on the language zh with the country TW.
     */
    public static boolean isTaiwan(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        String lan = SharePreUtil.getString("SP_LANGUAGE", "");
        String country = SharePreUtil.getString("SP_COUNTRY", "");
        Locale sysLocale = context.getResources().getConfiguration().locale;
        String languageString = sysLocale.getLanguage();
        // Country checks ignore case, but the saved language must be exactly lowercase "zh" or
        // "tw".
        return languageString.toLowerCase().endsWith("tw") || "tw".equals(lan)
                || ("zh".equalsIgnoreCase(languageString) && "TW".equalsIgnoreCase(sysLocale.getCountry()))
                || ("zh".equals(lan) && "TW".equalsIgnoreCase(country));
    }

    /**
     * Case-sensitive; Locale normalizes language codes to lowercase, so an argument such as "EN"
     * never matches, and a null lan or country returns false.
     */
    public static boolean isSameLocal(Locale local, String lan, String country) {
        String language = local.getLanguage();
        String countryCode = local.getCountry();
        return language.equals(lan) && countryCode.equals(country);
    }


    public static void saveLanguageSetting(Context context, Locale locale) {
        SharePreUtil.setString("SP_LANGUAGE", locale.getLanguage());
        SharePreUtil.setString("SP_COUNTRY", locale.getCountry());
    }


    /**
     * On N and later this takes the first entry of the configuration's locale list, which
     * setLanguage sets to the single applied locale.
     */
    public static Locale getAppLocale(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }


    /**
     * Reads Resources.getSystem(), whose configuration reflects the device settings and not the
     * in-app override; callers use get(0) as the preferred system locale.
     */
    public static LocaleListCompat getSystemLanguage() {
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
    }


}
