/*
 * Wraps an object of the library's a_2 type, handing it to the p_2 superclass and also keeping it
 * in a field of its own; create returns the wrapper typed as FeedbackCipherSpec.
 */
package crypto.feedback;

import org.bouncycastle.crypto.p_2;

public class FeedbackCipher
        extends p_2
        implements FeedbackCipherSpec {
    private final org.bouncycastle.crypto.a_2 cipher;
    private final int blockSize;
    private byte[] inputBuffer;
    private byte[] outputBuffer;
    private byte[] feedbackBuffer;
    private int bufferOffset = 0;

    public FeedbackCipher(org.bouncycastle.crypto.a_2 cipher) {
        super(cipher);
        this.cipher = cipher;
        // a() is read once here, and its value sets the length of all three buffers below.
        this.blockSize = cipher.a();

        inputBuffer = new byte[blockSize];
        outputBuffer = new byte[blockSize];
        feedbackBuffer = new byte[blockSize];
    }

    public static FeedbackCipherSpec create(org.bouncycastle.crypto.a_2 cipher) {
        return new FeedbackCipher(cipher);
    }

    @Override
    public int a() {
        return cipher.a();
    }
}
