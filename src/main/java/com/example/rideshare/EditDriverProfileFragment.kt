/*
 * Shows the driver's profile in an editable form, lets the driver save changes or permanently
 * delete the account, and links to the payment cabinet. When the view is created, a coroutine
 * loads the current profile from the API and fills the four fields. Save reads those same fields,
 * checks them and sends the update, then leaves the screen on success. Delete asks for
 * confirmation first, then calls the API, clears the stored token and resets navigation to the
 * home screen.
 */
package com.example.rideshare

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.example.d4y.network.ApiClient
import com.example.d4y.network.TokenManager
import com.example.d4y.network.User
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The layout id passed to the Fragment constructor is inflated automatically, so onViewCreated
 * only has to look up the views.
 */
class EditDriverProfileFragment : Fragment(R.layout.fragment_edit_driver_profile) {

    /**
     * These views are assigned in onViewCreated, and both the prefill coroutine and the save
     * handler read them.
     */
    private lateinit var etName: TextInputEditText
    private lateinit var etPhone: TextInputEditText
    private lateinit var etCarMake: TextInputEditText
    private lateinit var etPlate: TextInputEditText
    private lateinit var btnSave: MaterialButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        etName = view.findViewById(R.id.etEditName)
        etPhone = view.findViewById(R.id.etEditPhone)
        etCarMake = view.findViewById(R.id.etEditCarMake)
        etPlate = view.findViewById(R.id.etEditPlate)
        btnSave = view.findViewById(R.id.btnSaveProfile)

        // 💳 КНОПКА ПЕРЕХОДА В ПЛАТЕЖНЫЙ КАБИНЕТ
        view.findViewById<View>(R.id.btnDriverPaymentCabinet)?.setOnClickListener(EditDriverProfileClickListener(this, 0))

        // 🚀 АВТОЗАПОЛНЕНИЕ: Скачиваем текущие данные водителя
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = ApiClient.getClient(requireContext()).getProfile()
                if (response.isSuccessful && response.body()?.ok == true) {
                    // If the response succeeds but carries no user, the fields stay empty and no
                    // message is shown.
                    val user = response.body()?.user ?: return@launch

                    etName.setText(user.name)
                    etPhone.setText(user.phone)
                    // The car make and plate can be null on the server, so they fall back to an
                    // empty string.
                    etCarMake.setText(user.carMake ?: "")
                    etPlate.setText(user.plateNumber ?: "")
                }
            } catch (e: Exception) {
                // Cancellation only means the view went away, so no error toast is shown for it.
                if (e is CancellationException) return@launch
                Toast.makeText(requireContext(), "Помилка автозаповнення: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }

        // Кнопка сохранения изменений
        btnSave.setOnClickListener(EditDriverProfileClickListener(this, 1))

        // 🗑️ КНОПКА УДАЛЕНИЯ АККАУНТА ВОДИТЕЛЯ
        view.findViewById<MaterialButton>(R.id.btnDeleteAccount)?.setOnClickListener(EditDriverProfileClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun onPaymentCabinetClick(fragment: EditDriverProfileFragment, view: View) {
            with(fragment) {
                findNavController().navigate(R.id.action_editDriverProfileFragment_to_paymentCabinetFragment)
            }
        }

        @JvmStatic
        fun onSaveProfileClick(fragment: EditDriverProfileFragment, view: View) {
            with(fragment) {
                // Trimming turns whitespace-only input into an empty string, which the check below
                // rejects.
                val name = etName.text?.toString()?.trim()
                val phone = etPhone.text?.toString()?.trim()
                val carMake = etCarMake.text?.toString()?.trim()
                val plateNumber = etPlate.text?.toString()?.trim()

                if (name.isNullOrEmpty() || phone.isNullOrEmpty() || carMake.isNullOrEmpty() || plateNumber.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), "Заповніть всі поля", Toast.LENGTH_SHORT).show()
                    return@with
                }

                // Блокируем кнопку на время отправки
                btnSave.isEnabled = false
                btnSave.text = "ЗБЕРЕЖЕННЯ..."

                // The id 0 and the role "driver" are fixed values; only the four field values come
                // from the form.
                val updatedUser = User(0, name, phone, "driver", carMake, plateNumber, false, null)

                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val response = ApiClient.getClient(requireContext()).updateProfile(updatedUser)
                        if (response.isSuccessful && response.body()?.ok == true) {
                            Toast.makeText(requireContext(), "Профіль оновлено та надіслано на модерацію!", Toast.LENGTH_LONG).show()
                            // On success the button is not re-enabled, because the screen is popped
                            // off the back stack anyway.
                            findNavController().popBackStack()
                        } else {
                            btnSave.isEnabled = true
                            btnSave.text = "Зберегти"
                            // When the body or its error is null, a generic server-error text is shown
                            // instead.
                            val err = response.body()?.error ?: "Помилка сервера"
                            Toast.makeText(requireContext(), "Відхилено: $err", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        // The button is restored before the cancellation check, so it is usable again
                        // even when the request was cancelled.
                        btnSave.isEnabled = true
                        btnSave.text = "Зберегти"
                        if (e is CancellationException) return@launch
                        Toast.makeText(requireContext(), "Помилка мережі: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        @JvmStatic
        fun onDeleteAccountClick(fragment: EditDriverProfileFragment, view: View) {
            with(fragment) {
                AlertDialog.Builder(requireContext())
                    .setTitle("🚨 Видалення профілю водія")
                    .setMessage("Ви впевнені, що хочете НАВЖДИ видалити свій профіль Diway? Усі ваші поїздки, ставки та акаунт будуть безповоротно зачищені в базі Supabase.")
                    .setPositiveButton("Так, видалити", FragmentDialogClickListener(fragment, 2))
                    .setNegativeButton("Скасувати", null)
                    .create()
                    .show()
            }
        }

        @JvmStatic
        fun onDeleteAccountConfirmed(fragment: EditDriverProfileFragment, dialog: DialogInterface, which: Int) {
            with(fragment) {
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val response = ApiClient.getClient(requireContext()).deleteMyAccount()
                        withContext(Dispatchers.Main) {
                            if (response.isSuccessful && response.body()?.ok == true) {
                                Toast.makeText(requireContext(), "Ваш акаунт повністю видалено!", Toast.LENGTH_LONG).show()

                                // Удаляем сохранённый токен (TokenManager)
                                TokenManager.clearToken(requireContext())

                                // Кидаем на главный экран и закрываем старый граф
                                findNavController().navigate(R.id.homeFragment, null, navOptions {
                                    // Popping up to and including the whole graph empties the
                                    // back stack, so Back cannot return to screens of the
                                    // deleted account.
                                    popUpTo(R.id.nav_graph) { inclusive = true }
                                })
                            } else {
                                Toast.makeText(requireContext(), "Помилка сервера при видаленні", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } catch (e: Exception) {
                        // On failure nothing is cleared and the user stays on this screen.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(requireContext(), "Помилка мережі: ${e.message}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
