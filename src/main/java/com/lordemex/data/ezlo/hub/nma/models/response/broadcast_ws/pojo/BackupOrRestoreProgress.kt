/*
 * Mutable progress record for a backup or restore, with nested error details; every property has a
 * default.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

/**
 * completed is a percentage string such as "0%", not a number; result is untyped.
 */
data class BackupOrRestoreProgress(
    var completed: String = "0%",
    var error: ErrorBackupRestore = ErrorBackupRestore(),
    var operationId: String = "",
    var result: Any = "",
    var serial: String = "",
    var status: String = ""
) {

    data class ErrorBackupRestore(
        var operationId: String = "",
        var message: String = "",
        var code: Int = 0,
        var data: String = ""
    )

}
