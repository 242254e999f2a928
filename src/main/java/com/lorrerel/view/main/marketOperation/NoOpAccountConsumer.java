package com.lorrerel.view.main.marketOperation;

import com.lorrerel.profinanceapi.models.records.Account;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "Lcom/lorrerel/profinanceapi/models/records/Account;", "invoke"})
final class NoOpAccountConsumer extends Lambda implements Function1 {
    public static final NoOpAccountConsumer INSTANCE = new NoOpAccountConsumer();

    NoOpAccountConsumer() {
        super(1);
    }

    public final void accept(Account it) {
    }

    @Override
    public Object invoke(Object p1) {
        accept((Account) p1);
        return Unit.INSTANCE;
    }
}
