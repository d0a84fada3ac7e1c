/*
 * Builds a small atom tree by hand and checks lookups by type and the printed form of the tree.
 */
package media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import exoutil.ParsableBytes;

import org.junit.Test;

public class ContainerAtomTest {
    static final int MOOV = 0x6d6f6f76;
    static final int TRAK = 0x7472616b;
    static final int MVHD = 0x6d766864;

    @Test
    public void findsTheFirstChildOfATypeAndPrintsTheTree() {
        ContainerAtom moov = new ContainerAtom(MOOV, 1000L);
        LeafAtom mvhd = new LeafAtom(MVHD, new ParsableBytes(4));
        ContainerAtom firstTrak = new ContainerAtom(TRAK, 500L);
        moov.leaves.add(mvhd);
        moov.containers.add(firstTrak);
        moov.containers.add(new ContainerAtom(TRAK, 900L));

        assertSame(mvhd, moov.findLeaf(MVHD));
        // Two container children share the type, and the lookup returns the one added first (size
        // 500), not the later one (900).
        assertSame(firstTrak, moov.findContainer(TRAK));
        // A type held only by a leaf is not found among the containers, so the result is null.
        assertNull(moov.findContainer(MVHD));
        // The printed form nests each container's leaves and containers and shows every type as
        // its four-letter name.
        assertEquals("moov leaves: [mvhd] containers: [trak leaves: [] containers: [], trak leaves: [] containers: []]", moov.toString());
    }
}
