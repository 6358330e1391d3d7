// Stand-in for the vendor's key-store string crypto (not served). A software key store: one AES-256 key,
// made on first use and kept in a file (system property "stringops.keyfile", else java.io.tmpdir/stringops.key);
// text is sealed with AES/GCM and stored as Base64(iv || ciphertext).
package strings;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringOps {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_SIZE = 12;
    private static final int TAG_BITS = 128;
    private static SecretKey sKey;

    private StringOps() {
    }

    /** Encrypts {@code plain}; gives it back unchanged if the key store can't be used. */
    public static String normalize(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_SIZE];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(ByteBuffer.allocate(IV_SIZE + sealed.length).put(iv).put(sealed).array());
        } catch (Exception e) {
            return plain;
        }
    }

    /** Decrypts what {@link #normalize} made; gives {@code fallback} when that fails. */
    public static String combine(String sealedText, String fallback) {
        if (sealedText == null) {
            return fallback;
        }
        try {
            byte[] raw = Base64.getDecoder().decode(sealedText);
            if (raw.length <= IV_SIZE) {
                return fallback;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, raw, 0, IV_SIZE));
            return new String(cipher.doFinal(raw, IV_SIZE, raw.length - IV_SIZE), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return fallback;
        }
    }

    private static synchronized SecretKey key() throws Exception {
        if (sKey == null) {
            String path = System.getProperty("stringops.keyfile");
            File file = path != null ? new File(path) : new File(System.getProperty("java.io.tmpdir"), "stringops.key");
            if (file.isFile() && file.length() == 32) {
                sKey = new SecretKeySpec(Files.readAllBytes(file.toPath()), "AES");
            } else {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                SecretKey made = generator.generateKey();
                File tmp = new File(file.getPath() + ".tmp");
                Files.write(tmp.toPath(), made.getEncoded());
                tmp.setReadable(false, false);
                tmp.setReadable(true, true);
                if (!tmp.renameTo(file)) {
                    throw new IllegalStateException("cannot store key at " + file);
                }
                sKey = made;
            }
        }
        return sKey;
    }
}
