package com.lorrerel.utils.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewKt;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.ResourceIds.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Asset;
import com.lorrerel.utils.PFSHelper;
import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.view.customViews.CustomAlertButton;

import java.util.ArrayList;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0016\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b\u00a8\u0006\t", d2 = {"Lcom/lorrerel/utils/adapter/AssetVerifyButton;",
        "", "()V", "isDeactivateAssetSellButton", "", "view", "Landroid/view/View;", "asset",
        "Lcom/lorrerel/profinanceapi/models/records/Asset;", "app_ColmexRelease"})
public class AssetVerifyButton {
    public final void isDeactivateAssetSellButton(View view, Asset asset) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(asset, "asset");
        Account account = ServerApi.Companion.getRepositoryManager().getAccountManager().getAccount(asset.getAccountID());
        if (account != null) {
            Context context = view.getContext();
            boolean visibleSellButton = context.getResources().getBoolean(R.bool.default_asset_visible_sell_button);
            ArrayList<String> assetSellButtonErrors = PFSHelper.INSTANCE.getAssetSellButtonErrors(asset);
            CustomAlertButton customAlertButton = (CustomAlertButton) view.findViewById(ViewIds.btnSwipeChart);
            if (customAlertButton != null) {
                ViewKt.setVisible(customAlertButton, CommonKt.isPhone$default(null, 1, null));
            }
            CustomAlertButton customAlertButton2 = (CustomAlertButton) view.findViewById(ViewIds.btnSwipe0);
            if (customAlertButton2 != null) {
                ViewKt.setVisible((View) customAlertButton2, visibleSellButton);
            }
            CustomAlertButton customAlertButton3 = (CustomAlertButton) view.findViewById(ViewIds.btnSell);
            if (customAlertButton3 != null) {
                ViewKt.setVisible((View) customAlertButton3, visibleSellButton);
            }
            CustomAlertButton customAlertButton4 = (CustomAlertButton) view.findViewById(ViewIds.btnSwipeChart);
            if (customAlertButton4 != null) {
                customAlertButton4.setErrors(assetSellButtonErrors, account.getExchangeInfo());
            }
            CustomAlertButton customAlertButton5 = (CustomAlertButton) view.findViewById(ViewIds.btnSwipe0);
            if (customAlertButton5 != null) {
                customAlertButton5.setErrors(assetSellButtonErrors, account.getExchangeInfo());
            }
            CustomAlertButton customAlertButton6 = (CustomAlertButton) view.findViewById(ViewIds.btnSell);
            if (customAlertButton6 != null) {
                customAlertButton6.setErrors(assetSellButtonErrors, account.getExchangeInfo());
            }
        }
    }
}
