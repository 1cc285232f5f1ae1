/*
 * Concrete c_2 with no overrides, so whether it is open comes from the inherited z-count check.
 */
package Ta;

import Ea.d_2;

public final class b_2 extends c_2 {
    public b_2(d_2 dictionary) {
        super(dictionary);
    }
}
