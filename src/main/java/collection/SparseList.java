/*
 * Bare storage: a size counter and an array that starts with room for ten values.
 */
package collection;

public final class SparseList {
    public int size;
    public Object[] values = new Object[10];
}
