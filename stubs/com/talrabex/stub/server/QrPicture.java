// Stand-in for the sign-in SDK's open-platform host (not served): draws the picture the app shows for a
// QR token, a PNG of a 25x25 module grid with the three corner finder squares and the token's SHA-256
// bits. It stands for the QR code but is not a scannable one: nobody scans it here, the stand-in server
// confirms the sign-in itself.
package com.talrabex.stub.server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class QrPicture {
    private static final int MODULES = 25;
    private static final int SCALE = 8;

    private QrPicture() {
    }

    static byte[] png(String token) {
        byte[] bits;
        try {
            bits = MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        int size = MODULES * SCALE;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                raw.write(dark(x / SCALE, y / SCALE, bits) ? 0 : 255);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // width, height, bit depth 8, colour type 0 (grey), compression, filter, interlace
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 0)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static boolean dark(int x, int y, byte[] bits) {
        int[][] corners = {{0, 0}, {MODULES - 7, 0}, {0, MODULES - 7}};
        for (int[] c : corners) {
            int dx = x - c[0];
            int dy = y - c[1];
            if (dx >= -1 && dx <= 7 && dy >= -1 && dy <= 7) {
                if (dx < 0 || dy < 0 || dx > 6 || dy > 6) {
                    return false; // quiet ring around a finder
                }
                int ring = Math.min(Math.min(dx, dy), Math.min(6 - dx, 6 - dy));
                return ring != 1;
            }
        }
        int i = (y * MODULES + x) % (bits.length * 8);
        return (bits[i / 8] >> (i % 8) & 1) == 1;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
