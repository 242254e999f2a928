/*
 * Maps integer message types to the objects that decode and encode each kind of protocol message,
 * keeping them in two fixed 1024-slot arrays indexed directly by the type code. The private
 * constructor fills the slots once, mostly with the generic PFix decoder and encoder and with
 * dedicated classes for the types that need them; slots it never touches stay null. Callers reach
 * the shared table through Companion.getInstance, which builds it lazily on first use, and then
 * ask getDecoder or getEncoder for a type. Companion.clearCoders drops the shared table so the
 * next getInstance call builds a new one.
 */
package com.lorrerel.profinanceapi.pfix.client;

import com.lorrerel.profinanceapi.pfix.coder.PositionMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.AlertOrQuoteDecoder;
import com.lorrerel.profinanceapi.pfix.coder.ReportOrLinkRemovalDecoder;
import com.lorrerel.profinanceapi.pfix.coder.Quote2MessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.Quote2MessageGroupDecoder;
import com.lorrerel.profinanceapi.pfix.coder.Quote3MessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.ReportMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.RiskPlanMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.RouteMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.InstrumentMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.TradeMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.TradeSessionMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.TradeSessionStatusMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.TradingSignalMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.TradingSystemMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.UserGroupMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.YTMMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.AssetTypeMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.BrandingRulesResponseDecoder;
import com.lorrerel.profinanceapi.pfix.coder.PFixCrossRatePlanMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.SpreadPlanMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.PammStatusMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.PingMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.PingMessageEncoder;
import com.lorrerel.profinanceapi.pfix.coder.AbstractMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.AbstractMessageEncoder;
import com.lorrerel.profinanceapi.pfix.coder.PFixAbstractMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.PFixAbstractMessageEncoder;
import com.lorrerel.profinanceapi.pfix.coder.BalanceMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.ClosePositionMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.OrderMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.InstrumentTypeMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.AbstractXmlMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.AbstractXmlMessageEncoder;
import com.lorrerel.profinanceapi.pfix.coder.CommissionPlanMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.Message411Decoder;
import com.lorrerel.profinanceapi.pfix.coder.AccountOperationMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.MamGroupMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.InstrumentListResponseDecoder;
import com.lorrerel.profinanceapi.pfix.coder.InstrumentStrikeResponseDecoder;
import com.lorrerel.profinanceapi.pfix.coder.OvernightMarginMessageDecoder;
import com.lorrerel.profinanceapi.pfix.coder.OvernightMarginMessageEncoder;
import com.lorrerel.profinanceapi.messaging.MessageFactory;

/**
 * Final and with a private constructor, so instances come only from Companion.getInstance or its
 * fallback path.
 */
public final class ClientMessageCoders {
    // Coders are looked up by message type, used directly as the array index.
    private final AbstractMessageDecoder[] decoders = new AbstractMessageDecoder[1024];
    private final AbstractMessageEncoder[] encoders = new AbstractMessageEncoder[1024];
    /**
     * The lazily built shared registry. It is null until the first getInstance call, and null
     * again after clearCoders.
     */
    private static ClientMessageCoders coder;
    /**
     * The only Companion object created here, because Companion's constructor is private;
     * clearCoders is reached through it.
     */
    public static final Companion Companion = new Companion();

