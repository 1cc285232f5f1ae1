/*
 * Runnable that calls execute on the stored task; the task must also be a DebugMenuViewModel.Job,
 * or run throws ClassCastException.
 */
package crash.report;

public final class TaskRunnable implements Runnable {
    public final DebugMenuViewModel.Task task;

    public TaskRunnable(DebugMenuViewModel.Task task, long delay, long period) {
        this.task = task;
    }

    @Override
    public final void run() {
        ((DebugMenuViewModel.Job) task).execute();
    }
}
