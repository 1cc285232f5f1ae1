/*
 * Adds nothing to ResourceContent; the ContentSource is passed straight to super.
 */
package app.content;

import app.model.ContentSource;

public final class ImageContent extends ResourceContent {

    public ImageContent(ContentSource content) {
        super(content);
    }
}
