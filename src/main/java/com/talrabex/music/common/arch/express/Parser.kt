/*
 * Turns a token list into an ExprNode tree by recursive descent, with one method per precedence
 * level from ternary down to primary. Each level calls the next tighter level for its operands.
 * All methods share the cursor pos, which peek, next and matchOperator read and advance, so tokens
 * are consumed strictly in order with no backtracking. Syntax errors throw through Kotlin's
 * error(). The levels from equality down to multiplicative throw InvalidParameterException once
 * one chain passes 10000 operators.
 */
package com.talrabex.music.common.arch.express

import com.talrabex.music.common.arch.logger.HostLogger
import java.security.InvalidParameterException

/**
 * Parser class to parse the tokens into an abstract syntax tree (AST).
 */
class Parser(
    private val tokens: List<Token>
) {

    private val mLogger: HostLogger by lazy { HostLogger("Express", "Parser") }

    /**
     * Index of the next unread token; it is never reset, so a Parser instance parses its list
     * once.
     */
    private var pos = 0

    /**
     * Parse the tokens into an abstract syntax tree (AST).
     */
    fun parse(): ExprNode {
        // Tokens left after a full expression are rejected, so "a b" fails at b instead of
        // returning just a.
        val expr = parseTernary()
        if (peek() != null) error("Unexpected token: ${peek()}")
        return expr
    }

    // ternary
    private fun parseTernary(): ExprNode {
        // The condition is parsed at the logical-or level, while both branches recurse into
        // parseTernary, so "a ? b : c ? d : e" nests as TernaryOp(a, b, TernaryOp(c, d, e)).
        var expr = parseLogicalOr() // Parse logical OR first
        if (peek() is Token.TernaryQuestion) {
            next() // Consume '?'
            val trueBranch = parseTernary()
            if (peek() is Token.TernaryColon) {
                next() // Consume ':'
                val falseBranch = parseTernary()
                expr = ExprNode.TernaryOp(expr, trueBranch, falseBranch)
            } else {
                error("Expected ':'")
            }
        }
        return expr
    }

    // logical or
    private fun parseLogicalOr(): ExprNode {
        var expr = parseLogicalAnd()
        // Each pass folds the new operand onto the left, so "a || b || c" becomes BinaryOp(||,
        // BinaryOp(||, a, b), c); this loop and the && loop have no iteration cap.
        while (matchOperator("||")) {
            val right = parseLogicalAnd()
            expr = ExprNode.BinaryOp("||", expr, right)
        }
        return expr
    }

    // logical and
    private fun parseLogicalAnd(): ExprNode {
        var expr = parseEquality()
        while (matchOperator("&&")) {
            val right = parseEquality()
            expr = ExprNode.BinaryOp("&&", expr, right)
        }
        return expr
    }

    // eq
    private fun parseEquality(): ExprNode {
        var expr = parseComparison()
        var count = 0
        // Exactly 10000 chained operators still pass, but the 10001st leaves count at 10001, which
        // the check below logs and throws.
        while (count <= 10000) {
            if (matchOperator("==")) {
                val right = parseComparison()
                expr = ExprNode.BinaryOp("==", expr, right)
            } else if (matchOperator("!=")) {
                val right = parseComparison()
                expr = ExprNode.BinaryOp("!=", expr, right)
            } else break

            count++
        }

        if (count > 10000) {
            val err = "parseEquality count > 10000"
            mLogger.e { err }
            throw InvalidParameterException(err)
        }
        return expr
    }

    // compare
    private fun parseComparison(): ExprNode {
        var expr = parseAdditive()
        var count = 0
        while (count <= 10000) {
            // matchOperator compares whole symbols, and the tokenizer already emits >= and <= as
            // single tokens, so testing > before >= never splits them.
            if (matchOperator(">")) {
                val right = parseAdditive()
                expr = ExprNode.BinaryOp(">", expr, right)
            } else if (matchOperator(">=")) {
                val right = parseAdditive()
                expr = ExprNode.BinaryOp(">=", expr, right)
            } else if (matchOperator("<")) {
                val right = parseAdditive()
                expr = ExprNode.BinaryOp("<", expr, right)
            } else if (matchOperator("<=")) {
                val right = parseAdditive()
                expr = ExprNode.BinaryOp("<=", expr, right)
            } else break

            count++
        }
        if (count > 10000) {
            val err = "parseComparison count > 10000"
            mLogger.e { err }
            throw InvalidParameterException(err)
        }
        return expr
    }

    // + and -
    private fun parseAdditive(): ExprNode {
        var expr = parseMultiplicative()
        var count = 0
        while (count <= 10000) {
            if (matchOperator("+")) {
                val right = parseMultiplicative()
                expr = ExprNode.BinaryOp("+", expr, right)
            } else if (matchOperator("-")) {
                val right = parseMultiplicative()
                expr = ExprNode.BinaryOp("-", expr, right)
            } else break

            count++
        }
        if (count > 10000) {
            val err = "parseAdditive count > 10000"
            mLogger.e { err }
            throw InvalidParameterException(err)
        }
        return expr
    }

    // * and /
    private fun parseMultiplicative(): ExprNode {
        // Operands come from parseUnary, so ! binds tighter than * and /: "!a * b" parses as
        // BinaryOp(*, UnaryOp(!, a), b).
        var expr = parseUnary()

        var count = 0
        while (count <= 10000) {
            if (matchOperator("*")) {
                val right = parseUnary()
                expr = ExprNode.BinaryOp("*", expr, right)
            } else if (matchOperator("/")) {
                val right = parseUnary()
                expr = ExprNode.BinaryOp("/", expr, right)
            } else break

            count++
        }

        if (count > 10000) {
            val err = "parseMultiplicative count > 10000"
            mLogger.e { err }
            throw InvalidParameterException(err)
        }
        return expr
    }

    // !
    private fun parseUnary(): ExprNode {
        // Only ! is a prefix operator. It recurses, so "!!a" nests two UnaryOp nodes, while a
        // leading - falls through to parsePrimary and is rejected there.
        return if (matchOperator("!")) {
            val operand = parseUnary()
            ExprNode.UnaryOp("!", operand)
        } else {
            parsePrimary()
        }
    }

    // primary op
    private fun parsePrimary(): ExprNode {
        // The inner expression restarts at the ternary level and is returned as is, with no node
        // recording the parentheses.
        if (matchOperator("(")) { // Handle '('
            val expr = parseTernary()
            consumeOperator(")", "Expected ')' after expression")
            return expr
        }

        // Numbers and strings both become Constant nodes; any operator or ternary token here, such
        // as a stray ')', is reported as unexpected.
        return when (val token = next()) {
            is Token.Identifier -> ExprNode.Variable(token.name)
            is Token.NumberLiteral -> ExprNode.Constant(token.value)
            is Token.StringLiteral -> ExprNode.Constant(token.value)
            else -> error("Unexpected token: $token")
        }
    }

    private inline fun <reified T : Token> match(): Boolean {
        val token = peek()
        return if (token is T) {
            pos++
            true
        } else {
            false
        }
    }

    private inline fun <reified T : Token> consume(s: String) {
        val token = peek()
        if (token is T) {
            pos++
        } else {
            error(s)
        }
    }

    /**
     * Advances only when the current token is an Operator with exactly this symbol, so callers can
     * try alternatives in turn without consuming anything on a miss.
     */
    private fun matchOperator(symbol: String): Boolean {
        val token = peek()
        return if (token is Token.Operator && token.symbol == symbol) {
            pos++
            true
        } else {
            false
        }
    }

    private fun consumeOperator(symbol: String, s: String) {
        if (!matchOperator(symbol)) error(s)
    }

    private fun peek(): Token? = if (pos < tokens.size) tokens[pos] else null
    private fun next(): Token = tokens[pos++]
}
