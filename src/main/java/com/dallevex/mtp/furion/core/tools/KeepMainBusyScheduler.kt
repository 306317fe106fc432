/*
 * dispatchTasks adds the batch to the running count and sends each task to one of three places.
 * Main tasks go into a priority queue that drainMain empties on the main thread. Looper tasks go
 * to one single-thread executor, and the rest go to a cached pool. runOne times the init, stores
 * its record, posts the done message and dispatches the wrappers it unlocks, all before it lowers
 * the running count. The finish message is posted only once that count reaches zero and the
 * storage has nothing waiting.
 */
package com.dallevex.mtp.furion.core.tools

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.dallevex.mtp.furion.core.hub.WrapperInfo
import com.dallevex.mtp.furion.core.message.IMessage
import com.dallevex.mtp.furion.core.message.WrapperFinishMessage
import com.dallevex.mtp.furion.core.pojo.performance.InitializationInfo
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furiondsl.core.Dispatchers
import de.greenrobot.event.EventBus
import java.util.PriorityQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Runs wrappers on the thread each names. Main-thread wrappers run one after another in one pass
 * of the main thread, highest priority first, as long as finished wrappers unlock more of them.
 * After each wrapper its done message is posted on the event bus and unlocks the next ones
 * (tasksByMsg); when nothing is left to run a [WrapperFinishMessage] with every init record follows.
 */
class KeepMainBusyScheduler(
    private val runTask: (ISDKWrapper) -> Unit,
    private val tasksByMsg: (Class<out IMessage>) -> List<WrapperInfo>,
    private val noTasksLeft: () -> Boolean
) {
    private val TAG = "KeepMainBusyScheduler"

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The comparator is b minus a, so the highest priority is polled first: with 3 and 5 queued, 5
     * runs first.
     */
    private val mainQueue = PriorityQueue<WrapperInfo>(11) { a, b -> b.priority - a.priority }
    /**
     * Only read and written on the main thread: drainMain is called directly when already on the
     * main looper, and otherwise it is posted there.
     */
    private var draining = false

    private val workerPool: ExecutorService by lazy {
        Executors.newCachedThreadPool(FurionThreadFactory("Furion"))
    }
    private val looperPool: ExecutorService by lazy {
        // There is one thread, so Looper wrappers run one at a time in the order they were
        // submitted.
        Executors.newSingleThreadExecutor(FurionThreadFactory("FurionLooper", true))
    }

    private val running = AtomicInteger(0)
    private val sequence = AtomicLong(0)
    private val records = LinkedHashMap<String, InitializationInfo>()

    fun dispatchTasks(tasks: List<WrapperInfo>) {
        if (tasks.isEmpty()) {
            return
        }
        // The whole batch is counted before any task starts, so a task that finishes quickly
        // cannot bring the count to zero while its siblings are still queued.
        running.addAndGet(tasks.size)
        var mainTasks = false
        // Pool tasks are submitted highest priority first; the main queue orders its own tasks
        // again anyway.
        for (info in tasks.sortedByDescending { it.priority }) {
            when (info.inWhichThread) {
                Dispatchers.Main -> {
                    synchronized(mainQueue) { mainQueue.add(info) }
                    mainTasks = true
                }
                Dispatchers.Looper -> looperPool.execute { runOne(info) }
                else -> workerPool.execute { runOne(info) }
            }
        }
        if (mainTasks) {
            // This call can be nested inside drainMain (a main wrapper unlocking more); it then
            // returns at once and the outer loop runs the new entries.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                drainMain()
            } else {
                mainHandler.post { drainMain() }
            }
        }
    }

    private fun drainMain() {
        if (draining) {
            // a wrapper run by the loop below unlocked more: the loop picks them up
            return
        }
        draining = true
        try {
            while (true) {
                // Lock only for the poll, because pool threads add to the queue; runOne itself
                // runs without holding it.
                val info = synchronized(mainQueue) { mainQueue.poll() } ?: break
                runOne(info)
            }
        } finally {
            // Reset even if runOne throws, so a later post can drain the queue again.
            draining = false
        }
    }

    private fun runOne(info: WrapperInfo) {
        val launchTime = System.currentTimeMillis()
        val start = SystemClock.elapsedRealtime()
        try {
            runTask(info.wrapperInstance)
        } catch (e: Throwable) {
            Log.e(TAG, "init of ${info.wrapperString} failed", e)
        }
        val cost = SystemClock.elapsedRealtime() - start
        synchronized(records) {
            val seq = sequence.incrementAndGet()
            // A repeated tag gets the sequence appended: a second "before:X" record with sequence
            // 7 is stored as "before:X#7".
            val key = if (records.containsKey(info.tag)) "${info.tag}#$seq" else info.tag
            records[key] = InitializationInfo(info.wrapperString, Thread.currentThread().id.toString(),
                    seq, launchTime.toString(), cost)
        }
        val doneMsg = info.wrapperInstance.getInitDoneMsg()
        EventBus.getDefault().post(doneMsg)
        // Successors are counted before this task is counted off: with running at 1 and 2 tasks
        // unlocked, it goes to 3, then down to 2, never to 0 in between.
        dispatchTasks(tasksByMsg(doneMsg.javaClass))
        if (running.decrementAndGet() == 0 && noTasksLeft()) {
            // A copy is taken under the lock, so the posted map does not change after the post.
            val finished = synchronized(records) { LinkedHashMap(records) }
            Log.i(TAG, "all wrappers done: ${finished.keys}")
            EventBus.getDefault().post(WrapperFinishMessage(finished))
        }
    }
}
