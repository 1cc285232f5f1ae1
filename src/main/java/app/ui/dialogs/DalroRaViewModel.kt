package app.ui.dialogs

/** The coffee interstitial's mapper, as its view model names it; the view model maps its texts itself. */
class DalroRaViewModel
