/*
 * Keeps only the scheme UUID; the version and data arguments are not stored.
 */
package media.mp4;

import java.util.UUID;

public final class PsshSchemeData {
    public final UUID uuid;
    public PsshSchemeData(UUID uuid, int version, byte[] data) {
        this.uuid = uuid;
    }
}
