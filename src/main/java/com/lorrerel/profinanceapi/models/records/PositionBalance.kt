package com.lorrerel.profinanceapi.models.records

import java.math.BigDecimal

/**
 * The net of all positions on one symbol and product type: the signed volume and its average
 * open price.
 */
class PositionBalance(val symbolInfo: SymbolInfo) {
    private val positions = LinkedHashMap<Long, Position>()
    /** Buys count positive, sells negative. */
    var netVolume: BigDecimal = BigDecimal.ZERO
        private set
    var averageOpenPrice: Double = Double.NaN
        private set

    @Synchronized
    fun addPosition(position: Position) {
        positions[position.positionId] = position
        recalculate()
    }

    /** Drops the position; true when no position is left, so the balance can be dropped too. */
    @Synchronized
    fun removePosition(positionId: Long?): Boolean {
        positions.remove(positionId)
        recalculate()
        return positions.isEmpty()
    }

    @Synchronized
    fun recalculate() {
        var net = BigDecimal.ZERO
        var weighted = 0.0
        var total = 0.0
        for (position in positions.values) {
            net = if (position.isBuy) net.add(position.quantity) else net.subtract(position.quantity)
            if (!position.openPrice.isNaN()) {
                weighted += position.openPrice * position.quantity.toDouble()
                total += position.quantity.toDouble()
            }
        }
        netVolume = net
        averageOpenPrice = if (total > 0) weighted / total else Double.NaN
    }
}
