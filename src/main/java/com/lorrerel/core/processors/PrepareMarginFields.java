/*
 * Builds the margin information shown for an order as a flat list of group headers followed by
 * their rows. The constructor reads three '|' separated string resources into the section order,
 * the risk fields and the commission fields. getAllMarginInfo resolves the order's account, asset
 * account group, asset type and the margin group's commission for that asset type. It then walks
 * the sections in configured order, asking getMarginInfoFields or getCommissionInfoFields for
 * rows. The two makers passed in decide each row, and the configured lists fix their order.
 */
package com.lorrerel.core.processors;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.GroupHeaderItem;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.Commission;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.group.MarginGroup;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.utils.extensions.OrderText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PrepareMarginFields {

    private final Context context;
    private final RiskInfoMaker riskInfoMaker;
    private final CommissionInfoMaker commissionInfoMaker;


    /**
     * Entries may be null after lookup; every reader calls filterNotNull first, so such entries
     * are skipped rather than failing.
     */
    private final List<MarginInfoSection> mMarginInfoSection;
    private final List<MarginField> mRiskInfo;
    private final List<CommissionData> mCommissionInfo;

    public PrepareMarginFields(Context context, RiskInfoMaker riskInfoMaker, CommissionInfoMaker commissionInfoMaker) {
        this.context = context;
        this.riskInfoMaker = riskInfoMaker;
        this.commissionInfoMaker = commissionInfoMaker;
        // Each default list is read from a string resource and split into its entries.
        String text = context.getString(R.string.default_margin_info_section);
        // ignoreCase is false and a limit of 0 means no limit, so every '|' separates an entry and
        // order follows the resource text.
        Iterable tokens = kotlin.text.StringsKt.split(text, new char[]{'|'}, false, 0);
        // The list is presized to the token count, since each token yields exactly one entry, null
        // or not.
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tokens, 10));
        Iterator it = tokens.iterator();
        while (it.hasNext()) {
            arrayList.add(MarginInfoSection.Companion.fromString((String) it.next()));
        }
        this.mMarginInfoSection = (List) arrayList;
        text = context.getString(R.string.default_risk_info);
        tokens = kotlin.text.StringsKt.split(text, new char[]{'|'}, false, 0);
        arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tokens, 10));
        it = tokens.iterator();
        while (it.hasNext()) {
            arrayList.add(MarginField.Companion.findByName((String) it.next()));
        }
        this.mRiskInfo = (List) arrayList;
        text = context.getString(R.string.default_commission_info);
        tokens = kotlin.text.StringsKt.split(text, new char[]{'|'}, false, 0);
        arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tokens, 10));
        it = tokens.iterator();
        while (it.hasNext()) {
            arrayList.add(CommissionData.Companion.fromString((String) it.next()));
        }
        this.mCommissionInfo = (List) arrayList;
    }

    /**
     * Rows follow the configured commission order; a datum for which the maker returns null is
     * left out, so the result can be shorter than the configuration or empty.
     */
    public final List<KeyItem> getCommissionInfoFields(AssetAccountGroup assetAccountGroup, Commission commission) {
        Iterable items = kotlin.collections.CollectionsKt.filterNotNull(this.mCommissionInfo);
        Collection arrayList = new ArrayList();
        for (Object next : items) {
            KeyItem make = this.commissionInfoMaker.make((CommissionData) next, assetAccountGroup, commission);
            if (make != null) {
                arrayList.add(make);
            }
        }
        // A mutable copy is returned so callers may add to or reorder the rows without touching
        // the internal list.
        return kotlin.collections.CollectionsKt.toMutableList(arrayList);
    }

    /**
     * Works like getCommissionInfoFields but over the configured risk fields, passing all order,
     * account and margin context to the risk maker for each field.
     */
    public final List<KeyItem> getMarginInfoFields(Order order, Account account, AssetAccountGroup assetAccount, MarginGroup marginGroup, Commission commission) {
        Iterable items = kotlin.collections.CollectionsKt.filterNotNull(this.mRiskInfo);
        Collection arrayList = new ArrayList();
        for (Object next : items) {
            KeyItem riskData = this.riskInfoMaker.getRiskData((MarginField) next, order, account, assetAccount, marginGroup, commission);
            if (riskData != null) {
                arrayList.add(riskData);
            }
        }
        return kotlin.collections.CollectionsKt.toMutableList(arrayList);
    }

    /**
     * The result mixes GroupHeaderItem and KeyItem objects, which is why it is typed as List of
     * Object.
     */
    public final List<Object> getAllMarginInfo(Order order, MarginGroup marginGroup) {
        List<Object> arrayList = new ArrayList<>();
        Account account = order.getAccount();
        // If the account, asset account group, asset type, margin group or its commission for that
        // asset type is null, no section is built and an empty list is returned.
        if (!(account == null)) {
            AssetAccountGroup assetAccountGroup = OrderText.getAssetAccountGroup((MarketOperation) order);
            if (!(assetAccountGroup == null)) {
                PFixAssetTypeMessage assetType = assetAccountGroup.getAssetType();
                if (!(assetType == null) && !(marginGroup == null)) {
                    Commission computeMarginForAsset = marginGroup.getCommissions(assetType);
                    if (!(computeMarginForAsset == null)) {
                        Iterable sections = kotlin.collections.CollectionsKt.filterNotNull(this.mMarginInfoSection);
                        for (Object next : sections) {
                            List marginInfoFields;
                            GroupHeaderItem header;
                            PFixAssetTypeMessage currentAssetType;
                            String displayName;
                            MarginInfoSection marginSection = (MarginInfoSection) next;
                            // Each handled case either breaks out of the switch, so the header and
                            // rows below are added, or continues to the next section, so nothing
                            // is added for it.
                            switch (marginSection) {
                                case RISK:
                                    marginInfoFields = getMarginInfoFields(order, account, assetAccountGroup, marginGroup, computeMarginForAsset);
                                    // An empty row list is turned into null so the check below
                                    // skips the whole section, header included; a section never
                                    // appears with a header but no rows.
                                    if (marginInfoFields.isEmpty()) {
                                        marginInfoFields = null;
                                    }
                                    if (marginInfoFields != null) {
                                        currentAssetType = assetAccountGroup.getAssetType();
                                        displayName = currentAssetType != null ? currentAssetType.getName() : null;
                                        // The header text is the section's title, a space and the
                                        // asset type's name, and the view id marks it as the risk
                                        // group.
                                        header = new GroupHeaderItem(new StringBuilder(String.valueOf(this.context.getString(marginSection.getStrResId()))).append(" ").append(displayName).toString(), R.id.id_margin_group_risk);
                                        break;
                                    }
                                    continue;
                                case FEE:
                                    marginInfoFields = getCommissionInfoFields(assetAccountGroup, computeMarginForAsset);
                                    if (marginInfoFields.isEmpty()) {
                                        marginInfoFields = null;
                                    }
                                    if (marginInfoFields != null) {
                                        currentAssetType = assetAccountGroup.getAssetType();
                                        displayName = currentAssetType != null ? currentAssetType.getName() : null;
                                        // Same header format as the risk section, with the fee
                                        // group's view id.
                                        header = new GroupHeaderItem(new StringBuilder(String.valueOf(this.context.getString(marginSection.getStrResId()))).append(" ").append(displayName).toString(), R.id.id_margin_group_fee);
                                        break;
                                    }
                                    continue;
                                // Configured sections other than RISK and FEE add nothing.
                                default:
                                    continue;
                            }
                            // For sections configured as RISK then FEE with two risk rows and one
                            // fee row, the result is risk header, two risk rows, fee header, fee
                            // row.
                            arrayList.add(header);
                            arrayList.addAll(marginInfoFields);
                        }
                    }
                }
            }
        }
        return arrayList;
    }
}
