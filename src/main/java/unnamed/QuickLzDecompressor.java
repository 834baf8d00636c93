/*
 * Expands a QuickLZ-style buffer. Its first byte holds flags: bit 0 marks compressed data, bit 1
 * selects a 9-byte header over a 3-byte one, and bits 2-3 give the level, of which only 1 and 3
 * are accepted. Compressed data is a stream of 32-bit little-endian control words whose bits, read
 * from the low end, choose a literal byte or a back-reference. Level 1 references name a hash slot
 * that is rebuilt from the output; level 3 references carry a direct distance. The last bytes are
 * plain literals, copied by a separate tail loop.
 */
package unnamed;

import com.quavafen.template.StringDecoder;

public final class QuickLzDecompressor {

    public static byte[] decompress(final byte[] source) {

        int level;
        long size;
        int sizeDecompressed;
        int size_decompressed;
        long cword_val;
        int fetch = 0;
        int offset;

        byte[] dest;
        int src;
        int dst;
        int[] hashtable;
        byte[] hash_counter;
        int last_matchstart;
        int last_hashed;
        int hash;

// first get some basic information from the header
        level = source[0] >>> 2 & 3;
        size = getDecompressedSize(source);
        sizeDecompressed = (int) size;
        size_decompressed = (int) size;

        if (level != 1 && level != 3) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

// data stored without compression is copied as is
        if ((source[0] & 1) != 1) {
            byte[] d2 = new byte[size_decompressed];
            System.arraycopy(source, getHeaderSize(source), d2, 0, sizeDecompressed);
            return d2;
        }

        src = getHeaderSize(source);
        dst = 0;
        // A value of 1 means the current control word is used up, so the first pass reads a new
        // one.
        cword_val = 1;
        // Level 1 maps a 12-bit hash of three output bytes to the last position where those bytes
        // appeared.
        hashtable = new int[4096];
        hash_counter = new byte[4096];
        dest = new byte[size_decompressed];
        // No match can start in the last 11 bytes; a size of 100 gives 89, and past that point the
        // tail loop copies literals.
        last_matchstart = size_decompressed - 6 - 4 - 1;
        last_hashed = -1;

        while (true) {
            if (cword_val == 1) {
                // Each word is shifted right once per token and reloaded when it reaches 1, so its
                // top bit ends the word after 31 flags.
                cword_val = readLittleEndian(source, src, 4);
                src +=4;
                // The look-ahead is refilled only while matches are still possible: 3 bytes at
                // level 1, 4 at level 3.
                if (dst <= last_matchstart) {
                    if (level == 1)
                        fetch = (int) readLittleEndian(source, src, 3);
                    else
                        fetch = (int) readLittleEndian(source, src, 4);
                }
            }

            if ((cword_val & 1) == 1) {
                int matchlen;

                cword_val = cword_val >>> 1;

                if(level == 1) {
                    // Level 1 token: bits 4-15 are the hash slot and the low 4 bits are the length
                    // minus 2, where 0 means the length is in a third byte. Fetch 0x1235 gives
                    // slot 0x123 and length 7.
                    hash = fetch >>> 4 & 0xfff;
                    offset = hashtable[hash];

                    if ((fetch & 0xf) != 0) {
                        matchlen = (fetch & 0xf) + 2;
                        src += 2;
                    } else {
                        matchlen = source[src + 2] & 0xff;
                        src += 3;
                    }
                }
                else
                {
                    // Level 3 tags by low bits: 00 is one byte with a 6-bit distance and 01 two
                    // bytes with a 14-bit distance, both length 3. 10 is two bytes with a 10-bit
                    // distance and length 3-18. 11 is three bytes with a 17-bit distance and
                    // length 2-33, unless the low seven bits are 0000011, which means four bytes,
                    // distance in bits 15-31 and length 3-258.
                    if ((fetch & 3) == 0) {
                        offset = (fetch & 0xff) >>> 2;
                        matchlen = 3;
                        src++;
                    } else if ((fetch & 2) == 0) {
                        offset = (fetch & 0xffff) >>> 2;
                        matchlen = 3;
                        src += 2;
                    } else if ((fetch & 1) == 0) {
                        offset = (fetch & 0xffff) >>> 6;
                        matchlen = (fetch >>> 2 & 15) + 3;
                        src += 2;
                    } else if ((fetch & 127) != 3) {
                        offset = (fetch >>> 7) & 0x1ffff;
                        matchlen = (fetch >>> 2 & 0x1f) + 2;
                        src += 3;
                    } else {
                        offset = (fetch >>> 15);
                        matchlen = (fetch >>> 7 & 255) + 3;
                        src += 4;
                    }

                    // Distances count back from the current output position: dst 100 and distance
                    // 4 copy from 96.
                    offset = dst - offset;
                }

                // Copied byte by byte so that a reference shorter than its length repeats bytes it
                // has just written.
                dest[dst + 0] = dest[offset + 0];
                dest[dst + 1] = dest[offset + 1];
                dest[dst + 2] = dest[offset + 2];
                for(int i=3;i<matchlen;i++){
                    dest[dst + i] = dest[offset + i];
                }
                dst += matchlen;

                if(level == 1)
                {
                    // Every position from last_hashed+1 up to the match start is hashed with a
                    // rolling 24-bit window. Each step drops the low byte and adds the byte three
                    // ahead, so the table holds what the encoder saw.
                    hash = (int) readLittleEndian(dest, last_hashed + 1, 3);
                                       while(last_hashed < dst - matchlen)
                       {
                               last_hashed++;
                        int h = (int) ((hash >>> 12) ^ hash) & 4095;
                               hashtable[h] = last_hashed;
                               hash_counter[h] = 1;
                        hash = (hash >>> 8 & 65535) | ( (dest[last_hashed + 3] & 0xff) << 16);
                       }
                    fetch = (int) readLittleEndian(source, src, 3);
                }
                else
                {
                    fetch = (int) readLittleEndian(source, src, 4);
                }
                // Positions inside the match are not hashed; hashing resumes after it.
                last_hashed = dst - 1;
            } else {
                int f2;

                // Literal: one source byte is copied while still before the tail region.
                if (dst <= last_matchstart) {
                    dest[dst] = source[src];
                    dst += 1;
                    src += 1;
                    cword_val = cword_val >>> 1;

                    if(level == 1)
                    {
                        // Hashes each new position that now has three output bytes behind it.
                        while(last_hashed < dst - 3)
                        {
                            last_hashed++;
                            int f3=(int)readLittleEndian(dest,last_hashed,3);
                            int hash2=(f3 ^ (f3 >>> 12)) & 0xfff;
                            hashtable[hash2]=last_hashed;
                                               hash_counter[hash2] = 1;
                        }
                        // Shifts the look-ahead by one byte and pulls the next source byte into
                        // the top; level 3 rebuilds all four bytes.
                        fetch = (fetch >> 8 & 65535) | ((source[src + 2] & 0xff) << 16);
                    }
                    else
                    {
                        f2 = fetch >> 8 & 65535 | ((source[src+2] & 0xff) << 16);
                        fetch = f2 | ((source[src+3] & 0xff) << 24);
                    }
                } else {
                    // The tail region is reached, so token decoding stops.
                    break;
                }
            }
        }

        // The tail holds only literals. Control words are skipped, and a counter shifted 31 times
        // finds where the next one must be skipped.
        while (dst <= size_decompressed - 1) {
            if (cword_val == 1) {
                src += 4;
                cword_val = 1l << 31;
            }

            dest[dst] =  source[src];
            dst += 1;
            src += 1;
            cword_val = cword_val >>> 1;
        }

        return dest;
    }

    /**
     * Little-endian read of up to 8 bytes: 0x34 0x12 with size 2 gives 0x1234.
     */
    static long readLittleEndian(byte[] source, int offset, int size) {
        long value = 0;

        for (int i = 0; i < size; i++) {
            value |= (source[offset + i] & 0xffL) << 8 * i;
        }

        return value;
    }

    static int getHeaderSize(final byte[] source) {
        // Bit 1 picks the long 9-byte header over the short 3-byte one.
        return ((source[0] & 2) == 2 ? 9 : 3);
    }

    /**
     * The long header stores the size in 4 bytes at offset 5 and the short one in 1 byte at offset
     * 2, so short-header data holds at most 255 bytes.
     */
    public static long getDecompressedSize(byte[] source) {
        if (getHeaderSize(source) == 9)
            return readLittleEndian(source, 5, 4);
        else
            return readLittleEndian(source, 2, 1);
    }

}
