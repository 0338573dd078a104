// Stand-in for a work library type that DelayedWorkTracker only stores and never calls.
package g;

/**
 * A collaborator held by DelayedWorkTracker.
 */
public interface n_2 {
}
