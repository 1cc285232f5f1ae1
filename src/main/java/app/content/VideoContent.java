/*
 * Another ResourceContent subclass with no members beyond the forwarding constructor.
 */
package app.content;

import app.model.ContentSource;

public final class VideoContent extends ResourceContent {

    public VideoContent(ContentSource content) {
        super(content);
    }
}
