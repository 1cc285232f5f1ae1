package app.module;

/**
 * The graph's brand module. The factories that take it ignore it and pass AppBrand.ABO, the brand
 * this build is made for; it holds nothing.
 */
public final class BrandModule {
}
