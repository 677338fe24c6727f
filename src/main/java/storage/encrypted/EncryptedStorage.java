/*
 * Keeps database bins encrypted. decorate wraps each bin in an EncryptingBin that holds its own
 * XteaCipher built from the key given to the constructor. Every read and write is widened by
 * computeBlockRange to whole 8-byte cipher blocks, so the cipher only ever sees buffers whose
 * length is a multiple of 8. Reads decipher the widened span and copy out the requested bytes.
 * Writes splice the caller's bytes into that span and encipher it whole.
 */
package storage.encrypted;

import com.db4o.ext.Db4oIOException;
import com.db4o.io.Bin;
import com.db4o.io.BinConfiguration;
import com.db4o.io.BinDecorator;
import com.db4o.io.FileStorage;
import com.db4o.io.StorageDecorator;

public class EncryptedStorage extends StorageDecorator {

    public final String key;
    public final XteaCipher.Sentinel sentinel;

    public EncryptedStorage(String secretKey) {
        super(new FileStorage());
        this.sentinel = XteaCipher.MARKER;
        this.key = secretKey;
    }

    @Override // com.db4o.io.StorageDecorator
    public Bin decorate(BinConfiguration binConfiguration, Bin bin){
        // Each decorate call builds a new cipher, so the key digest is computed again for every
        // bin; binConfiguration.e becomes that bin's pageSize.
        return new EncryptingBin(bin, new XteaCipher(this.key, this.sentinel),
                binConfiguration.e);
    }

    public static class EncryptingBin extends BinDecorator {

        public final XteaCipher cipher;
        public final int pageSize;

        @Override // com.db4o.io.BinDecorator
        public int c(long position, byte[] buffer, int count) throws Db4oIOException {
            BlockRange range = computeBlockRange(position, count);
            byte[] blockBuffer = new byte[range.length];
            a.c(range.start, blockBuffer, range.length);
            this.cipher.decrypt(blockBuffer);
            // Skips the padding bytes that widening added in front, so buffer receives exactly
            // count bytes starting at the requested position; the trailing fill bytes are dropped.
            System.arraycopy(blockBuffer, range.padding, buffer, 0, count);
            return count;
        }

        @Override // com.db4o.io.BinDecorator
        public void d(long position, byte[] buffer, int count) throws Db4oIOException {
            BlockRange range = computeBlockRange(position, count);
            byte[] blockBuffer = new byte[range.length];
            // Partial blocks must keep the bytes already stored around the written range
            if (this.pageSize % 8 != 0 || range.padding != 0) {
                // This calls the class's own c, so the stored bytes come back already deciphered
                // and are merged as plaintext before the whole span is enciphered again.
                c(range.start, blockBuffer, range.length);
            }
            System.arraycopy(buffer, 0, blockBuffer, range.padding, count);
            this.cipher.encrypt(blockBuffer);
            a.d(range.start, blockBuffer, range.length);
        }

        public EncryptingBin(Bin bin, XteaCipher xteaCipher, int pageSize) {
            super(bin);
            this.cipher = xteaCipher;
            this.pageSize = pageSize;
        }

        // Widens the requested range to whole 8-byte cipher blocks
        public final BlockRange computeBlockRange(long position, int count) {
            int offsetInBlock = (int) (position % 8);
            int unalignedLength = offsetInBlock + count;
            int remainder = unalignedLength % 8;
            // Example: position 13 and count 5 give offsetInBlock 5, unalignedLength 10 and
            // remainder 2, so the range starts at 8, spans 16 bytes and has padding 5.
            return new BlockRange(position - offsetInBlock, unalignedLength + (remainder == 0 ? 0 : 8 - remainder), offsetInBlock);
        }

        public static class BlockRange {
            public final int length;
            public final int padding;
            public final long start;

            public BlockRange(long start, int length, int padding) {
                this.start = start;
                this.length = length;
                this.padding = padding;
            }
        }
    }
}
