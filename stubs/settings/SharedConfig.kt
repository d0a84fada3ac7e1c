// Stand-in for an unidentified library settings type that a static
// field of com.bumptech.glide.LibraryHelpers holds; nothing is called on it.
package settings

interface SharedConfig
