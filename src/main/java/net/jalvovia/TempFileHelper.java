/*
 * Keeps the ContentSource given at construction in the final file field and offers a static
 * tempName helper that takes a ContentType and a temporary flag.
 */
package net.jalvovia;

import androidx.annotation.NonNull;

import cache.ContentSource;

public final class TempFileHelper {

    @NonNull
    public final ContentSource file;

    public TempFileHelper(@NonNull ContentSource contentSource) {
        this.file = contentSource;
    }

    public static String tempName(ContentType contentType, boolean temporary) {
        if (temporary) {
            ".temp".concat(contentType.extension);
        }
        throw null;
    }
}
