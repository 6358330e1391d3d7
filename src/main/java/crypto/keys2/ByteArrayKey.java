package crypto.keys2;

import org.bouncycastle.util.Arrays;

public class ByteArrayKey {
    private byte[] bytes;
    private int tag;

    public ByteArrayKey(byte[] bytes,int tag) {
        this.bytes = Arrays.clone(bytes);
        this.tag = tag;
    }

    /**
     * Keys are equal only when the tags match and Arrays.areEqual accepts both byte arrays.
     */
    @Override
    public boolean equals(Object object) {
        if(!(object instanceof ByteArrayKey)) return false;

        ByteArrayKey other=(ByteArrayKey)object;

        return (other.tag == tag) ?
                Arrays.areEqual(bytes,other.bytes)
                : false;
    }

    /**
     * Combines the tag with the bytes' hash, matching the fields used by equals.
     */
    @Override
    public int hashCode() {
        return tag ^ Arrays.hashCode(bytes);
    }
}
