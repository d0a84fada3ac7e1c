// Stand-in for an unidentified library settings type (its origin is not recovered) that a static
// field of com.bumptech.glide.d_2 holds; nothing is called on it.
package settings

interface SharedConfig
