package app.format

/** The prices' formatter that RatingInfoMapper is given; no caller reads a member of it. */
class CurrencyFormatter
