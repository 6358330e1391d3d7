/*
 * Pairs an int code with byte data, copying the data on the way in and on the way out. Equality
 * and hashing use only the code and the data contents.
 */
package crypto.keys2;

import org.bouncycastle.util.Arrays;

public class Ticket {
    private int code;
    private byte[] data;
    private int limit;

    public Ticket(byte[] bytes,int code) {
        // Limit defaults to -1.
        this(bytes,code,-1);
    }

    public Ticket(byte[] bytes,int code,int limit) {
        data=Arrays.clone(bytes);
        this.code=code;
        this.limit=limit;//not used
    }

    public int getCode() {
        return code;
    }

    public byte[] getData() {
        // Each call returns a fresh copy, so callers cannot change the stored bytes.
        return Arrays.clone(data);
    }

    /**
     * Equality needs the same code and Arrays.areEqual agreement on data. Limit is not compared.
     */
    @Override
    public boolean equals(Object object) {

        if(!(object instanceof Ticket))
            return false;

        Ticket other=(Ticket)object;

        return (other.code == code) ?
                Arrays.areEqual(data,other.data)
                : false;
    }

    @Override
    public int hashCode() {
        // The hash combines the code with the content hash, so it agrees with equals, which
        // ignores limit.
        return code ^ Arrays.hashCode(data);
    }
}
