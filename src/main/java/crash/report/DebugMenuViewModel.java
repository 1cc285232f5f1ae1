package crash.report;

/** The work that a TaskRunnable runs: a Task, which runs when it is a Job. */
public final class DebugMenuViewModel {
    private DebugMenuViewModel() {
    }

    /** Work handed to a TaskRunnable, with its delay and period. */
    public interface Task {
    }

    /** A Task that does its work in execute(). */
    public interface Job extends Task {
        void execute();
    }
}
