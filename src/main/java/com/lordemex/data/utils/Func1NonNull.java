/*
 * Single-method function that maps one value of type T to a result of type R.
 */
package com.lordemex.data.utils;

public interface Func1NonNull<T, R> {
    R call(T value);
}
