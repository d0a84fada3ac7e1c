// Stand-in for the private node class of Firebase's component cycle detector: a component with the
// nodes it depends on and the nodes that depend on it.
package components

class GraphNode(@JvmField val component: ComponentSpec) {
    @JvmField
    val dependencyNodes: MutableSet<GraphNode> = HashSet()

    @JvmField
    val dependentNodes: MutableSet<GraphNode> = HashSet()
}
