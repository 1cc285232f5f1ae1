/*
 * Concrete ResourceContent whose whole behaviour comes from the parent class.
 */
package app.content;

import app.model.ContentSource;

public final class LinkContent extends ResourceContent {

    public LinkContent(ContentSource content) {
        super(content);
    }
}
