/*
 * PFixAbstractMessageEncoder and AbstractXmlMessageEncoder write a message's fields as bytes, and
 * PFixFieldSet parses them back. Typed decoders, or a connection's registered processor, turn the
 * parsed set into message classes. encode() writes no length prefix, so its output feeds
 * PFixFieldSet directly. The tests cover round trips of each value type and the field-ID limit.
 * They also cover decoders that fill in values or pick a class, and input the parser or encoder
 * must refuse.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorrerel.profinanceapi.cluster.ConnectionKey;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.messaging.ProcessorRegistry;
import com.lorrerel.profinanceapi.pfix.MessageProcessorFactory;
import com.lorrerel.profinanceapi.pfix.messages.IMessageProcessor;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.client.ClientMessageCoders;
import com.lorrerel.profinanceapi.pfix.messages.ExternalLinkRemoveMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;
import com.lorrerel.profinanceapi.pfix.messages.ReportMessage;
import com.lorrerel.profinanceapi.pfix.messages.Quote2Message;
import com.lorrerel.profinanceapi.pfix.messages.Quote3Message;
import com.lorrerel.profinanceapi.pfix.messages.XmlMessage;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Date;

/** Messages encoded by the protocol's encoder decode to the same fields, and damaged input fails. */
public class WireCodingTest {

