// Stand-in for Baidu OCR's OCR entry: no licence here, the SDK was never signed in.
package com.baidu.ocr.sdk;

import android.content.Context;

public class OCR {

    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public String getLicense() {
        return null;
    }
}
