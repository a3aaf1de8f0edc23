/*
 * Forwards each text change from an Android TextWatcher into a coroutine producer channel, so
 * callbacks become flow emissions; only onTextChanged sends anything.
 */
package com.elrelin.caculator.lock.extension.view

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

class TextChangeWatcher(private val producerScope: ProducerScope<CharSequence>) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // trySend never suspends, so the UI-thread callback cannot block; if the channel is full
        // or closed, this value is dropped.
        producerScope.trySend(charSequence)
    }

    override fun afterTextChanged(editable: Editable?) {
        // no-op
    }
}
