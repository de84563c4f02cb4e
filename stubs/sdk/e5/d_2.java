/* Stand-in for an obfuscated function interface of Google's Play libraries that AnalyticsLogger implements. */
package e5;

public interface d_2 {
    Object apply(Object input);
}
