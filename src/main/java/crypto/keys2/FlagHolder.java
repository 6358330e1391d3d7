/*
 * Bouncy Castle cipher parameter carrying one boolean fixed at construction.
 */
package crypto.keys2;

import org.bouncycastle.crypto.CipherParameters;

public class FlagHolder
    implements CipherParameters
{
    boolean flag;

    public FlagHolder(boolean flag) {
        this.flag=flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
