/* Stand-in for the ad service's background executor. */
package q4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class f30 {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
