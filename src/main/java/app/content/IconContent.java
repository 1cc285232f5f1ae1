/*
 * ResourceContent subclass that only forwards its ContentSource to the parent constructor.
 */
package app.content;

import app.model.ContentSource;

public final class IconContent extends ResourceContent {

    public IconContent(ContentSource content) {
        super(content);
    }
}
