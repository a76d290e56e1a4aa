/*
 * Plain field writes, one per member, to run after the worker is constructed and before it starts
 * work. They check nothing, so a null is stored as given.
 */
package app.core;

import com.miririx.consumer.workers.UpdateUserWorker;

/**
 * Sets the injected members of an UpdateUserWorker, one method per field, named after the field.
 */
public final class UpdateUserWorkerInjection {
    private UpdateUserWorkerInjection() {
    }

    public static void injectGetUserUseCase(UpdateUserWorker worker, UserUseCase getUserUseCase) {
        worker.getUserUseCase = getUserUseCase;
    }

    public static void injectBaseUserManager(UpdateUserWorker worker, UserManager baseUserManager) {
        worker.baseUserManager = baseUserManager;
    }
}
