// Glide's Options under its R8 name.
package y2

typealias i_2 = com.bumptech.glide.load.Options
