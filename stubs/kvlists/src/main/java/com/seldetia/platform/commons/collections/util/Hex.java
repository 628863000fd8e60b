// Stand-in for the platform class of the same name: only what this project calls.
package com.seldetia.platform.commons.collections.util;

/**
 * Hexadecimal text of byte arrays, for printing.
 */
public final class Hex {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private Hex() {
    }

    public static char[] encodeHex(byte[] data) {
        return encodeHex(data, 0, data.length);
    }

    public static char[] encodeHex(byte[] data, int offset, int length) {
        char[] out = new char[length * 2];
        for (int i = 0; i < length; i++) {
            int b = data[offset + i] & 0xff;
            out[2 * i] = DIGITS[b >>> 4];
            out[2 * i + 1] = DIGITS[b & 0x0f];
        }
        return out;
    }

    /**
     * Appends the bytes as hex. With truncate, an array longer than 70 bytes shows its first 50
     * and last 20 bytes around "<...>", followed by " [length=N]".
     */
    public static void appendBytesStr(Appendable out, byte[] data, boolean truncate) {
        try {
            if (truncate && data.length > 70) {
                out.append(new String(encodeHex(data, 0, 50))).append("<...>")
                        .append(new String(encodeHex(data, data.length - 20, 20)))
                        .append(" [length=").append(String.valueOf(data.length)).append("]");
            } else {
                out.append(new String(encodeHex(data)));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
