// Glide's MultiModelLoaderFactory under its R8 name.
package E2

typealias x_2 = com.bumptech.glide.load.model.MultiModelLoaderFactory
