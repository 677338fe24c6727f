/*
 * Enciphers and deciphers byte buffers in place with XTEA, using four 32-bit key words derived
 * from a string. The constructor feeds the string's word blocks through the Md5 helper's round
 * functions to get those words. encrypt and decrypt walk the buffer in 8-byte blocks: unpackBlock
 * turns each block into two big-endian ints, and packBlock writes the result back at the same
 * offset. Buffer lengths must be a multiple of 8, which EncryptingBin ensures by widening every
 * range.
 */
package storage.encrypted;

import hashing.Md5;

public class XteaCipher {
	
	public final Sentinel sentinel;
	
	/**
	 * Filled once by the constructor. The rounds pick among these words with sum & 3 or (sum >>
	 * 11) & 3, so every index falls between 0 and 3.
	 */
	public final int[] keyWords;

	public static final class Sentinel {
	}

	public static final Sentinel MARKER = new Sentinel();

	public XteaCipher(String secretKey, Sentinel sentinel) {
        Md5 md5Implementation = new Md5();

		// The four key words are an MD5-style digest of the key string
		int A = 0x01234567;
		int B = 0x89abcdef;
		int C = 0xfedcba98;
		int D = 0x76543210;
		
		// Each pass below reads up to offset + 15 for every offset under the length, so this
		// array's length must be a multiple of 16 or the last pass throws
		// ArrayIndexOutOfBoundsException.
		int[] wordBuffer = md5Implementation.toWordBlocks(secretKey);

		for (int offset = 0; offset < wordBuffer.length; offset += 16) {
			// Saves the state from before the block so it can be added back after the four groups,
			// which chains each 16-word block into the next.
			int aa = A;
			int bb = B;
			int cc = C;
			int dd = D;

			// Round A group
			A = md5Implementation.roundF(A, B, C, D, wordBuffer[offset + 0], 7, -680876936);
			D = md5Implementation.roundF(D, A, B, C, wordBuffer[offset + 1], 12, -389564586);
			C = md5Implementation.roundF(C, D, A, B, wordBuffer[offset + 2], 17, 606105819);
			B = md5Implementation.roundF(B, C, D, A, wordBuffer[offset + 3], 22, -1044525330);
			A = md5Implementation.roundF(A, B, C, D, wordBuffer[offset + 4], 7, -176418897);
			D = md5Implementation.roundF(D, A, B, C, wordBuffer[offset + 5], 12, 1200080426);
			C = md5Implementation.roundF(C, D, A, B, wordBuffer[offset + 6], 17, -1473231341);
			B = md5Implementation.roundF(B, C, D, A, wordBuffer[offset + 7], 22, -45705983);
			A = md5Implementation.roundF(A, B, C, D, wordBuffer[offset + 8], 7, 1770035416);
			D = md5Implementation.roundF(D, A, B, C, wordBuffer[offset + 9], 12, -1958414417);
			C = md5Implementation.roundF(C, D, A, B, wordBuffer[offset + 10], 17, -42063);
			B = md5Implementation.roundF(B, C, D, A, wordBuffer[offset + 11], 22, -1990404162);
			A = md5Implementation.roundF(A, B, C, D, wordBuffer[offset + 12], 7, 1804603682);
			D = md5Implementation.roundF(D, A, B, C, wordBuffer[offset + 13], 12, -40341101);
			C = md5Implementation.roundF(C, D, A, B, wordBuffer[offset + 14], 17, -1502002290);
			B = md5Implementation.roundF(B, C, D, A, wordBuffer[offset + 15], 22, 1236535329);

			// Round B group
			A = md5Implementation.roundG(A, B, C, D, wordBuffer[offset + 1], 5, -165796510);
			D = md5Implementation.roundG(D, A, B, C, wordBuffer[offset + 6], 9, -1069501632);
			C = md5Implementation.roundG(C, D, A, B, wordBuffer[offset + 11], 14, 643717713);
			B = md5Implementation.roundG(B, C, D, A, wordBuffer[offset + 0], 20, -373897302);
			A = md5Implementation.roundG(A, B, C, D, wordBuffer[offset + 5], 5, -701558691);
			D = md5Implementation.roundG(D, A, B, C, wordBuffer[offset + 10], 9, 38016083);
			C = md5Implementation.roundG(C, D, A, B, wordBuffer[offset + 15], 14, -660478335);
			B = md5Implementation.roundG(B, C, D, A, wordBuffer[offset + 4], 20, -405537848);
			A = md5Implementation.roundG(A, B, C, D, wordBuffer[offset + 9], 5, 568446438);
			D = md5Implementation.roundG(D, A, B, C, wordBuffer[offset + 14], 9, -1019803690);
			C = md5Implementation.roundG(C, D, A, B, wordBuffer[offset + 3], 14, -187363961);
			B = md5Implementation.roundG(B, C, D, A, wordBuffer[offset + 8], 20, 1163531501);
			A = md5Implementation.roundG(A, B, C, D, wordBuffer[offset + 13], 5, -1444681467);
			D = md5Implementation.roundG(D, A, B, C, wordBuffer[offset + 2], 9, -51403784);
			C = md5Implementation.roundG(C, D, A, B, wordBuffer[offset + 7], 14, 1735328473);
			B = md5Implementation.roundG(B, C, D, A, wordBuffer[offset + 12], 20, -1926607734);

			// Round C group
			A = md5Implementation.roundH(A, B, C, D, wordBuffer[offset + 5], 4, -378558);
			D = md5Implementation.roundH(D, A, B, C, wordBuffer[offset + 8], 11, -2022574463);
			C = md5Implementation.roundH(C, D, A, B, wordBuffer[offset + 11], 16, 1839030562);
			B = md5Implementation.roundH(B, C, D, A, wordBuffer[offset + 14], 23, -35309556);
			A = md5Implementation.roundH(A, B, C, D, wordBuffer[offset + 1], 4, -1530992060);
			D = md5Implementation.roundH(D, A, B, C, wordBuffer[offset + 4], 11, 1272893353);
			C = md5Implementation.roundH(C, D, A, B, wordBuffer[offset + 7], 16, -155497632);
			B = md5Implementation.roundH(B, C, D, A, wordBuffer[offset + 10], 23, -1094730640);
			A = md5Implementation.roundH(A, B, C, D, wordBuffer[offset + 13], 4, 681279174);
			D = md5Implementation.roundH(D, A, B, C, wordBuffer[offset + 0], 11, -358537222);
			C = md5Implementation.roundH(C, D, A, B, wordBuffer[offset + 3], 16, -722521979);
			B = md5Implementation.roundH(B, C, D, A, wordBuffer[offset + 6], 23, 76029189);
			A = md5Implementation.roundH(A, B, C, D, wordBuffer[offset + 9], 4, -640364487);
			D = md5Implementation.roundH(D, A, B, C, wordBuffer[offset + 12], 11, -421815835);
			C = md5Implementation.roundH(C, D, A, B, wordBuffer[offset + 15], 16, 530742520);
			B = md5Implementation.roundH(B, C, D, A, wordBuffer[offset + 2], 23, -995338651);

			// Round D group
			A = md5Implementation.roundI(A, B, C, D, wordBuffer[offset + 0], 6, -198630844);
			D = md5Implementation.roundI(D, A, B, C, wordBuffer[offset + 7], 10, 1126891415);
			C = md5Implementation.roundI(C, D, A, B, wordBuffer[offset + 14], 15, -1416354905);
			B = md5Implementation.roundI(B, C, D, A, wordBuffer[offset + 5], 21, -57434055);
			A = md5Implementation.roundI(A, B, C, D, wordBuffer[offset + 12], 6, 1700485571);
			D = md5Implementation.roundI(D, A, B, C, wordBuffer[offset + 3], 10, -1894986606);
			C = md5Implementation.roundI(C, D, A, B, wordBuffer[offset + 10], 15, -1051523);
			B = md5Implementation.roundI(B, C, D, A, wordBuffer[offset + 1], 21, -2054922799);
			A = md5Implementation.roundI(A, B, C, D, wordBuffer[offset + 8], 6, 1873313359);
			D = md5Implementation.roundI(D, A, B, C, wordBuffer[offset + 15], 10, -30611744);
			C = md5Implementation.roundI(C, D, A, B, wordBuffer[offset + 6], 15, -1560198380);
			B = md5Implementation.roundI(B, C, D, A, wordBuffer[offset + 13], 21, 1309151649);
			A = md5Implementation.roundI(A, B, C, D, wordBuffer[offset + 4], 6, -145523070);
			D = md5Implementation.roundI(D, A, B, C, wordBuffer[offset + 11], 10, -1120210379);
			C = md5Implementation.roundI(C, D, A, B, wordBuffer[offset + 2], 15, 718787259);
			B = md5Implementation.roundI(B, C, D, A, wordBuffer[offset + 9], 21, -343485551);

			// The values of A to D after the last block become keyWords, in that order.
			A = md5Implementation.add(A, aa);
			B = md5Implementation.add(B, bb);
			C = md5Implementation.add(C, cc);
			D = md5Implementation.add(D, dd);
		}

		keyWords = new int[] { A, B, C, D };
		this.sentinel = sentinel;
	}

