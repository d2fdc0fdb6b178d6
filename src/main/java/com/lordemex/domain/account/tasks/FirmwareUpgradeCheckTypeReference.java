/*
 * Jackson TypeReference that captures FirmwareUpgradeCheckResponse as its generic type, so a
 * response body can be read into that class.
 */
package com.lordemex.domain.account.tasks;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.service.mios.models.cloud.controller.FirmwareUpgradeCheckResponse;

public final class FirmwareUpgradeCheckTypeReference extends TypeReference<FirmwareUpgradeCheckResponse> {
    /**
     * The constructor is package-private, so only code in this package creates instances.
     */
    FirmwareUpgradeCheckTypeReference() {
    }
}
