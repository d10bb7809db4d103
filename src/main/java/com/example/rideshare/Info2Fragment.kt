/*
 * Second info screen: btnNext2 follows action_info2_to_home back to the start screen, which ends
 * the info sequence. The safe call leaves no forward action when the button is absent.
 */
package com.example.rideshare

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class Info2Fragment : Fragment(R.layout.fragment_info2) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnNext2)
            ?.setOnClickListener(FragmentClickDispatcher(this, 3))
    }

    companion object {
        @JvmStatic
        fun onNextClick(fragment: Info2Fragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.action_info2_to_home)
            }
        }
    }
}
