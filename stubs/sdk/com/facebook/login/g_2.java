/* Stand-in for an obfuscated Facebook Login fragment class whose f() the shared dispatcher d_2 (kind 1) calls; the app never creates one. */
package com.facebook.login;

public class g_2 {
    public void f() {}
}
