package dalritro;

/**
 * A provider of the object graph, as the generated factories hold it: get() builds (or returns) the
 * dependency it stands for, which each factory casts to the type it needs.
 */
public interface DispatcherProvider {
    Object get();
}
