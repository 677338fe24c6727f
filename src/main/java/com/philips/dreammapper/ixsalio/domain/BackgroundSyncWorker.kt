/*
 * Runs a sync through the state machine as WorkManager background work. A normal return reports
 * success; any exception first clears the state machine's connection and then reports failure,
 * which makes WorkManager end this work request without retrying it.
 */
package com.philips.dreammapper.ixsalio.domain

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import logging.Logger
import app.sync.IxsaLioStateMachine
import app.sync.runSync

class BackgroundSyncWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val beltaRelStateMachine: IxsaLioStateMachine,
    private var logger: Logger
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result =
        try {
            beltaRelStateMachine.runSync()
            Result.success()
        } catch (ex: Exception) {
            beltaRelStateMachine.clearConnection()
            Result.failure()
        }
}
