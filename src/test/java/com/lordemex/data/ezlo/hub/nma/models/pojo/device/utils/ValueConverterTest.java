package com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A decimal written with a comma (as a German or French device formats it) is read as a number. */
public class ValueConverterTest {

    @Test
    public void commaDecimalsAreRead() {
        assertEquals(21.5f, ValueConverterKt.convertToFloat("21,5"), 0f);
        assertEquals(3, ValueConverterKt.convertToInteger("3,9"));
        assertEquals(2.5f, ValueConverterKt.parseFloatIntBool("2,5"));
    }
}
