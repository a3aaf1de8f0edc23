/*
 * A language-picker screen: the ViewModel holds the selected list position, and the adapter shows
 * it and reports taps back through selectLanguage. The done button passes the item at that
 * position to setLocale. When the locale LiveData emits, the activity applies it and finishes,
 * while back closes the screen without applying anything.
 */
package com.lanbenix.languagepicker.activity

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lanbenix.languagepicker.LanguageLib
import com.elrelin.calculator.lock.R
import databinding.ActivityLanguageBinding
import insets.SafeAreaUtils
import picker.LanguageAdapter
import picker.LanguageViewModel
import theme.ThemeUtils

class LanguageActivity : AppCompatActivity() {
    private val binding by lazy { ActivityLanguageBinding.inflate(layoutInflater) }
    private lateinit var viewModel: LanguageViewModel
    lateinit var adapter: LanguageAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it comes before the window and content setup.
        ThemeUtils.applyBackgroundColor(this, R.color.lp_background)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[LanguageViewModel::class.java]
        setSupportActionBar(binding.tbLanguagePicker)

        // -1 when nothing is selected yet; used as the adapter's initial highlight.
        val selectedLanguagePosition = viewModel.selectedLanguage.value ?: -1
        adapter = LanguageAdapter(selectedLanguagePosition) { position -> viewModel.selectLanguage(position) }
        binding.rvLanguagePicker.adapter = adapter
        // Taps within 500 ms of the last accepted one are ignored, e.g. taps at 1000 and 1300 ms
        // count once.
        var lastClickTime = 0L
        binding.ivDone.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return@setOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()
            // With no selection, position 0 (the first item) is used.
            viewModel.setLocale(adapter.getItem(viewModel.selectedLanguage.value ?: 0))
        }
        SafeAreaUtils.applyTopAndBottomSafeArea(63, binding.root)

        viewModel.locale.observe(this) {
            LanguageLib.applyLocale(it, false)
            finish()
        }
        // Keeps the adapter's highlight in step with the ViewModel.
        viewModel.selectedLanguage.observe(this) { adapter.selectLanguage(it) }
        // Handle system back (button / gesture) using OnBackPressedCallback
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Leaves without saving, since setLocale is only called from the done button.
                override fun handleOnBackPressed() {
                    finish()
                }
            },
        )
    }
}
