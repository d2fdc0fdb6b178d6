/*
 * Casts the EULA languages result to LanguageArray and returns the same object; it is used through
 * its one shared instance.
 */
package com.lordemex.data.accounts;

import com.lordemex.data.service.mios.http.controller.models.LanguageArray;

import rx.functions.Func1;

public final class EulaLanguagesMapper implements Func1 {

    public static final EulaLanguagesMapper instance = new EulaLanguagesMapper();

    private EulaLanguagesMapper() { }

    @Override
    public final Object call(Object it) {
        LanguageArray languages = (LanguageArray) it;
        return languages;
    }
}
