/*
 * Thin ResourceContent subclass; its constructor just hands the source upward.
 */
package app.content;

import app.model.ContentSource;

public final class TextContent extends ResourceContent {

    public TextContent(ContentSource content) {
        super(content);
    }
}
