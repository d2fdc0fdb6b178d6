/*
 * Plain mutable timezone record with a name, current GMT offset and text.
 */
package com.lordemex.data.service.mios.models.cloud.common

import com.lordemex.data.service.mios.models.Text

data class Timezone(
    var name: String,
    var current_gmt_offset: Int,
    var text: Text
)
