/*
 * Builds a typed message object from a decoded field set. A 1024-slot table of creators, filled
 * once in the constructor and indexed by numeric message type, chooses which message class to
 * instantiate. newMessage reads the type field, asks the matching creator for a new empty message
 * and copies the whole field set into it. Types outside the table or without a creator fall back
 * to a bare PFixAbstractMessage. One shared factory is kept in a static field and built lazily
 * through Companion.getInstance.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PFixMessageFactory {

    /**
     * Produces an empty message of one concrete kind; newMessage fills it afterwards through copy,
     * so an implementation only has to construct.
     */
    interface IPFixMessageFactory {
        PFixAbstractMessage newInstance();
    }

    /**
     * Slot i holds the creator for message type i, so type codes 0 to 1023 can be registered;
     * slots the constructor never writes stay null and select the fallback in newMessage.
     */
    @NotNull
    private final IPFixMessageFactory factory[] = new IPFixMessageFactory[1024];

    /**
     * Built with a null marker, which goes through the public Companion constructor into the
     * private one.
     */
    public static final Companion Companion =new Companion(null);

    /**
     * Stays null until Companion.getInstance or setInstance stores a factory, so getInstance can
     * return null while Companion.getInstance cannot.
     */
    @Nullable
    private static PFixMessageFactory instance;

    @Nullable
    public static final PFixMessageFactory getInstance() {
        return instance;
    }

    /**
     * Replaces the shared factory; storing null makes the next Companion.getInstance build and
     * store a fresh one.
     */
    public static final void setInstance(@Nullable PFixMessageFactory instance) {
        PFixMessageFactory.instance = instance;
    }

    @NotNull
    public final PFixAbstractMessage newMessage( @NotNull PFixFieldSet fieldSet) {
        // The field value is read as a Number and narrowed to short, so a value of 85 becomes 85
        // and selects the news creator, while anything above 32767 wraps to a negative short and
        // takes the fallback branch below.
        short type = ((Number) fieldSet.getRequired(PFixField.MESSAGE_TYPE)).shortValue();
        // Bounds and null are checked before indexing, so a type such as 1500 or -1 cannot index
        // past the array and an unregistered type such as 3 is not dereferenced.
        if (type >= 0 && type < this.factory.length && this.factory[type] != null) {
            IPFixMessageFactory func ;
            PFixAbstractMessage msg;
            if (factory[type] != null) {
                func = factory[type];
                // Each call asks the creator for its own message object, which is then filled from
                // this field set.
                msg = func.newInstance();
            } else {
                msg = null;
            }

            if (msg != null) {
                // Only a message from a creator receives the input fields; both fallback results
                // are returned as bare base messages without copy.
                msg.copy(fieldSet);
            }

            return (msg == null) ? new PFixAbstractMessage() : msg ;
        } else {
            // Reached for out-of-range codes and for in-range codes with no registered creator.
            return new PFixAbstractMessage();
        }
    }

    /**
     * Wraps the generic field set with PFixFieldSet.of and then follows exactly the same type
     * lookup.
     */
    public final PFixAbstractMessage newMessage(@NotNull com.lorrerel.profinanceapi.field.FieldSet fieldSet) {
        return newMessage(PFixFieldSet.of(fieldSet));
    }

    /**
     * Companion object for the message factory. Guarantees a singleton instance of it.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first call creates the factory and stores it in the static field, and later calls
         * return that same object until setInstance changes it.
         */
        @NotNull
        public final PFixMessageFactory getInstance() {
            PFixMessageFactory factory = PFixMessageFactory.getInstance();
            if (factory != null) {
                return factory;
            } else {
                // The assignment inside the argument keeps the new factory in the local variable
                // for the return while also publishing it as the shared instance.
                PFixMessageFactory.setInstance( factory = new PFixMessageFactory());
                return factory;
            }
        }
    }

    /**
     * Each statement binds one type code to one creator; writing a code twice would leave only the
     * later creator, and codes never written here resolve to the fallback message.
     */
    public PFixMessageFactory() {
        // Indexed by message type code
        this.factory[72] = new PFixType72MessageCreator();
        this.factory[40] = new PFixPfsNestedMessageCreator();
        this.factory[42] = new PFixType42MessageCreator();
        this.factory[73] = new PFixType73MessageCreator();
        this.factory[46] = new PFixType46MessageCreator();
        this.factory[47] = new PFixType47MessageCreator();
        this.factory[49] = new PFixType49MessageCreator();
        this.factory[71] = new SubscribeInstrumentMessageCreator();
        this.factory[51] = new ChatMessageCreator();
        // The same creator class also serves type 68, so two codes produce the same message kind,
        // each slot holding its own creator object.
        this.factory[52] = new PFixPropertyMessageCreator();
        this.factory[53] = new PFixNewsRequestMessageCreator();
        this.factory[54] = new PFixType54MessageCreator();
        this.factory[56] = new ReconnectMessageCreator();
        this.factory[62] = new PFixType62MessageCreator();
        this.factory[63] = new PFixType63MessageCreator();
        this.factory[57] = new PFixType57MessageCreator();
        this.factory[58] = new PFixType58MessageCreator();
        this.factory[61] = new PFixType61MessageCreator();
        this.factory[64] = new PFixChangePasswordRequestMessageCreator();
        // Codes in the 400s are why the table spans 1024 slots; the highest code registered here
        // is 493.
        this.factory[440] = new PFixChangeTradingPasswordRequestMessageCreator();
        this.factory[460] = new PFixType460MessageCreator();
        this.factory[461] = new PFixType461MessageCreator();
        this.factory[462] = new PFixChangeRecoveryPasswordResponseMessageCreator();
        this.factory[65] = new PFixType65MessageCreator();
        this.factory[68] = new PFixPropertyMessageCreator();
        this.factory[69] = new PFixType69MessageCreator();
        this.factory[472] = new PFixType472MessageCreator();
        this.factory[473] = new ReportMessageCreator();
        this.factory[13] = new PFixMarginCallMessageCreator();
        this.factory[443] = new ServerActivityMessageCreator();
        this.factory[74] = new TradeOperationMessageCreator();
        this.factory[14] = new OrderOperationMessageCreator();
        this.factory[75] = new ClusterNodeMessageCreator();
        this.factory[401] = new PFixType401MessageCreator();
        this.factory[402] = new PFixType402MessageCreator();
        this.factory[403] = new PFixType403MessageCreator();
        this.factory[404] = new PFixHistoryResponseCreator();
        this.factory[85] = new PFixNewsMessageCreator();
        this.factory[76] = new PFixType76MessageCreator();
        this.factory[87] = new PFixCrossRatesMessageCreator();
        this.factory[418] = new PFixType418MessageCreator();
        this.factory[420] = new PFixType420MessageCreator();
        this.factory[114] = new CheckMarginResponseMessageCreator();
        this.factory[113] = new InstrumentDayPricesMessageCreator();
        this.factory[428] = new PFixType428MessageCreator();
        this.factory[433] = new PFixType433MessageCreator();
        this.factory[84] = new PFixSnapshotMessageCreator();
        this.factory[438] = new PFixType438MessageCreator();
        this.factory[439] = new PFixReportGroupResponseMessageCreator();
        this.factory[442] = new ReportGroupUpdateMessageCreator();
        this.factory[432] = new PFixCompressedMessageCreator();
        this.factory[444] = new PFixVerificationMessageCreator();
        this.factory[121] = new PFixType121MessageCreator();
        this.factory[451] = new PFixType451MessageCreator();
        this.factory[450] = new PFixType450MessageCreator();
        this.factory[96] = new PFixQuoteMessageCreator();
        this.factory[99] = new TradingSignalMessageCreator();
        this.factory[100] = new PFixStatisticsMessageCreator();
        this.factory[97] = new PFixAccountMessageCreator();
        this.factory[98] = new PFixType98MessageCreator();
        this.factory[94] = new PFixType94MessageCreator();
        this.factory[95] = new PFixTradingMessageCreator();
        this.factory[101] = new TradingSystemMessageCreator();
        this.factory[122] = new PFixType122MessageCreator();
        this.factory[123] = new PFixType123MessageCreator();
        this.factory[470] = new PFixType470MessageCreator();
        this.factory[471] = new PFixType471MessageCreator();
        this.factory[1] = new InstrumentMessageCreator();
        this.factory[2] = new QuoteMessageCreator();
        this.factory[478] = new PFixType478MessageCreator();
        this.factory[477] = new CrossRatePlanMessageCreator();
        this.factory[463] = new PFixPortfolioMessageCreator();
        this.factory[464] = new PFixPortfolioInvestorMessageCreator();
        this.factory[469] = new PFixPortfolioCreateMessageCreator();
        this.factory[466] = new PFixType466MessageCreator();
        this.factory[467] = new PFixPortfolioModelSubscribeMessageCreator();
        this.factory[468] = new PFixPortfolioSubscriptionMessageCreator();
        this.factory[479] = new PFixPortfolioStatisticsResponseCreator();
        this.factory[480] = new PFixPortfolioRealtimeStatisticsCreator();
        this.factory[481] = new PFixPortfolioSnapshotMessageCreator();
        this.factory[124] = new PFixNewsItemMessageCreator();
        this.factory[483] = new PFixAssetMessageCreator();
        this.factory[484] = new PFixType484MessageCreator();
        this.factory[485] = new PFixType485MessageCreator();
        this.factory[486] = new PFixType486MessageCreator();
        this.factory[489] = new PFixType489MessageCreator();
        this.factory[490] = new BrandingRulesResponseCreator();
        this.factory[125] = new PFixProductMessageCreator();
        this.factory[126] = new ProductSubscriptionMessageCreator();
        this.factory[127] = new PFixProductDocumentCreator();
        this.factory[128] = new TimeRangeMessageCreator();
        this.factory[129] = new PFixMessageType92Creator();
        this.factory[130] = new PFixMessageType93Creator();
        this.factory[492] = new PFixMessageType94Creator();
        this.factory[493] = new PFixMessageType95Creator();
        this.factory[91] = new SourceListMessageCreator();
        this.factory[92] = new ExternalLinkMessageCreator();
        this.factory[414] = new PFixTradeRouteMessageCreator();
        this.factory[441] = new PFixNewsStatusMessageCreator();
        this.factory[43] = new BusinessRejectMessageCreator();
        // alerts and their removal, the types the message listener dispatches them by
        this.factory[102] = AlertMessage::new;
        this.factory[111] = AlertRemoveMessage::new;
        this.factory[31] = new PFixAccountSummaryMessageCreator();
        this.factory[41] = new AmountMessageCreator();
        this.factory[103] = new InstrumentPriceMessageCreator();
        // This is the last registration; once the constructor returns the table is not written
        // again by the code here.
        this.factory[119] = new CommissionNodeCreator();
    }
}
