package injection

import androidx.fragment.app.Fragment

/** Sets this fragment's injected fields from the application's graph (see [FragmentInjector]). */
fun Fragment.inject() = FragmentInjector.inject(this)
