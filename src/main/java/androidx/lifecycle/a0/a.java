/*
 * Declares one public compile-time integer constant in a final holder class.
 */
package androidx.lifecycle.a0;

public final class a {
    public static final int a = 2131231290;
}
