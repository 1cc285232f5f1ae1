/*
 * A c_2 node whose b() always reports open; its constructor writes J0's b_5 value under the s1 key
 * of the dictionary it wraps.
 */
package Ta;

import Ea.d_2;
import Ea.i_2;

public final class a_2 extends c_2 {
    @Override // Ta.c_2
    public final boolean b() {
        return true;
    }

    public a_2(d_2 dictionary) {
        super(dictionary);
        dictionary.C2(i_2.s1, i_2.J0.b_5);
    }
}
