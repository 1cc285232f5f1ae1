package fr.quarevan.app.ui.module.support.tutorial

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The arguments of the support tutorial, which support hands on under "args". */
@Parcelize
class SupportTutorialArgs : Parcelable
