/*
 * Marks a task to run on the thread that calls TaskDispatcher.start; the override is final, so no
 * subclass can move it to the pool.
 */
package com.draneria.launchstarter

/**
 * A start-up step that TaskDispatcher runs on the calling (main) thread, in the order added.
 */
abstract class MainTask : Task() {

    final override fun runOnMainThread(): Boolean = true
}
