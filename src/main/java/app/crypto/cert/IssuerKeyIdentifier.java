/*
 * Pairs an issuer distinguished name with a key identifier computed by f_2.p from the encoded
 * public key, taking the name either as an X500Principal or as a DistinguishedName.
 */
package app.crypto.cert;

import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

import app.crypto.extension.KeyIdentifier;
import app.crypto.name.DistinguishedName;

import org.bouncycastle.asn1.x509.f_2;

/**
 * 颁发者名称+密钥标识符
 */
public class IssuerKeyIdentifier extends KeyIdentifier {
    /**
     * 根据颁发者名称构建
     */
    public IssuerKeyIdentifier(X500Principal issuerName, PublicKey publicKey) {
        // The principal is turned into a DistinguishedName from its encoded bytes, so both
        // constructors pass the same types to the superclass.
        super(DistinguishedName.fromEncoded(issuerName.getEncoded()), f_2.p(publicKey.getEncoded()));
    }

    /**
     * 根据颁发者名称构建
     */
    public IssuerKeyIdentifier(DistinguishedName issuerName, PublicKey publicKey) {
        super(issuerName, f_2.p(publicKey.getEncoded()));
    }
}