    /**
     * Every assignment below creates its own coder object, so no two slots share an instance even
     * when they use the same generic class. A later assignment to an index replaces an earlier
     * one, which makes the order of the statements significant.
     */
    private ClientMessageCoders() {

        // The generic PFix pair is the default. Most codes get a fresh PFixAbstractMessageDecoder
        // and PFixAbstractMessageEncoder, and only the codes given a dedicated class differ.
        decoders[40] = new PFixAbstractMessageDecoder();
        encoders[40] = new PFixAbstractMessageEncoder();

        decoders[72] = new PFixAbstractMessageDecoder();
        encoders[72] = new PFixAbstractMessageEncoder();

        decoders[43] = new PFixAbstractMessageDecoder();
        encoders[43] = new PFixAbstractMessageEncoder();

        decoders[42] = new PFixAbstractMessageDecoder();
        encoders[42] = new PFixAbstractMessageEncoder();

        decoders[56] = new PFixAbstractMessageDecoder();
        encoders[56] = new PFixAbstractMessageEncoder();

        // Types with a dedicated decoder still send through the generic PFix encoder, as here for
        // 28 and below for 18, 27, 17 and most others.
        decoders[28] = new BalanceMessageDecoder();
        encoders[28] = new PFixAbstractMessageEncoder();

        decoders[18] = new ClosePositionMessageDecoder();
        encoders[18] = new PFixAbstractMessageEncoder();

        decoders[2] = new PFixAbstractMessageDecoder();
        encoders[2] = new PFixAbstractMessageEncoder();

        decoders[73] = new PFixAbstractMessageDecoder();
        encoders[73] = new PFixAbstractMessageEncoder();

        decoders[58] = new PFixAbstractMessageDecoder();
        encoders[58] = new PFixAbstractMessageEncoder();

        decoders[46] = new PFixAbstractMessageDecoder();
        encoders[46] = new PFixAbstractMessageEncoder();

        decoders[47] = new PFixAbstractMessageDecoder();
        encoders[47] = new PFixAbstractMessageEncoder();

        decoders[48] = new PFixAbstractMessageDecoder();
        encoders[48] = new PFixAbstractMessageEncoder();

        decoders[49] = new PFixAbstractMessageDecoder();
        encoders[49] = new PFixAbstractMessageEncoder();

        decoders[51] = new PFixAbstractMessageDecoder();
        encoders[51] = new PFixAbstractMessageEncoder();

        decoders[52] = new PFixAbstractMessageDecoder();
        encoders[52] = new PFixAbstractMessageEncoder();

        decoders[53] = new PFixAbstractMessageDecoder();
        encoders[53] = new PFixAbstractMessageEncoder();

        decoders[27] = new OrderMessageDecoder();
        encoders[27] = new PFixAbstractMessageEncoder();

        decoders[17] = new PositionMessageDecoder();
        encoders[17] = new PFixAbstractMessageEncoder();

        decoders[50] = new TradeMessageDecoder();
        encoders[50] = new PFixAbstractMessageEncoder();

        decoders[31] = new InstrumentTypeMessageDecoder();
        encoders[31] = new PFixAbstractMessageEncoder();

        decoders[54] = new PFixAbstractMessageDecoder();
        encoders[54] = new PFixAbstractMessageEncoder();

        decoders[59] = new PFixAbstractMessageDecoder();
        encoders[59] = new PFixAbstractMessageEncoder();

        decoders[60] = new PFixAbstractMessageDecoder();
        encoders[60] = new PFixAbstractMessageEncoder();

        decoders[61] = new PFixAbstractMessageDecoder();
        encoders[61] = new PFixAbstractMessageEncoder();

        decoders[105] = new RouteMessageDecoder();
        encoders[105] = new PFixAbstractMessageEncoder();

        decoders[13] = new PFixAbstractMessageDecoder();
        encoders[13] = new PFixAbstractMessageEncoder();

        decoders[14] = new PFixAbstractMessageDecoder();
        encoders[14] = new PFixAbstractMessageEncoder();

        decoders[41] = new UserGroupMessageDecoder();
        encoders[41] = new PFixAbstractMessageEncoder();

        // Type 1 gets only its encoder here. Its decoder, an InstrumentMessageDecoder, is assigned
        // much further down, in the same pair as encoder 441.
        encoders[1] = new PFixAbstractMessageEncoder();

        // Types 102 and 111 both use the AlertOrQuoteDecoder wrapper but hand it different inner
        // decoders: Quote2MessageDecoder for 102 and Quote2MessageGroupDecoder for 111.
        decoders[102] = new AlertOrQuoteDecoder(new Quote2MessageDecoder());
        encoders[102] = new PFixAbstractMessageEncoder();

        decoders[111] = new AlertOrQuoteDecoder(new Quote2MessageGroupDecoder());
        encoders[111] = new PFixAbstractMessageEncoder();

        decoders[103] = new Quote3MessageDecoder();
        encoders[103] = new PFixAbstractMessageEncoder();

        // Ping is one of only three codes here given a non-generic encoder; the others are 3 and
        // 86. The request loop at the end of the constructor replaces this encoder if code 10 lies
        // inside its range.
        decoders[10] = new PingMessageDecoder();
        encoders[10] = new PingMessageEncoder();

        decoders[57] = new PFixAbstractMessageDecoder();
        encoders[57] = new PFixAbstractMessageEncoder();

        // Type 3 uses the XML decoder and encoder pair instead of the PFix pair.
        decoders[3] = new AbstractXmlMessageDecoder();
        encoders[3] = new AbstractXmlMessageEncoder();

        decoders[71] = new PFixAbstractMessageDecoder();
        encoders[71] = new PFixAbstractMessageEncoder();

        decoders[84] = new PFixAbstractMessageDecoder();
        encoders[84] = new PFixAbstractMessageEncoder();

        decoders[63] = new PFixAbstractMessageDecoder();
        encoders[63] = new PFixAbstractMessageEncoder();

        decoders[62] = new PFixAbstractMessageDecoder();
        encoders[62] = new PFixAbstractMessageEncoder();

        decoders[68] = new PFixAbstractMessageDecoder();
        encoders[68] = new PFixAbstractMessageEncoder();

        decoders[64] = new PFixAbstractMessageDecoder();
        encoders[64] = new PFixAbstractMessageEncoder();

        // Codes in the 400s fit because the tables have 1024 slots. The highest code assigned
        // explicitly in this constructor is 493.
        decoders[460] = new PFixAbstractMessageDecoder();
        encoders[460] = new PFixAbstractMessageEncoder();

        decoders[461] = new PFixAbstractMessageDecoder();
        encoders[461] = new PFixAbstractMessageEncoder();

        decoders[462] = new PFixAbstractMessageDecoder();
        encoders[462] = new PFixAbstractMessageEncoder();

        decoders[440] = new PFixAbstractMessageDecoder();
        encoders[440] = new PFixAbstractMessageEncoder();

        decoders[69] = new PFixAbstractMessageDecoder();
        encoders[69] = new PFixAbstractMessageEncoder();

        decoders[65] = new PFixAbstractMessageDecoder();
        encoders[65] = new PFixAbstractMessageEncoder();

        decoders[74] = new PammStatusMessageDecoder();
        encoders[74] = new PFixAbstractMessageEncoder();

        decoders[75] = new PFixAbstractMessageDecoder();
        encoders[75] = new PFixAbstractMessageEncoder();

        decoders[401] = new PFixAbstractMessageDecoder();
        encoders[401] = new PFixAbstractMessageEncoder();

        decoders[402] = new PFixAbstractMessageDecoder();
        encoders[402] = new PFixAbstractMessageEncoder();

        decoders[403] = new PFixAbstractMessageDecoder();
        encoders[403] = new PFixAbstractMessageEncoder();

        decoders[404] = new PFixAbstractMessageDecoder();
        encoders[404] = new PFixAbstractMessageEncoder();

        decoders[76] = new PFixAbstractMessageDecoder();
        encoders[76] = new PFixAbstractMessageEncoder();

        decoders[77] = new PFixAbstractMessageDecoder();
        encoders[77] = new PFixAbstractMessageEncoder();

        decoders[78] = new PFixAbstractMessageDecoder();
        encoders[78] = new PFixAbstractMessageEncoder();

        decoders[409] = new CommissionPlanMessageDecoder();
        encoders[409] = new PFixAbstractMessageEncoder();

        decoders[413] = new SpreadPlanMessageDecoder();
        encoders[413] = new PFixAbstractMessageEncoder();

        // Here the decoder and encoder land on different codes. 416 receives the asset-type
        // decoder while 414 receives the encoder. The other halves, encoder 416 and decoder 414,
        // are filled by later statements.
        decoders[416] = new AssetTypeMessageDecoder();
        encoders[414] = new PFixAbstractMessageEncoder();

        decoders[410] = new PFixAbstractMessageDecoder();
        encoders[410] = new PFixAbstractMessageEncoder();

        decoders[411] = new Message411Decoder();
        encoders[411] = new PFixAbstractMessageEncoder();

        // Same split: decoder 417 and encoder 85 are set together. Encoder 417 and decoder 85 are
        // assigned further down.
        decoders[417] = new TradeSessionMessageDecoder();
        encoders[85] = new PFixAbstractMessageEncoder();

        decoders[119] = new TradeSessionStatusMessageDecoder();
        encoders[119] = new PFixAbstractMessageEncoder();

        decoders[87] = new PFixAbstractMessageDecoder();
        encoders[87] = new PFixAbstractMessageEncoder();

        decoders[88] = new AccountOperationMessageDecoder();
        encoders[88] = new PFixAbstractMessageEncoder();

        // Decoder 439 gets the report decoder while this statement's encoder goes to 92. Encoder
        // 439 and decoder 92 are set later in the constructor.
        decoders[439] = new ReportMessageDecoder();
        encoders[92] = new PFixAbstractMessageEncoder();

        decoders[472] = new PFixAbstractMessageDecoder();
        encoders[472] = new PFixAbstractMessageEncoder();

        decoders[473] = new ReportOrLinkRemovalDecoder();
        encoders[473] = new PFixAbstractMessageEncoder();

        encoders[45] = new PFixAbstractMessageEncoder();
        decoders[45] = new PFixAbstractMessageDecoder();

        encoders[90] = new PFixAbstractMessageEncoder();
        decoders[90] = new PFixAbstractMessageDecoder();

        encoders[89] = new PFixAbstractMessageEncoder();
        decoders[89] = new PFixAbstractMessageDecoder();

        encoders[415] = new PFixAbstractMessageEncoder();
        decoders[477] = new PFixCrossRatePlanMessageDecoder();

        encoders[416] = new PFixAbstractMessageEncoder();
        decoders[435] = new MamGroupMessageDecoder();

        encoders[114] = new PFixAbstractMessageEncoder();
        decoders[114] = new PFixAbstractMessageDecoder();

        encoders[417] = new PFixAbstractMessageEncoder();
        decoders[123] = new RiskPlanMessageDecoder();

        encoders[418] = new PFixAbstractMessageEncoder();
        decoders[418] = new PFixAbstractMessageDecoder();

        encoders[419] = new PFixAbstractMessageEncoder();
        decoders[86] = new InstrumentListResponseDecoder();

        encoders[420] = new PFixAbstractMessageEncoder();
        decoders[420] = new PFixAbstractMessageDecoder();

        encoders[421] = new PFixAbstractMessageEncoder();
        decoders[421] = new InstrumentStrikeResponseDecoder();

        encoders[422] = new PFixAbstractMessageEncoder();
        decoders[422] = new PFixAbstractMessageDecoder();

        encoders[113] = new PFixAbstractMessageEncoder();
        decoders[113] = new PFixAbstractMessageDecoder();

        encoders[428] = new PFixAbstractMessageEncoder();
        decoders[428] = new PFixAbstractMessageDecoder();

        encoders[438] = new PFixAbstractMessageEncoder();
        decoders[438] = new PFixAbstractMessageDecoder();

        encoders[439] = new PFixAbstractMessageEncoder();

        encoders[442] = new PFixAbstractMessageEncoder();
        decoders[442] = new PFixAbstractMessageDecoder();

        encoders[433] = new PFixAbstractMessageEncoder();
        decoders[433] = new PFixAbstractMessageDecoder();

        // Overnight margin uses a dedicated encoder at 86 and a dedicated decoder at 419. Slot
        // 86's decoder is the InstrumentListResponseDecoder set above, and encoder 419 is the
        // generic one set earlier.
        encoders[86] = new OvernightMarginMessageEncoder();
        decoders[419] = new OvernightMarginMessageDecoder();

        encoders[432] = new PFixAbstractMessageEncoder();
        decoders[432] = new PFixAbstractMessageDecoder();

        encoders[441] = new PFixAbstractMessageEncoder();
        // This completes type 1, whose encoder was set near the top. The generic encoder in this
        // pair goes to 441, whose decoder is assigned at the end of the constructor.
        decoders[1] = new InstrumentMessageDecoder();

        encoders[443] = new PFixAbstractMessageEncoder();
        decoders[443] = new PFixAbstractMessageDecoder();

        encoders[444] = new PFixAbstractMessageEncoder();
        decoders[444] = new PFixAbstractMessageDecoder();

        encoders[435] = new PFixAbstractMessageEncoder();
        decoders[436] = new YTMMessageDecoder();

        encoders[121] = new PFixAbstractMessageEncoder();
        decoders[121] = new PFixAbstractMessageDecoder();

        encoders[451] = new PFixAbstractMessageEncoder();
        decoders[451] = new PFixAbstractMessageDecoder();

        encoders[450] = new PFixAbstractMessageEncoder();
        decoders[450] = new PFixAbstractMessageDecoder();

        // Decoders 99 and 101 get the trading-signal and trading-system decoders, while the
        // encoders written with them go to 96 and 99. Encoder 101 follows a few statements later,
        // and decoder 96 is set at the end.
        decoders[99] = new TradingSignalMessageDecoder();
        encoders[96] = new PFixAbstractMessageEncoder();

        decoders[101] = new TradingSystemMessageDecoder();
        encoders[99] = new PFixAbstractMessageEncoder();

        decoders[100] = new PFixAbstractMessageDecoder();
        encoders[100] = new PFixAbstractMessageEncoder();

        decoders[97] = new PFixAbstractMessageDecoder();
        encoders[97] = new PFixAbstractMessageEncoder();

        decoders[98] = new PFixAbstractMessageDecoder();
        encoders[98] = new PFixAbstractMessageEncoder();

        decoders[94] = new PFixAbstractMessageDecoder();
        encoders[94] = new PFixAbstractMessageEncoder();

        decoders[95] = new PFixAbstractMessageDecoder();
        encoders[95] = new PFixAbstractMessageEncoder();

        encoders[101] = new PFixAbstractMessageEncoder();

        decoders[122] = new PFixAbstractMessageDecoder();
        encoders[122] = new PFixAbstractMessageEncoder();

        // Decoder 490 gets the branding-rules decoder, while this statement's encoder goes to 123.
        // Decoder 123 is the RiskPlanMessageDecoder set earlier, and encoder 490 is assigned
        // below.
        decoders[490] = new BrandingRulesResponseDecoder();
        encoders[123] = new PFixAbstractMessageEncoder();

        decoders[470] = new PFixAbstractMessageDecoder();
        encoders[470] = new PFixAbstractMessageEncoder();

        decoders[471] = new PFixAbstractMessageDecoder();
        encoders[471] = new PFixAbstractMessageEncoder();

        decoders[478] = new PFixAbstractMessageDecoder();
        encoders[478] = new PFixAbstractMessageEncoder();

        encoders[477] = new PFixAbstractMessageEncoder();

        decoders[463] = new PFixAbstractMessageDecoder();
        encoders[463] = new PFixAbstractMessageEncoder();

        decoders[464] = new PFixAbstractMessageDecoder();
        encoders[464] = new PFixAbstractMessageEncoder();

        decoders[469] = new PFixAbstractMessageDecoder();
        encoders[469] = new PFixAbstractMessageEncoder();

        decoders[466] = new PFixAbstractMessageDecoder();
        encoders[466] = new PFixAbstractMessageEncoder();

        decoders[467] = new PFixAbstractMessageDecoder();
        encoders[467] = new PFixAbstractMessageEncoder();

        decoders[468] = new PFixAbstractMessageDecoder();
        encoders[468] = new PFixAbstractMessageEncoder();

        decoders[479] = new PFixAbstractMessageDecoder();
        encoders[479] = new PFixAbstractMessageEncoder();

        decoders[480] = new PFixAbstractMessageDecoder();
        encoders[480] = new PFixAbstractMessageEncoder();

        decoders[481] = new PFixAbstractMessageDecoder();
        encoders[481] = new PFixAbstractMessageEncoder();

        decoders[124] = new PFixAbstractMessageDecoder();
        encoders[124] = new PFixAbstractMessageEncoder();

        decoders[484] = new PFixAbstractMessageDecoder();
        encoders[484] = new PFixAbstractMessageEncoder();

        decoders[483] = new PFixAbstractMessageDecoder();
        encoders[483] = new PFixAbstractMessageEncoder();

        decoders[485] = new PFixAbstractMessageDecoder();
        encoders[485] = new PFixAbstractMessageEncoder();

        decoders[486] = new PFixAbstractMessageDecoder();
        encoders[486] = new PFixAbstractMessageEncoder();

        decoders[489] = new PFixAbstractMessageDecoder();
        encoders[489] = new PFixAbstractMessageEncoder();

        encoders[490] = new PFixAbstractMessageEncoder();

        encoders[490] = new PFixAbstractMessageEncoder();

        decoders[125] = new PFixAbstractMessageDecoder();
        encoders[125] = new PFixAbstractMessageEncoder();

        decoders[126] = new PFixAbstractMessageDecoder();
        encoders[126] = new PFixAbstractMessageEncoder();

        decoders[127] = new PFixAbstractMessageDecoder();
        encoders[127] = new PFixAbstractMessageEncoder();

        decoders[128] = new PFixAbstractMessageDecoder();
        encoders[128] = new PFixAbstractMessageEncoder();

        decoders[129] = new PFixAbstractMessageDecoder();
        encoders[129] = new PFixAbstractMessageEncoder();

        decoders[130] = new PFixAbstractMessageDecoder();
        encoders[130] = new PFixAbstractMessageEncoder();

        decoders[492] = new PFixAbstractMessageDecoder();
        encoders[492] = new PFixAbstractMessageEncoder();

        decoders[493] = new PFixAbstractMessageDecoder();
        encoders[493] = new PFixAbstractMessageEncoder();

        decoders[91] = new PFixAbstractMessageDecoder();
        encoders[91] = new PFixAbstractMessageEncoder();

        // The types whose dedicated decoders moved to their messages' codes take the generic pair.
        decoders[85] = new PFixAbstractMessageDecoder();
        // Together with 85 above, these fill decoder slots whose encoders were set earlier without
        // one. After this, codes 85, 92, 96, 414 and 441 each have a generic decoder next to their
        // generic encoder.
        decoders[92] = new PFixAbstractMessageDecoder();
        decoders[96] = new PFixAbstractMessageDecoder();
        decoders[414] = new PFixAbstractMessageDecoder();
        decoders[441] = new PFixAbstractMessageDecoder();

        // The client's requests (MessageFactory's codes) go out under their own codes, not nested.
        for (int code = MessageFactory.LOGON; code <= MessageFactory.REPORT_GROUP; code++) {
            // Runs last, so for every code from MessageFactory.LOGON through REPORT_GROUP
            // inclusive it replaces whatever encoder was set above. That includes the ping, XML or
            // overnight-margin encoders if their codes fall in that range, while decoders are left
            // alone. Both bounds must lie in 0..1023 or construction throws
            // ArrayIndexOutOfBoundsException, and if LOGON exceeds REPORT_GROUP the loop does
            // nothing.
            encoders[code] = new PFixAbstractMessageEncoder();
        }
    }

