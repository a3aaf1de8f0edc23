/*
 * Pushes the text from each change callback into a send channel.
 */
package com.lanbenix.billing.ext

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.SendChannel

class ChannelTextWatcher(private val channel: SendChannel<CharSequence?>) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // trySend never suspends; a failed send is ignored, so that change is dropped.
        channel.trySend(s)
    }

}
