/*
 * Callback that receives an image's href together with its cached bytes.
 */
package com.prilenia.cameras.interfaces;

public interface CachedImage
{
    void imageCached(String imageHref, byte[] image);
}
