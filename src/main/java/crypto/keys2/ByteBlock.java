/*
 * Bouncy Castle cipher parameter that copies a byte range into its own array. getBytes returns
 * that internal array itself.
 */
package crypto.keys2;

import org.bouncycastle.crypto.CipherParameters;

public class ByteBlock
    implements CipherParameters
{
    private byte[] bytes;

    private ByteBlock(int length) {
        bytes=new byte[length];
    }

    public byte[] getBytes() {
        return bytes;
    }

    public ByteBlock(byte[] array) {
        this(array,0,array.length);
    }

    public ByteBlock(byte[] array,int offset,int length) {
        this(length);

        // Throws if offset plus length runs past the end of the source array.
        System.arraycopy(array,offset,bytes,0,length);
    }
}
