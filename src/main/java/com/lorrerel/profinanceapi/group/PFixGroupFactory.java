package com.lorrerel.profinanceapi.group;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.pfix.messages.PFixGroup23;
import com.lorrerel.profinanceapi.pfix.group.*;
import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.utils.sparse.SparseArrayCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\u0018\0 \t2\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0007\u001a\u00020\bR\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\n"}, d2 = {"Lcom/lorrerel/profinanceapi/pfix/group/PFixGroupFactory;",
        "", "()V", "groupBuilders", "Lcom/lorrerel/profinanceapi/utils/sparceArrayCompat/SparseArrayCompat;",
        "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "createGroup", "id", "", "Companion",
        "ProfinanceApi_release"})
public final class PFixGroupFactory {
    public static final Companion Companion = new Companion(null);
    private static final PFixGroupFactory INSTANCE = new PFixGroupFactory();
    private final SparseArrayCompat<FieldSet> groupBuilders = new SparseArrayCompat<>();

    public static final PFixGroupFactory getInstance() {
        return INSTANCE;
    }

    public PFixGroupFactory() {
        this.groupBuilders.put(1, new Instrument());
        this.groupBuilders.put(2, new SubscribeGroupBean());
        this.groupBuilders.put(3, new LineGroupBean());
        this.groupBuilders.put(4, new PFixGroup4());
        this.groupBuilders.put(5, new PFixGroup5());
        this.groupBuilders.put(6, new PFixGroup6());
        this.groupBuilders.put(7, new QuoteEntry());
        this.groupBuilders.put(8, new PFixGroup8());
        this.groupBuilders.put(9, new PFixGroup9());
        this.groupBuilders.put(10, new NewsMessageEntry());
        this.groupBuilders.put(11, new PropertyGroup());
        this.groupBuilders.put(54, new GroupForKeyValueGroupBean());
        this.groupBuilders.put(12, new ServerUrlGroupBean());
        this.groupBuilders.put(13, new PFixGroup13());
        this.groupBuilders.put(14, new RouteGroup());
        this.groupBuilders.put(15, new PFixGroup15());
        this.groupBuilders.put(16, new PammInvestorGroupBean());
        this.groupBuilders.put(17, new PFixGroup17());
        this.groupBuilders.put(18, new PFixGroup18());
        this.groupBuilders.put(19, new PFixGroup19());
        this.groupBuilders.put(21, new PammStatisticsGroupBean());
        this.groupBuilders.put(20, new TradeSessionPeriodGroupBean());
        this.groupBuilders.put(24, new PFixGroup24());
        this.groupBuilders.put(22, new PFixGroup22());
        this.groupBuilders.put(23, new PFixGroup23());
        this.groupBuilders.put(25, new PFixGroup25());
        this.groupBuilders.put(26, new ExpirationDateGroup());
        this.groupBuilders.put(27, new SpreadPlanLeg());
        this.groupBuilders.put(28, new CommissionEntryGroupBean());
        this.groupBuilders.put(29, new MarginGroup());
        this.groupBuilders.put(91, new PFixGroup91());
        this.groupBuilders.put(30, new ClusterNodeGroupBean());
        this.groupBuilders.put(31, new PFixGroup31());
        this.groupBuilders.put(33, new HolidayGroupBean());
        this.groupBuilders.put(34, new CrossRateEntryMessage());
        this.groupBuilders.put(35, new CommissionEntryItem());
        this.groupBuilders.put(36, new CommissionValueGroupBean());
        this.groupBuilders.put(37, new AssetAccountGroup());
        this.groupBuilders.put(58, new PFixGroup58());
        this.groupBuilders.put(38, new PFixGroup38());
        this.groupBuilders.put(39, new PFixGroup39());
        this.groupBuilders.put(40, new VariableTickGroupBean());
        this.groupBuilders.put(57, new OptionContractGroup());
        this.groupBuilders.put(41, new CrossPlanEntryGroupBean());
        this.groupBuilders.put(43, new MarkupEntry());
        this.groupBuilders.put(45, new ServerGroupBean());
        this.groupBuilders.put(46, new PFixGroup46());
        this.groupBuilders.put(47, new PFixGroup47());
        this.groupBuilders.put(49, new PFixInstrumentNamesGroup());
        this.groupBuilders.put(50, new PFixGroup50());
        this.groupBuilders.put(51, new PFixInitDataInstrumentsGroup());
        this.groupBuilders.put(53, new PFixInstrumentIdGroup());
        this.groupBuilders.put(63, new I18NGroup());
        this.groupBuilders.put(75, new ReportGroup());
        this.groupBuilders.put(76, new ReportHeaderGroup());
        this.groupBuilders.put(77, new PFixGroup77());
        this.groupBuilders.put(78, new PFixGroup78());
        this.groupBuilders.put(81, new CustodialEntry());
        this.groupBuilders.put(74, new PFixMessageType95());
        this.groupBuilders.put(82, new PFixGroup82());
        this.groupBuilders.put(83, new PortfolioMonthlyStatisticGroup());
        this.groupBuilders.put(84, new PFixGroup84());
        this.groupBuilders.put(85, new PortfolioPercentAbsoluteDayTypeEntryGroup());
        this.groupBuilders.put(86, new PFixMessageType94());
        this.groupBuilders.put(87, new PFixGroup87());
        this.groupBuilders.put(90, new PFixGroup90());
        this.groupBuilders.put(89, new PFixGroup89());
        this.groupBuilders.put(88, new PFixGroup88());
        this.groupBuilders.put(92, new DocumentGroup());
        this.groupBuilders.put(93, new PFixGroup93());
        this.groupBuilders.put(94, new PFixGroup94());
        this.groupBuilders.put(95, new PFixGroup95());
        this.groupBuilders.put(96, new PFixGroup96());
        this.groupBuilders.put(55, new PFixGroup55());
        this.groupBuilders.put(100, new CommissionResponseGroup());
        this.groupBuilders.put(101, new InstrumentAttribute());
        this.groupBuilders.put(102, new MamGroupEntry());
        this.groupBuilders.put(103, new MarginCoefficientGroup());
        this.groupBuilders.put(104, new ReportEntry());
        this.groupBuilders.put(105, new RiskPlanGroup());
        this.groupBuilders.put(106, new SourceGroupBean());
        this.groupBuilders.put(107, new AssetAccountGroupBean());
        this.groupBuilders.put(108, new AssetBalanceGroupBean());
        this.groupBuilders.put(109, new CommissionGroupBean());
        this.groupBuilders.put(110, new CustodialGroupBean());
        this.groupBuilders.put(111, new DayPeriodGroupBean());
        this.groupBuilders.put(112, new ExpirationDateGroupBean());
        this.groupBuilders.put(113, new FundInvestorGroupBean());
        this.groupBuilders.put(114, new I18NGroupBean());
        this.groupBuilders.put(115, new KeyValueGroupBean());
        this.groupBuilders.put(116, new MarginPeriodGroupBean());
        this.groupBuilders.put(117, new MarginPeriodItemGroupBean());
        this.groupBuilders.put(118, new MarkupEntryGroup());
        this.groupBuilders.put(119, new OptionsForUnderlierGroup());
        this.groupBuilders.put(120, new PortfolioAllocationGroup());
        this.groupBuilders.put(121, new PortfolioInstrumentMonthlyGroup());
        this.groupBuilders.put(122, new PortfolioMonthlyRankGroup());
        this.groupBuilders.put(123, new PortfolioMonthlyValueGroup());
        this.groupBuilders.put(124, new PortfolioReturnGroup());
        this.groupBuilders.put(125, new PortfolioValueGroup());
        this.groupBuilders.put(126, new StrikeInfo());
        this.groupBuilders.put(127, new TradeSessionPeriodGroupBean());
        this.groupBuilders.put(128, new com.lorrerel.profinanceapi.pfix.groups.ProductDefinition());
    }

    public final FieldSet createGroup(int id) {
        FieldSet builder = this.groupBuilders.get(id);
        if (builder == null) {
            return new PFixFieldSet(id);
        }

        FieldSet group = builder.createGroup();
        Intrinsics.checkExpressionValueIsNotNull(group, "groupBuilder.createGroup()");
        return group;
    }

    @Metadata(mv = {1, 1, 15}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0005\u001a\u00020\u00048F\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b"}, d2 = {"Lcom/lorrerel/profinanceapi/pfix/group/PFixGroupFactory$Companion;",
            "", "()V", "INSTANCE", "Lcom/lorrerel/profinanceapi/pfix/group/PFixGroupFactory;", "instance",
            "getInstance", "()Lcom/lorrerel/profinanceapi/pfix/group/PFixGroupFactory;", "ProfinanceApi_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PFixGroupFactory getInstance() {
            return PFixGroupFactory.getInstance();
        }
    }
}
