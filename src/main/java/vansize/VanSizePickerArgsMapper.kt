package vansize

/** Builds the van size picker's arguments; the booking edition holds it and asks it nothing yet. */
class VanSizePickerArgsMapper
