package com.lorrerel.profinanceapi.pfix.messages;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

@Metadata(mv = {1, 1, 15}, d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u0006\n\u0002\b\t\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0015\u0018\0 42\u00020\u0001:\u00014B\u0005\u00a2\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\u000f\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u0010\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\u000f\u001a\u0004\b\u0011\u0010\f\"\u0004\b\u0012\u0010\u000eR\u001c\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001a\u0010\u0019\u001a\u00020\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001b\u0010\u001c\"\u0004\b\u001d\u0010\u001eR\u001c\u0010\u001f\u001a\u0004\u0018\u00010 X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\"\"\u0004\b#\u0010$R\u001c\u0010%\u001a\u0004\u0018\u00010\u0014X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010\u0016\"\u0004\b'\u0010\u0018R\u001a\u0010(\u001a\u00020\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010\u001c\"\u0004\b*\u0010\u001eR\u001a\u0010+\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b,\u0010\u0006\"\u0004\b-\u0010\bR\u001a\u0010.\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b/\u0010\u0006\"\u0004\b0\u0010\bR\u001c\u00101\u001a\u0004\u0018\u00010 X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b2\u0010\"\"\u0004\b3\u0010$\u00a8\u00065", d2 = {"Lcom/lorrerel/profinanceapi/pfix/messages/PFixAccountOperationMessage;", "Lcom/lorrerel/profinanceapi/pfix/messages/AbstractPFSFeedMessage;", "()V", "accountID", "", "getAccountID", "()I", "setAccountID", "(I)V", "amount", "", "getAmount", "()Ljava/lang/Double;", "setAmount", "(Ljava/lang/Double;)V", "Ljava/lang/Double;", "balance", "getBalance", "setBalance", "comment", "", "getComment", "()Ljava/lang/String;", "setComment", "(Ljava/lang/String;)V", "counterID", "", "getCounterID", "()J", "setCounterID", "(J)V", "createdAt", "Ljava/util/Date;", "getCreatedAt", "()Ljava/util/Date;", "setCreatedAt", "(Ljava/util/Date;)V", "currency", "getCurrency", "setCurrency", "id", "getId", "setId", "operationType", "getOperationType", "setOperationType", "productType", "getProductType", "setProductType", "settlementDate", "getSettlementDate", "setSettlementDate", "Companion", "ProfinanceApi_release"})
public final class PFixAccountOperationMessage extends AbstractPFSFeedMessage {
    public static final Companion companion = new Companion(null);
    private long counterID;
    private int accountID;
    private Date createdAt;
    private Double amount;
    private int productType;
    private String comment;
    private Double balance;
    private Date settlementDate;
    private String currency;
    private long id;
    private int operationType;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b4\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010 \u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\"\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010#\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010%\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010&\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010'\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010(\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010)\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010*\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010+\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010,\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010-\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010.\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010/\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00100\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00101\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00102\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00103\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00104\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00105\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00106\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00107\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u00068", d2 = {"Lcom/lorrerel/profinanceapi/pfix/messages/PFixAccountOperationMessage$Companion;", "", "()V", "ACCRUED", "", "ADD_LIQUIDITY_REBATE", "ADJUSTMENT", "BALANCE_CREDIT", "BALANCE_DEBIT", "BLOCKING", "BROKERAGE", "CLEARING_VM_TRANSFER", "CLOSE_OPTION_PREMIUM", "CREDIT", "CUSTODY", "DELAYED_CHARGING", "DELIVERED_FORWARD", "DELIVERY", "DEPOSIT", "DIVIDENDS", "DWT", "EXCHANGE", "FIXED_FEE", "FUND_TRANSFER", "INTEREST", "INTEREST_ON_AVAILABLE_FUNDS", "INTEREST_ON_AVAILABLE_FUNDS_AND_UNSETTLED_CASH", "INTEREST_ON_CASH", "INTEREST_ON_MARGIN_AVAILABLE", "INTEREST_ON_MARGIN_AVAILABLE_AND_UNSETTLED_CASH", "INVESTOR_PROTECTION_LEVY", "LEVEL1_CHARGING", "LEVEL2_CHARGING", "LEVEL3_CHARGING", "MAM_MANAGEMENT_FEE", "MAM_PERFORMANCE_FEE", "MANUFACTURED_DIVIDENDS", "MARKUP", "NEWS_CHARGING", "OPEN_OPTION_PREMIUM", "PF_ACC_OP_MIN_FEE_ADJ_EQUITY", "PREMIUM", "REMOVE_LIQUIDITY_REBATE", "SECURITIES_TRANSFER_TAX", "SETTLEMENT_FEE", "SPREAD", "STOCK", "SUBSCRIBE", "SWAP", "TRADING", "TRANSFER", "TRANSFER_FEE", "UNBLOCKING", "VALUE_ADDED_TAX", "WITHDRAW", "WITHDRAWAL_FEE", "ProfinanceApi_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PFixAccountOperationMessage() {
        setMessageType(88);
    }

    public final void setCounterID(long counterID) {
        this.counterID = counterID;
    }

    public final void setAmount(Double amount) {
        this.amount = amount;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public final long getCounterID() {
        return this.counterID;
    }

    public final void setAccountID(int accountID) {
        this.accountID = accountID;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setBalance(Double balance) {
        this.balance = balance;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setSettlementDate(Date settlementDate) {
        this.settlementDate = settlementDate;
    }

    public final int getAccountID() {
        return this.accountID;
    }

    public final void setProductType(int productType) {
        this.productType = productType;
    }

    public final int getProductType() {
        return this.productType;
    }

    public final void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final Double getAmount() {
        return this.amount;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final int getOperationType() {
        return this.operationType;
    }

    public final long getId() {
        return this.id;
    }

    public final Double getBalance() {
        return this.balance;
    }

    public final Date getSettlementDate() {
        return this.settlementDate;
    }

    /** The account box's name of the account id. */
    public final int getAccountId() {
        return this.accountID;
    }
}
