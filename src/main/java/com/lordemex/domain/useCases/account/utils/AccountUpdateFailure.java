/*
 * Enumerates three failure kinds, for image upload, information update and permission update.
 */
package com.lordemex.domain.useCases.account.utils;

public enum AccountUpdateFailure {
    FAILED_UPLOAD_IMAGE, FAILED_UPDATE_INFORMATION, FAILED_UPDATE_PERMISSION
}
