package homemodel

/**
 * The home screen's model, as a provider gives it (ProviderOrDialogLambda's kind 0); its callers
 * read no member of it.
 */
class HomeScreenModel
