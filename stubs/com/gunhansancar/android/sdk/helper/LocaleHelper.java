package com.gunhansancar.android.sdk.helper;

import android.content.Context;

/**
 * Stand-in for the locale helper library, which is not served here: the language code ("en",
 * "el") of the context's current configuration.
 */
public class LocaleHelper {

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
