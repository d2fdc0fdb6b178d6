package com.prilenia.cameras.components;

/**
 * G.711 u-law encoding of 16-bit PCM, as the Vistacam two-way audio channel expects it (one byte
 * per sample).
 */
public final class G711Codec {

    private static final int BIAS = 0x84;
    private static final int CLIP = 32635;

    private G711Codec() {
    }

    /**
     * Encodes {@code length} samples of {@code pcm}, starting at {@code offset}, into the first
     * {@code length} bytes of {@code ulaw}.
     */
    public static void linear2ulaw(short[] pcm, int offset, byte[] ulaw, int length) {
        for (int i = 0; i < length; i++) {
            ulaw[i] = linear2ulaw(pcm[offset + i]);
        }
    }

    private static byte linear2ulaw(int sample) {
        int sign = (sample >> 8) & 0x80;
        if (sign != 0) {
            sample = -sample;
        }
        if (sample > CLIP) {
            sample = CLIP;
        }
        sample += BIAS;
        int exponent = 7;
        for (int mask = 0x4000; (sample & mask) == 0 && exponent > 0; mask >>= 1) {
            exponent--;
        }
        int mantissa = (sample >> (exponent + 3)) & 0x0F;
        return (byte) ~(sign | (exponent << 4) | mantissa);
    }
}
