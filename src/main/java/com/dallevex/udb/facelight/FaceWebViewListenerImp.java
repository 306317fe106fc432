/*
 * Starts verification by loading the configured verify base URL, which is the origin that
 * FaceJsBrdige.isVerifyPage accepts for its replies.
 */
package com.dallevex.udb.facelight;

import com.dallevex.udb.facelight.utils.CommonParams;
import com.tencent.smtt.sdk.WebView;

public class FaceWebViewListenerImp implements FaceWebViewListener {

    private WebView webView;

    public FaceWebViewListenerImp(WebView webView){
        this.webView=webView;
    }

    public void verify(){
        String url=CommonParams.getInstance().getH5_FACE_BASE_URL();
        webView.loadUrl(url);
    }
}
