package app.download.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.downloads.DownloadListFragment
import app.downloads.DownloadsFragment

/**
 * The main screen's two pages: 0 the Download page, 1 the Finished page. The pager tags them
 * "f0" and "f1", the tags the download code looks them up by.
 */
class DownloadListAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) DownloadsFragment() else DownloadListFragment()
}
