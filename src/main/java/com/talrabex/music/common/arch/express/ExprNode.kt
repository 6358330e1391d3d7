/*
 * Defines the expression tree that parsed input becomes: constants, named variables, and unary,
 * binary and ternary operations whose operators are plain strings.
 */
package com.talrabex.music.common.arch.express

sealed class ExprNode {
    data class Constant(val value: Any) : ExprNode()
    data class Variable(val name: String) : ExprNode()
    data class BinaryOp(val op: String, val left: ExprNode, val right: ExprNode) : ExprNode()
    data class UnaryOp(val op: String, val expr: ExprNode) : ExprNode()
    data class TernaryOp(val condition: ExprNode, val trueExpr: ExprNode, val falseExpr: ExprNode) : ExprNode()
}
