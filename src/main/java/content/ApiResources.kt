package content

/** The API resources that PresenterFactory wraps in an ApiResourcesHolder (no caller reads a member of it). */
class ApiResources
