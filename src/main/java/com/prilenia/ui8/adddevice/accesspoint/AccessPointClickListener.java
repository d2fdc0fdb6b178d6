/*
 * Callback that receives the tag of a tapped access point row.
 */
package com.prilenia.ui8.adddevice.accesspoint;

public interface AccessPointClickListener<T> {

    void onAccessPointClick(T tag);
}
