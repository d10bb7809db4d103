/*
 * Saves, reads and removes a single token string in private SharedPreferences. Each call fetches
 * the preferences afresh from the Context it is given.
 */
package com.example.d4y.network

import android.content.Context
import android.content.SharedPreferences

object TokenManager {
    private const val PREFS_NAME = "RideAppPrefs"
    private const val KEY_TOKEN = "jwt_token"

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun saveToken(context: Context, token: String) {
        // apply() writes to disk in the background, but getToken on the same preferences sees the
        // new value at once.
        getPreferences(context).edit().putString(KEY_TOKEN, token).apply()
    }

    fun getToken(context: Context): String? {
        // Returns null if no token has been saved, or after clearToken.
        return getPreferences(context).getString(KEY_TOKEN, null)
    }

    fun clearToken(context: Context) {
        getPreferences(context).edit().remove(KEY_TOKEN).apply()
    }
}
