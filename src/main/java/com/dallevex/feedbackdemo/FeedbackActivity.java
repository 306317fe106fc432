/*
 * Demo screen that sends feedback with log files. A click validates type and content, marks an
 * upload in progress and, on CommonUtils.executor, copies four asset log files into
 * CommonUtils.logDirectory. uploadLogs then switches to the UI thread, optionally sets a log time
 * length, and calls FeedbackManager.sendFeedback with a progress listener that drives the progress
 * bar. The uploading flag blocks repeat clicks and is cleared by a failed copy, a failure
 * callback, or progress reaching its total.
 */
package com.dallevex.feedbackdemo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.IProgressListener;

import java.io.File;

public class FeedbackActivity extends Activity {


    private EditText typeInput;
    private EditText contentInput;
    private EditText durationInput;
    private String feedbackType, feedbackContent;
    private ProgressBar progressBar;

    /**
     * Volatile because the executor thread writes it in uploadLogs while the click handler reads
     * it on the UI thread.
     */
    private volatile boolean uploading;
    /**
     * 0 means the current upload's total is not known yet; the first onProgress stores it.
     */
    private int maxProgress;

    private void uploadLogs(final boolean success) {
        // A failed copy releases the lock set by the click handler and shows no message.
        uploading = success;
        if (success) {
            uploading = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(FeedbackActivity.this, "日志写入SDK卡成功，开始上传", Toast.LENGTH_LONG).show();
                    // Uses the previous upload's total, then resets maxProgress so the next
                    // onProgress sets the new maximum.
                    progressBar.setMax(maxProgress);
                    progressBar.setProgress(0);
                    maxProgress = 0;
                    String timeText = durationInput.getText().toString();
                    if (!TextUtils.isEmpty(timeText)){
                        // The field is read as hours: 2 becomes 2 * 3600 * 1000 = 7,200,000 ms.
                        long durationTime = Long.parseLong(timeText) * 3600 * 1000;
                        FeedbackManager.getInstance().setLogFileTimeLength(durationTime);
                    }
                    // Sends with category "log" and no attachment path.
                    FeedbackManager.getInstance().sendFeedback(feedbackType, feedbackContent, "log", null, new IProgressListener() {
                        @Override
                        public void onProgress(long current, long total) {
                            if(maxProgress == 0) {
                                progressBar.setMax((int) total);
                                maxProgress = (int) total;
                            }
                            progressBar.setProgress((int) current);
                            // Reaching the total releases the lock even before onSuccess;
                            // onSuccess itself leaves uploading unchanged.
                            if (current >= total) {
                                uploading = false;
                            }
                        }

                        @Override
                        public void onSuccess() {
                            Toast.makeText(FeedbackActivity.this, "上传成功", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onLogFileSizeTooLarge(long size) {
                            Toast.makeText(FeedbackActivity.this, "日志文件过多", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail(String msg) {
                            // Both failure overloads reset the bar and release the lock so the
                            // user can retry.
                            progressBar.setProgress(0);
                            uploading = false;
                            Toast.makeText(FeedbackActivity.this, "上传失败：" + msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            progressBar.setProgress(0);
                            uploading = false;
                            Toast.makeText(FeedbackActivity.this, "" + code + ": 上传失败：" + msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);

        typeInput = (EditText) findViewById(R.id.et_type);
        contentInput = (EditText) findViewById(R.id.et_content);
        durationInput = (EditText) findViewById(R.id.et_duration);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setIndeterminate(false);
        findViewById(R.id.upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click during an upload only shows a toast.
                if (uploading) {
                    Toast.makeText(FeedbackActivity.this, "正在上传中...", Toast.LENGTH_SHORT).show();
                    return;
                }
                feedbackType = typeInput.getText().toString();
                feedbackContent = contentInput.getText().toString();
                if (TextUtils.isEmpty(feedbackType)) {
                    Toast.makeText(FeedbackActivity.this, "反馈类型不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(feedbackContent)) {
                    Toast.makeText(FeedbackActivity.this, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Set before the background copy starts so clicks during the copy are
                    // rejected.
                    uploading = true;
                    CommonUtils.executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // & does not short-circuit, so all four copies run even after one
                            // fails, and success holds only if all four returned true.
                            final FeedbackActivity context = FeedbackActivity.this;
                            // 从assets中获取fake文件
                            boolean success = CommonUtils.copyAssetToFile(context, "agora-rtc.log", CommonUtils.logDirectory + File.separator + "agora-rtc.log") &
                                    CommonUtils.copyAssetToFile(context, "agora-rtc_1.log", CommonUtils.logDirectory + File.separator + "agora-rtc_1.log") &
                                    CommonUtils.copyAssetToFile(context, "logs.mmap2", CommonUtils.logDirectory + File.separator + "logs.mmap2") &
                                    CommonUtils.copyAssetToFile(context, "agora-mac.log", CommonUtils.logDirectory + File.separator + "agora-mac.log");

                            // true&success equals success; a false value releases the lock in
                            // uploadLogs.
                            uploadLogs(true&success);
                        }
                    });

                }
            }
        });
    }

}
