// Stand-in for the Five ad SDK's enums as int values (not served): an enum of n values is
// stored as the ints 1 to n, and a value's ordinal is one less.
package enums

object EnumValues {
    @JvmStatic
    fun range(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
