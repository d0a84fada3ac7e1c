package pager

typealias FragmentPageAdapter = androidx.viewpager2.adapter.FragmentStateAdapter
