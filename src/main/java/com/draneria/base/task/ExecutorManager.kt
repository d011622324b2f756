/*
 * Used once per instance: newBuilder and build create the pool, the on* setters and setDelay are
 * optional, and execute posts to the main looper, which after the delay submits the task and shuts
 * the pool down at once. A second execute therefore reaches a shut-down pool and is rejected. The
 * listeners run on the pool thread.
 */
package com.draneria.base.task

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs one task on its own named thread pool after an optional delay, reporting start, success
 * and error with the name of the thread that ran it. The pool shuts down once the task has run.
 */
class ExecutorManager private constructor(builder: Builder) {

    private val executor: ScheduledExecutorService

    private var delay = 0L
    private var startListener: ((String) -> Unit)? = null
    private var successListener: ((String) -> Unit)? = null
    private var errorListener: ((String, Throwable) -> Unit)? = null

    init {
        val count = AtomicInteger()
        // Threads are named threadName-1, threadName-2 and so on, e.g. ExecutorManager-1 with the
        // default name; the counter is per instance.
        executor = Executors.newScheduledThreadPool(builder.poolSize) { runnable ->
            Thread(runnable, "${builder.threadName}-${count.incrementAndGet()}").apply {
                // Thread.setPriority rejects values outside 1 to 10, so a bad priority from the
                // Builder fails when the first thread is created.
                priority = builder.threadPriority
                // A pending task must not keep a JVM host alive.
                isDaemon = true
            }
        }
    }

    fun onStart(listener: (threadName: String) -> Unit): ExecutorManager {
        startListener = listener
        return this
    }

    fun onSuccess(listener: (threadName: String) -> Unit): ExecutorManager {
        successListener = listener
        return this
    }

    fun onError(listener: (threadName: String, e: Throwable) -> Unit): ExecutorManager {
        errorListener = listener
        return this
    }

    /**
     * Delay in milliseconds before the task runs.
     */
    fun setDelay(delay: Long): ExecutorManager {
        this.delay = delay
        return this
    }

    /** The delay counts on the main looper's clock (uptime, as Android's timers do); the task then runs on the pool. */
    fun execute(task: () -> Unit) {
        // The Handler is bound to the main looper, so execute may be called from any thread; even
        // a delay of 0 waits for the main thread to take the message.
        Handler(Looper.getMainLooper()).postDelayed({
            executor.execute { runTask(task) }
            // An accepted task still runs after shutdown.
            executor.shutdown()
        }, delay)
    }

    private fun runTask(task: () -> Unit) {
        val threadName = Thread.currentThread().name
        startListener?.invoke(threadName)
        // Any Throwable, Errors included, goes to errorListener and skips successListener; with no
        // error listener the throwable is swallowed.
        try {
            task()
        } catch (e: Throwable) {
            errorListener?.invoke(threadName, e)
            return
        }
        successListener?.invoke(threadName)
    }

    /**
     * poolSize goes straight to newScheduledThreadPool, which throws for a negative size.
     */
    class Builder internal constructor(internal val poolSize: Int) {
        internal var threadName = "ExecutorManager"
        internal var threadPriority = Thread.NORM_PRIORITY

        fun setName(name: String): Builder {
            threadName = name
            return this
        }

        fun setPriority(priority: Int): Builder {
            threadPriority = priority
            return this
        }

        fun build() = ExecutorManager(this)
    }

    companion object {
        fun newBuilder(poolSize: Int) = Builder(poolSize)
    }
}
