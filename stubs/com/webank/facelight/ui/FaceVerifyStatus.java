// Stand-in for WeBank face check's FaceVerifyStatus.
package com.webank.facelight.ui;

public class FaceVerifyStatus {

    public enum Mode {
        ACT
    }
}
