/*
 * Exposes a two-element int array built once in a static initialiser.
 */
package animal.world.rten;

public final class AttrIds {
    public static final int[] ids;

    static {
        ids = new int[]{2130904206, 2130904207};
    }
}
