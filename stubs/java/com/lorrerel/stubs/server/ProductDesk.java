// Stand-in for the trading server: the broker's products of the data file and each
// account's requests about them. A product's documents (127) go out when the client asks for them;
// a subscribe request (126) is approved when the product isn't active for the account and comes with
// each of its documents accepted (every checkbox checked), an unsubscribe when it is active, and a
// cancel finds no request still in process (each is decided at once); any other is rejected with the
// reason. Each is answered by its state (129: the product, the action, the state, its time) and kept
// for the history request (128), which is answered by the states of the period's requests, the last
// one marked. The accounts the data file names under a product's "subscribed" hold it from the start.
// An unknown product or request type gets the business reject (43) the client's error names give.
package com.lorrerel.stubs.server;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.DocumentGroup;
import com.lorrerel.profinanceapi.messaging.MessageFactory;
import com.lorrerel.profinanceapi.models.enums.EProductRequestStatus;
import com.lorrerel.profinanceapi.models.enums.EProductRequestType;
import com.lorrerel.profinanceapi.models.enums.ErrorCode;
import com.lorrerel.profinanceapi.models.enums.ProductRequestStatus;
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixProductDocument;
import com.lorrerel.profinanceapi.pfix.messages.PFixProductSubscriptionManagementResponse;
import com.lorrerel.profinanceapi.pfix.messages.ProductSubscriptionMessage;
import com.lorrerel.profinanceapi.pfix.messages.TimeRangeMessage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.jsoup.Jsoup;

final class ProductDesk {
    /** A request of an account about a product, as decided. */
    private static final class Request {
        final int productId;
        final EProductRequestStatus action;
        final ProductRequestStatus status;
        final long time = System.currentTimeMillis();
        final String comment;

        Request(int productId, EProductRequestStatus action, ProductRequestStatus status, String comment) {
            this.productId = productId;
            this.action = action;
            this.status = status;
            this.comment = comment;
        }
    }

    private final StubData data;
    /** The requests by account id, the oldest first. */
    private final Map<Integer, List<Request>> requests = new LinkedHashMap<>();

    ProductDesk(StubData data) {
        this.data = data;
        for (StubData.ProductData p : data.products) {
            for (String login : p.subscribed) {
                StubData.AccountData a = data.account(login);
                if (a != null) requestsOf(a.id).add(new Request(p.id, EProductRequestStatus.SUBSCRIBE, ProductRequestStatus.APPROVED, ""));
            }
        }
    }

    private static final int REQUEST = new ProductSubscriptionMessage().getCode(), HISTORY = new TimeRangeMessage().getCode(),
            DOCUMENTS = new PFixProductDocument().getCode();

    /** The client's requests about products: a subscription request, the history, a callback request for a product's documents. */
    static boolean handles(int code) {
        return code == REQUEST || code == HISTORY || code == MessageFactory.CALLBACK;
    }

    /** The answers to one of those requests of the account. */
    List<PFixAbstractMessage> answer(int account, int code, FieldSet f, int requestId) {
        if (code == HISTORY) return history(account, f, requestId);
        boolean documents = code == MessageFactory.CALLBACK && ((Number) f.getFieldValue(PFixField.FIELD_CALLBACK_TYPE)).intValue() == DOCUMENTS;
        PFixAbstractMessage m = documents ? documents(((Number) f.getFieldValue(PFixField.FIELD_ID)).intValue(), requestId)
                : code == REQUEST ? request(account, f, requestId) : null;
        if (m == null) {
            m = new BusinessRejectMessage();
            m.setRequestId(requestId);
            m.setField(PFixField.FIELD_ERROR_CODE, (short) (code == MessageFactory.CALLBACK && !documents ? ErrorCode.UNKNOWN_ERROR : ErrorCode.PRODUCT_NOT_FOUND).getErrorCode());
            m.setField(PFixField.FIELD_TEXT, "No such product or request");
        }
        List<PFixAbstractMessage> out = new ArrayList<>();
        out.add(m);
        return out;
    }

    private List<Request> requestsOf(int account) {
        return requests.computeIfAbsent(account, k -> new ArrayList<>());
    }

    private StubData.ProductData product(int id) {
        for (StubData.ProductData p : data.products) if (p.id == id) return p;
        return null;
    }

    /** Active: the account's last approved request about the product subscribed to it. */
    private boolean active(int account, int productId) {
        boolean active = false;
        for (Request r : requestsOf(account)) {
            if (r.productId == productId && r.status == ProductRequestStatus.APPROVED) active = r.action == EProductRequestStatus.SUBSCRIBE;
        }
        return active;
    }

