package app.work;

import g.n_2;

import java.util.HashMap;

import l1.Logger;

import app.work.c_2;

public final class DelayedWorkTracker {
    /**
     * TAG is shared with ScheduleWorkRunnable, so both classes log under one tag.
     */
    public static final String TAG = Logger.e("DelayedWorkTracker");
    public final c_2 scheduler;
    public final n_2 b;
    public final HashMap runnables;

    public DelayedWorkTracker(c_2 scheduler, n_2 b) {
        this.scheduler = scheduler;
        this.b = b;
        // The map starts empty. HashMap is not synchronized, so all access needs to stay on one
        // thread.
        runnables = new HashMap();
    }
}
