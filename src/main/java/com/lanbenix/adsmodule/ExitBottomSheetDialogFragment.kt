package com.lanbenix.adsmodule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import ads.util.ClickListener
import com.elrelin.calculator.lock.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ExitBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_exit, container, false)
        view.findViewById<Button>(R.id.btnConfirmExit)
            .setOnClickListener(ClickListener(26, this))
        return view
    }

    /**
     * The exit button's dismiss (a swipe or Back cancels the sheet instead): the sheet closes and
     * the screen that asked to exit finishes.
     */
    override fun dismiss() {
        super.dismiss()
        activity?.finish()
    }

    /**
     * Runs after super.onStart() so the view has a parent to get the behavior from. A null or non-View
     * parent throws, and that is only printed.
     */
    override fun onStart() {
        super.onStart()
        try {
            val parent = requireView().parent as View
            val behavior = BottomSheetBehavior.from(parent)
            // 3 is the fully expanded state
            behavior.setState(3)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