    /**
     * A plain array read. It returns null for a code with no registered decoder and throws
     * ArrayIndexOutOfBoundsException for a negative code or one of 1024 or more. Callers handling
     * arbitrary incoming types need to cover both cases.
     */
    public final AbstractMessageDecoder getDecoder(int messageType) {
        return decoders[messageType];
    }

    /**
     * The same lookup on the encoder table, with the same null and bounds behavior as getDecoder.
     */
    public final AbstractMessageEncoder getEncoder(int messageType) {
        return encoders[messageType];
    }

    /**
     * Holds the accessors for the shared registry. getInstance is static, while clearCoders is an
     * instance method reached through the Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The first call finds the field null, builds the table and stores it. Later calls skip
         * construction and return that stored object until clearCoders sets the field back to
         * null.
         */
        public static ClientMessageCoders getInstance() {
            if (coder == null) {
                coder = new ClientMessageCoders();
            }

            // Rereads the field into a local. If it is null at this point, a new registry that is
            // not stored in the field is returned instead, so the caller never receives null.
            ClientMessageCoders registry = coder;
            return registry != null ? registry : new ClientMessageCoders();
        }

        /**
         * Only drops the static reference. Registries already handed out keep working with their
         * existing coders, and the next getInstance builds a fresh table with new coder objects.
         */
        public final void clearCoders() {
            coder = null;
        }
    }
}
