// Stand-in for a component of Firebase's component runtime (Firebase is not started here): the
// types it provides, its kind (0 a single value, else part of a set) and its dependencies.
package components

class ComponentSpec(
    @JvmField val providedTypes: Set<Any>,
    @JvmField val instanceKind: Int,
    @JvmField val dependencies: Set<Dependency>,
) {
    // A dependency on serviceType: kind 2 asks for the set of providers, injectionMode 0 injects
    // directly (the other modes are lazy).
    class Dependency(
        @JvmField val serviceType: Any,
        @JvmField val kind: Int,
        @JvmField val injectionMode: Int,
    )

    override fun toString(): String = "Component$providedTypes"
}
