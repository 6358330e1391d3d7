/*
 * Key factory service for Kyber keys, built on BouncyCastle's BaseKeyFactorySpi. Decoded key info
 * is handed to generatePrivate or generatePublic, which wrap it in this package's Kyber key
 * classes. Key specs are produced back from those classes' encodings.
 */
package tallarix;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.jcajce.provider.util.BaseKeyFactorySpi;

public class KyberKeyFactory extends BaseKeyFactorySpi
{
    /**
     * Six accepted identifiers: three Kyber parameter sets, each in a plain form and an aes
     * variant.
     */
    private static final Set<ASN1ObjectIdentifier> supportedOids = new HashSet<ASN1ObjectIdentifier>();

    static
    {
        supportedOids.add(BCObjectIdentifiers.kyber512);
        supportedOids.add(BCObjectIdentifiers.kyber768);
        supportedOids.add(BCObjectIdentifiers.kyber1024);
        supportedOids.add(BCObjectIdentifiers.kyber512_aes);
        supportedOids.add(BCObjectIdentifiers.kyber768_aes);
        supportedOids.add(BCObjectIdentifiers.kyber1024_aes);
    }

    public KyberKeyFactory()
    {
        super(KyberKeyFactory.supportedOids);
    }

    /**
     * Restricts the factory to the single given identifier instead of the full set.
     */
    public KyberKeyFactory(ASN1ObjectIdentifier oid)
    {
        super(oid);
    }

    @Override
    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo) throws IOException
    {
        return new KyberPrivateKey(keyInfo);
    }

    @Override
    public PublicKey generatePublic(SubjectPublicKeyInfo keyInfo) throws IOException
    {
        return new KyberPublicKey(keyInfo);
    }

    /**
     * A private key converts only to PKCS8EncodedKeySpec or a subclass, and a public key only to
     * X509EncodedKeySpec or a subclass. For example, requesting X509EncodedKeySpec for a
     * KyberPrivateKey skips both branches and reaches the unknown-specification error. A key of
     * another class fails earlier with the unsupported-type error.
     */
    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpecClass)
        throws InvalidKeySpecException
    {
        if (key instanceof KyberPrivateKey)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else if (key instanceof KyberPublicKey)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpecClass + ".");
    }

    /**
     * Returns the very same instance for Kyber keys; keys of other classes are rejected rather
     * than converted.
     */
    @Override
    public final Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        if (!(key instanceof KyberPrivateKey) && !(key instanceof KyberPublicKey))
        {
            throw new InvalidKeyException("Unsupported key type");
        }

        return key;
    }
}
