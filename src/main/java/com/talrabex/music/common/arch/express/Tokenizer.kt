/*
 * Scans the input string once, left to right, turning characters into the Token list that Parser
 * consumes. The main loop dispatches on the current character, and each branch or helper moves the
 * shared cursor pos past what it read, so every step advances. Whitespace, unrecognized characters
 * and a lone &, | or = produce no token. More than 10000 loop steps, skipped characters included,
 * are logged and throw InvalidParameterException.
 */
package com.talrabex.music.common.arch.express

import com.talrabex.music.common.arch.logger.HostLogger
import java.security.InvalidParameterException

// Tokenizer class to split the expression into tokens
class Tokenizer(
    private val input: String
) {

    private val mLogger: HostLogger by lazy { HostLogger("Express", "Tokenizer") }

    /**
     * Cursor shared by tokenize and every helper; it is never reset, so a second tokenize() call
     * returns an empty list.
     */
    private var pos = 0

    fun tokenize(): List<Token> {
        val tokens = mutableListOf<Token>()
        var count = 0

        while (pos < input.length) {
            when (val char = input[pos]) {
                in 'a'..'z', in 'A'..'Z', '_' -> tokens.handleIdentifier()
                in '0'..'9' -> tokens.handleNumberLiteral()
                '\'', '"' -> tokens.handleStringLiteral(char)
                '&' -> if (!tokens.handleDoubleOperator("&&", 2)) pos++ // Skip a lone '&' like unknown characters
                '|' -> if (!tokens.handleDoubleOperator("||", 2)) pos++ // Skip a lone '|' like unknown characters
                '>' -> {
                    if (tokens.handleDoubleOperator(">=", 2)) {
                        mLogger.i { " handle Operator: >=" }
                    } else {
                        tokens.addSingleOperator(">")
                    }
                }

                '<' -> {
                    if (tokens.handleDoubleOperator("<=", 2)) {
                        mLogger.i { " handle Operator: <=" }
                    } else {
                        tokens.addSingleOperator("<")
                    }
                }

                '=' -> if (!tokens.handleDoubleOperator("==", 2)) pos++ // Skip a lone '=' like unknown characters
                '!' -> {
                    // ! followed by = becomes the != operator; a bare ! is kept as the prefix not.
                    if (tokens.handleDoubleOperator("!=", 2)) {
                        mLogger.i { " handle Operator: !=" }
                    } else {
                        tokens.addSingleOperator("!")
                    }
                }

                '+' -> tokens.addSingleOperator("+")
                '-' -> tokens.addSingleOperator("-")
                '*' -> tokens.addSingleOperator("*")
                '/' -> tokens.addSingleOperator("/")
                '(' -> tokens.addSingleOperator("(")
                ')' -> tokens.addSingleOperator(")")
                '?' -> {
                    tokens.add(Token.TernaryQuestion)
                    pos++
                }

                ':' -> {
                    tokens.add(Token.TernaryColon)
                    pos++
                }

                ' ', '\t', '\n' -> pos++ // Skip whitespace
                else -> pos++ // Skip unknown characters
            }

            count++
            if (count > 10000) {
                mLogger.e { "tokenize count > 10000" }
                throw InvalidParameterException("tokenize count > 10000")
            }
        }
        return tokens
    }

    /**
     * The first character was an ASCII letter or '_', but later characters pass isLetterOrDigit,
     * which also accepts non-ASCII letters and digits; "a1_b" is one Identifier, while "1a" yields
     * NumberLiteral(1) then Identifier(a).
     */
    private fun MutableList<Token>.handleIdentifier() {
        val start = pos
        while (pos < input.length && (input[pos].isLetterOrDigit() || input[pos] == '_')) pos++
        add(Token.Identifier(input.substring(start, pos)))
    }

    /**
     * Only digits are read, so "3.5" gives NumberLiteral(3) and NumberLiteral(5) with the dot
     * skipped, and a run beyond Long's range makes toLong throw NumberFormatException.
     */
    private fun MutableList<Token>.handleNumberLiteral() {
        val start = pos
        while (pos < input.length && input[pos] in '0'..'9') pos++
        add(Token.NumberLiteral(input.substring(start, pos).toLong()))
    }

    /**
     * There are no escapes: reading stops at the first matching quote, so the other quote kind may
     * appear inside, and an unclosed string takes the rest of the input.
     */
    private fun MutableList<Token>.handleStringLiteral(quote: Char) {
        pos++
        val sb = StringBuilder()
        while (pos < input.length && input[pos] != quote) sb.append(input[pos++])
        pos++ // Skip closing quote
        add(Token.StringLiteral(sb.toString()))
    }

    private fun MutableList<Token>.handleDoubleOperator(expected: String, length: Int): Boolean {
        // The length check keeps substring in bounds, so a '>' at the end of input returns false
        // and becomes a single operator.
        if (pos + length <= input.length && input.substring(pos, pos + length) == expected) {
            add(Token.Operator(expected))
            pos += length
            return true
        }
        return false
    }

    private fun MutableList<Token>.addSingleOperator(op: String) {
        add(Token.Operator(op))
        pos++
    }
}
