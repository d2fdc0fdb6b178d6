package com.prilenia.ui8.scenes.list;

import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Compares scenes by name through presenter.compareScenes, ignoring case. A null name counts as
 * "". The other methods hand off to the default comparator behaviour.
 */
public final class SceneNameComparator implements Comparator, j$.util.Comparator {
    public final ScenesListPresenter presenter;

    @Override
    public final int compare(final Object o, final Object o2) {
        // Both arguments must be HttpSceneData, or the casts throw ClassCastException.
        return this.presenter.compareScenes((HttpSceneData) o, (HttpSceneData) o2);
    }

    public SceneNameComparator(final ScenesListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator$_CC.$default$thenComparingDouble(this, function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator$_CC.$default$thenComparingInt(this, function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator$_CC.$default$thenComparingLong(this, function);
    }
}
