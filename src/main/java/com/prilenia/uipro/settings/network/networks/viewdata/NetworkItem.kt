/*
 * Pairs a network interface with the name and subtitle shown for it.
 */
package com.prilenia.uipro.settings.network.networks.viewdata;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;

data class NetworkItem(
    val name: String,
    val subtitle: String,
    val networkInterface: Interface
)
