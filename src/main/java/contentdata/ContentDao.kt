package contentdata

/** The content SDK's content table; no caller reads it yet. */
interface ContentDao
