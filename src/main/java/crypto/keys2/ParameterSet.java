/*
 * Bundles three BigIntegers and an optional Ticket as Bouncy Castle cipher parameters. Equality
 * and hashing use only the three numbers. Two sets that differ only in their Ticket are equal, and
 * the three-argument constructor leaves the Ticket null.
 */
package crypto.keys2;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;

public class ParameterSet
    implements CipherParameters
{
    private BigInteger third;
    private BigInteger second;
    private BigInteger first;
    private Ticket extra;

    public ParameterSet(BigInteger first,BigInteger second,BigInteger third) {
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public BigInteger getThird() {
        return third;
    }

    public BigInteger getFirst() {
        return first;
    }

    public BigInteger getSecond() {
        return second;
    }

    public Ticket getExtra() {
        return extra;
    }

    @Override
    public boolean equals(Object object) {

        // Throws a NullPointerException if any number of the other set is null.
        return (object instanceof ParameterSet)?
            (     ((ParameterSet)object).getFirst().equals(first)
               && ((ParameterSet)object).getSecond().equals(second)
               && ((ParameterSet)object).getThird().equals(third))
           :false;
    }

    @Override
    public int hashCode() {
        // The XOR ignores order, so (a, b, c) and (b, a, c) share a hash even though they are not
        // equal.
        return getFirst().hashCode() ^ getSecond().hashCode() ^ getThird().hashCode();
    }

    public ParameterSet(BigInteger first,BigInteger second,BigInteger third,Ticket extra) {
        this.third = third;
        this.first = first;
        this.second = second;
        this.extra=extra;
    }

}
