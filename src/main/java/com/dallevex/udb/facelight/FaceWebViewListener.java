/*
 * Defines a one-method contract that starts verification in a web view.
 */
package com.dallevex.udb.facelight;

public interface FaceWebViewListener {

    public void verify();
}
