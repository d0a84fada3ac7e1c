// Stand-in for the private key class of Firebase's component cycle detector: a provided type, and
// whether it is provided as part of a set.
package components

data class ProviderKey(val type: Any, val isSet: Boolean)
