// Stand-in for the lifecycle library's process lifecycle owner.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** The process lifecycle: tells its observers when the app's first activity starts. */
public class q {
    public static final q w = new q();
    public final Registry t = new Registry();

    /** Holds the observers. */
    public static class Registry {

        /**
         * Adds an observer. An Application observer is watched through its own activity
         * callbacks: d() runs each time the number of started activities goes from 0 to 1.
         */
        public void a(c_2 observer) {
            // Observers that are not an Application are dropped here, and only d() is ever called;
            // the lifecycle library's process owner accepts any observer and reports every
            // lifecycle event to it.
            if (observer instanceof Application) {
                ((Application) observer).registerActivityLifecycleCallbacks(new StartCounter(observer));
            }
        }
    }

    /** Counts started activities for one observer. */
    static class StartCounter implements Application.ActivityLifecycleCallbacks {
        private final c_2 observer;
        private int started;

        StartCounter(c_2 observer) {
            this.observer = observer;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
            if (started == 1) {
                observer.d();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
