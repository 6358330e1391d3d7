/*
 * Subclass of MatrixBase whose four methods all have empty bodies, so calling any of them does
 * nothing; its constructor is protected.
 */
package com.bytedance.mobsec.metasec.core;

import com.bytedance.mobsec.matrix.MatrixBase;

public class MetaSecCore extends MatrixBase {
    private static final void Bill() {
    }

    public static final void Louis() {
    }

    public static final void Zeoy() {
    }

    public strictfp void Francies() {
    }

    protected MetaSecCore() {
    }
}
