package app.model

/**
 * A source of content (an icon, an image, a link, a text, a video) that is its own model.
 */
interface ContentSource : ContentModel
