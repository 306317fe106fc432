// Stand-in for the face-verification SDK (not served): the liveness modes.
package com.webank.facelight.ui;

public class FaceVerifyStatus {
    public enum Mode { ACT, REFLECTION }
}
