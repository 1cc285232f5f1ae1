package app.init;

/**
 * The start-up initialisation the generated factories run before they build their product: get()
 * runs it (its result is not read).
 */
public interface Initializer {
    Object get();
}
