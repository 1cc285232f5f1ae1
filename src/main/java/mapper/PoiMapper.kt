package mapper

/** Maps POIs for the screens; the booking edition holds it and asks it nothing yet. */
class PoiMapper
