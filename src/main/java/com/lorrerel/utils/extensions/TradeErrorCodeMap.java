/*
 * Builds a lookup table from each ErrorCode constant's ordinal to a fixed case number from 1 to
 * 221. Code that branches on an error code can then switch on a plain int, and the numbers stay
 * tied to constant names even if the enum's constants are reordered. The single public static
 * array is sized from ErrorCode.values() and filled once by the static initializer when the class
 * is first initialized. An entry is read by indexing the array with code.ordinal(). There are no
 * methods; the shared array is the whole interface, and the JVM's class-initialization rules
 * ensure it is filled before any read.
 */
package com.lorrerel.utils.extensions;

import com.lorrerel.profinanceapi.models.enums.ErrorCode;
import kotlin.Metadata;

/**
 * Maps each {@link ErrorCode} ordinal to the case index used when switching over error codes.
 */
@Metadata(mv = {1, 1, 15})
public final class TradeErrorCodeMap {
    // Holds one int per ErrorCode constant, positioned by ordinal. Because the length comes from
    // values().length, every ErrorCode's ordinal is a valid index. Any slot not assigned in the
    // static block keeps Java's default 0, which matches none of the numbers 1 to 221, so a switch
    // over this array sends such a code to its default branch. Example: if UNKNOWN_ERROR has
    // ordinal k, then this array at index k holds 1 after initialization.
    public static final int[] $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode = new int[ErrorCode.values().length];

