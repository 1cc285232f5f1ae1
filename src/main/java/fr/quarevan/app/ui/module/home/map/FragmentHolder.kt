package fr.quarevan.app.ui.module.home.map

import android.app.Activity

/**
 * The map screen's activity, held for homemap2.FragmentActionResolver, which reads it only when
 * it builds the screen's navigator.
 */
class FragmentHolder(@JvmField val activity: Activity)
