/*
 * Public Kyber key wrapping BouncyCastle key parameters. Both constructors funnel through
 * initialize, which also derives the upper-cased algorithm name. The X.509 encoding is built
 * lazily once, cached, and drives equals and hashCode.
 */
package tallarix;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.crystals.kyber.KyberPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.jcajce.provider.util.KeyUtil;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Strings;

public class KyberPublicKey implements PublicKey, Key
{
    private transient KyberPublicKeyParameters keyParams;

    private transient String algorithm;
    /**
     * Lazily filled cache of the SubjectPublicKeyInfo encoding; it stays null until getEncoded
     * first runs.
     */
    private transient byte[] encoded;

    public KyberPublicKey(SubjectPublicKeyInfo keyInfo) throws IOException
    {
        load(keyInfo);
    }

    private void load(SubjectPublicKeyInfo keyInfo) throws IOException
    {
        // The cast throws ClassCastException when the key info decodes to non-Kyber parameters.
        KyberPublicKeyParameters params = (KyberPublicKeyParameters)PublicKeyFactory.createKey(keyInfo);

        this.initialize(params);
    }

    private void initialize(KyberPublicKeyParameters params)
    {
        this.keyParams = params;

        this.algorithm = Strings.toUpperCase(params.getParameters().getName());
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof KyberPublicKey)
        {
            KyberPublicKey otherKey = (KyberPublicKey)o;

            // Equality rests on encodings, so a key rebuilt from the same parameters equals this
            // one.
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
        if (encoded == null)
        {
            encoded = KeyUtil.getEncodedSubjectPublicKeyInfo(keyParams);
        }
        // Returns a copy so callers that modify the array cannot alter the cached encoding.
        return Arrays.clone(encoded);
    }

    @Override
    public String getFormat()
    {
        return "X.509";
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(this.getEncoded());
    }

    public KyberPublicKey(KyberPublicKeyParameters params)
    {
        this.initialize(params);
    }
}
