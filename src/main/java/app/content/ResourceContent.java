/*
 * Resolver backed by a fixed ContentSource given at construction. getContent returns that source
 * as a ContentModel, so ContentSource must be assignable to ContentModel.
 */
package app.content;

import app.model.ContentModel;
import app.model.ContentSource;

public abstract class ResourceContent extends BaseContent {

    public final ContentSource content;

    public ResourceContent(ContentSource content) {
        this.content = content;
    }

    @Override
    public final ContentModel getContent() {
        return content;
    }
}
