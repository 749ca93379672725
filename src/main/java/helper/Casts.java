/*
 * Null check that reports a null as a ClassCastException with a fixed message.
 */
package helper;

public final class Casts {
    public static void check(Object obj) {
        if (obj == null) {
            throw new ClassCastException("null cannot be cast to a non-null type");
        }
    }
}
