/*
 * Parses by recursive descent: sum handles + and −, product handles × and ÷, and factor handles
 * unary minus, parentheses and numbers, so each level binds tighter than the one above. Parser.pos
 * is the shared cursor that take advances, and convert requires it to reach the end of the input.
 */
package com.ElvoLin.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Computes the expressions that the keypad writes: decimals, + − × ÷ (or + - * /), parentheses and
 * unary minus, with the usual precedence, exactly in BigDecimal.
 */
object TextConverter {
    /**
     * The number of digits kept after the point in each division, rounded half up: 1÷3 gives
     * 0.3333333333.
     */
    private const val SCALE = 10

    fun convert(text: String): String {
        val parser = Parser(text.filter { !it.isWhitespace() })
        require(parser.input.isNotEmpty()) { "empty expression" }
        val value = parser.sum()
        require(parser.pos == parser.input.length) { "unexpected '${parser.input[parser.pos]}'" }
        // stripTrailingZeros turns 5.00 into 5, and toPlainString keeps 10 from printing as 1E+1.
        return value.stripTrailingZeros().toPlainString()
    }

    private class Parser(val input: String) {
        var pos = 0

        private fun take(vararg ops: Char): Char? {
            if (pos < input.length && input[pos] in ops) return input[pos++]
            return null
        }

        fun sum(): BigDecimal {
            // Loops instead of recursing on the right, so operators group from the left: 10−4−3 is
            // (10−4)−3 = 3.
            var value = product()
            while (true) {
                value = when (take('+', '-', '−')) {
                    null -> return value
                    '+' -> value.add(product())
                    else -> value.subtract(product())
                }
            }
        }

        private fun product(): BigDecimal {
            var value = factor()
            while (true) {
                value = when (take('*', '×', '/', '÷')) {
                    null -> return value
                    '*', '×' -> value.multiply(factor())
                    else -> {
                        val divisor = factor()
                        if (divisor.signum() == 0) throw ArithmeticException("division by zero")
                        value.divide(divisor, SCALE, RoundingMode.HALF_UP)
                    }
                }
            }
        }

        private fun factor(): BigDecimal {
            // Unary minus recurses into factor, so it applies to one factor before × or ÷: −3×2 is
            // (−3)×2, and −−3 is 3.
            if (take('-', '−') != null) return factor().negate()
            if (take('(') != null) {
                val value = sum()
                require(take(')') != null) { "missing ')'" }
                return value
            }
            val start = pos
            // Digits and points are taken together, so '1..2' reaches the BigDecimal constructor,
            // which throws NumberFormatException.
            while (pos < input.length && (input[pos].isDigit() || input[pos] == '.')) pos++
            require(pos > start) { "number expected at $start" }
            return BigDecimal(input.substring(start, pos))
        }
    }
}
