/* Stand-in for an obfuscated androidx.activity result-callback type (as R8 renamed it) that the merged listener v_2 implements. */
package androidx.activity.result;

public interface b_2 {
    void b(Object result);
}
