/*
 * Builds the labelled fee cell of the margin info from a commission, using the account asset's
 * precision to format the amount.
 */
package com.lorrerel.core.processors

import android.content.Context
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.core.models.data.SingleKeyItem
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup
import com.lorrerel.profinanceapi.models.records.Commission
import com.lorrerel.utils.extensions.DimensionUtils

/** The fee rows of the margin info: the commission the server would charge, in the account's asset. */
class CommissionInfoMaker(val context: Context) {

    fun make(field: CommissionData, assetAccountGroup: AssetAccountGroup, commission: Commission): KeyItem? = when (field) {
        CommissionData.FEE -> {
            // Falls back to two decimals when the asset group carries no asset type.
            val precision = assetAccountGroup.assetType?.precision ?: 2
            val item = SingleKeyItem(context.getString(field.strResId), "", 0, 0, 0, null, null)
            // The item is created first so the format callback can set its value colour from the
            // number it is passed, before the formatted text is assigned.
            item.value = DimensionUtils.format(commission.totalCommission, precision) { item.valueColor = DimensionUtils.getNumberColor(it, context) }
            item
        }
    }
}
