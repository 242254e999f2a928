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
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.PFSHelper;
import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.view.customViews.CustomAlertButton;

import java.util.ArrayList;

@Metadata(mv = {1, 1, 15}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0016\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bJ\u000e\u0010\t\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\n", d2 = {"Lcom/lorrerel/utils/adapter/OrderVerifyButton;",
        "", "()V", "isDeactivateOrderListButton", "", "view", "Landroid/view/View;", "order",
        "Lcom/lorrerel/profinanceapi/models/records/Order;", "isShowOrderCancelModifyButton",
        "app_ColmexRelease"})
public class OrderVerifyButton {
    public final void isDeactivateOrderListButton(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        CustomAlertButton it = (CustomAlertButton) view.findViewById(ViewIds.btnSwipeChart);
        if (it != null) {
            ViewKt.setVisible((View) it, CommonKt.isPhone$default(null, 1, null));
        }
        it = (CustomAlertButton) view.findViewById(ViewIds.btnSwipe0);
        if (it != null) {
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            ViewKt.setVisible((View) it, context.getResources().getBoolean(R.bool.show_order_modify_button));
        }
        it = (CustomAlertButton) view.findViewById(ViewIds.btnModify);
        if (it != null) {
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            ViewKt.setVisible((View) it, context.getResources().getBoolean(R.bool.show_order_modify_button));
        }
        it = (CustomAlertButton) view.findViewById(ViewIds.btnSwipe1);
        if (it != null) {
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            ViewKt.setVisible((View) it, context.getResources().getBoolean(R.bool.show_order_cancel_button));
        }
        it = (CustomAlertButton) view.findViewById(ViewIds.btnClose);
        if (it != null) {
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            ViewKt.setVisible((View) it, context.getResources().getBoolean(R.bool.show_order_cancel_button));
        }
    }

    public final void isShowOrderCancelModifyButton(View view, Order orderOperation) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(orderOperation, "order");
        Object obj = ServerApi.Companion.getRepositoryManager().getSymbolManager().getSymbolInfoMap().get(orderOperation.getSymbolID());
        if (obj != null) {
            Intrinsics.checkExpressionValueIsNotNull(obj, "ServerApi.repositoryMana\u2026order.symbolID] ?: return");
            SymbolInfo symbolInfo = (SymbolInfo) obj;
            Account account = ServerApi.Companion.getRepositoryManager().getAccountManager().getAccount(orderOperation.getAccountID());
            if (account != null) {
                // the last parameter keeps its default value
                ArrayList orderCancelButtonErrors = PFSHelper.getOrderCancelButtonErrors$default(PFSHelper.INSTANCE, orderOperation, symbolInfo, account, false, 8, null);
                CustomAlertButton customAlertButton2 = (CustomAlertButton) view.findViewById(ViewIds.btnSwipe1);
                if (customAlertButton2 != null) {
                    customAlertButton2.setErrors(orderCancelButtonErrors, account.getExchangeInfo());
                }
                CustomAlertButton customAlertButton3 = (CustomAlertButton) view.findViewById(ViewIds.btnClose);
                if (customAlertButton3 != null) {
                    customAlertButton3.setErrors(orderCancelButtonErrors, account.getExchangeInfo());
                }
                // the last parameter keeps its default value
                ArrayList orderModifyButtonErrors = PFSHelper.getOrderModifyButtonErrors$default(PFSHelper.INSTANCE, orderOperation, symbolInfo, account, !orderOperation.isActivated(), orderOperation.getProductType(), false, 32, null);
                CustomAlertButton customAlertButton4 = (CustomAlertButton) view.findViewById(ViewIds.btnSwipe0);
                if (customAlertButton4 != null) {
                    customAlertButton4.setErrors(orderModifyButtonErrors, account.getExchangeInfo());
                }
                CustomAlertButton customAlertButton5 = (CustomAlertButton) view.findViewById(ViewIds.btnModify);
                if (customAlertButton5 != null) {
                    customAlertButton5.setErrors(orderModifyButtonErrors, account.getExchangeInfo());
                }
            }
        }
    }
}
