/*
 * Holds BouncyCastle object identifiers built from two roots by appending arcs; for example,
 * rootOid30 is 1.0.10118.3.0 and oid49 is 1.0.10118.3.0.49. Roots are declared before their
 * branches because interface constants initialize in textual order.
 */
package oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface PqcOids {
    public static final ASN1ObjectIdentifier algorithmRootOid = new ASN1ObjectIdentifier("1.0.10118");
    public static final ASN1ObjectIdentifier rootOid30 = algorithmRootOid.branch("3.0");
    public static final ASN1ObjectIdentifier oid49 = rootOid30.branch("49");
    public static final ASN1ObjectIdentifier oid50 = rootOid30.branch("50");
    public static final ASN1ObjectIdentifier oid55 = rootOid30.branch("55");

    public static final ASN1ObjectIdentifier secondaryRootOid = new ASN1ObjectIdentifier("1.0.18033.2");
    public static final ASN1ObjectIdentifier oid1_2 = secondaryRootOid.branch("1.2");
    public static final ASN1ObjectIdentifier oid2_4 = secondaryRootOid.branch("2.4");
}
