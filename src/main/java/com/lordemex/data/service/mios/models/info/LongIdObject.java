package com.lordemex.data.service.mios.models.info;

/**
 * A config record identified by a numeric primary key.
 */
public interface LongIdObject {
    Long getId();
}
