/*
 * Wraps Java reflection lookups and calls so that callers get null instead of checked exceptions.
 * Each method checks FensaTix.isTracked first, then nests two try blocks. The inner block turns
 * the expected failure of its reflective call into a silent null, and the outer block handles
 * everything else. A null result therefore cannot tell not found, failed or disabled apart.
 */
package app.reflect

import app.fensatix.FensaTix
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Every method returns null while FensaTix tracks this class, and reports any unexpected
 * Throwable rather than throwing it.
 */
object ReflectHelper {
    const val INITIAL_VALUE = 0
    @JvmStatic
    fun loadClass(className: String): Class<*>? {
        if (FensaTix.isTracked(
                ReflectHelper::class.java
            )
        ) {
            return null
        }
        try {
            return try {
                // Class.forName loads and initializes the class, so static initializers may run
                // here.
                Class.forName(className)
            } catch (ex: ClassNotFoundException) {
                null
            }
        } catch (throwable: Throwable) {
            FensaTix.report(ReflectHelper::class.java, throwable)
            return null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg paramTypes: Class<*>): Method? {
        if (FensaTix.isTracked(
                ReflectHelper::class.java
            )
        ) {
            return null
        }
        return try {
            try {
                // getDeclaredMethod sees private methods but not inherited ones, and the parameter
                // types must match exactly.
                clazz.getDeclaredMethod(methodName, *paramTypes)
            } catch (ex: NoSuchMethodException) {
                null
            }
        } catch (throwable: Throwable) {
            FensaTix.report(ReflectHelper::class.java, throwable)
            null
        }
    }

    @JvmStatic
    fun findPublicMethod(clazz: Class<*>, methodName: String, vararg paramTypes: Class<*>): Method? {
        if (FensaTix.isTracked(
                ReflectHelper::class.java
            )
        ) {
            return null
        }
        return try {
            try {
                // getMethod sees only public methods, inherited ones included.
                clazz.getMethod(methodName, *paramTypes)
            } catch (ex: NoSuchMethodException) {
                null
            }
        } catch (throwable: Throwable) {
            FensaTix.report(ReflectHelper::class.java, throwable)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, `object`: Any?, method: Method, vararg args: Any?): Any? {
        return if (FensaTix.isTracked(
                ReflectHelper::class.java
            )
        ) {
            null
        } else try {
            // A non-null object that is not an instance of clazz makes cast throw
            // ClassCastException, which reaches the outer catch and is reported. A null object
            // stays null, which is what static methods need.
            val instance = if (`object` != null) clazz.cast(`object`) else `object`
            try {
                method.invoke(instance, *args)
            } catch (ex: IllegalAccessException) {
                null
            } catch (ex: InvocationTargetException) {
                null
            }
        } catch (throwable: Throwable) {
            FensaTix.report(ReflectHelper::class.java, throwable)
            null
        }
    }
}
