/*
 * Adapts a Kotlin one-argument callback for the presenter. Each invoke casts its argument to
 * ItemGateWayUpdated, hands it to onGatewayUpdate, and returns null.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ItemGateWayUpdated;

import kotlin.jvm.functions.Function1;

public final class ItemGatewayUpdatedListener implements Function1 {

    public final WizardParentPresenter presenter;

    public ItemGatewayUpdatedListener(WizardParentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object _itemGatewayUpdated){
        // Any other argument type fails this cast with ClassCastException.
        presenter.onGatewayUpdate((ItemGateWayUpdated)_itemGatewayUpdated);
        return null;
    }

}
