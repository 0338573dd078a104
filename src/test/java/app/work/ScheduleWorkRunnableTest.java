/*
 * Checks that running a ScheduleWorkRunnable passes its WorkSpec, the same object, to the
 * tracker's scheduler and logs a line under the tracker's tag. A hand-written Scheduler records
 * what it receives, so the test needs no WorkManager setup.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

/**
 * Robolectric test, because android.util.Log is native outside it; ShadowLog records the line.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleWorkRunnableTest {

    @Test
    public void runLogsAndHandsSpecToScheduler() {
        List<WorkSpec> scheduled = new ArrayList<>();
        Scheduler scheduler = new Scheduler() {
            @Override
            public void schedule(WorkSpec... workSpecs) {
                scheduled.addAll(Arrays.asList(workSpecs));
            }

            @Override
            public void cancel(String workSpecId) {
            }

            @Override
            public boolean hasLimitedSchedulingSlots() {
                return false;
            }
        };
        // The second constructor argument stays null because this test only exercises the
        // scheduling path.
        DelayedWorkTracker tracker = new DelayedWorkTracker(scheduler, null);
        WorkSpec spec = new WorkSpec("work-1", "com.example.SyncWorker");

        new ScheduleWorkRunnable(tracker, spec).run();

        assertEquals(1, scheduled.size());
        assertSame(spec, scheduled.get(0));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(DelayedWorkTracker.TAG);
        // Only the newest entry for the tag is compared, so earlier lines logged under it do not
        // matter.
        assertEquals("Scheduling work work-1", logs.get(logs.size() - 1).msg);
    }
}
