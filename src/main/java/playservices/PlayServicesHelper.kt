package playservices

/** The home map's access to Google Play services; its code asks it nothing yet. */
class PlayServicesHelper
