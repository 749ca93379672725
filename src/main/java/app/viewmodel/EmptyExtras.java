/*
 * Subclass of the extras base, exposed through one shared static instance.
 */
package app.viewmodel;

public final class EmptyExtras extends BaseExtras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();
}
