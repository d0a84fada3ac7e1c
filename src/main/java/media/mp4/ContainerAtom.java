/*
 * Tree node for a parsed box that owns two child lists, each searched by type with first-match
 * lookup.
 */
package media.mp4;

import box.BoxNode;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Box holding child boxes, split into containers and leaves. endPosition is stored as given.
 */
public final class ContainerAtom extends BoxNode {
    /**
     * Holds only ContainerAtom children, because findContainer casts each element it visits.
     */
    public final ArrayList containers;
    public final ArrayList leaves;
    public final long endPosition;
    public ContainerAtom(int type, long endPosition) {
        super(type, 5);
        this.endPosition = endPosition;
        this.leaves = new ArrayList<>();
        this.containers = new ArrayList<>();
    }

    @Override
    public final String toString() {
        return BoxNode.typeToString(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }

    /**
     * Linear scan that returns the first child whose type matches, or null; when types repeat,
     * later children are never returned.
     */
    public final ContainerAtom findContainer(int type) {
        ArrayList list = this.containers;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ContainerAtom containerAtom = (ContainerAtom) list.get(i);
            if (containerAtom.type == type) {
                return containerAtom;
            }
        }
        return null;
    }

    /**
     * Same first-match search over the leaves; returns null when no leaf has the type.
     */
    public final LeafAtom findLeaf(int type) {
        ArrayList list = this.leaves;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            LeafAtom leafAtom = (LeafAtom) list.get(i);
            if (leafAtom.type == type) {
                return leafAtom;
            }
        }
        return null;
    }
}
