/*
 * Adapts library key parameters into a java.security PrivateKey. The parameters are either decoded
 * from a key-info object (e_2), which also keeps the result of its m() as algorithmInfo, or handed
 * in directly. Encoding, equality, hashing and the algorithm name are all computed from these
 * fields on demand.
 */
package crypto.keys;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.d0_2;
import org.bouncycastle.asn1.pkcs.e_2;
import org.bouncycastle.pqc.crypto.bike.d_2;
import org.bouncycastle.util.i_2;

public class BikePrivateKey
        implements PrivateKey, Key
{
    /**
     * Set only by the key-info constructor, and getEncoded passes it back to the encoder. It is
     * transient like params, so Java serialization skips both fields.
     */
    private transient d0_2 algorithmInfo;
    private transient d_2 params;

    public BikePrivateKey(e_2 keyInfo)
            throws IOException {
        decodeKeyInfo(keyInfo);
    }

    private void decodeKeyInfo(e_2 keyInfo)
            throws IOException {
        this.algorithmInfo = keyInfo.m();
        params = (d_2)org.bouncycastle.pqc.crypto.util.a_2.b(keyInfo);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof BikePrivateKey)
        {
            BikePrivateKey otherKey = (BikePrivateKey)o;
            // Two distinct keys are compared by the encoded bytes of their params, which are
            // passed to a_2.b, not by the identity of the params objects.
            return org.bouncycastle.util.a_2.b(params.getEncoded(), otherKey.params.getEncoded());
        }

        return false;
    }

    @Override
    public final String getAlgorithm()
    {
        return i_2.j(params.b().a());
    }

    @Override
    public byte[] getEncoded()
    {
        try {
            // Rebuilds the key-info structure from params and algorithmInfo on every call. An
            // IOException yields null instead of an exception.
            e_2 pki = org.bouncycastle.pqc.crypto.util.b_2.a(params, algorithmInfo);
            return pki.getEncoded();
        } catch (IOException exception) {
            return null;
        }
    }

    @Override
    public String getFormat()
    {
        return "PKCS#8";
    }

    @Override
    public int hashCode()
    {
        // Derived from the same encoded bytes that equals uses, so both depend on params alone.
        return org.bouncycastle.util.a_2.q(params.getEncoded());
    }
    
    public BikePrivateKey(d_2 params)
    {
        this.params = params;
    }    
}
