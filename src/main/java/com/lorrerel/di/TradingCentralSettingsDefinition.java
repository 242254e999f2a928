package com.lorrerel.di;

import c.g.b.l;
import c.g.b.m;
import c.n_2;

import com.lorrerel.view.main.alerts2.TradingCentralSettings;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "Lcom/lorrerel/view/main/settings/settingsObject/TradingCentralSettings;", "Lorg/koin/core/scope/Scope;",
        "it", "Lorg/koin/core/parameter/DefinitionParameters;", "invoke"})
final class TradingCentralSettingsDefinition extends m<TradingCentralSettings>
        implements c.g.a.m<org.koin.a.j.a_2, org.koin.a.g.a_2, TradingCentralSettings>
{
    public static final TradingCentralSettingsDefinition instance;

    TradingCentralSettingsDefinition() {
        super(2);
    }

    @Override
    public final TradingCentralSettings a(final org.koin.a.j.a_2 $receiver, final org.koin.a.g.a_2 it) {
        l.b($receiver, "$receiver");
        l.b(it, "it");
        return new TradingCentralSettings(org.koin.android.b.b.b_2.a($receiver));
    }

    static {
        instance = new TradingCentralSettingsDefinition();
    }
}
