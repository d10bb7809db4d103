/*
 * Payment cabinet: the back button returns to the previous screen, and the pay button asks the
 * server for an invoice and opens its payment page in the browser, or shows the error.
 */
package com.example.rideshare

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.d4y.network.ApiClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class PaymentCabinetFragment : Fragment(R.layout.fragment_payment_cabinet) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.btnBackFromPayment).setOnClickListener(PaymentCabinetClickListener(this, 0))
        view.findViewById<View>(R.id.btnPayViaMonobank).setOnClickListener(PaymentCabinetClickListener(this, 1))
    }

    companion object {
        /** Back button. */
        @JvmStatic
        fun onBackClick(fragment: PaymentCabinetFragment, view: View) {
            // Returns to the screen below this one on the back stack; with nothing to pop, the
            // call returns false and the screen stays.
            fragment.findNavController().popBackStack()
        }

        /** Pay button: creates an invoice and opens its pageUrl. */
        @JvmStatic
        fun onPayViaMonobankClick(fragment: PaymentCabinetFragment, view: View) {
            with(fragment) {
                // The coroutine is bound to the view's lifecycle, so destroying the view cancels
                // the call at its suspension point.
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val response = ApiClient.getClient(requireContext()).createInvoice()
                        // Read into a local so the null-or-empty check below smart-casts it for
                        // Uri.parse.
                        val pageUrl = response.body()?.pageUrl
                        // Opening needs all three: HTTP 2xx, ok true in the body and a non-empty
                        // URL; a 200 reply with ok false goes to the else branch.
                        if (response.isSuccessful && response.body()?.ok == true && !pageUrl.isNullOrEmpty()) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)))
                        } else {
                            // Retrofit gives a null body for a non-2xx reply, so then err falls
                            // back to the generic text.
                            val err = response.body()?.error ?: "Помилка сервера"
                            Toast.makeText(requireContext(), "Не вдалося створити рахунок: $err", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        // Kotlin's coroutine CancellationException is an alias of this class, so
                        // cancellation is caught here too; it ends the coroutine without a toast.
                        if (e is CancellationException) return@launch
                        Toast.makeText(requireContext(), "Помилка мережі: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
