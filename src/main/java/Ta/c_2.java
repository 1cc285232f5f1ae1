/*
 * Base for nodes built over a d_2 dictionary that holds a z count and may link to a parent
 * dictionary under P0. b() decides whether a node is open, c() pushes a count change up through
 * the parent links, and a() wraps a child dictionary found under a given key.
 */
package Ta;

import Ea.d_2;
import Ea.i_2;

import Ma.f_2;

public abstract class c_2 extends f_2 
{
    /**
     * Open means the z count, read as 0 when absent, is above zero; a_2 overrides this and is
     * always open.
     */
    public boolean b() 
    {
        i_2 countKey = i_2.z;
        return this.a.l1(countKey, null, 0) > 0;
    }

    // Adds the delta to the count of every open ancestor and subtracts it from the first closed one.
    public final void c(int delta) 
    {
        d_2 parentDictionary = (d_2) this.a.f0(i_2.P0);
        c_2 parent = null;
        if (parentDictionary != null) 
        {
            // A parent whose s1 equals J0 is wrapped as a_2 and counts as open whatever its z
            // count; any other parent becomes b_2 and is judged by its count.
            parent = i_2.J0.equals(parentDictionary.M(i_2.s1)) 
                            ? new a_2(parentDictionary) : new b_2(parentDictionary);
        }
        if (parent != null) 
        {
            boolean isOpen = parent.b();
            d_2 dictionary = parent.a;
            i_2 countKey = i_2.z;
            if (isOpen) 
            {
                // Example: delta 2 on an open parent with count 5 stores 7, and the climb repeats
                // from that parent; it ends when a dictionary has no P0 entry.
                dictionary.y2(countKey, dictionary.l1(countKey, null, 0) + delta);
                parent.c(delta);
            } 
            else 
            {
                dictionary.y2(countKey, dictionary.l1(countKey, null, 0) - delta);
            }
        }
    }

    /**
     * Returns a b_2 over the dictionary stored under key, or null when there is none; a value that
     * is not a d_2 throws ClassCastException.
     */
    public final b_2 a(i_2 key) 
    {
        d_2 dictionary = (d_2) this.a.f0(key);
        if (dictionary != null) 
        {
            return new b_2(dictionary);
        }
        return null;
    }

    public c_2(d_2 dictionary) {
        super(dictionary);
    }
}
