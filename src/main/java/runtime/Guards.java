/*
 * Null-aware equality, where two nulls count as equal, and a parameter null check whose message
 * names the parameter.
 */
package runtime;

public final class Guards {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void requireParam(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
