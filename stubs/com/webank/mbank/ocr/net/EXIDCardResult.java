// Stand-in for WeBank OCR's ID card result: what a try hands to WbCloudOcrSDK.setNextResult.
package com.webank.mbank.ocr.net;

public class EXIDCardResult {

    public String name;
    public String cardNum;
    public String frontFullImageSrc;
    public String backFullImageSrc;
}
