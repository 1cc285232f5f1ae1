package fr.quarevan.app.ui.module.auth.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import fr.quarevan.app.R

/**
 * The register (or password recovery) screen, destination `R.id.fragment_register`, opened
 * from the login screen's forgotten-password button and from taxi connect's register link. The code
 * holds no registration form nor endpoint, so the screen only tells the user where to go; its
 * button goes back.
 */
class RegisterFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_register, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.register_back).setOnClickListener { findNavController().popBackStack() }
    }
}
