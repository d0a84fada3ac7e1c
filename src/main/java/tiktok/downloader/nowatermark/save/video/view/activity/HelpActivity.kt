/*
 * Shows the help layout through data binding, under a toolbar whose navigation button closes the
 * screen with finish().
 */
package tiktok.downloader.nowatermark.save.video.view.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ads.EdgeToEdgeActivity
import app.ui.binding.ShareToolbarBase
import tiktok.downloader.nowatermark.save.video.R

class HelpActivity : EdgeToEdgeActivity() {

    /**
     * This is assigned in onCreate before any use, because reading a lateinit property earlier
     * throws.
     */
    private lateinit var binding: ShareToolbarBase
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_help)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

}
