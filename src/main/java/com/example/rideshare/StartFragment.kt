/*
 * Sends the user from the start screen to the home screen or the info screen, each button firing
 * one navigation action.
 */
package com.example.rideshare

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class StartFragment : Fragment(R.layout.fragment_start) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Перехід із StartFragment -> HomeFragment
        val btnStart = view.findViewById<Button?>(R.id.btnStart)
        // Buttons are looked up as nullable, so a layout without one just skips its listener;
        // navigate throws IllegalArgumentException when the action is not valid from the current
        // destination, such as on a quick second tap, and that tap is then dropped.
        btnStart?.setOnClickListener(StartFragmentClickListener(this, 0))

        // Перехід із StartFragment -> Info1Fragment
        val btnAbout = view.findViewById<Button?>(R.id.btnAbout)
        btnAbout?.setOnClickListener(StartFragmentClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onStartClick(fragment: StartFragment, view: View) {
            with(fragment) {
                try {
                    findNavController()
                        .navigate(R.id.action_start_to_home)
                } catch (_: IllegalArgumentException) { /* ignore */ }
            }
        }

        @JvmStatic
        fun onAboutClick(fragment: StartFragment, view: View) {
            with(fragment) {
                try {
                    findNavController()
                        .navigate(R.id.action_start_to_info1)
                } catch (_: IllegalArgumentException) { /* ignore */ }
            }
        }
    }
}
