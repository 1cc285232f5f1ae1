/*
 * Key made of items, a separator, a weight, a name and a tag, whose hash uses only the separator,
 * tag and name, so keys that differ only in items or weight hash alike.
 */
package model.key;

import J.s_2;

import java.util.ArrayList;

public final class CompositeKey {
    public final ArrayList items;
    public final String name;
    public final char separator;
    public final String tag;
    public final double weight;

    public CompositeKey(ArrayList items, char separator, double weight, String name, String tag) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.tag = tag;
    }

    public static int hash(char separator, String tag, String name) {
        // The char widens to int, so ',' (44) gives 1364 before s_2.a is applied.
        int combined = s_2.a(separator * 31, 31, tag);
        // A null name throws NullPointerException here.
        return name.hashCode() + combined;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return hash(this.separator, this.tag, this.name);
    }
}
