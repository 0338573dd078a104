/*
 * Holds a Scheduler, a RunnableScheduler and an initially empty raw HashMap named runnables, plus
 * a log tag built by Logger.tagWithPrefix. ScheduleWorkRunnable reads both TAG and scheduler from
 * it.
 */
package app.work;

import androidx.work.RunnableScheduler;

import java.util.HashMap;

import androidx.work.Logger;

import androidx.work.impl.Scheduler;

public final class DelayedWorkTracker {
    /**
     * Static, so ScheduleWorkRunnable logs under this tag without needing an instance.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final RunnableScheduler runnableScheduler;
    public final HashMap runnables;

    public DelayedWorkTracker(Scheduler scheduler, RunnableScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        runnables = new HashMap();
    }
}
