/*
 * A unit of start-up work that TaskDispatcher.start runs once, on a pool thread unless
 * runOnMainThread says otherwise.
 */
package com.draneria.launchstarter

/**
 * A start-up step; TaskDispatcher runs it on a background thread unless it is a MainTask.
 */
abstract class Task {

    abstract fun run()

    open fun runOnMainThread(): Boolean = false
}
