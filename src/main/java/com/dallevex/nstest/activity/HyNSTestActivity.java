/*
 * Test screen with three buttons that request a label list from HomePage: once through an NSCall
 * callback, once through an RxJava stream, and repeatedly from a background loop that the third
 * button toggles. The loop thread and the UI thread share the volatile looping flag. onClick sets
 * the flag to start or stop the loop, and onDestroy clears it so the loop ends with the screen.
 * Results and errors are only written to MTPApi.LOGGER.
 */
package com.dallevex.nstest.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtpdemo.http.R;
import com.dallevex.nimo.HomePage;
import com.dallevex.nimo.LabelReq;
import com.dallevex.nimo.ResultRsp;
import com.dallevex.utils.LanguageUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HyNSTestActivity extends Activity implements View.OnClickListener {

    //测试UI文本
    private TextView wsStatusText;
    private TextView quicStatusText;
    private Button requestNsCallButton;
    private Button requestRxJavaButton;
    private TextView requestInfoText;
    private Button continueButton;
    private String pendingText = "";
    /**
     * Written on the UI thread and polled by the loop thread; volatile makes a stop visible to the
     * loop on its next check.
     */
    private volatile boolean looping = false;
    /**
     * Swapped with stopButtonText on the continue button each time the loop is toggled. The rate
     * in the label comes from the 100 ms sleep in startRequestLoop.
     */
    private String startButtonText = "点击开始以 10次/s 发送请求";
    private String stopButtonText = "点击停止发送请求";

    /**
     * Each call starts a new thread that keeps enqueuing requests while looping is true. The
     * thread sleeps 100 ms between sends, which gives at most about 10 requests per second. An
     * interrupt only prints its trace, and the loop goes on.
     */
    private void startRequestLoop() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (looping) {
                    requestLabelListNsCall();

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    private void requestLabelListNsCall() {
        // The request carries the language code that LanguageUtils returns for this activity, read
        // again on every call.
        LabelReq labelReq = new LabelReq(LanguageUtils.getLanguageCode(this));

        NS.get(HomePage.class).labellistWithNsCall(labelReq).enqueue(new NSCallback<ResultRsp>() {
            @Override
            public void onResponse(final NSResponse<ResultRsp> nsResponse) {

                // getData() is read with no check, so a successful response is expected to carry a
                // ResultRsp.
                String result = nsResponse.getData().getResult();

                MTPApi.LOGGER.info("HyNSTestActivity", "onResponse: " + result);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

            @Override
            public void onError(NSException ex) {
                String message = ex.getMessage();
                MTPApi.LOGGER.error("HyNSTestActivity", "onerror" + message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.error("HyNSTestActivity", "onCancel");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

    }

    private void requestLabelListRx() {
        LabelReq labelReq = new LabelReq(LanguageUtils.getLanguageCode(this));

        // subscribeOn moves the request work to the IO scheduler, and observeOn delivers onNext
        // and onError on the main thread, so this can be called from the UI thread without
        // blocking it.
        NS.get(HomePage.class).labellistWithRxJava(labelReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultRsp resultRsp) {
                        String result = resultRsp.getResult();
                        MTPApi.LOGGER.info("HyNSTestActivity", "onNext: " + result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        String message = throwable.getMessage();
                        MTPApi.LOGGER.error("HyNSTestActivity", message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Dispatches by comparing the clicked view with the stored buttons. A click on the continue
     * button flips looping and relabels the button, and starts a new loop thread only when going
     * from stopped to running.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(requestNsCallButton)) {
            requestLabelListNsCall();
        } else if (v.equals(requestRxJavaButton)) {
            requestLabelListRx();
        } else if (v.equals(continueButton)) {
            if (!looping) {
                looping = true;
                startRequestLoop();
                continueButton.setText(stopButtonText);
            } else {
                continueButton.setText(startButtonText);
                // Clearing the flag does not wait for the thread; the thread exits after its
                // current sleep, when it next checks looping.
                looping = false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ns_test);

        wsStatusText = (TextView) findViewById(R.id.tv_ws_status);
        quicStatusText = (TextView) findViewById(R.id.tv_quic_status);

        requestNsCallButton = (Button) findViewById(R.id.btn_request_nscall);
        requestRxJavaButton = (Button) findViewById(R.id.btn_request_rxjava);

        requestInfoText = (TextView) findViewById(R.id.tv_request_info);

        continueButton = (Button) findViewById(R.id.btn_request_continue);


        requestNsCallButton.setOnClickListener(this);
        requestRxJavaButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);


        init();
    }

    @Override
    protected void onDestroy() {
        // Stops the request loop so the background thread stops sending once the activity is
        // destroyed.
        looping = false;
        super.onDestroy();
    }

    private void init() {

    }

}
