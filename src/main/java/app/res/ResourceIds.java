/*
 * Groups fixed integer resource identifiers into three public arrays. Each array reference is
 * final, but its elements can still be reassigned.
 */
package app.res;

@SuppressWarnings("all")
public final class ResourceIds {

    public static final int[] themeAttrs = {
            16842927,
            2130969767,
            2130970064
    };

    public static final int[] sizeAttrs = {
            2130969689
    };

    public static final int[] styleAttrs = {
            2130969865,
            2130969891
    };
}
