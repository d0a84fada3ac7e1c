/*
 * Box node whose payload bytes are kept as a parsable buffer for later reading.
 */
package media.mp4;

import box.BoxNode;

import exoutil.ParsableBytes;

public final class LeafAtom extends BoxNode {
    public final ParsableBytes data;
    public LeafAtom(int type, ParsableBytes data) {
        super(type, 5);
        this.data = data;
    }
}
