/*
 * Implemented by an application that hands out its c_2 injector through F().
 */
package Tb;

public interface d_2 
{
    c_2 F();
}