	/**
	 * Reads bytes offset to offset + 7 as two big-endian ints. The & 0xff stops a negative byte
	 * from sign-extending into the high bits. Example: bytes 0x80, 0, 0, 1 give 0x80000001.
	 */
	public final void unpackBlock(byte[] srcBlock, int offset, int[] destBlock) {
		int i0 = (srcBlock[offset + 0] & 0xff) << 24;
		int i1 = (srcBlock[offset + 1] & 0xff) << 16;
		int i2 = (srcBlock[offset + 2] & 0xff) << 8;
		int i3 = (srcBlock[offset + 3] & 0xff);
		destBlock[0] = i0 | i1 | i2 | i3;

		int i4 = (srcBlock[offset + 4] & 0xff) << 24;
		int i5 = (srcBlock[offset + 5] & 0xff) << 16;
		int i6 = (srcBlock[offset + 6] & 0xff) << 8;
		int i7 = (srcBlock[offset + 7] & 0xff);
		destBlock[1] = i4 | i5 | i6 | i7;
	}

	/**
	 * Does the reverse of unpackBlock: writes srcBlock[0], most significant byte first, then
	 * srcBlock[1] into the eight bytes of destBlock from offset.
	 */
	public final void packBlock(int[] srcBlock, int offset, byte[] destBlock) {
		destBlock[offset] = (byte) ((srcBlock[0] & 0xff000000) >>> 24);
		destBlock[offset + 1] = (byte) ((srcBlock[0] & 0x00ff0000) >>> 16);
		destBlock[offset + 2] = (byte) ((srcBlock[0] & 0x0000ff00) >>> 8);
		destBlock[offset + 3] = (byte) (srcBlock[0] & 0x000000ff);

		destBlock[offset + 4] = (byte) ((srcBlock[1] & 0xff000000) >>> 24);
		destBlock[offset + 5] = (byte) ((srcBlock[1] & 0x00ff0000) >>> 16);
		destBlock[offset + 6] = (byte) ((srcBlock[1] & 0x0000ff00) >>> 8);
		destBlock[offset + 7] = (byte) (srcBlock[1] & 0x000000ff);
	}

