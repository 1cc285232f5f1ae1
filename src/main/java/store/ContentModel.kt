package store

/**
 * What a component hands out to describe itself: its state entries.
 */
interface ContentModel
