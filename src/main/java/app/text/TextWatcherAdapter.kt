package app.text

import android.text.Editable
import android.text.TextWatcher
import app.downloads.DownloadsFragment

/**
 * Watches the Download page's link field and keeps the view model's linkInput equal to it;
 * kind is the slot its creator passes.
 */
class TextWatcherAdapter(val fragment: DownloadsFragment, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.linkInput.set(s?.toString() ?: "")
    }
}
