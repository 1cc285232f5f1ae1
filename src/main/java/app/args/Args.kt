package app.args

import android.os.Parcelable

/** The arguments an [ArgsFragment] is opened with, under "extra_args". */
interface Args : Parcelable
