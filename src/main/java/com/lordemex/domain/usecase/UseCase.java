package com.lordemex.domain.usecase;

import l.e_2;

/**
 * Use cases return a stream of the given type from execute.
 */
@Deprecated
public interface UseCase<T> {
    e_2<T> execute();
}
