/*
 * Creation extras built by copying every entry of another extras object into its own map.
 */
package app.viewmodel;

import runtime.Guards;

public final class MutableCreationExtras extends BaseExtras {
    /**
     * The int argument is ignored; the extras start from EmptyExtras.
     */
    public MutableCreationExtras(int i) {
        this(EmptyExtras.INSTANCE);
    }

    public MutableCreationExtras(BaseExtras initialExtras) {
        Guards.requireParam(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
