/*
 * Single-method callback that receives one value and returns nothing.
 */
package com.lordemex.data.utils;

public interface Action1NonNull<T> {
    void call(T value);
}
