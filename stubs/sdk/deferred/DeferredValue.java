/* Stand-in for Firebase's deferred component value (an SDK internal named by the merged listener v_2). */
package deferred;

public class DeferredValue {
    public interface Handler {
        void handle(ValueProvider provider);
    }
}
