/*
 * Runs a Task and hands back whatever its execute returns.
 */
package app.core;

public interface TaskRunner {

    public interface Task {
        Object execute();
    }

    Object run(Task task);
}
