/*
 * Injector contract: an a_2 factory builds a b_2 for one instance, and that b_2's a() injects it.
 */
package Tb;

public interface b_2<T> 
{
    public interface a_2<T> 
    {
        b_2<T> x(T instance);
    }

    void a(T instance);
}
