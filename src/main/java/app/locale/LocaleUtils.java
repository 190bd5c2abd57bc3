/*
 * Records a chosen language and applies it to a context's resources. saveLocale stores either a
 * follow-system marker or the language and country joined by "$" in the preference store, then
 * calls applyLocale. applyLocale rewrites the resource configuration only when language or country
 * differ from the current one, using isSameText for the comparison. setLocaleById picks a locale
 * from an item index, falls back to a default index, and otherwise resets to the JVM default
 * locale.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Locale;

import storage.PreferenceStore;

import x.p0_2;

/**
 * <pre>
 * desc   : Android 切换语言工具类
 * </pre>
 */
public class LocaleUtils {

    public static final String LOCALE_KEY = "KEY_LOCALE";
    public static final String FOLLOW_SYSTEM_VALUE = "VALUE_FOLLOW_SYSTEM";

    /**
     * Instantiation always throws, so the class is used only through its static methods.
     */
    public LocaleUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 切换语言设置
     */
    public static void setLocale(@p0_2 Context context, @p0_2 Locale locale) {
        // Saves the locale as an explicit choice, never as the follow-system marker.
        saveLocale(context, locale, false);
    }

    /**
     * 保存语言选择
     *
     * @param followSystem 选择跟随系统语言的标志
     */
    public static void saveLocale(@p0_2 Context context,
                                  @p0_2 Locale locale,
                                  boolean followSystem) {
        // 记录语言选择
        PreferenceStore.putString(context,
                LOCALE_KEY,
                followSystem ? FOLLOW_SYSTEM_VALUE : locale.getLanguage() + "$" + locale.getCountry());

        // 切换语言
        applyLocale(context, locale);
    }

    public static boolean isSameText(CharSequence s, CharSequence target) {
        if (s == target) {
            return true;
        }
        // Two nulls were already caught by the identity check, so here exactly one side is null.
        if (s == null || target == null) {
            return false;
        }

        int length = s.length();
        if (length != target.length()) {
            return false;
        }

        // Two Strings compare with equals; any other pair of equal length is compared char by
        // char, so "ab" and a StringBuilder holding "ab" match.
        if (s instanceof String && target instanceof String) {
            return s.equals(target);
        } else {
            for (int i = 0; i < length; i++) {
                if (s.charAt(i) != target.charAt(i)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void setLocaleById(final Context mContext, final int itemId, int defItem) {
        Reference<Context> contextRef = new WeakReference<>(mContext);
        // A non-negative itemId wins; for example itemId -1 with defItem 2 saves the locale for
        // index 2, and both negative resets to the default.
        if (itemId >= 0) {
            LocaleUtils.saveLocale(contextRef.get(), LocaleResolver.getLocale(itemId), false);
        } else {
            if (defItem >= 0) {
                LocaleUtils.saveLocale(contextRef.get(), LocaleResolver.getLocale(defItem), false);
            } else {
                resetLocale(contextRef.get());
            }
        }

    }

    public static void resetLocale(Context mContext) {
        Resources springResxs = mContext.getResources();
        Configuration springLation = springResxs.getConfiguration();
        DisplayMetrics metrics = springResxs.getDisplayMetrics();
        // Resets to Locale.getDefault() without writing anything to the preference store, unlike
        // saveLocale.
        springLation.setLocale(Locale.getDefault());
        mContext.createConfigurationContext(springLation);
        springResxs.updateConfiguration(springLation, metrics);
    }

    public static void applyLocale(Context mContext, Locale targetLocale) {
        Resources springResxs = mContext.getResources();
        Configuration springLation = springResxs.getConfiguration();
        Locale confLocale = springLation.locale;

        String language = confLocale.getLanguage();
        String nation = confLocale.getCountry();
        // The update is skipped only when both parts match; for example current en/US against
        // target en/GB differs in country, so the configuration is rewritten.
        if (!(isSameText(language, targetLocale.getLanguage()) && isSameText(nation, targetLocale.getCountry()))) {
            DisplayMetrics metrics = springResxs.getDisplayMetrics();
            springLation.setLocale(targetLocale);
            mContext.createConfigurationContext(springLation);
            springResxs.updateConfiguration(springLation, metrics);
        }
    }


}
