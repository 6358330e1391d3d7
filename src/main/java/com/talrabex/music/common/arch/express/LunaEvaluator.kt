/*
 * Evaluates a text expression against a map of variables. The input is tokenized, then parsed into
 * an ExprNode tree, and evaluate walks that tree recursively, handing each node kind to a helper.
 * The variable map and the missing-variable flag are passed unchanged down every recursive call.
 * Results are Booleans, Longs, Strings or whatever a constant or variable holds.
 */
package com.talrabex.music.common.arch.express

import java.security.InvalidParameterException

object LunaEvaluator {

    const val MAX_CYCLES = 10000

    fun eval(
        input: String?,
        variables: Map<String, Any>?,
        isErrorWhenNoVariable: Boolean = true
    ): Any {
        // A null input yields false instead of an error, while an empty string throws.
        if (input == null) {
            return false
        }
        if (input.isEmpty()) {
            throw InvalidParameterException("input is empty")
        }

        // Tokenize the input expression
        val tokenizer = Tokenizer(input)
        val tokens = tokenizer.tokenize()

        // Tokens parse
        val parser = Parser(tokens)
        val expr = parser.parse()

        // Evaluation
        return evaluate(expr, variables ?: emptyMap(), isErrorWhenNoVariable)
    }

    private fun evaluate(
        node: ExprNode,
        variables: Map<String, Any>,
        isErrorWhenNoVariable: Boolean = true
    ): Any {
        return when (node) {
            is ExprNode.Constant -> node.value
            is ExprNode.Variable -> {
                val v = variables[node.name]
                // Map values are non-null, so null here means the name is absent; with the flag
                // off, a missing variable reads as false.
                v ?: if (isErrorWhenNoVariable) {
                    throw IllegalStateException("Undefined variable: ${node.name}")
                } else {
                    false
                }
            }
            is ExprNode.UnaryOp -> evalUnary(node, variables, isErrorWhenNoVariable)
            is ExprNode.BinaryOp -> evalBinary(node, variables, isErrorWhenNoVariable)
            is ExprNode.TernaryOp -> evalTernary(node, variables, isErrorWhenNoVariable)
        }
    }

    private fun evalTernary(
        node: ExprNode.TernaryOp,
        variables: Map<String, Any>,
        isErrorWhenNoVariable: Boolean = true
    ): Any {
        // The condition must evaluate to a Boolean or the cast throws ClassCastException; only the
        // chosen branch is evaluated.
        val condition = evaluate(node.condition, variables, isErrorWhenNoVariable) as Boolean
        return if (condition) {
            evaluate(node.trueExpr, variables, isErrorWhenNoVariable)
        } else {
            evaluate(node.falseExpr, variables, isErrorWhenNoVariable)
        }
    }

    private fun evalUnary(
        node: ExprNode.UnaryOp,
        variables: Map<String, Any>,
        isErrorWhenNoVariable: Boolean = true
    ): Any {
        val value = evaluate(node.expr, variables, isErrorWhenNoVariable)
        // Only logical negation is supported, and it needs a Boolean operand.
        return when (node.op) {
            "!" -> !(value as Boolean)
            else -> throw IllegalStateException("Unsupported unary operator: ${node.op}")
        }
    }

    private fun evalBinary(
        node: ExprNode.BinaryOp,
        variables: Map<String, Any>,
        isErrorWhenNoVariable: Boolean = true
    ): Any {
        // Both operands are evaluated before the operator is chosen, so && and || do not
        // short-circuit: an undefined variable on the right still throws.
        val left = evaluate(node.left, variables, isErrorWhenNoVariable)
        val right = evaluate(node.right, variables, isErrorWhenNoVariable)

        return when (node.op) {
            "&&" -> (left as Boolean) && right as Boolean
            "||" -> (left as Boolean) || right as Boolean
            "==" -> {
                // Numbers compare as doubles, so Int 1 equals Double 1.0; other types fall back to
                // equals.
                if (left is Number && right is Number) {
                    left.toDouble() == right.toDouble()
                } else {
                    left == right
                }
            }
            "!=" -> {
                if (left is Number && right is Number) {
                    left.toDouble() != right.toDouble()
                } else {
                    left != right
                }
            }
            ">" -> compareValues(left, right) > 0
            "<" -> compareValues(left, right) < 0
            ">=" -> compareValues(left, right) >= 0
            "<=" -> compareValues(left, right) <= 0
            "+" -> {
                // Numeric addition truncates each side to Long, so 2.7 + 1 gives 3; if either side
                // is not a Number, both are joined as text, so "a" + 1 gives "a1".
                if (left is Number && right is Number) {
                    left.toLong() + right.toLong()
                } else {
                    "$left$right"
                }
            }
            "-" -> (left as Number).toLong() - (right as Number).toLong()
            "*" -> (left as Number).toLong() * (right as Number).toLong()
            "/" -> (left as Number).toLong() / (right as Number).toLong()
            else -> throw IllegalStateException("Unsupported operator: ${node.op}")
        }
    }

    /**
     * Orders numbers by their double values, strings lexicographically and booleans with false
     * before true; any other pairing, such as a number against a string, throws.
     */
    private fun compareValues(left: Any, right: Any): Int {
        return when {
            left is Number && right is Number -> {
                val leftDouble = left.toDouble()
                val rightDouble = right.toDouble()
                leftDouble.compareTo(rightDouble)
            }
            left is String && right is String -> left.compareTo(right)
            left is Boolean && right is Boolean -> left.compareTo(right)
            else -> throw IllegalStateException("Type mismatch for comparison: ${left.javaClass} vs ${right.javaClass}")
        }
    }

}
