package com.dallevex.mtp.furiondsl.core

/**
 * The thread a job runs on: the main thread, Furion's thread with a Looper, or a worker thread.
 */
enum class Dispatchers {
    Main,
    Looper,
    Default
}
