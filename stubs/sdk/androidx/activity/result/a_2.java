/* Stand-in for an obfuscated androidx.activity result type (as R8 renamed it) named by the merged listener v_2. */
package androidx.activity.result;

public class a_2 {}