    /**
     * maxFieldId caps which fields are written; Integer.MAX_VALUE writes them all.
     */
    private static byte[] encode(PFixAbstractMessage message, int maxFieldId) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new PFixAbstractMessageEncoder().encode(message, maxFieldId, new DataOutputStream(bytes));
        return bytes.toByteArray();
    }

    @Test
    public void messageRoundTripKeepsCodeValuesAndTheirTypes() throws IOException {
        // One field per value type: int, long, double, boolean, byte, a String with non-ASCII
        // letters, Date and int[].
        PFixAbstractMessage sent = new PFixAbstractMessage();
        sent.setCode(472);
        sent.setField(PFixField.FIELD_ACCOUNT_ID, 17);
        sent.setField(PFixField.FIELD_POSITION_ID, 9_000_000_000L);
        sent.setField(PFixField.FIELD_PRICE, 1.25);
        sent.setField(PFixField.FIELD_IS_CLOSED, true);
        sent.setField(PFixField.FIELD_SIDE, (byte) 2);
        sent.setField(PFixField.FIELD_COMMENT, "déjà vu");
        sent.setField(PFixField.FIELD_DATE, new Date(1_700_000_000_000L));
        sent.setField(PFixField.FIELD_ROUTE_IDS, new int[]{3, 5});

        PFixFieldSet received = new PFixFieldSet(encode(sent, Integer.MAX_VALUE));

        // The code comes back as a Short under MESSAGE_TYPE, so it is compared with Short.valueOf
        // and not with the int 472.
        assertEquals(Short.valueOf((short) 472), received.getRequired(PFixField.MESSAGE_TYPE));
        // The test never sets a request ID, yet the decoded one must match the ID the message
        // already held.
        assertEquals(sent.getRequestId(), ((Number) received.getFieldValue(PFixField.FIELD_REQUEST_ID)).intValue());
        // assertEquals on Object also compares boxed types, so 17 must come back as an Integer,
        // not a Long, and 2 as a Byte.
        assertEquals(17, received.getFieldValue(PFixField.FIELD_ACCOUNT_ID));
        assertEquals(9_000_000_000L, received.getFieldValue(PFixField.FIELD_POSITION_ID));
        assertEquals(1.25, received.getFieldValue(PFixField.FIELD_PRICE));
        assertEquals(true, received.getFieldValue(PFixField.FIELD_IS_CLOSED));
        assertEquals((byte) 2, received.getFieldValue(PFixField.FIELD_SIDE));
        assertEquals("déjà vu", received.getFieldValue(PFixField.FIELD_COMMENT));
        assertEquals(new Date(1_700_000_000_000L), received.getFieldValue(PFixField.FIELD_DATE));
        // Arrays do not override equals, so the int[] field needs assertArrayEquals.
        assertArrayEquals(new int[]{3, 5}, (int[]) received.getFieldValue(PFixField.FIELD_ROUTE_IDS));
    }

    @Test
    public void fieldsAboveTheLimitAreNotWritten() throws IOException {
        PFixAbstractMessage sent = new PFixAbstractMessage();
        sent.setCode(43);
        sent.setField(PFixField.FIELD_TEXT, "bye");

        // The limit is the request-ID field's own ID. FIELD_TEXT must then be left out, while the
        // message type is still written.
        PFixFieldSet received = new PFixFieldSet(encode(sent, PFixField.FIELD_REQUEST_ID.getFieldId()));

        assertEquals(Short.valueOf((short) 43), received.getRequired(PFixField.MESSAGE_TYPE));
        assertFalse(received.hasField(PFixField.FIELD_TEXT));
    }

    @Test
    public void encodedQuoteDecodesToTheSameQuote() throws IOException {
        Quote2Message sent = new Quote2Message();
        sent.setTradableInstrumentId(42L);
        sent.setRouteId(7);
        sent.setPrice(101.5);
        sent.setSize(3.0);
        sent.setSide((byte) 1);
        sent.setQuoteId("q-1");

        // The encoded fields carry a code of their own; the decoder must still yield a
        // Quote2Message with code 102.
        Quote2Message received = (Quote2Message) new Quote2MessageDecoder().decode(new PFixFieldSet(encode(sent, Integer.MAX_VALUE)));

        assertEquals(102, received.getCode());
        assertEquals(101.5, received.getPrice(), 0.0);
        assertEquals(3.0, received.getSize(), 0.0);
        // The value given to setSide comes back through getDirection.
        assertEquals(1, received.getDirection());
        assertEquals("q-1", received.getQuoteId());
        // The sender never set IS_CLOSED, but with a price present the decoder fills it in as
        // false.
        assertEquals(Boolean.FALSE, received.getFieldValue(PFixField.FIELD_IS_CLOSED));
    }

    @Test
    public void type473DecodesAsTheReportOrAsALinksRemoval() throws IOException {
        ReportMessage report = new ReportMessage();
        report.setField(PFixField.FIELD_REPORT_CONTENT, "17\n");
        ExternalLinkRemoveMessage removal = new ExternalLinkRemoveMessage();
        removal.setField(PFixField.FIELD_ID, 5L);
        // A single decoder is registered for 473. It must return a ReportMessage or an
        // ExternalLinkRemoveMessage depending on what was encoded, otherwise the casts below
        // throw.
        AbstractMessageDecoder decoder = ClientMessageCoders.Companion.getInstance().getDecoder(473);

        Message decodedReport = decoder.decode(new PFixFieldSet(encode(report, Integer.MAX_VALUE)));
        Message decodedRemoval = decoder.decode(new PFixFieldSet(encode(removal, Integer.MAX_VALUE)));

        assertEquals("17\n", ((ReportMessage) decodedReport).getReportContent());
        assertEquals(5L, ((ExternalLinkRemoveMessage) decodedRemoval).getId());
    }

    @Test
    public void quoteWithoutPriceVolumeAndSizeDecodesClosed() throws IOException {
        Quote2Message sent = new Quote2Message();
        sent.setTradableInstrumentId(42L);
        sent.setRouteId(7);
        sent.setSide((byte) 2);
        // Set to false explicitly, yet the decoded quote must read as closed because it has no
        // price, volume or size.
        sent.setIsClosed(false);

        Quote2Message received = (Quote2Message) new Quote2MessageDecoder().decode(new PFixFieldSet(encode(sent, Integer.MAX_VALUE)));

        assertEquals(Boolean.TRUE, received.getFieldValue(PFixField.FIELD_IS_CLOSED));
        // No quote ID was sent, and the decoder must not make one up.
        assertNull(received.getQuoteId());
    }

    @Test
    public void xmlMessageKeepsItsTypeAndDocument() throws IOException {
        // The XML type 5 is kept apart from the wire code. After decoding, getCode gives 3 and
        // getType still gives 5.
        XmlMessage sent = XmlMessage.Companion.create((short) 5);
        sent.setData("<rules/>");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new AbstractXmlMessageEncoder().encode(sent, Integer.MAX_VALUE, new DataOutputStream(bytes));

        XmlMessage received = (XmlMessage) new AbstractXmlMessageDecoder().decode(new PFixFieldSet(bytes.toByteArray()));

        assertEquals(3, received.getCode());
        assertEquals(5, received.getType());
        assertEquals("<rules/>", received.getData());
    }

    @Test
    public void damagedInputIsRejected() {
        // Each array must make PFixFieldSet throw an IOException. A constructor that returns
        // normally reaches fail() with the bytes printed.
        short unknownId = 32000;
        byte[][] damaged = {
                {(byte) (unknownId >> 8), (byte) unknownId, 3, 0, 0, 0, 1},
                {0, (byte) PFixField.FIELD_ACCOUNT_ID.getFieldId(), 99, 0},
                {0, (byte) PFixField.FIELD_ACCOUNT_ID.getFieldId(), 3, 0, 0},
                {0, (byte) PFixField.FIELD_COMMENT.getFieldId(), 8, -1, -1, -1, -1},
        };
        for (byte[] bytes : damaged) {
            try {
                new PFixFieldSet(bytes);
                fail("accepted " + java.util.Arrays.toString(bytes));
            } catch (IOException expected) {
                // damaged[2] is matched by reference. The condition holds for every other array,
                // and for the third only when the parser threw an EOFException.
                assertTrue(bytes != damaged[2] || expected instanceof EOFException);
            }
        }
    }

    @Test
    public void valueOfAnUnsupportedClassCannotBeSent() {
        PFixAbstractMessage sent = new PFixAbstractMessage();
        // A plain Object has no wire form, so encoding must throw an IOException whose message
        // names java.lang.Object.
        sent.setField(PFixField.FIELD_DESCRIPTION, new Object());
        try {
            encode(sent, Integer.MAX_VALUE);
            fail("encoded an Object");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("java.lang.Object"));
        }
    }

    @Test
    public void commissionPlanKeepsTransferAndWithdrawalFeesApart() throws IOException {
        // Transfer and withdrawal fields get distinct values, so a decoder that swapped any pair
        // would fail an assert.
        PFixAbstractMessage sent = new PFixAbstractMessage();
        sent.setField(PFixField.FIELD_COMMISION_PLAN_ID, 3);
        sent.setField(PFixField.FIELD_COMMISSION_FOR_TRANSFER_VALUE, 0.5);
        sent.setField(PFixField.FIELD_WITHDRAWAL_COMMISSION_PERCENTAGE, 0.25);
        sent.setField(PFixField.FIELD_COMMISSION_TYPE_FOR_TRANSFER, (byte) 1);
        sent.setField(PFixField.FIELD_COMMISSION_TYPE_FOR_WITHDRAWAL, (byte) 2);
        sent.setField(PFixField.FIELD_TRANSFER_COMMISSION_FIXED_FEE, 4.0);
        sent.setField(PFixField.FIELD_WITHDRAWAL_COMMISSION_FIXED_FEE, 6.0);
        sent.setField(PFixField.FIELD_TRANSFER_COMMISSION_MIN_FEE, 1.0);
        sent.setField(PFixField.FIELD_WITHDRAWAL_COMMISSION_MIN_FEE, 2.0);
        sent.setField(PFixField.FIELD_TRANSFER_COMMISSION_MAX_FEE, 9.0);
        sent.setField(PFixField.FIELD_WITHDRAWAL_COMMISSION_MAX_FEE, 12.0);
        sent.setField(PFixField.FIELD_WITHDRAWAL_COMMISSION_CURRENCY_ID, 840);

        com.lorrerel.profinanceapi.pfix.messages.CommissionPlanMessage received = (com.lorrerel.profinanceapi.pfix.messages.CommissionPlanMessage)
                new CommissionPlanMessageDecoder().decode(new PFixFieldSet(encode(sent, Integer.MAX_VALUE)));

        assertEquals(0.5, received.getCommissionForTransfer(), 0);
        assertEquals(1, received.getComissionTypeForTransfer());
        assertEquals(4.0, received.getTransferCommissionFixedFee(), 0);
        assertEquals(1.0, received.getTransferCommissionMinFee(), 0);
        assertEquals(9.0, received.getTransferCommissionMaxFee(), 0);
        assertEquals(840, received.getWithdrawalCommissionCurrencyId());
        // No counter account was sent, so the decoder must give 0.
        assertEquals(0, received.getCounterAccountIDForTransfer());
    }

    @Test
    public void tradeKeepsTheStatusOpenInterestAndSourceTheQuoteTakes() throws IOException {
        PFixAbstractMessage sent = new PFixAbstractMessage();
        sent.setCode(103);
        sent.setField(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, 42L);
        sent.setField(PFixField.FIELD_ROUTE_ID, 7);
        sent.setField(PFixField.FIELD_PRICE, 101.5);
        sent.setField(PFixField.FIELD_SIZE, 3.0);
        sent.setField(PFixField.FIELD_TRADING_STATUS, (short) 2);
        sent.setField(PFixField.FIELD_OPEN_INTEREST, 1200L);
        sent.setField(PFixField.FIELD_SOURCE_ID, (short) 4);

        Quote3Message received = (Quote3Message) new Quote3MessageDecoder().decode(new PFixFieldSet(encode(sent, Integer.MAX_VALUE)));

        // The getters return boxed values, so each is compared with the matching valueOf. A Short
        // sent must come back as a Short and a Long as a Long.
        assertEquals(Double.valueOf(101.5), received.getPrice());
        assertEquals(Double.valueOf(3.0), received.getSize());
        assertEquals(Short.valueOf((short) 2), received.getTradingStatus());
        assertEquals(Long.valueOf(1200L), received.getOpenInterest());
        assertEquals(Short.valueOf((short) 4), received.getSourceId());
    }

    @Test
    public void aConnectionsProcessorRegistryDecodesTheFeedsNestedMessages() throws IOException {
        Quote2Message sent = new Quote2Message();
        sent.setTradableInstrumentId(42L);
        sent.setRouteId(7);
        sent.setPrice(101.5);
        sent.setSide((byte) 1);
        // Registries are looked up by connection host and port. The TYPE_FIELDS processor takes
        // unframed field bytes, the same form encode() produces.
        IMessageProcessor processor = ProcessorRegistry.getInstance(new ConnectionKey("localhost", 9701)).getProcessor(MessageProcessorFactory.TYPE_FIELDS);

        Quote2Message received = (Quote2Message) processor.processMessage(encode(sent, Integer.MAX_VALUE));

        assertEquals(101.5, received.getPrice(), 0.0);
        assertEquals(102, received.getCode());
    }
}
