/*
 * Creates a provider instance reflectively and reports any failure as a ServiceConfigurationError
 * that names the implementation class.
 */
package util.services;

import java.lang.reflect.Constructor;
import java.util.ServiceConfigurationError;

public final class ServiceLoaderUtil {

    // Instantiates a provider through its public no-argument constructor.
    public static <T> T newProvider(
            Class<?> implementation,
            Class<T> contract
    ) {
        try {
            Class<? extends T> subclass = implementation.asSubclass(contract);
            Constructor<? extends T> defaultConstructor = subclass.getConstructor();
            return defaultConstructor.newInstance();
        } catch (Exception e) {
            // Catches the ClassCastException from asSubclass, a missing public no-argument
            // constructor and constructor failures; Errors such as ExceptionInInitializerError are
            // not Exceptions and escape unwrapped.
            throw new ServiceConfigurationError(
                    "Provider " + implementation.getName() + " could not be instantiated.",
                    e
            );
        }
    }
}
