/*
 * Declares twelve shared u_2 constants, each built from a string argument, that other code uses as
 * certificate attribute types.
 */
package app.crypto.oid;

import org.bouncycastle.asn1.u_2;

/**
 * 证书属性类型常量
 */
public interface AttributeTypes {
    /**
     * Interface fields are implicitly public, static and final, so each constant is created once
     * when the interface is initialized.
     */
    u_2 attributeType1 = new u_2("");
    u_2 attributeType2 = new u_2("");
    u_2 attributeType3 = new u_2("");
    u_2 attributeType4 = new u_2("");
    u_2 attributeType5 = new u_2("");
    u_2 attributeType6 = new u_2("");
    u_2 attributeType7 = new u_2("");
    u_2 attributeType8 = new u_2("");
    u_2 attributeType9 = new u_2("");
    u_2 attributeType10 = new u_2("");
    u_2 attributeType11 = new u_2("");
    u_2 attributeType12 = new u_2("");

}
