package ui.attrs;

/**
 * The array is final, but its entries can still be written. Callers must not modify them.
 */
public final class AttributeIds {
    // Attribute resource ids of a styleable.
    public static final int[] attrs = {16842948, 16842987, 16842993, 2130969160, 2130969161, 2130969162, 2130969163,
            2130969164, 2130969345, 2130969718, 2130969791, 2130969806};
}
