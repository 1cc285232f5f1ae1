/*
 * Injects an object by looking up its runtime class name in a map of providers of injector
 * factories. The map is built once in the constructor from the builder's maps. Injection asks the
 * factory for an injector bound to the instance and runs it. When nothing matches, it fails with a
 * message that lists any bound supertypes.
 */
package Tb;

import R.v_2;

import j8.g_2;
import j8.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class c_2<T> implements b_2<T> 
{
    /**
     * Keys are Class.getName() strings, the same form that a() uses for its lookup.
     */
    public final Map<String, fk.a_2<b_2.a_2<?>>> a;

    public c_2(k_2 builder) 
    {
        Map map = k_2.g;
        // An empty builder leaves the shared k_2.g map in place, with no copy made.
        if (!builder.isEmpty()) 
        {
            Map from = Vb.b_2.a(builder.f);
            // Entries of k_2.g go in over the copy built from builder.f, so on a duplicate key the
            // k_2.g value wins; the class-keyed entries added after that win over both.
            from.putAll(map);
            g_2 entries = builder.a;
            // The entry view is built once and cached in builder.a, so later constructions from
            // the same builder reuse it.
            if (entries == null) 
            {
                entries = builder.a();
                builder.a = entries;
            }
            for (Map.Entry entry : (g_2<Map.Entry>) entries) 
            {
                // A Class key is turned into its getName() string, so a nested class is stored in
                // the Outer$Inner form.
                from.put(((Class) entry.getKey()).getName(), entry.getValue());
            }
            map = Collections.unmodifiableMap(from);
        }
        this.a = map;
    }

    @Override // Tb.b_2
    public final void a(T t) 
    {
        Class<?> cls = t.getClass();
        // The lookup matches the exact class name only, so a subclass of a bound class finds no
        // provider and goes to the error branch.
        fk.a_2<b_2.a_2<?>> provider = this.a.get(cls.getName());
        if (provider != null) 
        {
            b_2.a_2<?> factory = provider.get();
            try 
            {
                b_2 injector = 
                ((b_2.a_2)factory).x(t);
                injector.a(t);
            } 
            catch (ClassCastException e) 
            {
                // A ClassCastException thrown while building or running the injector is rethrown
                // as a_2, naming the factory class and the target class.
                throw new a_2(E2.a_2.a(factory.getClass().getCanonicalName(), " does not implement AndroidInjector.Factory<", t.getClass().getCanonicalName(), ">"), e);
            }
        } 
        else 
        {
            ArrayList arrayList = new ArrayList();
            // Walks from the instance's own class up through each superclass, collecting the
            // canonical names found as keys, so the error can point to nearby bindings.
            while (cls != null) 
            {
                if (this.a.containsKey(cls.getCanonicalName())) 
                {
                    arrayList.add(cls.getCanonicalName());
                }
                cls = cls.getSuperclass();
            }
            // With no supertype hits the message is short; otherwise %1$s is reused for the class
            // name and %2$s lists the hits.
            throw new IllegalArgumentException(arrayList.isEmpty() ? v_2.b("No injector factory bound for Class<", t.getClass().getCanonicalName(), ">") : String.format("No injector factory bound for Class<%1$s>. Injector factories were bound for supertypes of %1$s: %2$s. Did you mean to bind an injector factory for the subtype?", t.getClass().getCanonicalName(), arrayList));
        }
    }

    public static final class a_2 extends RuntimeException {
        public a_2(String str, Throwable th) {
            super(str, th);
        }
    }
}
