/*
 * Publishes the running Application in a companion property and blocks onCreate until the start-up
 * tasks finish.
 */
package com.draneria.base

import android.app.Application
import com.draneria.base.task.AsynchronousTask
import com.draneria.base.task.SynchronousTask
import com.draneria.launchstarter.TaskDispatcher
import com.draneria.mvp.MVPApplication

/**
 * The app's Application: keeps the static instance and runs the start-up tasks.
 */
open class BaseApplication : MVPApplication() {

    override fun onCreate() {
        // Assigned before super.onCreate so anything the parent's start-up runs can already read
        // it; any read before this line throws, as for an unset lateinit.
        application = this
        super.onCreate()
        // AsynchronousTask runs alongside SynchronousTask; onCreate returns only when both are
        // done, so the first screen finds Glide, Utils and the RxJava error handler ready.
        TaskDispatcher()
            .addTask(AsynchronousTask())
            .addTask(SynchronousTask())
            .apply { start() }
            .await()
    }

    companion object {
        /**
         * The getter gets a JVM name of its own so it does not clash with getApplication() below.
         */
        @get:JvmName("application")
        lateinit var application: Application
            private set

        @JvmStatic
        fun getApplication(): Application = application
    }
}
