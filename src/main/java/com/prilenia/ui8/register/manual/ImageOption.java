/*
 * Choices offered in the picture dialog, each carrying the string resource used as its label.
 */
package com.prilenia.ui8.register.manual;

import com.lordemex.android.R;

public enum ImageOption {

    CAMERA(R.string.camera),
    GALLERY(R.string.ui8_m_gallery),
    DELETE(R.string.ui7_general_ucase_delete);

    public final int labelRes;

    ImageOption(int label) {
        labelRes = label;
    }

}