    static {
        // Runs once, when the class is first initialized. The JVM makes these writes visible to
        // every thread that later reads the array, so lookups need no extra locking. Each
        // assignment asks for the constant's ordinal at run time rather than using a fixed
        // position. If ErrorCode were reordered so that UNKNOWN_ERROR moved from ordinal 0 to
        // ordinal 3, slot 3 would receive 1, and the case numbers would still line up by name.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.UNKNOWN_ERROR.ordinal()] = 1;
        // Case numbers follow the order of this list, not the ordinals: the nth assignment stores
        // n, which gives SECURITY_ERROR 2 wherever it sits in ErrorCode.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.SECURITY_ERROR.ordinal()] = 2;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_CANCEL_ORDER.ordinal()] = 3;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORDER_ON_PROCESSING.ordinal()] = 4;
        // Each statement names an ErrorCode constant directly, so renaming or deleting that
        // constant in the enum breaks this class at that statement. The names here must match the
        // enum character for character, as USSER_CANT_SEND_INITBYBROKER_REQUEST does.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.USSER_CANT_SEND_INITBYBROKER_REQUEST.ordinal()] = 5;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_SEND_NOTIFFICATION_TO_BROKER.ordinal()] = 6;
        // If one constant were assigned twice in this block, the later number would overwrite the
        // earlier one, and the earlier case number could never be produced. Keeping one statement
        // per constant preserves a one-to-one mapping.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.SESSION_NOT_EXIST.ordinal()] = 7;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.XML_REQUEST_NOT_SUPPORTED.ordinal()] = 8;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_FIND_USER_BY_SENDERID.ordinal()] = 9;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.WRONG_INSTRUMENT_FOR_ORDER.ordinal()] = 10;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_FOUND_ORDER_FOR_CLOSED_DIALOG.ordinal()] = 11;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORDER_IN_WRONG_STATE.ordinal()] = 12;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CHANEL_CLOSED.ordinal()] = 13;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_READ_FROM_FILE.ordinal()] = 14;
        // SECURITY_CHECK_FAILED gets 15, while SECURITY_ERROR got 2. They are distinct constants
        // with distinct slots, so a switch that handles only case 2 does not catch this one.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.SECURITY_CHECK_FAILED.ordinal()] = 15;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_MODIFY_ORDER.ordinal()] = 16;
        // CANT_MODIFY_ORDER_WRONG_STATE receives 17, one past CANT_MODIFY_ORDER at 16, and
        // ORDER_IN_WRONG_STATE has 12. Each is a separate label that has to be handled on its own.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_MODIFY_ORDER_WRONG_STATE.ordinal()] = 17;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.PARRAMETER_CANT_BE_MODIFIED.ordinal()] = 18;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_SAVE_ORDER_TO_DATABASE.ordinal()] = 19;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.NOT_VALID_PRICE.ordinal()] = 20;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.NOT_VALID_ORDER_ID.ordinal()] = 21;
        // The CHPWD_ entries are not contiguous. CHPWD_ERROR_OLD_PWD_NOT_VALID is 22 and
        // CHPWD_ERROR_NEW_PWD_NUST_DE_DIFFERENT_FROM_OLD_ONE is 24, with LOGIN_PASSWORD_NOT_VALID
        // at 23 between them. The rest of that prefix runs from 116 to 119 and from 124 to 127
        // further down. A numeric range check on case numbers therefore cannot stand in for
        // handling the prefix as a group.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CHPWD_ERROR_OLD_PWD_NOT_VALID.ordinal()] = 22;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.LOGIN_PASSWORD_NOT_VALID.ordinal()] = 23;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CHPWD_ERROR_NEW_PWD_NUST_DE_DIFFERENT_FROM_OLD_ONE.ordinal()] = 24;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_SAVE_USER_IN_BD.ordinal()] = 25;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.SOME_ERROR_WHILE_SAVE_USER.ordinal()] = 26;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_SMS_GENERATION.ordinal()] = 27;
        // REQUEST_NOT_SUPPORTED takes 28. It is separate from XML_REQUEST_NOT_SUPPORTED at 8 and
        // from REQUEST_IS_NOT_ALLOWED at 153.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.REQUEST_NOT_SUPPORTED.ordinal()] = 28;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TO_LATE_FOR_CANCEL.ordinal()] = 29;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.INVALID_PRICE_FOR_ORDER.ordinal()] = 30;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.WRONG_ACCOUNT_ID.ordinal()] = 31;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.NO_SUBSCRIPTION_GROUP_IN_MESSAGE.ordinal()] = 32;
        // The five constants ending in _IS_FORBIDEN_BY_TRADESESSION hold the consecutive numbers
        // 33 through 37. A switch can give them one shared body by stacking those five case
        // labels.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORDER_CANCEL_IS_FORBIDEN_BY_TRADESESSION.ordinal()] = 33;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORDER_MODIFICATION_IS_FORBIDEN_BY_TRADESESSION.ordinal()] = 34;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORDER_TYPE_IS_FORBIDEN_BY_TRADESESSION.ordinal()] = 35;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORDER_TIF_IS_FORBIDEN_BY_TRADESESSION.ordinal()] = 36;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.OPEN_ORDER_IS_FORBIDEN_BY_TRADESESSION.ordinal()] = 37;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.OVERINGHT_TRADING_IS_FORBIDEN_FOR_ACCOUNT.ordinal()] = 38;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.OUT_OF_SESSION_TRADING_IS_FORBIDEN.ordinal()] = 39;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.MAM_USERS_NOT_ON_SAME_NODE.ordinal()] = 40;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.NOT_ALLOWED.ordinal()] = 41;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.WRONG_GROUP_ID.ordinal()] = 42;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.WRING_MESSAGE_FORMAT.ordinal()] = 43;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.REPORT_NOT_FOUND.ordinal()] = 44;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.REPORT_NOT_ALLOWED.ordinal()] = 45;
        // The ORD_CANT_CREATED_ entries start here at 46 and run unbroken to 56. Others with the
        // same prefix appear later, such as 61 to 63, 70 to 72 and 195 to 205, so the prefix does
        // not correspond to one numeric block.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_INST_NOT_FOUND.ordinal()] = 46;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_ROUTE_NOT_ACTIVE.ordinal()] = 47;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_AMOUNT_FORBIDEN.ordinal()] = 48;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_OCO_ORD_NOT_ALLOW.ordinal()] = 49;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_ORD_IS_EXECUTED.ordinal()] = 50;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_EXP_DAY_IS_NOT_WORKING.ordinal()] = 51;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_WRONG_EXP_DATE.ordinal()] = 52;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_CONTRACT_NOT_TRADEBLE.ordinal()] = 53;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_INSTR_IS_FORBIDEN.ordinal()] = 54;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_INSTR_TYPE_NOT_FOUND.ordinal()] = 55;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_ORD_TYPE_UNKNOWN.ordinal()] = 56;
        // SL_ORDER_EXIST and TP_ORDER_EXIST take 57 and 58, and the SL_TP_ORD_CANT_CREATED_ pair
        // follows at 59 and 60. A third SL_TP_ constant, the one ending ORD_IS_CLOSE, is separated
        // from them at 69.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.SL_ORDER_EXIST.ordinal()] = 57;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TP_ORDER_EXIST.ordinal()] = 58;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.SL_TP_ORD_CANT_CREATED_ORD_NOT_COMPLET_FILLED.ordinal()] = 59;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.SL_TP_ORD_CANT_CREATED_ORD_NOT_FOUND.ordinal()] = 60;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_DELIV_METHOD_UNSUPP_FOR_MA_ACC.ordinal()] = 61;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_DELIV_METHOD_UNSUPP_FOR_CCY_ACC.ordinal()] = 62;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_TIF_AND_ORD_TYPE_FORBID_FOR_ROUTE.ordinal()] = 63;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_FORBID_BY_PRICE_LIMIT_FILTER.ordinal()] = 64;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_REJECT_IVALID_PRICE.ordinal()] = 65;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.NO_PRICE_AVAILABLE.ordinal()] = 66;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.NO_CROS_PRICE_AVAILABLE.ordinal()] = 67;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_NOT_ALOWED.ordinal()] = 68;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.SL_TP_ORD_CANT_CREATED_ORD_IS_CLOSE.ordinal()] = 69;
        // ORD_CANT_CREATED_SHORT_POSITION_FORBIDEN is 70. The longer name ending NEEDREMOVE_SLTP
        // is a different constant that gets 121 further down, so matching on 70 alone does not
        // catch it.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_SHORT_POSITION_FORBIDEN.ordinal()] = 70;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_ROUTE_ID_NOT_RIGHT.ordinal()] = 71;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_ROUTE_IS_FORBIDEN.ordinal()] = 72;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_TRADE_THIS_ACC.ordinal()] = 73;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.WRONG_PRICE_STOP_LIMIT.ordinal()] = 74;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_MESS_MUST_CONTAIN_ONE_ORD.ordinal()] = 75;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.POSSITION_ALREDY_CLOSE.ordinal()] = 76;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.WRONG_SESSION.ordinal()] = 77;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ONLY_TRADE_SESSION_CAN_BE_CREATE_FOR_WEB.ordinal()] = 78;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.WRONG_USER_BY_ORD_PIN.ordinal()] = 79;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.PASSWORD_EXCEPTION.ordinal()] = 80;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_ADD_ORD_TO_GROUP.ordinal()] = 81;
        // ERROR_CANT_CREATE_ORDER gets 82. Entries named ERROR_ are scattered rather than grouped,
        // appearing at 27, 82, 94, 95, 97 to 104 and 108 to 115, among others.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_CANT_CREATE_ORDER.ordinal()] = 82;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_CLOSE_POSSITION_ID_NOT_SPECIFIED.ordinal()] = 83;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_CLOSE_SEVERAL_POSSITION_WITH_DIFRN_INSTRUM_ID.ordinal()] = 84;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_CLOSE_SEVERAL_POSSITION_WITH_DIFRN_ACC.ordinal()] = 85;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.MUTUAL_CLOSE_MUST_HAVE_EQUALS_TYPE.ordinal()] = 86;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.MUTUAL_CLOSE_MUST_HAVE_EQUALS_ROUTE.ordinal()] = 87;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_PROCESS_REQUEST_UNKNOWN_INSTRUMENT.ordinal()] = 88;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_CREATE_DELLAY_ORD_NO_TIF.ordinal()] = 89;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.WRONG_SIGNATURE.ordinal()] = 90;
        // CANT_CANCEL_ORDER_WRONG_ORD_ID is 91. It stays separate from CANT_CANCEL_ORDER at 3,
        // TO_LATE_FOR_CANCEL at 29 and ERROR_CANCEL_ORDER_EXECUTED at 113.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_CANCEL_ORDER_WRONG_ORD_ID.ordinal()] = 91;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ACCSESS_DENIED.ordinal()] = 92;
        // CANT_CONFIRM_EXEC_ORD takes 93, and its _NOQUOTE variant takes 120 further down.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_CONFIRM_EXEC_ORD.ordinal()] = 93;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_UPLOAD_FILE.ordinal()] = 94;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_DELETE_FILE.ordinal()] = 95;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.OPERATION_NOT_SUPPORT.ordinal()] = 96;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_DURING_PROCESS_HISTORY.ordinal()] = 97;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_MARGIN_PROCESSOR.ordinal()] = 98;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_REFUSE_ORDER.ordinal()] = 99;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_REPLACE_ORDER.ordinal()] = 100;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_ROLBACK_ORDER.ordinal()] = 101;
        // ERROR_SOAP_PROCESSOR holds 102, while ERROR_SOAP_PROCESSOR_NOT_STARTED is 149. A shared
        // start of two names has no effect on the table.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_SOAP_PROCESSOR.ordinal()] = 102;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_ACC_OPERATION_CONFIRM.ordinal()] = 103;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_ACC_OPERATION_PROCESSOR.ordinal()] = 104;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_ROUTE_NO_SUCH_INSTRUMENT.ordinal()] = 105;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_CLOSE_ORD_NOT_ALLOW.ordinal()] = 106;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.INSTRUMENT_NOT_FOUND.ordinal()] = 107;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_CHECKING_QUOTE.ordinal()] = 108;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_NOT_ENOUGHT_MARGIN.ordinal()] = 109;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_GTD_WITHOUT_EXPDATE.ordinal()] = 110;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_USER_BLOCKED.ordinal()] = 111;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_WRONG_NODE_FOR_ORDER.ordinal()] = 112;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_CANCEL_ORDER_EXECUTED.ordinal()] = 113;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_CANT_MODIFY_PARTMAM.ordinal()] = 114;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_CANT_MODIFY_NOTDELAY.ordinal()] = 115;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CHPWD_ERROR_UNKNOWN.ordinal()] = 116;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CHPWD_ERROR_NEW_PWD_NOT_VALID.ordinal()] = 117;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CHPWD_ERROR_NEW_PWD_SIMILAR_TO_LOGIN.ordinal()] = 118;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CHPWD_ERROR_NEW_PWD_NOT_DEFINED.ordinal()] = 119;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_CONFIRM_EXEC_ORD_NOQUOTE.ordinal()] = 120;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_SHORT_POSITION_FORBIDEN_NEEDREMOVE_SLTP.ordinal()] = 121;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_MODIFY_LESS_THENFILLED.ordinal()] = 122;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_MODIFY_MAM_SUBORDER.ordinal()] = 123;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CHPWD_ERROR_NEW_PWD_NOT_STRONG_LEVEL_UNKNOWN.ordinal()] = 124;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CHPWD_ERROR_NEW_PWD_NOT_STRONG_LEVEL_LOW.ordinal()] = 125;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CHPWD_ERROR_NEW_PWD_NOT_STRONG_LEVEL_BASE.ordinal()] = 126;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CHPWD_ERROR_NEW_PWD_NOT_STRONG_LEVEL_HIGH.ordinal()] = 127;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_WRONG_BOUND_TO_FOR_ORDER.ordinal()] = 128;
        // ORD_CANT_CREATED_AMOUNT_LESS_LOTSTEP is 129. Other amount-related names each have their
        // own number: ORD_CANT_CREATED_AMOUNT_FORBIDEN is 48 and ORD_CANT_CREATED_MAXIMUM_AMOUNT
        // is 190.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_AMOUNT_LESS_LOTSTEP.ordinal()] = 129;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_SUBSCRIBE_NEWS.ordinal()] = 130;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_MARKET_OPEN_WITH_BOUND.ordinal()] = 131;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_CHECKING_INTRINSIC_VALUE.ordinal()] = 132;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_WRONG_STRIKE.ordinal()] = 133;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_WRONG_CALL.ordinal()] = 134;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_WRONG_PUT.ordinal()] = 135;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_LIMIT_FLOW_REACHED.ordinal()] = 136;
        // The LIMIT_ entries from 137 to 140 are consecutive. ORD_CANT_CREATED_LIMIT_FLOW_REACHED
        // sits just before them at 136, while SNAPSHOT_REQUEST_LIMIT_REACHED and
        // MAX_ALERTS_COUNT_REACHED are far off at 211 and 218.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.LIMIT_OPEN_POS_REACHED.ordinal()] = 137;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.LIMIT_OPEN_SYMBOL_REACHED.ordinal()] = 138;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.LIMIT_NUMBER_ORDERS_REACHED.ordinal()] = 139;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.LIMIT_ORDER_CAPITAL_REACHED.ordinal()] = 140;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORDER_REAL_SIZE.ordinal()] = 141;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_GTD_ON_HOLIDAY.ordinal()] = 142;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.LOGIN_WEB_TERMINAL_ERROR.ordinal()] = 143;
        // UNSUPPORTED is 144. It is a separate value from OPERATION_NOT_SUPPORT at 96 and
        // REQUEST_NOT_SUPPORTED at 28.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.UNSUPPORTED.ordinal()] = 144;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CANT_CREATE_MAM_ORD_NO_SINGLECCY_ACCOUNT.ordinal()] = 145;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.MRKT_ORD_FORBIDDEN_FOR_OCO.ordinal()] = 146;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_REVERSE_MULTIPLE_POSITION_PER_SIDE.ordinal()] = 147;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.PRICE_IS_OUTSIDE_TRADING_LIMITS.ordinal()] = 148;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_SOAP_PROCESSOR_NOT_STARTED.ordinal()] = 149;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_IS_BLOCKED.ordinal()] = 150;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_IS_HALTED.ordinal()] = 151;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.CONTRACT_NOT_FOUND.ordinal()] = 152;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.REQUEST_IS_NOT_ALLOWED.ordinal()] = 153;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.INSTRUMENT_NOT_VISIBLE_FOR_ACCOUNT.ordinal()] = 154;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.SELF_TRADING_NOT_ALLOWED.ordinal()] = 155;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_NOT_ALLOWED.ordinal()] = 156;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.PART_CLOSE_NOT_ALLOWED.ordinal()] = 157;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.MUTUAL_CLOSE_NOT_ALLOWED.ordinal()] = 158;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.INVALID_SL_PRICE_FOR_ORDER.ordinal()] = 159;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.INVALID_SL_TR_PRICE_OFFSET_FOR_ORDER.ordinal()] = 160;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.REPORT_PROCESS_EXCEPTION.ordinal()] = 161;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.INVALID_TP_PRICE_FOR_ORDER.ordinal()] = 162;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.REQUESTS_FROM_FIXED_INSTR_SESSION_NOT_ALLOWED.ordinal()] = 163;
        // The TRADING_STRATEGY_ and TRADING_SIGNAL_ entries interleave between 164 and 191 rather
        // than forming two runs. Constants carrying neither prefix sit among them too:
        // RISK_PLAN_NOT_FOUND at 174, ORDER_FOR_SIGNAL_ALREADY_EXISTS at 179, and 188 to 190.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_STRATEGY_NOT_FOUND.ordinal()] = 164;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_STRATEGY_IS_NOT_ACTIVE.ordinal()] = 165;
        // INSTRUMENT_IS_NOT_VISIBLE at 166 differs from INSTRUMENT_NOT_VISIBLE_FOR_ACCOUNT at 154.
        // ROUTE_IS_NOT_ACTIVE, which follows at 167, differs from
        // ORD_CANT_CREATED_ROUTE_NOT_ACTIVE at 47.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.INSTRUMENT_IS_NOT_VISIBLE.ordinal()] = 166;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ROUTE_IS_NOT_ACTIVE.ordinal()] = 167;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_SIGNAL_INVALID_LIFETIME.ordinal()] = 168;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_SIGNAL_CANT_CREATE.ordinal()] = 169;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_SIGNAL_WRONG_ID.ordinal()] = 170;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_SIGNAL_EMPTY_COMMENT.ordinal()] = 171;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_SIGNAL_IS_EXECUTED.ordinal()] = 172;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_SIGNAL_IS_CANCELED.ordinal()] = 173;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.RISK_PLAN_NOT_FOUND.ordinal()] = 174;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_STRATEGY_SUBSCRIPTION_NOT_FOUND.ordinal()] = 175;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_SIGNAL_INVALID_NODE.ordinal()] = 176;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_STRATEGY_NO_ACTIVE_SUBSCRIPTIONS.ordinal()] = 177;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_STRATEGY_WRONG_AVAIL_FUNDS.ordinal()] = 178;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORDER_FOR_SIGNAL_ALREADY_EXISTS.ordinal()] = 179;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_SIGNAL_SAVE_ERROR.ordinal()] = 180;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_SIGNAL_UPLOAD_ERROR.ordinal()] = 181;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_STRATEGY_MULTYASSET_SUBSCRIPTION.ordinal()] = 182;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_STRATEGY_MAM_SUBSCRIPTION.ordinal()] = 183;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_STRATEGY_LINKED_SUBSCRIPTION.ordinal()] = 184;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_STRATEGY_NOT_VISIBLE.ordinal()] = 185;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_STRATEGY_SUBSCRIPTION_NOT_ACTIVATED.ordinal()] = 186;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_SIGNALS_NOT_CONFIGURED.ordinal()] = 187;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.UNABLE_TO_GET_INSTRUMENT_DUE_TO_PERMISSIONS.ordinal()] = 188;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TICKER_FOR_SUBSCRIPTION_NOT_EXISTS.ordinal()] = 189;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_MAXIMUM_AMOUNT.ordinal()] = 190;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.TRADING_SIGNAL_NO_ACTIVE_SUBSCRIBERS.ordinal()] = 191;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.QUOTE_HISTORY_CACHE_MISMATCH.ordinal()] = 192;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ADD_STOCK_POSITION_MARGIN_ERROR.ordinal()] = 193;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.VERIFICATION_MESSAGE_PROCESSED_ERROR.ordinal()] = 194;
        // The entries from 195 through 205 are eleven ORD_CANT_CREATED_ constants in a row,
        // matching the eleven-long run from 46 to 56. Handling either run together in a switch
        // means listing all eleven labels.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_SHORT_POSITION_EXISTS.ordinal()] = 195;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_SHORT_SELL_ORDER_EXISTS.ordinal()] = 196;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_LONG_POSITION_UNAVAILABLE.ordinal()] = 197;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_SELL_ORDER_QTY_IS_HIGHER.ordinal()] = 198;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_LONG_POSITION_EXISTS.ordinal()] = 199;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_BUY_ORDER_EXISTS.ordinal()] = 200;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_SHORT_POSITION_UNAVAILABLE.ordinal()] = 201;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_BUY_TO_COVER_ORDER_QTY_IS_HIGHER.ordinal()] = 202;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_MARGIN_EQUITY_VALUE.ordinal()] = 203;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_SHORT_SELL_BUY_TO_COVER_SHORT_POSITION_FORBIDDEN.ordinal()] = 204;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_SHORT_SELL_BUY_TO_COVER_UNSUPPORTED_MARGIN_TYPE.ordinal()] = 205;
        // The two PRICE_IS_TOO_CLOSE_TO_CURRENT_ entries are 206 for ASK and 207 for BID.
        // PRICE_IS_OUTSIDE_TRADING_LIMITS at 148 and ORD_FORBID_BY_PRICE_LIMIT_FILTER at 64 are
        // separate numbers.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.PRICE_IS_TOO_CLOSE_TO_CURRENT_ASK_PRICE.ordinal()] = 206;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.PRICE_IS_TOO_CLOSE_TO_CURRENT_BID_PRICE.ordinal()] = 207;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ACCESS_TOKEN_INVALIDATE.ordinal()] = 208;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ORD_CANT_CREATED_INSUFFICIENT_SHARES_TO_SHORT.ordinal()] = 209;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.OPENING_MARKET_ORDERS_ARE_FORBIDDEN.ordinal()] = 210;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.SNAPSHOT_REQUEST_LIMIT_REACHED.ordinal()] = 211;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.SNAPSHOT_IS_DISABLED_IN_PRODUCT_DEFINITIONS.ordinal()] = 212;
        // The PRODUCT_ entries run from 213 to 217 without a gap, right after the SNAPSHOT_ pair
        // at 211 and 212.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.PRODUCT_NOT_FOUND.ordinal()] = 213;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.PRODUCT_REQUEST_DUPLICATED.ordinal()] = 214;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.PRODUCT_REQUEST_TYPE_INVALID.ordinal()] = 215;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.PRODUCT_REQUEST_PERSIST_ERROR.ordinal()] = 216;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.PRODUCT_REQUEST_NOT_FOUND.ordinal()] = 217;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.MAX_ALERTS_COUNT_REACHED.ordinal()] = 218;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR_WRONG_NODE_FOR_ALERT.ordinal()] = 219;
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.BID_ASK_PRICES_NOT_AVAILABLE_FOR_INSTRUMENT.ordinal()] = 220;
        // ERROR is the last entry and gets 221, the highest number used, so an ErrorCode constant
        // added later would need 222 or above to avoid sharing a label. Until a statement like
        // this one is added for it, its slot stays 0 and falls to a switch's default branch. ERROR
        // and UNKNOWN_ERROR at 1 are different constants and never share a case.
        $SwitchMap$com$lorrerel$profinanceapi$protocol$errors$ErrorCode[ErrorCode.ERROR.ordinal()] = 221;
    }
}
