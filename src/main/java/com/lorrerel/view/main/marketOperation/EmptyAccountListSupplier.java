package com.lorrerel.view.main.marketOperation;

import java.util.List;

import com.lorrerel.profinanceapi.models.records.Account;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lcom/lorrerel/profinanceapi/models/records/Account;", "invoke"})
final class EmptyAccountListSupplier extends Lambda implements Function0 {
    public static final EmptyAccountListSupplier INSTANCE = new EmptyAccountListSupplier();

    EmptyAccountListSupplier() {
        super(0);
    }

    public final List<Account> emptyAccountList() {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object invoke() {
        return emptyAccountList();
    }
}
