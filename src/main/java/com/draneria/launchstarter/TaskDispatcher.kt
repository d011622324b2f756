/*
 * Splits the added tasks by runOnMainThread. Background tasks are handed to a shared daemon thread
 * pool first, and main tasks then run one after another on the thread that called start. A
 * CountDownLatch sized to the background tasks is counted down as each one ends, whether it
 * returns or throws, and await blocks on that latch. Tasks must all be added before start, and
 * await only means something after start.
 */
package com.draneria.launchstarter

import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs start-up tasks: background tasks go to a thread pool first, then main tasks run in order
 * on the calling thread. await() blocks until every background task has finished.
 */
class TaskDispatcher {

    private val tasks = mutableListOf<Task>()

    /**
     * Starts at zero, so await before any start returns at once.
     */
    private var latch = CountDownLatch(0)

    fun addTask(task: Task): TaskDispatcher {
        tasks.add(task)
        return this
    }

    fun start() {
        // partition keeps the order of addition within each group, so main tasks run in the order
        // they were added.
        val (mainTasks, backgroundTasks) = tasks.partition { it.runOnMainThread() }
        // The runnables capture this local latch. A second start replaces the field without old
        // tasks counting down the new latch.
        val latch = CountDownLatch(backgroundTasks.size)
        this.latch = latch
        backgroundTasks.forEach { task ->
            executor.execute {
                // Some libraries build a Handler while they initialise, so task threads get a Looper.
                if (Looper.myLooper() == null) Looper.prepare()
                try {
                    task.run()
                } finally {
                    // In finally, so a task that throws still releases await; its exception then
                    // goes to the pool thread's uncaught handler.
                    latch.countDown()
                }
            }
        }
        // Runs after every background task is queued, so the two groups overlap. An exception here
        // leaves start with background tasks still running.
        mainTasks.forEach { it.run() }
    }

    fun await() {
        latch.await()
    }

    companion object {
        private val threadCount = AtomicInteger()

        // Daemon threads, so an idle pool never keeps a JVM host alive.
        private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "launchstarter-${threadCount.incrementAndGet()}").apply { isDaemon = true }
        }
    }
}
