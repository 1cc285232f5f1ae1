package app.model

/**
 * The model a piece of content resolves to (see app.resolver.Resolver).
 */
interface ContentModel
