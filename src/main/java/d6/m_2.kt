package d6

import com.google.android.material.navigation.NavigationBarView

/** Material's bottom-navigation item listener under its renamed name. */
interface m_2 : NavigationBarView.OnItemSelectedListener
