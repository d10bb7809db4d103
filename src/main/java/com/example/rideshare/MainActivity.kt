/*
 * The launcher activity: it only shows activity_main, whose nav_host_fragment runs the navigation
 * graph from the start screen on.
 */
package com.example.rideshare

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.d4y.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
    }
}
