/* Stand-in for Firebase's event store (an SDK internal named by the merged listener v_2); this build stores no events. */
package eventstore;

public class SqlEventStore {
    public interface Query {
        Object apply(Object cursor);
    }

    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
