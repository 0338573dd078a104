package app.work;

import u1.WorkSpec;

/**
 * The scheduler that DelayedWorkTracker is handed: schedules a piece of work.
 */
public interface c_2 {
    void c(WorkSpec workSpec);
}
