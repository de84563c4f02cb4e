/* Stand-in for Firebase's component provider (an SDK internal named by the merged listener v_2). */
package deferred;

public interface ValueProvider {
    Object get();
}
