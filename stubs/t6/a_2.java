// Stand-in for the anonymous null output stream of Guava's ByteStreams: every byte written is
// discarded.
package t6;

import java.io.OutputStream;

final class a_2 extends OutputStream {
    @Override
    public void write(int b) {
    }
}
