package com.prilenia.ui8.utils.barcodescanner;

/** Receives the text of a barcode that a {@link BarcodeScanner} read. */
public interface BarcodeScanListener {
    void onBarcodeScanned(String code);
}
