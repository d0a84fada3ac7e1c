/*
 * Supplies a ViewPager2 with one PreviewFragment per save path, passing the path as the savePath
 * argument. The page count follows the list size, and fragments are created on demand by position.
 */
package app.download.list

import app.downloads.PreviewFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class SavePathPagerAdapter(
    val savePaths: List<String>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = savePaths.size

    override fun createFragment(position: Int): Fragment {
        val savePath = savePaths[position]
        // The path is passed in a Bundle so the fragment can be recreated with it after its state
        // is restored.
        return PreviewFragment().apply {
            arguments = Bundle().apply {
                putString("savePath", savePath)
            }
        }
    }
}