    /** The states of the products the account asked about (its last request each), sent after sign-in. */
    synchronized List<PFixAbstractMessage> states(int account) {
        Map<Integer, Request> last = new LinkedHashMap<>();
        for (Request r : requestsOf(account)) last.put(r.productId, r);
        List<PFixAbstractMessage> out = new ArrayList<>();
        for (Request r : last.values()) out.add(state(r, 0));
        return out;
    }

    /** The product's documents (127), or null for an unknown product. */
    PFixAbstractMessage documents(int productId, int requestId) {
        StubData.ProductData p = product(productId);
        if (p == null) return null;
        PFixProductDocument m = new PFixProductDocument();
        m.setRequestId(requestId);
        for (StubData.DocumentData d : p.documents) {
            DocumentGroup g = new DocumentGroup();
            g.setDocumentId(d.id);
            g.setName(d.name);
            g.setDocumentContent(d.content);
            m.addChild(g);
        }
        return m;
    }

    /** Decides a subscription request (126: the product, its type, the documents accepted); null for an unknown product or type. */
    synchronized PFixAbstractMessage request(int account, FieldSet f, int requestId) {
        StubData.ProductData p = product(((Number) f.getFieldValue(PFixField.FIELD_SUBSCRIPTION_ID)).intValue());
        EProductRequestType type = EProductRequestType.Companion.fromKey(((Number) f.getFieldValue(PFixField.FIELD_SUBSCRIPTION_ACTION)).intValue());
        if (p == null || type == null) return null;
        String refusal;
        if (type == EProductRequestType.CANCEL) refusal = "No request of the product is in process";
        else if (type == EProductRequestType.UNSUBSCRIBE) refusal = active(account, p.id) ? null : "The product is not active";
        else if (active(account, p.id)) refusal = "The product is active already";
        else refusal = accepted(p, f.getGroup(new DocumentGroup().getTag())) ? null : "Each document must be accepted";
        Request r = new Request(p.id, EProductRequestStatus.valueOf(type.name()), refusal == null ? ProductRequestStatus.APPROVED : ProductRequestStatus.REJECTED,
                refusal == null ? "" : refusal);
        requestsOf(account).add(r);
        return state(r, requestId);
    }

    /** Each of the product's documents came back with every checkbox of its form checked. */
    private static boolean accepted(StubData.ProductData p, List<FieldSet> sent) {
        for (StubData.DocumentData d : p.documents) {
            boolean found = false;
            for (FieldSet g : sent == null ? new ArrayList<FieldSet>() : sent) {
                Object content = g.getFieldValue(PFixField.FIELD_DOCUMENT_CONTENT);
                found |= ((Number) g.getFieldValue(PFixField.FIELD_DOCUMENT_ID)).intValue() == d.id && content != null
                        && Jsoup.parse((String) content).select("input[type=checkbox]:not([checked])").isEmpty();
            }
            if (!found) return false;
        }
        return true;
    }

    /** The states of the account's requests between START and END (128), the last one marked; an empty period gives one mark alone. */
    synchronized List<PFixAbstractMessage> history(int account, FieldSet f, int requestId) {
        long start = ((Number) f.getFieldValue(PFixField.FIELD_START)).longValue(), end = ((Number) f.getFieldValue(PFixField.FIELD_END)).longValue();
        List<PFixAbstractMessage> out = new ArrayList<>();
        for (Request r : requestsOf(account)) if (r.time >= start && r.time <= end) out.add(state(r, requestId));
        if (out.isEmpty()) {
            out.add(new PFixProductSubscriptionManagementResponse());
            out.get(0).setRequestId(requestId);
        }
        out.get(out.size() - 1).setField(PFixField.FIELD_LAST, Boolean.TRUE);
        return out;
    }

    private static PFixAbstractMessage state(Request r, int requestId) {
        PFixProductSubscriptionManagementResponse m = new PFixProductSubscriptionManagementResponse();
        if (requestId != 0) m.setRequestId(requestId);
        m.setField(PFixField.FIELD_PRODUCT_ID, r.productId);
        m.setField(PFixField.FIELD_SUBSCRIPTION_ACTION, r.action.getKey());
        m.setField(PFixField.FIELD_REQUEST_STATUS, r.status.getKey());
        m.setField(PFixField.FIELD_REQUEST_TIME, r.time);
        m.setField(PFixField.FIELD_COMMENT, r.comment);
        return m;
    }
}
