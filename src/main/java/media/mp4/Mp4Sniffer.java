/*
 * Peeks at top-level atom headers without consuming the input, within the first 4096 bytes or the
 * whole input when it is shorter. An atom of type 1718909296 is read as a list of 4-byte brands,
 * and one of them must be accepted. Atoms of type 1836019558 or 1836475768 mark the stream as
 * fragmented. The result is true only if an accepted brand was seen and the fragmented state
 * matches the caller's flag.
 */
package media.mp4;

import androidx.media3.extractor.ExtractorInput;

import exoutil.ParsableBytes;

import java.io.IOException;

public abstract class Mp4Sniffer {
    public static final int[] SUPPORTED_BRANDS = new int[]{1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
    public static boolean sniffMp4(ExtractorInput input, boolean fragmented, boolean acceptHeic) throws IOException {
        long length = input.getLength();
        int bytesToSearch = 4096;
        if (Long.compare(length, -1L) != 0 && length <= 4096L) {
            bytesToSearch = (int) length;
        }
        ParsableBytes buffer = new ParsableBytes(64);
        int bytesRead = 0;
        boolean isFragmented = false;
        boolean foundSupportedBrand = false;

        while (bytesRead < bytesToSearch) {
            buffer.reset(8);

            // Peeking with end-of-input allowed returns false at a clean end, which stops the scan
            // with whatever has been found so far.
            if (!input.peekFully(buffer.data, 0, 8, true)) {
                break;
            }

            long atomSize = buffer.readUnsignedInt();
            int atomType = buffer.readInt();

            int atomHeaderSize = 8;
            // A size of 1 means a 64-bit size follows the type, which makes the header 16 bytes.
            if (atomSize == 1L) {
                input.peekFully(buffer.data, 8, 8);
                buffer.setLimit(16);
                atomHeaderSize = 16;
                atomSize = buffer.readLong();
            } else if (atomSize == 0L) {
                long inputLength = input.getLength();
                if (inputLength != -1L) {
                    // The peek position is already past the 8-byte header, so adding 8 back gives
                    // the atom's full size; e.g. length 1000 at peek position 108 gives 900. With
                    // an unknown length the size stays 0, and the check below rejects it.
                    atomSize = inputLength - input.getPeekPosition() + 8;
                }
            }

            if (atomSize < atomHeaderSize) {
                return false;
            }

            bytesRead += atomHeaderSize;


            // For this type the window grows by the atom's size, capped at the input length, and
            // its payload is not skipped, so the loop reads its child atoms next.
            if (atomType == 1836019574) {
                bytesToSearch += (int) atomSize;
                if (Long.compare(length, -1L) != 0 && bytesToSearch > length) {
                    bytesToSearch = (int) length;
                }
                continue;
            }

            if (atomType == 1836019558 || atomType == 1836475768) {
                isFragmented = true;
                break;
            }

            long bytesToRead = bytesRead + atomSize - atomHeaderSize;
            // An atom that reaches past the window ends the scan instead of being read in part.
            if (bytesToRead >= bytesToSearch) {
                break;
            }

            int payloadSize = (int) (atomSize - atomHeaderSize);
            bytesRead += payloadSize;

            if (atomType == 1718909296) {
                if (payloadSize < 8) {
                    return false;
                }

                buffer.reset(payloadSize);
                input.peekFully(buffer.data, 0, payloadSize);

                // Example: a 16-byte payload gives 4 words; word 1 is skipped, and words 0, 2 and
                // 3 are checked until one is accepted.
                int brandsCount = payloadSize / 4;

                for (int i = 0; i < brandsCount; i++) {
                    if (i == 1) {
                        buffer.skipBytes(4);
                    } else {
                        int brand = buffer.readInt();

                        boolean isValid;
                        // Any brand whose top 24 bits equal 3368816 is accepted whatever its low
                        // byte; 1751476579 is accepted only when acceptHeic is set.
                        if (brand >>> 8 == 3368816 || (brand == 1751476579 && acceptHeic)) {
                            isValid = true;
                        } else {
                            isValid = false;
                            // check it's in static array
                            for (int supportedBrand : SUPPORTED_BRANDS) {
                                if (supportedBrand == brand) {
                                    isValid = true;
                                    break;
                                }
                            }
                        }

                        if (isValid) {
                            foundSupportedBrand = true;
                            break;
                        }

                    }
                }

                if (!foundSupportedBrand) {
                    return false;
                }
            } else if (payloadSize != 0) {
                input.advancePeekPosition(payloadSize);
            }
        }

        return foundSupportedBrand && fragmented == isFragmented;
    }
}
