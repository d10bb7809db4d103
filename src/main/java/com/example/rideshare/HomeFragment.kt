/*
 * Start screen whose buttons lead to login or registration, or overwrite the stored token and
 * close the activity. Each button is looked up with a safe call, so a view missing from the layout
 * just leaves its action unwired.
 */
package com.example.rideshare

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.d4y.network.TokenManager

class HomeFragment : Fragment(R.layout.fragment_home) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tap is logged under D4Y_DEBUG before navigating, which traces start-screen actions
        // in logcat.
        view.findViewById<Button>(R.id.btnLogin)
            ?.setOnClickListener(HomeFragmentClickListener(this, 0))

        view.findViewById<Button>(R.id.btnRegister)
            ?.setOnClickListener(HomeFragmentClickListener(this, 1))



        // Exit also logs first, then overwrites the token through TokenManager and finishes only
        // the hosting activity.
        view.findViewById<Button>(R.id.btnExit)
            ?.setOnClickListener(HomeFragmentClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun onLoginClick(fragment: HomeFragment, view: View) {
            with(fragment) {
                Log.d("D4Y_DEBUG", "HomeFragment: login clicked")
                findNavController().navigate(R.id.action_home_to_login)
            }
        }

        @JvmStatic
        fun onRegisterClick(fragment: HomeFragment, view: View) {
            with(fragment) {
                Log.d("D4Y_DEBUG", "HomeFragment: register clicked")
                findNavController().navigate(R.id.action_home_to_register)
            }
        }

        @JvmStatic
        fun onExitClick(fragment: HomeFragment, view: View) {
            with(fragment) {
                Log.d("D4Y_DEBUG", "HomeFragment: exit clicked")
                // 清 token
                TokenManager.saveToken(requireContext(), "")
                // 退出程式
                requireActivity().finish()
            }
        }
    }
}
