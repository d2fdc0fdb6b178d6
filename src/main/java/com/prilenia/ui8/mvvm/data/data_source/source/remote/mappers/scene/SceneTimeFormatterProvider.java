/*
 * Dagger factory for SceneTimeFormatter: get delegates to newInstance, so each call builds a fresh
 * formatter, while getInstance returns one shared factory that the holder class creates on first
 * use.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene;

import dagger.internal.Factory;

public final class SceneTimeFormatterProvider implements Factory<SceneTimeFormatter> {
    public static SceneTimeFormatterProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SceneTimeFormatter newInstance() {
        return new SceneTimeFormatter();
    }

    @Override
    public SceneTimeFormatter get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final SceneTimeFormatterProvider INSTANCE = new SceneTimeFormatterProvider();
    }
}
