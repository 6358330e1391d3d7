/*
 * Private Kyber key that wraps BouncyCastle key parameters plus optional PKCS#8 attributes. The
 * encoding is rebuilt from both on each call. Equality and hash code derive from that encoding, so
 * two instances with identical parameters and attributes compare equal.
 */
package tallarix;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.crystals.kyber.KyberPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Strings;

public class KyberPrivateKey implements PrivateKey, Key
{
    private transient KyberPrivateKeyParameters keyParams;
    private transient String algorithm;
    private transient ASN1Set attributes;

    public KyberPrivateKey(PrivateKeyInfo keyInfo) throws IOException
    {
        load(keyInfo);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof KyberPrivateKey)
        {
            KyberPrivateKey otherKey = (KyberPrivateKey)o;

            // Compares full encodings, so attributes count as well as key material.
            return Arrays.areEqual(this.getEncoded(), otherKey.getEncoded());
        }

        return false;
    }

    @Override
    public final String getAlgorithm()
    {
        return algorithm;
    }

    @Override
    public byte[] getEncoded()
    {
        try
        {
            PrivateKeyInfo pki = PrivateKeyInfoFactory.createPrivateKeyInfo(keyParams, attributes);
            return pki.getEncoded();
        }
        catch (IOException ioe)
        {
            // An encoding failure yields null instead of throwing.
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
        return Arrays.hashCode(this.getEncoded());
    }

    private void load(PrivateKeyInfo keyInfo) throws IOException
    {
        // Attributes are read first; the cast below throws ClassCastException if the key info
        // decodes to non-Kyber parameters.
        attributes = keyInfo.getAttributes();

        keyParams = (KyberPrivateKeyParameters)PrivateKeyFactory.createKey(keyInfo);

        // Upper-cases the parameter set name, so a name such as kyber768 becomes KYBER768.
        algorithm = Strings.toUpperCase(keyParams.getParameters().getName());
    }

    /**
     * Attributes stay null here, so getEncoded passes null attributes to the info factory.
     */
    public KyberPrivateKey(KyberPrivateKeyParameters params)
    {
        this.keyParams = params;

        this.algorithm = Strings.toUpperCase(params.getParameters().getName());
    }
}
