package mapview

/** Something drawn on the map (a marker or a shape). */
interface MapEntity
