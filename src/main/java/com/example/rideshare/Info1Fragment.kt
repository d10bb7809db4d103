/*
 * First info screen: a tap on btnNext1 follows action_info1_to_info2 to the second screen. If the
 * layout lacks the button, the screen has no way forward.
 */
package com.example.rideshare

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class Info1Fragment : Fragment(R.layout.fragment_info1) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnNext1)
            ?.setOnClickListener(FragmentClickDispatcher(this, 2))
    }

    companion object {
        @JvmStatic
        fun onNextClick(fragment: Info1Fragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.action_info1_to_info2)
            }
        }
    }
}