	// Deciphers the buffer in place, 8 bytes at a time, 32 rounds per block
	public void decrypt(byte[] cipherBytes) {
		int offset = 0;
		int[] block = new int[2];
		final int XTEA_DELTA = 0x9e3779b9;
		
		while (offset < cipherBytes.length) {
			unpackBlock(cipherBytes, offset, block);
			
			// 0xc6ef3720 is 32 × XTEA_DELTA wrapped to 32 bits, the sum encrypt reaches after its
			// last round. Running the rounds backward restores the plaintext exactly: block[1] is
			// undone before the delta is subtracted and block[0] after it.
			for (int sum = 0xc6ef3720, i = 32; i-- > 0; ) {
				block[1] -= ((block[0] << 4 ^ block[0] >> 5) + block[0])
						^ (sum + keyWords[(sum >> 11) & 3]);
				sum -= XTEA_DELTA;
				block[0] -= ((block[1] << 4 ^ block[1] >> 5) + block[1])
						^ (sum + keyWords[sum & 3]);
			}
			packBlock(block, offset, cipherBytes);
			offset += 8;
		}
	}

	// Enciphers the buffer in place, 8 bytes at a time, 32 rounds per block
	public void encrypt(byte[] plainBytes) {
		int offset = 0;
		int[] block = new int[2];
		final int XTEA_DELTA = 0x9e3779b9;

		while (offset < plainBytes.length) {
			unpackBlock(plainBytes, offset, block);
			
			// sum starts at 0 and gains XTEA_DELTA between the two half-rounds, so block[0] mixes
			// in the sum from before the addition and block[1] the sum from after it. int overflow
			// wraps modulo 2^32, and the decrypt start value relies on that.
			for (int sum = 0, i = 32; i-- > 0; ) {
				block[0] += ((block[1] << 4 ^ block[1] >> 5) + block[1])
						^ (sum + keyWords[sum & 3]);
				sum += XTEA_DELTA;
				block[1] += ((block[0] << 4 ^ block[0] >> 5) + block[0])
						^ (sum + keyWords[(sum >> 11) & 3]);
			}
			packBlock(block, offset, plainBytes);
			offset += 8;
		}
	}
}
