/*
 * Shows a dialog listing languages, with the entry for the current app locale preselected and
 * scrolled into view. onCreateView inflates the layout and checks each required child in turn,
 * building the binding only when every child is found. onStart sizes and styles the window, and
 * onViewCreated loads the list, builds or reuses the adapter and attaches the cancel and confirm
 * listeners. binding stays null if construction fails, so later steps reach it through safe calls.
 */
package com.lanbenix.languagepicker.dialog

import app.clicks.LanguageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrelin.calculator.lock.R
import databinding.DialogLanguagePickerBinding
import helper.ViewFinder
import keyboard.KeyboardUtils
import kotlin.jvm.internal.Ref
import listener.LanguageClickListener
import model.LanguageItem
import systembars.ParcelReader
import systembars.RateHelper
import java.util.Locale

class LanguagePickerDialog : DialogFragment() {

    private lateinit var languageAdapter: LanguageAdapter
    private var languages: List<LanguageItem> = emptyList()
    private var binding: DialogLanguagePickerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.lp_dialog_language_picker, container, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.ll_btn
        if ((ViewFinder.findChild(R.id.ll_btn, view) as LinearLayout?) != null) {
            id = R.id.rc_language
            val rcLanguage = ViewFinder.findChild(R.id.rc_language, view) as RecyclerView?
            if (rcLanguage != null) {
                id = R.id.txt_cancel
                val txtCancel = ViewFinder.findChild(R.id.txt_cancel, view) as TextView?
                if (txtCancel != null) {
                    id = R.id.txt_confirm
                    val txtConfirm = ViewFinder.findChild(R.id.txt_confirm, view) as TextView?
                    if (txtConfirm != null) {
                        id = R.id.txt_title
                        if ((ViewFinder.findChild(R.id.txt_title, view) as TextView?) != null) {
                            id = R.id.view_exit
                            if ((ViewFinder.findChild(R.id.view_exit, view) as RelativeLayout?) != null) {
                                // The root is cast and the binding built only after every lookup
                                // succeeds. The first missing child leaves id pointing at it for
                                // the exception below.
                                val root = view as FrameLayout
                                binding = DialogLanguagePickerBinding(root, rcLanguage, txtCancel, txtConfirm, 25)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // setLayout needs the dialog window to exist, which it does by onStart, and
            // MATCH_PARENT in both directions makes the window fill its parent.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            ParcelReader.setLightStatusBar(it, false)
            RateHelper.applyWindowStyle(it)
        }
        (binding?.root as FrameLayout?)?.let { KeyboardUtils.setupRoot(63, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        languages = context?.let { ViewFinder.loadLanguages(it) } ?: emptyList()

        // Takes the first app-specific locale set through AppCompatDelegate. It falls back to the
        // system default when that list is empty or its first entry is null.
        val currentLocale: Locale = if (!AppCompatDelegate.getApplicationLocales().isEmpty) {
            AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
        } else {
            Locale.getDefault()
        }

        // Locale equality also compares the country. A device on fr-CA with only a plain French
        // entry therefore finds no match and selects index 0.
        val currentLocalePosition = languages.indexOfFirst { it.locale == currentLocale }.takeIf { it != -1 } ?: 0

        // The adapter outlives view recreation and keeps its first preselected position, but it is
        // always given the freshly loaded list.
        if (!::languageAdapter.isInitialized) {
            languageAdapter = LanguageAdapter(currentLocalePosition) {}
        }
        languageAdapter.setLanguages(languages)
        (binding?.rcLanguage as RecyclerView?)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = languageAdapter
            (layoutManager as LinearLayoutManager).scrollToPosition(currentLocalePosition)
        }
        // Each button gets its own LongRef. The last argument, 0 for cancel and 1 for confirm, is
        // what tells the two listeners apart.
        binding?.let {
            (it.txtCancel as TextView).setOnClickListener(LanguageClickListener(Ref.LongRef(), this, 0))
            (it.txtConfirm as TextView).setOnClickListener(LanguageClickListener(Ref.LongRef(), this, 1))
        }
    }
}
