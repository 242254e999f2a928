package com.lorrerel.view.main.chart.proChart.geometry

/** Screen geometry of the chart's drawings. */
class ChartMath {
    /** Distances used to test whether a press hits a drawn line. Points are lists of x then y. */
    companion object HitTestCalculator {
        /** Squared distance from (x, y) to the infinite line through p1 and p2 (to p1 when they coincide). */
        fun calcDistanceSqrFromPointToLine(p1: List<Double>, p2: List<Double>, x: Float, y: Float): Double {
            val dx = p2[0] - p1[0]
            val dy = p2[1] - p1[1]
            val lenSqr = dx * dx + dy * dy
            if (lenSqr == 0.0) return sqr(x - p1[0]) + sqr(y - p1[1])
            val cross = dx * (y - p1[1]) - dy * (x - p1[0])
            return cross * cross / lenSqr
        }

        /** Squared distance from (x, y) to the segment from p1 to p2. */
        fun calcDistanceSqrFromPointToSection(p1: List<Double>, p2: List<Double>, x: Float, y: Float): Double {
            val dx = p2[0] - p1[0]
            val dy = p2[1] - p1[1]
            val lenSqr = dx * dx + dy * dy
            val t = if (lenSqr == 0.0) 0.0 else (((x - p1[0]) * dx + (y - p1[1]) * dy) / lenSqr).coerceIn(0.0, 1.0)
            return sqr(x - (p1[0] + t * dx)) + sqr(y - (p1[1] + t * dy))
        }

        private fun sqr(v: Double) = v * v
    }
}
