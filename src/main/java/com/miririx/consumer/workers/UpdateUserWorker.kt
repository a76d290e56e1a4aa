/*
 * Background WorkManager job that fetches a user through an injected use case and saves it through
 * the injected user manager, then reports success or failure.
 */
package com.miririx.consumer.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.Injector
import app.core.UserManager
import app.core.UserUseCase
import javax.inject.Inject

class UpdateUserWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    @Inject
    lateinit var getUserUseCase: UserUseCase

    @Inject
    lateinit var baseUserManager: UserManager

    override suspend fun doWork(): Result {
        // Fields are filled here, not by the constructor, so this has to run before either
        // lateinit property is read.
        Injector.inject(this)

        return runCatching {
            // A null result skips the save but still counts as success; any thrown exception
            // becomes failure, which WorkManager does not retry.
            getUserUseCase.execute()?.let {
                baseUserManager.saveUser(it)
            }
            Result.success()
        }.getOrElse {
            Result.failure()
        }

    }
}
