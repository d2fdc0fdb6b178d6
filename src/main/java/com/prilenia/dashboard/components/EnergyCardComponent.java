/*
 * Card component that also carries energy data. The inherited equals and hashCode ignore this
 * field.
 */
package com.prilenia.dashboard.components;

import com.lordemex.data.service.mios.models.controller.energy.EnergyCardData;

public class EnergyCardComponent extends CardInfoComponent {
    public EnergyCardData energyData;
}
