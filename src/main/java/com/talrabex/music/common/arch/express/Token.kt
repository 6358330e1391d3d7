package com.talrabex.music.common.arch.express

/**
 * Token class to represent the tokens in the expression.
 */
sealed class Token {
    data class Identifier(val name: String) : Token()
    /**
     * Integers only: the tokenizer reads digits alone, so "1.5" yields 1 and 5 around a skipped
     * '.'.
     */
    data class NumberLiteral(val value: Long) : Token()
    data class StringLiteral(val value: String) : Token()
    data class Operator(val symbol: String) : Token()

    /**
     * Kept apart from Operator, so matchOperator never consumes them and parseTernary checks them
     * by type.
     */
    object TernaryQuestion : Token() // Represents '?'
    object TernaryColon : Token() // Represents ':'
}
