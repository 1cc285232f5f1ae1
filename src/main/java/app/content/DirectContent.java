/*
 * Resolver whose content is a mutable public field, returned as is and null until assigned.
 */
package app.content;

import app.model.ContentModel;

public final class DirectContent extends BaseContent {

    public ContentModel content;

    @Override
    public final ContentModel getContent() {
        return content;
    }
}
