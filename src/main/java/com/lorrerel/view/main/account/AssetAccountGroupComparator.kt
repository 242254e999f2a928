package com.lorrerel.view.main.account

import com.lorrerel.profinanceapi.models.records.AssetAccountGroup

/** Orders an account's asset groups by their asset id, so the selector keeps one order. */
class AssetAccountGroupComparator : Comparator<AssetAccountGroup> {
    override fun compare(first: AssetAccountGroup, second: AssetAccountGroup) = first.assetID.compareTo(second.assetID)
}
