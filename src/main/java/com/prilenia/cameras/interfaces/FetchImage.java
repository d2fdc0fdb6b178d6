/*
 * Callback that receives an image's href together with its fetched bytes.
 */
package com.prilenia.cameras.interfaces;

public interface FetchImage
{
    void imageFetched(String imageHref, byte[] image);
}
