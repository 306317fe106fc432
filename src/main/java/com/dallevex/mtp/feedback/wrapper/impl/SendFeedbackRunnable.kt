/*
 * Sends a feedback with no attachment path, so FeedbackManager attaches the recent log files when
 * a log directory is configured. Each outcome becomes a toast on the activity. The listener is
 * called on the main thread, where showing a toast is allowed.
 */
package com.dallevex.mtp.feedback.wrapper.impl

import android.app.Activity
import android.widget.Toast
import com.dallevex.mtp.feedback.FeedbackManager
import com.dallevex.mtp.feedback.api.IProgressListener

/**
 * Sends a test feedback (with the recent logs) and shows the outcome on the activity.
 */
internal class SendFeedbackRunnable(private val activity: Activity, private val title: String, private val desc: String) : Runnable {
    override fun run() {
        // Category is "log"; title and description become the feedback type and content.
        FeedbackManager.getInstance().sendFeedback(title, desc, "log", null, object : IProgressListener {
            // Progress of each part is ignored; only the final outcome is shown.
            override fun onProgress(current: Long, total: Long) {}

            override fun onSuccess() {
                Toast.makeText(activity, "feedback sent", Toast.LENGTH_SHORT).show()
            }

            override fun onLogFileSizeTooLarge(size: Long) {
                Toast.makeText(activity, "log files too large: $size", Toast.LENGTH_SHORT).show()
            }

            override fun onFail(msg: String) {
                Toast.makeText(activity, "feedback failed: $msg", Toast.LENGTH_SHORT).show()
            }

            override fun onFail(code: Int, msg: String) {
                Toast.makeText(activity, "feedback failed: $code $msg", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
