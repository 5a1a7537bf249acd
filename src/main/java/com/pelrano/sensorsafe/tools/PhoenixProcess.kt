/*
 * Two-step restart. restart, called in the running process, sends the target intent and its own
 * pid to an activity in the helper process. That activity's onCreate kills the pid, launches the
 * intent and exits the helper. isPhoenixProcess lets the Application tell the two processes apart.
 */
package com.pelrano.sensorsafe.tools

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process

/**
 * Restarts the app process: a short-lived activity in the separate ":phoenix" process kills the
 * main process and starts the given screen in a fresh one. It must be declared in the manifest
 * with android:process=":phoenix".
 */
class PhoenixProcess : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kills the caller's process first, so the screen started next lands in a new process; -1
        // is the fallback when no pid extra was passed.
        Process.killProcess(intent.getIntExtra(KEY_MAIN_PROCESS_PID, -1))
        @Suppress("DEPRECATION")
        val restartIntents = intent.getParcelableArrayListExtra<Intent>(KEY_RESTART_INTENTS).orEmpty()
        startActivities(restartIntents.toTypedArray())
        finish()
        // Ends the helper process once the new task has been launched.
        Runtime.getRuntime().exit(0)
    }

    companion object {
        private const val KEY_RESTART_INTENTS = "phoenix_restart_intents"
        private const val KEY_MAIN_PROCESS_PID = "phoenix_main_process_pid"
        private const val PHOENIX_PROCESS_SUFFIX = ":phoenix"

        /**
         * Ends this process and opens nextIntent as the only task of the new one.
         */
        fun restart(context: Context, nextIntent: Intent) {
            // CLEAR_TASK together with NEW_TASK empties the target's task, so no old screens
            // remain behind it.
            nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val intent = Intent(context, PhoenixProcess::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putParcelableArrayListExtra(KEY_RESTART_INTENTS, arrayListOf(nextIntent))
                .putExtra(KEY_MAIN_PROCESS_PID, Process.myPid())
            context.startActivity(intent)
        }

        /**
         * True inside the helper process, where the application must skip its setup.
         */
        fun isPhoenixProcess(context: Context): Boolean {
            val pid = Process.myPid()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return activityManager.runningAppProcesses.orEmpty()
                .any { it.pid == pid && it.processName.endsWith(PHOENIX_PROCESS_SUFFIX) }
        }
    }
}
