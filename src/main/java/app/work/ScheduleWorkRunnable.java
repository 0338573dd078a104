package app.work;

import l1.Logger;

import u1.WorkSpec;

/**
 * Logs workSpec.a under the tracker's TAG, then passes the same spec to the tracker's scheduler.
 */
public final class ScheduleWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public ScheduleWorkRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Logger.c().a(DelayedWorkTracker.TAG, String.format("Scheduling work %s", workSpec.a));
        tracker.scheduler.c(workSpec);
    }
}
