package p

import androidx.appcompat.widget.Toolbar

/** The appcompat Toolbar's menu click listener under its renamed name. */
interface X0_2 : Toolbar.OnMenuItemClickListener
