package d6

import com.google.android.material.navigation.NavigationView

/** Material's navigation-drawer item listener under its renamed name. */
interface p_2 : NavigationView.OnNavigationItemSelectedListener
