/*
 * Adapts library public-key parameters into a java.security PublicKey, built either from a
 * subject-info object (f_2) or from the parameters directly. Encoding, equality, hashing and the
 * algorithm name are all computed from params on demand, and no other state is stored.
 */
package crypto.keys;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.f_2;
import org.bouncycastle.pqc.crypto.bike.e_2;
import org.bouncycastle.util.i_2;

public class BikePublicKey
        implements PublicKey, Key
{
    private transient e_2 params;

    public BikePublicKey(f_2 keyInfo)
            throws IOException {
        decodeSubjectInfo(keyInfo);
    }

    private void decodeSubjectInfo(f_2 keyInfo)
            throws IOException {
        // The decoder's result is cast to e_2, so input that decodes to another parameter type
        // fails here with a ClassCastException.
        this.params = (e_2)org.bouncycastle.pqc.crypto.util.c_2.a(keyInfo);
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof BikePublicKey)
        {
            BikePublicKey otherKey = (BikePublicKey)o;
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
            // Unlike the private key, encoding needs only params. An IOException from the encoder
            // returns null.
            f_2 pki = org.bouncycastle.pqc.crypto.util.d_2.a(params);
            return pki.getEncoded();
        } catch (IOException exception) {
            return null;
        }
    }

    @Override
    public String getFormat()
    {
        return "X.509";
    }

    @Override
    public int hashCode()
    {
        // Tied to the same encoded bytes that equals compares.
        return org.bouncycastle.util.a_2.q(params.getEncoded());
    }
    
    public BikePublicKey(e_2 params)
    {
        this.params = params;
    }    
}
