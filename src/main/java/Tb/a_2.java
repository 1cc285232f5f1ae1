/*
 * Injects an activity through the c_2 injector its application returns from F(), and throws a
 * RuntimeException naming the application class when the application does not implement d_2.
 */
package Tb;

import android.app.Application;

public final class a_2 
{
    public static void a(h.c_2 activity) 
    {
        Application application = activity.getApplication();
        if (application instanceof d_2) 
        {
            c_2 injector = ((d_2) application).F();
            injector.a(activity);
            return;
        }
        throw new RuntimeException(a1.a_2.a(application.getClass().getCanonicalName(), " does not implement ", d_2.class.getCanonicalName()));
    }
}
