/*
 * Holds the protocol's field registry and the default tagged codec for field values. Each constant
 * below is built and passed through reg during class initialization, which files it in BY_ID under
 * its id. FieldSet maps an id read from the wire back to its field through byId and calls
 * getValue; on writing it looks the field up the same way and calls write. A plain field is
 * written as its id in two bytes, a one-byte type tag and the value, all big-endian as DataOutput
 * writes them, and read expects the id to be consumed already. The group field and the
 * nested-message field are loaded by class name, and if loading fails they become fields that
 * throw IOException.
 */
package com.lorrerel.profinanceapi.field;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One field of the wire protocol: its id and how its value is written and read. A field is written
 * as its id (a short) followed by its value. Plain fields tag the value with its type, so a value
 * decodes to the same class it was encoded from; subclasses write their own formats.
 */
public class PFixField<T> {
    /**
     * Every registered field, keyed by id. It is declared before the field constants, so it
     * already exists when their initializers call reg in textual order; declared below them, the
     * first reg call would find a null map. Both reg and byId lock on the map itself, so a lookup
     * from any thread sees the finished registrations.
     */
    private static final Map<Integer, PFixField<?>> BY_ID = new HashMap<>();

    /**
     * The one-byte type tags that write puts after the field id and that read switches on. They
     * are part of the wire format: renumbering one makes data already encoded decode as another
     * type or fail with Unknown value type. A new type needs an unused number, a branch in write
     * and a case in read.
     */
    private static final byte T_BYTE = 1, T_SHORT = 2, T_INT = 3, T_LONG = 4, T_FLOAT = 5, T_DOUBLE = 6,
            T_BOOLEAN = 7, T_STRING = 8, T_BYTES = 9, T_STRINGS = 10, T_INTS = 11, T_LONGS = 12, T_DOUBLES = 13,
            T_DECIMAL = 14, T_CHAR = 15, T_DATE = 16;

    /**
     * Only the low 16 bits go out, through writeShort, and FieldSet.readFrom reads them back with
     * readShort, which sign-extends. An id must stay within 0 to 32767 to come back unchanged:
     * 40000 would go out as 0x9C40 and return as -25536, which no field holds.
     */
    private final int fieldId;

    /**
     * Creates the field without registering it. Only reg puts a field into BY_ID, and
     * FieldSet.writeTo resolves each stored id through byId, so values stored under an id that was
     * never registered fail there with Unknown field id.
     */
    public PFixField(int fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * FieldSet keys its values map by this number, so two field objects with the same id share one
     * entry.
     */
    public final int getFieldId() {
        return fieldId;
    }

    /** The id written in front of the value. */
    public final int getTag() {
        // Returns the same number as getFieldId, because the id is the only tag a field has and it
        // is what write puts in front of the value.
        return fieldId;
    }

    /** The field registered under this id, or null when the protocol has none. */
    public static PFixField<?> byId(int fieldId) {
        // Returns null for any id that never went through reg, such as 0 or 5 to 9.
        // FieldSet.readFrom and writeTo turn that null into an IOException that names the id.
        synchronized (BY_ID) {
            return BY_ID.get(fieldId);
        }
    }

    /**
     * Files the field under its id and returns it unchanged, so each constant is declared and
     * registered in a single expression. It is called only from the static initializers in this
     * class, so all registration happens while PFixField initializes.
     */
    private static <F extends PFixField<?>> F reg(F field) {
        synchronized (BY_ID) {
            // Map.put returns the earlier holder of the id, so a second field with a taken id
            // throws. Because this runs inside class initialization, the exception appears as
            // ExceptionInInitializerError on the first use of PFixField and as
            // NoClassDefFoundError after that, and then no field can be used. MESSAGE_TYPE and
            // LOW_LIMIT reuse existing objects without calling reg, so they never reach this
            // check.
            if (BY_ID.put(field.getFieldId(), field) != null) {
                throw new IllegalStateException("Field id used twice: " + field.getFieldId());
            }
        }
        return field;
    }

    /**
     * The field of the named class. The group and nested-message fields are built by name, since
     * their classes compile together with the group and message classes of the app's other parts;
     * without them such a field fails on use.
     */
    @SuppressWarnings("unchecked")
    private static PFixField<Object> fieldOfClass(String className, int fieldId) {
        try {
            // Loads and initializes the named class through this class's loader, then calls its
            // public constructor that takes the int id. FIELD_GROUP and FIELD_PFS_MESSAGE are the
            // two fields built this way. If the constructor is missing, getConstructor throws
            // NoSuchMethodException and the catch below handles it.
            return (PFixField<Object>) Class.forName(className).getConstructor(int.class).newInstance(fieldId);
        } catch (ReflectiveOperationException | LinkageError e) {
            // Keeps the id but overrides both directions to throw, so a class that cannot be
            // loaded does not stop PFixField from initializing. For FIELD_GROUP, FieldSet.readFrom
            // fails at the first group it meets and FieldSet.writeTo fails on any set that holds a
            // group. Sets without groups still encode and decode normally.
            return new PFixField<Object>(fieldId) {
                @Override
                public Object read(DataInput in) throws IOException {
                    // getValue calls read, so FieldSet.readFrom receives this IOException, whose
                    // message gives the field id and the class the field needs.
                    throw new IOException("Field " + fieldId + " needs " + className);
                }

                @Override
                public void write(DataOutput out, Object value) throws IOException {
                    // Throws before writing anything for this field, not even its id, so the
                    // output ends with the fields written before it.
                    throw new IOException("Field " + fieldId + " needs " + className);
                }
            };
        }
    }

    /**
     * Gives "null" for null and the value's own toString otherwise, so an array prints as its type
     * and hash code rather than its elements.
     */
    public String objectToString(Object value) {
        return String.valueOf(value);
    }

    /** Reads the value that follows the field id. */
    public T getValue(DataInput buffer) throws IOException {
        // The cast is unchecked: T is erased, so nothing is checked here, and a wrong T shows up
        // as ClassCastException where the caller uses the value. Exactly one value is read, which
        // leaves the stream at the next field's id.
        return (T) read(buffer);
    }

    /**
     * The type byte picks the Java class, so a value comes back as the class it was written from.
     * For example, the bytes 03 00 00 00 07 that follow an id decode as Integer 7. Input that ends
     * early throws EOFException from the DataInput.
     */
    public Object read(DataInput in) throws IOException {
        // The tag is the first byte read here; FieldSet.readFrom has already taken the field id
        // before it calls in.
        byte type = in.readByte();
        switch (type) {
            // Each primitive comes back boxed as its own type, such as Byte, Short or Integer, and
            // is never widened, so a reader that casts an Integer value to Long gets a
            // ClassCastException.
            case T_BYTE: return in.readByte();
            case T_SHORT: return in.readShort();
            case T_INT: return in.readInt();
            case T_LONG: return in.readLong();
            case T_FLOAT: return in.readFloat();
            case T_DOUBLE: return in.readDouble();
            // DataInput reads any non-zero byte as true.
            case T_BOOLEAN: return in.readBoolean();
            // Two bytes holding one UTF-16 code unit, which is exactly one Character.
            case T_CHAR: return in.readChar();
            // Only the milliseconds since the epoch travel; no time zone is sent. The result is a
            // plain java.util.Date, whatever Date subclass was written.
            case T_DATE: return new java.util.Date(in.readLong());
            // Length-prefixed UTF-8. The length counts bytes, not characters, so "é" has a length
            // of 2.
            case T_STRING: return new String(readBytes(in), StandardCharsets.UTF_8);
            // A decimal travels as its string form, so its scale survives: 1.50 comes back as
            // 1.50, and its equals against 1.5 returns false. Text that is not a number throws
            // NumberFormatException, which is not an IOException.
            case T_DECIMAL: return new BigDecimal(new String(readBytes(in), StandardCharsets.UTF_8));
            // Raw bytes behind the same int length prefix; readBytes keeps the allocation made
            // before any data arrives small.
            case T_BYTES: return readBytes(in);
            // A count, then that many length-prefixed UTF-8 strings. readLength only checks that
            // the count is not negative. The count drives the loop, but the array starts at no
            // more than 65536 elements and grows as they arrive.
            case T_STRINGS: {
                int n = readLength(in);
                // Because the array starts at min(n, 65536), a large count uses memory only as
                // elements actually come in. Input that ends early throws EOFException before the
                // array has grown far.
                String[] a = new String[Math.min(n, 1 << 16)];
                for (int i = 0; i < n; i++) {
                    // Each time the array fills, it doubles, capped at n. For n = 200000 the
                    // lengths are 65536, then 131072 at i = 65536, then 200000 at i = 131072.
                    // Computing with 2L keeps the doubling in long arithmetic, so it cannot
                    // overflow int before the min is taken. A count of 0 gives an empty array and
                    // skips the loop.
                    if (i == a.length) a = java.util.Arrays.copyOf(a, (int) Math.min(n, 2L * a.length));
                    a[i] = new String(readBytes(in), StandardCharsets.UTF_8);
                }
                // The final length always equals n, because the last growth step is capped at n.
                return a;
            }
            // Same count, starting cap and growth as the string case, with each element as a
            // four-byte big-endian int.
            case T_INTS: {
                int n = readLength(in);
                int[] a = new int[Math.min(n, 1 << 16)];
                for (int i = 0; i < n; i++) {
                    if (i == a.length) a = java.util.Arrays.copyOf(a, (int) Math.min(n, 2L * a.length));
                    a[i] = in.readInt();
                }
                return a;
            }
            // Same scheme, with eight-byte longs.
            case T_LONGS: {
                int n = readLength(in);
                long[] a = new long[Math.min(n, 1 << 16)];
                for (int i = 0; i < n; i++) {
                    if (i == a.length) a = java.util.Arrays.copyOf(a, (int) Math.min(n, 2L * a.length));
                    a[i] = in.readLong();
                }
                return a;
            }
            // Same scheme, with eight-byte doubles. There is no tag for float arrays, so write
            // rejects a float[].
            case T_DOUBLES: {
                int n = readLength(in);
                double[] a = new double[Math.min(n, 1 << 16)];
                for (int i = 0; i < n; i++) {
                    if (i == a.length) a = java.util.Arrays.copyOf(a, (int) Math.min(n, 2L * a.length));
                    a[i] = in.readDouble();
                }
                return a;
            }
            // A tag outside 1 to 16 stops FieldSet.readFrom for the whole set, and the rest of its
            // bytes are left unread.
            default: throw new IOException("Unknown value type " + type + " in field " + fieldId);
        }
    }

    /** Writes the field id and the value. */
    public void write(DataOutput out, T value) throws IOException {
        // The id goes out before the value is checked, so when write throws for a value it cannot
        // carry, the stream already holds the two id bytes.
        out.writeShort(fieldId);
        Object v = value;
        // The runtime class of the value picks the tag, and the first match in this order wins.
        // Number classes other than the six listed here, such as BigInteger or AtomicLong, fall
        // through to the final else. For example, Integer 7 under FIELD_AMOUNT writes 00 19 03 00
        // 00 00 07, seven bytes in all.
        if (v instanceof Byte) { out.writeByte(T_BYTE); out.writeByte((Byte) v); }
        else if (v instanceof Short) { out.writeByte(T_SHORT); out.writeShort((Short) v); }
        else if (v instanceof Integer) { out.writeByte(T_INT); out.writeInt((Integer) v); }
        else if (v instanceof Long) { out.writeByte(T_LONG); out.writeLong((Long) v); }
        else if (v instanceof Float) { out.writeByte(T_FLOAT); out.writeFloat((Float) v); }
        else if (v instanceof Double) { out.writeByte(T_DOUBLE); out.writeDouble((Double) v); }
        else if (v instanceof Boolean) { out.writeByte(T_BOOLEAN); out.writeBoolean((Boolean) v); }
        else if (v instanceof java.util.Date) { out.writeByte(T_DATE); out.writeLong(((java.util.Date) v).getTime()); }
        else if (v instanceof Character) { out.writeByte(T_CHAR); out.writeChar((Character) v); }
        else if (v instanceof String) { out.writeByte(T_STRING); writeBytes(out, ((String) v).getBytes(StandardCharsets.UTF_8)); }
        else if (v instanceof BigDecimal) { out.writeByte(T_DECIMAL); writeBytes(out, v.toString().getBytes(StandardCharsets.UTF_8)); }
        else if (v instanceof byte[]) { out.writeByte(T_BYTES); writeBytes(out, (byte[]) v); }
        else if (v instanceof String[]) {
            // The count comes first, then each element as its own length-prefixed UTF-8 bytes,
            // which matches the T_STRINGS case in read.
            out.writeByte(T_STRINGS); out.writeInt(((String[]) v).length);
            // Elements must not be null: getBytes on a null element throws NullPointerException
            // after the tag and the count are already written.
            for (String s : (String[]) v) writeBytes(out, s.getBytes(StandardCharsets.UTF_8));
        } else if (v instanceof int[]) {
            // The count, then each int as four big-endian bytes. Long and double arrays use the
            // same layout with eight bytes per element.
            out.writeByte(T_INTS); out.writeInt(((int[]) v).length);
            for (int i : (int[]) v) out.writeInt(i);
        } else if (v instanceof long[]) {
            out.writeByte(T_LONGS); out.writeInt(((long[]) v).length);
            for (long l : (long[]) v) out.writeLong(l);
        } else if (v instanceof double[]) {
            out.writeByte(T_DOUBLES); out.writeInt(((double[]) v).length);
            for (double d : (double[]) v) out.writeDouble(d);
        } else {
            // Reached for null and for every other class, including float[], Object[] and
            // collections. FieldSet.setField removes the field instead of storing null, so a null
            // value gets here only through a direct call.
            throw new IOException("Field " + fieldId + " cannot carry " + (v == null ? "null" : v.getClass().getName()));
        }
    }

    /**
     * Shared framing for strings, decimals, byte arrays and string elements: an int byte count,
     * then the bytes. An empty array writes only the four zero bytes of its count.
     */
    private static void writeBytes(DataOutput out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static int readLength(DataInput in) throws IOException {
        int n = in.readInt();
        // Zero is allowed and gives an empty value. A negative count, which readInt returns
        // whenever the first byte is 0x80 or higher, fails here before anything is allocated.
        if (n < 0) {
            throw new IOException("Invalid length: " + n);
        }
        return n;
    }

    private static byte[] readBytes(DataInput in) throws IOException {
        int n = readLength(in);
        // No more than 64 KiB is allocated before any data has been read.
        byte[] b = new byte[Math.min(n, 1 << 16)];
        // Lengths up to 65536 take the direct path, an exact-size array filled by readFully. So n
        // = 10 allocates and reads 10 bytes, and n = 0 returns an empty array at once.
        if (n <= b.length) {
            b = new byte[n];
            in.readFully(b);
            return b;
        }
        // Longer values are read in chunks of up to 64 KiB into a growing buffer, so the memory
        // used follows the bytes actually present. A stream that ends early throws EOFException
        // from readFully partway through.
        java.io.ByteArrayOutputStream os = new java.io.ByteArrayOutputStream();
        // Each pass reads min(left, 65536) bytes: n = 150000 reads 65536, then 65536, then 18928.
        for (int left = n; left > 0; left -= Math.min(left, b.length)) {
            in.readFully(b, 0, Math.min(left, b.length));
            os.write(b, 0, Math.min(left, b.length));
        }
        // The copy holds exactly n bytes.
        return os.toByteArray();
    }

    /**
     * Id 1. MESSAGE_TYPE further down is this same object, so setting either one sets a single
     * entry in a FieldSet.
     */
    public static final PFixField<Object> FIELD_CODE = reg(new PFixField<>(1));
    /**
     * A plain tagged field, like most constants here, so it accepts any of the value classes that
     * write handles.
     */
    public static final PFixField<Object> FIELD_REQUEST_ID = reg(new PFixField<>(2));
    /** The frame's sequence number: its id, then the number as a bare long (as EncoderThread ends each frame), with no type. */
    public static final PFixField<Object> SEQUENCE_FIELD = reg(new PFixField<Object>(3) {
        // Reads exactly eight bytes with no type byte before them, and always returns a Long.
        @Override
        public Object read(DataInput in) throws IOException {
            return in.readLong();
        }

        @Override
        public void write(DataOutput out, Object value) throws IOException {
            // Writes ten bytes in all: 00 03, then the long, so sequence 5 follows as 00 00 00 00
            // 00 00 00 05. Any Number goes through longValue: Integer 5 goes out as 5 and reads
            // back as Long 5, and 2.9 goes out as 2. A value that is not a Number throws
            // ClassCastException, and null throws NullPointerException.
            out.writeShort(getFieldId());
            out.writeLong(((Number) value).longValue());
        }
    });
    /** Carries one nested group (its tag, length and fields). */
    public static final PFixField<Object> FIELD_GROUP = reg(fieldOfClass("com.lorrerel.profinanceapi.field.PFixLongGroupField", 4));
    /**
     * Ids 5 to 9 are never registered, so byId returns null for them and FieldSet.readFrom fails
     * with Unknown field id if one appears. From here on, every constant is a plain tagged field
     * except FIELD_DATA, FIELD_PFS_MESSAGE and FIELD_TEXT.
     */
    public static final PFixField<Object> FIELD_ACCOUNT_ID = reg(new PFixField<>(10));
    public static final PFixField<Object> FIELD_ACTIVATE_MAM_FEE = reg(new PFixField<>(11));
    /**
     * A separate id from FIELD_ACTIVE (323): a value stored under one is not seen by reads of the
     * other.
     */
    public static final PFixField<Object> FIELD_ACTIVE_FLAG = reg(new PFixField<>(12));
    /**
     * An int[] or String[] value goes out whole in this one field, using the array tags. A List is
     * not accepted by write.
     */
    public static final PFixField<Object> FIELD_ALLOWED_ORDER_TYPES = reg(new PFixField<>(13));
    public static final PFixField<Object> FIELD_ALLOWED_TIFS = reg(new PFixField<>(14));
    public static final PFixField<Object> FIELD_ALLOW_AMOUNT_MODIFICATION = reg(new PFixField<>(15));
    public static final PFixField<Object> FIELD_ALLOW_DELIVERY_MONTH_SPREAD_CHANGE = reg(new PFixField<>(16));
    public static final PFixField<Object> FIELD_ALLOW_EXPIRATION_DATE_MODIFICATION = reg(new PFixField<>(17));
    public static final PFixField<Object> FIELD_ALLOW_INTER_COMMODITY_SPREAD_CHANGE = reg(new PFixField<>(18));
    public static final PFixField<Object> FIELD_ALLOW_INTER_MONTH_SPREAD = reg(new PFixField<>(19));
    public static final PFixField<Object> FIELD_ALLOW_OPERATION_TYPE_MODIFICATION = reg(new PFixField<>(20));
    public static final PFixField<Object> FIELD_ALLOW_ORDER_TYPE_MODIFICATION = reg(new PFixField<>(21));
    public static final PFixField<Object> FIELD_ALLOW_PRICE_MODIFICATION = reg(new PFixField<>(22));
    /**
     * A separate entry from FIELD_SHORT_POSITIONS_ALLOWED (604).
     */
    public static final PFixField<Object> FIELD_ALLOW_SHORT_POSITIONS = reg(new PFixField<>(23));
    public static final PFixField<Object> FIELD_ALLOW_TIF_MODIFICATION = reg(new PFixField<>(24));
    /**
     * Plain fields fix no value type. The same id may carry an Integer in one message and a
     * BigDecimal in another, and each reads back as the class it was written as, so readers must
     * handle every class a sender uses.
     */
    public static final PFixField<Object> FIELD_AMOUNT = reg(new PFixField<>(25));
    public static final PFixField<Object> FIELD_ASK_PRICE = reg(new PFixField<>(26));
    public static final PFixField<Object> FIELD_ASSET_ID = reg(new PFixField<>(27));
    public static final PFixField<Object> FIELD_AVAILABLE_FUNDS = reg(new PFixField<>(28));
    public static final PFixField<Object> FIELD_AVAILABLE_MARGIN = reg(new PFixField<>(29));
    public static final PFixField<Object> FIELD_BALANCE = reg(new PFixField<>(30));
    public static final PFixField<Object> FIELD_BEGIN_BALANCE = reg(new PFixField<>(31));
    public static final PFixField<Object> FIELD_BEGIN_DAY_DATE = reg(new PFixField<>(32));
    public static final PFixField<Object> FIELD_BLOCKED_FOR_ORDERS = reg(new PFixField<>(33));
    public static final PFixField<Object> FIELD_BLOCKED_FOR_PAMM = reg(new PFixField<>(34));
    public static final PFixField<Object> FIELD_BLOCKED_SUM = reg(new PFixField<>(35));
    public static final PFixField<Object> FIELD_BLOCK_TRADING = reg(new PFixField<>(36));
    public static final PFixField<Object> FIELD_BUY_INIT_MARGIN = reg(new PFixField<>(37));
    public static final PFixField<Object> FIELD_BUY_SUPP_MARGIN = reg(new PFixField<>(38));
    public static final PFixField<Object> FIELD_BUY_WARNING_MARGIN = reg(new PFixField<>(39));
    /**
     * A separate id from FIELD_CASHE_BALANCE (345).
     */
    public static final PFixField<Object> FIELD_CASH_BALANCE = reg(new PFixField<>(40));
    public static final PFixField<Object> FIELD_CLIENT_PANEL_TYPE = reg(new PFixField<>(41));
    public static final PFixField<Object> FIELD_CLIENT_SHOW_MODE = reg(new PFixField<>(42));
    public static final PFixField<Object> FIELD_CLOSE_POSITION_ID = reg(new PFixField<>(43));
    public static final PFixField<Object> FIELD_CLOSE_PRICE = reg(new PFixField<>(44));
    public static final PFixField<Object> FIELD_COEFF_APPLYING = reg(new PFixField<>(45));
    public static final PFixField<Object> FIELD_COLLATERAL = reg(new PFixField<>(46));
    public static final PFixField<Object> FIELD_COMMENT = reg(new PFixField<>(47));
    /**
     * A separate id from FIELD_COMMISSION_PLAN_ID (51) three lines down. Values set under one are
     * read and written only under that id.
     */
    public static final PFixField<Object> FIELD_COMMISION_PLAN_ID = reg(new PFixField<>(48));
    public static final PFixField<Object> FIELD_COMMISSION = reg(new PFixField<>(49));
    public static final PFixField<Object> FIELD_COMMISSION_FOR_TRANSFER_VALUE = reg(new PFixField<>(50));
    public static final PFixField<Object> FIELD_COMMISSION_PLAN_ID = reg(new PFixField<>(51));
    public static final PFixField<Object> FIELD_COMMISSION_STATUS = reg(new PFixField<>(52));
    public static final PFixField<Object> FIELD_COMMISSION_TYPE_FOR_TRANSFER = reg(new PFixField<>(53));
    public static final PFixField<Object> FIELD_COMMISSION_TYPE_FOR_WITHDRAWAL = reg(new PFixField<>(54));
    public static final PFixField<Object> FIELD_CONNECTION_MODE = reg(new PFixField<>(55));
    public static final PFixField<Object> FIELD_CONTENT_SEARCH = reg(new PFixField<>(56));
    public static final PFixField<Object> FIELD_CONTRACT_ID = reg(new PFixField<>(57));
    public static final PFixField<Object> FIELD_CORPORATE_ACTION_TYPE = reg(new PFixField<>(58));
    public static final PFixField<Object> FIELD_COUNTER_ACCOUNT_ID = reg(new PFixField<>(59));
    /**
     * A separate id from FIELD_CREATED_TIME (326).
     */
    public static final PFixField<Object> FIELD_CREATION_TIME = reg(new PFixField<>(60));
    public static final PFixField<Object> FIELD_CREDIT_BALANCE = reg(new PFixField<>(61));
    public static final PFixField<Object> FIELD_CURRENCY = reg(new PFixField<>(62));
    /**
     * A separate id from FIELD_DAILY_PN_L (346).
     */
    public static final PFixField<Object> FIELD_DAILY_PNL = reg(new PFixField<>(63));
    /**
     * Typed as String, unlike the Object fields around it. Its reading and writing come from
     * PFixStringField.
     */
    public static final PFixField<String> FIELD_DATA = reg(new PFixStringField(64));
    /**
     * Like every plain field, it is not tied to dates. A Date takes the T_DATE tag, but a Long or
     * a String stored under this id is encoded as that class.
     */
    public static final PFixField<Object> FIELD_DATE = reg(new PFixField<>(65));
    public static final PFixField<Object> FIELD_DAY = reg(new PFixField<>(66));
    public static final PFixField<Object> FIELD_DAY_BAR_UPDATE_MODE = reg(new PFixField<>(67));
    public static final PFixField<Object> FIELD_DEFICIENCY_MARGIN = reg(new PFixField<>(68));
    public static final PFixField<Object> FIELD_DESCRIPTION = reg(new PFixField<>(69));
    public static final PFixField<Object> FIELD_DISCLOSED_AMOUNT = reg(new PFixField<>(70));
    public static final PFixField<Object> FIELD_DOCUMENT_CONTENT = reg(new PFixField<>(71));
    public static final PFixField<Object> FIELD_DOCUMENT_ID = reg(new PFixField<>(72));
    public static final PFixField<Object> FIELD_DURATION = reg(new PFixField<>(73));
    public static final PFixField<Object> FIELD_END_TIME = reg(new PFixField<>(74));
    public static final PFixField<Object> FIELD_ENTRY_DATE = reg(new PFixField<>(75));
    public static final PFixField<Object> FIELD_EVENT_SEARCH = reg(new PFixField<>(76));
    public static final PFixField<Object> FIELD_EXCHANGE = reg(new PFixField<>(77));
    public static final PFixField<Object> FIELD_EXCHANGE_SESSION_NAME = reg(new PFixField<>(78));
    public static final PFixField<Object> FIELD_EXECUTION_TIME = reg(new PFixField<>(79));
    public static final PFixField<Object> FIELD_EXIT_DATE = reg(new PFixField<>(80));
    public static final PFixField<Object> FIELD_EXIT_PRICE = reg(new PFixField<>(81));
    public static final PFixField<Object> FIELD_EXPIRATION = reg(new PFixField<>(82));
    public static final PFixField<Object> FIELD_EXTERNAL_ORDER_ID = reg(new PFixField<>(83));
    public static final PFixField<Object> FIELD_EXTERNAL_TRADE_ID = reg(new PFixField<>(84));
    public static final PFixField<Object> FIELD_FILLED_QUANTITY = reg(new PFixField<>(85));
    public static final PFixField<Object> FIELD_GROUP_ID = reg(new PFixField<>(86));
    public static final PFixField<Object> FIELD_HIGH_LIMIT = reg(new PFixField<>(87));
    /**
     * This block of four (88 to 91) and FIELD_HOLD_MARGIN_SIZE with its three siblings (484 to
     * 487) use separate ids. The INIT blocks (96 to 99 and 488 to 491) and the WARN blocks (297 to
     * 300 and 492 to 495) are split the same way.
     */
    public static final PFixField<Object> FIELD_HOLD_MARGINGSIZE = reg(new PFixField<>(88));
    public static final PFixField<Object> FIELD_HOLD_MARGINGSIZE_OVERNIGHT = reg(new PFixField<>(89));
    public static final PFixField<Object> FIELD_HOLD_MARGINGSIZE_OVERNIGHT_SHORT = reg(new PFixField<>(90));
    public static final PFixField<Object> FIELD_HOLD_MARGINGSIZE_SHORT = reg(new PFixField<>(91));
    public static final PFixField<Object> FIELD_HOLIDAY_DAY_TYPE = reg(new PFixField<>(92));
    public static final PFixField<Object> FIELD_ID = reg(new PFixField<>(93));
    public static final PFixField<Object> FIELD_INITIAL_MARGIN_WITHOUT_WAIVED = reg(new PFixField<>(94));
    public static final PFixField<Object> FIELD_INIT_MARGIN = reg(new PFixField<>(95));
    public static final PFixField<Object> FIELD_INIT_MARGINGSIZE = reg(new PFixField<>(96));
    public static final PFixField<Object> FIELD_INIT_MARGINGSIZE_OVERNIGHT = reg(new PFixField<>(97));
    public static final PFixField<Object> FIELD_INIT_MARGINGSIZE_OVERNIGHT_SHORT = reg(new PFixField<>(98));
    public static final PFixField<Object> FIELD_INIT_MARGINGSIZE_SHORT = reg(new PFixField<>(99));
    public static final PFixField<Object> FIELD_INSTRUMENT_ID = reg(new PFixField<>(100));
    public static final PFixField<Object> FIELD_INSTRUMENT_NAME = reg(new PFixField<>(101));
    public static final PFixField<Object> FIELD_INSTRUMENT_TYPE_ID = reg(new PFixField<>(102));
    public static final PFixField<Object> FIELD_ISIN = reg(new PFixField<>(103));
    public static final PFixField<Object> FIELD_IS_CLOSED = reg(new PFixField<>(104));
    public static final PFixField<Object> FIELD_IS_DATA_SOURCE = reg(new PFixField<>(105));
    public static final PFixField<Object> FIELD_IS_NEWS_ROUTE = reg(new PFixField<>(106));
    public static final PFixField<Object> FIELD_IS_OPEN = reg(new PFixField<>(107));
    public static final PFixField<Object> FIELD_LEVERAGE = reg(new PFixField<>(108));
    public static final PFixField<Object> FIELD_LIGHT = reg(new PFixField<>(109));
    public static final PFixField<Object> FIELD_LIMIT = reg(new PFixField<>(110));
    /**
     * A separate id from FIELD_LIMIT_MEASURE (383).
     */
    public static final PFixField<Object> FIELD_LIMIT_MESURE = reg(new PFixField<>(111));
    public static final PFixField<Object> FIELD_LIMIT_PRICE = reg(new PFixField<>(112));
    public static final PFixField<Object> FIELD_LINK_ID = reg(new PFixField<>(113));
    public static final PFixField<Object> FIELD_LOCALIZATION_KEY = reg(new PFixField<>(114));
    public static final PFixField<Object> FIELD_LOCALIZATION_VALUE = reg(new PFixField<>(115));
    public static final PFixField<Object> FIELD_LOT_STEP = reg(new PFixField<>(116));
    /**
     * LOW_LIMIT further down is this same object, not a second registration.
     */
    public static final PFixField<Object> FIELD_LOW_LIMIT = reg(new PFixField<>(117));
    public static final PFixField<Object> FIELD_MAGIC = reg(new PFixField<>(118));
    /**
     * A separate id from FIELD_MAINTENANCE_MARGIN (120) on the next line.
     */
    public static final PFixField<Object> FIELD_MAINTANCE_MARGIN = reg(new PFixField<>(119));
    public static final PFixField<Object> FIELD_MAINTENANCE_MARGIN = reg(new PFixField<>(120));
    /**
     * These three (121 to 123) are apart from FIELD_ACCOUNT_MANAGEMENT_FEE (480),
     * FIELD_ACCOUNT_PERFORMANCE_FEE (481) and FIELD_MANAGEMENT_FEE_TYPE (482).
     */
    public static final PFixField<Object> FIELD_MAM_ACCOUNT_MANAGEMENT_FEE = reg(new PFixField<>(121));
    public static final PFixField<Object> FIELD_MAM_ACCOUNT_MANAGEMENT_FEE_TYPE = reg(new PFixField<>(122));
    public static final PFixField<Object> FIELD_MAM_ACCOUNT_PERFORMANCE_FEE = reg(new PFixField<>(123));
    public static final PFixField<Object> FIELD_MARGIN_BEFORE_WARNING = reg(new PFixField<>(124));
    public static final PFixField<Object> FIELD_MARGIN_MODE = reg(new PFixField<>(125));
    public static final PFixField<Object> FIELD_MARGIN_TIER = reg(new PFixField<>(126));
    public static final PFixField<Object> FIELD_MARGIN_TYPE = reg(new PFixField<>(127));
    public static final PFixField<Object> FIELD_MASTER_ID = reg(new PFixField<>(128));
    public static final PFixField<Object> FIELD_MAX_COUNT = reg(new PFixField<>(129));
    public static final PFixField<Object> FIELD_MAX_COUNT_NEWS = reg(new PFixField<>(130));
    public static final PFixField<Object> FIELD_MAX_DAILY_LOSS = reg(new PFixField<>(131));
    public static final PFixField<Object> FIELD_MAX_DAILY_VOLUME = reg(new PFixField<>(132));
    public static final PFixField<Object> FIELD_MAX_LOT = reg(new PFixField<>(133));
    /**
     * A separate id from FIELD_MAX_ORDER_COUNT (597).
     */
    public static final PFixField<Object> FIELD_MAX_ORDERS_COUNT = reg(new PFixField<>(134));
    public static final PFixField<Object> FIELD_MAX_ORDER_AMOUNT = reg(new PFixField<>(135));
    public static final PFixField<Object> FIELD_MAX_ORDER_CAPITAL = reg(new PFixField<>(136));
    public static final PFixField<Object> FIELD_MAX_POSITIONS_COUNT = reg(new PFixField<>(137));
    public static final PFixField<Object> FIELD_MAX_POSITION_AMOUNT = reg(new PFixField<>(138));
    public static final PFixField<Object> FIELD_MAX_POSITION_CAPITAL = reg(new PFixField<>(139));
    public static final PFixField<Object> FIELD_MAX_PRICE_LIMIT = reg(new PFixField<>(140));
    public static final PFixField<Object> FIELD_MAX_SLIPPAGE = reg(new PFixField<>(141));
    /**
     * A separate id from FIELD_MIN_LOT (450).
     */
    public static final PFixField<Object> FIELD_MINIMAL_LOT = reg(new PFixField<>(142));
    public static final PFixField<Object> FIELD_MIN_ORDER_AMOUNT = reg(new PFixField<>(143));
    public static final PFixField<Object> FIELD_MIN_PASSWORD_LENGTH = reg(new PFixField<>(144));
    public static final PFixField<Object> FIELD_MIN_PRICE_LIMIT = reg(new PFixField<>(145));
    public static final PFixField<Object> FIELD_MODIFICATION_TIME = reg(new PFixField<>(146));
    public static final PFixField<Object> FIELD_MONTH = reg(new PFixField<>(147));
    public static final PFixField<Object> FIELD_NAME = reg(new PFixField<>(148));
    public static final PFixField<Object> FIELD_NODE_ID = reg(new PFixField<>(149));
    public static final PFixField<Object> FIELD_NODE_LOAD = reg(new PFixField<>(150));
    public static final PFixField<Object> FIELD_NOTE = reg(new PFixField<>(151));
    public static final PFixField<Object> FIELD_ONLY_IN_TRADE_DAY = reg(new PFixField<>(152));
    public static final PFixField<Object> FIELD_ONLY_POSITION_COUNT = reg(new PFixField<>(153));
    public static final PFixField<Object> FIELD_OPEN_POSITION_ID = reg(new PFixField<>(154));
    public static final PFixField<Object> FIELD_OPEN_PRICE = reg(new PFixField<>(155));
    public static final PFixField<Object> FIELD_OPERATION_MODE = reg(new PFixField<>(156));
    public static final PFixField<Object> FIELD_OPERATION_ORDER_ID = reg(new PFixField<>(157));
    public static final PFixField<Object> FIELD_OPERATION_PRICE = reg(new PFixField<>(158));
    public static final PFixField<Object> FIELD_OPERATION_QUANTITY = reg(new PFixField<>(159));
    public static final PFixField<Object> FIELD_OPERATION_TYPE = reg(new PFixField<>(160));
    public static final PFixField<Object> FIELD_OPTION_CONTRACT_ID = reg(new PFixField<>(161));
    public static final PFixField<Object> FIELD_OPTION_EXERCISE_STATUS = reg(new PFixField<>(162));
    public static final PFixField<Object> FIELD_OPTION_PREMIUM_REQ = reg(new PFixField<>(163));
    public static final PFixField<Object> FIELD_OPTION_TYPE = reg(new PFixField<>(164));
    public static final PFixField<Object> FIELD_ORDER_ID = reg(new PFixField<>(165));
    public static final PFixField<Object> FIELD_ORDER_SIDE = reg(new PFixField<>(166));
    public static final PFixField<Object> FIELD_ORDER_STATUS = reg(new PFixField<>(167));
    /**
     * A separate id from FIELD_TIME_IN_FORCE (234).
     */
    public static final PFixField<Object> FIELD_ORDER_TIME_IN_FORCE = reg(new PFixField<>(168));
    public static final PFixField<Object> FIELD_ORDER_TYPE = reg(new PFixField<>(169));
    public static final PFixField<Object> FIELD_OVERNIGHT_COEFFICIENTS_FOR_WA_CALCULATIONS = reg(new PFixField<>(170));
    public static final PFixField<Object> FIELD_PASSWORD_CHANGE_STATUS = reg(new PFixField<>(171));
    /** Carries one nested feed message. */
    public static final PFixField<Object> FIELD_PFS_MESSAGE = reg(fieldOfClass("com.lorrerel.profinanceapi.field.PFixPFSMessageField", 172));
    public static final PFixField<Object> FIELD_PORT = reg(new PFixField<>(173));
    public static final PFixField<Object> FIELD_PORTFOLIO_MODEL_ID = reg(new PFixField<>(174));
    public static final PFixField<Object> FIELD_PORTFOLIO_SYSTEM_ID = reg(new PFixField<>(175));
    public static final PFixField<Object> FIELD_POSITION_ID = reg(new PFixField<>(176));
    public static final PFixField<Object> FIELD_PRICE = reg(new PFixField<>(177));
    public static final PFixField<Object> FIELD_PRICE_OFFSET = reg(new PFixField<>(178));
    public static final PFixField<Object> FIELD_PRICE_TYPE = reg(new PFixField<>(179));
    public static final PFixField<Object> FIELD_PRIMARY_URL = reg(new PFixField<>(180));
    public static final PFixField<Object> FIELD_PRIORITY = reg(new PFixField<>(181));
    public static final PFixField<Object> FIELD_PRODUCT_TYPE = reg(new PFixField<>(182));
    public static final PFixField<Object> FIELD_PROFIT = reg(new PFixField<>(183));
    public static final PFixField<Object> FIELD_PROJECTED_BALANCE = reg(new PFixField<>(184));
    public static final PFixField<Object> FIELD_QUANTITY = reg(new PFixField<>(185));
    public static final PFixField<Object> FIELD_QUOTE_ID = reg(new PFixField<>(186));
    public static final PFixField<Object> FIELD_QUOTE_REASON = reg(new PFixField<>(187));
    public static final PFixField<Object> FIELD_RESERVED_BALANCE = reg(new PFixField<>(188));
    public static final PFixField<Object> FIELD_RETRY_COUNT = reg(new PFixField<>(189));
    public static final PFixField<Object> FIELD_RISK_PLAN_ID = reg(new PFixField<>(190));
    public static final PFixField<Object> FIELD_ROUTE_ID = reg(new PFixField<>(191));
    public static final PFixField<Object> FIELD_ROUTE_INFO = reg(new PFixField<>(192));
    public static final PFixField<Object> FIELD_ROUTE_TYPE = reg(new PFixField<>(193));
    public static final PFixField<Object> FIELD_SECONDARY_PRICE_TYPE = reg(new PFixField<>(194));
    public static final PFixField<Object> FIELD_SECONDARY_URL = reg(new PFixField<>(195));
    public static final PFixField<Object> FIELD_SELL_INIT_MARGIN = reg(new PFixField<>(196));
    public static final PFixField<Object> FIELD_SELL_SUPP_MARGIN = reg(new PFixField<>(197));
    public static final PFixField<Object> FIELD_SELL_WARNING_MARGIN = reg(new PFixField<>(198));
    /**
     * Apart from both SEQUENCE_FIELD (3) and FIELD_SEQUENCE_ID (512). Unlike SEQUENCE_FIELD, it
     * carries a type byte like any plain field.
     */
    public static final PFixField<Object> FIELD_SEQUANCE_ID = reg(new PFixField<>(199));
    public static final PFixField<Object> FIELD_SESSION_ALLOWED_OPERATIONS = reg(new PFixField<>(200));
    public static final PFixField<Object> FIELD_SESSION_ALLOWED_ORDER_TYPES = reg(new PFixField<>(201));
    public static final PFixField<Object> FIELD_SESSION_CURRENT_PERIOD_ID = reg(new PFixField<>(202));
    /**
     * FIELD_SESSION_DAY_PERIOD, FIELD_SESSION_DAY_SHIFT and FIELD_SESSION_SUB_PERIOD_TYPE (203 to
     * 205) are apart from FIELD_DAY_PERIOD (421), FIELD_DAY_SHIFT (423) and FIELD_SUB_PERIOD_TYPE
     * (425).
     */
    public static final PFixField<Object> FIELD_SESSION_DAY_PERIOD = reg(new PFixField<>(203));
    public static final PFixField<Object> FIELD_SESSION_DAY_SHIFT = reg(new PFixField<>(204));
    public static final PFixField<Object> FIELD_SESSION_SUB_PERIOD_TYPE = reg(new PFixField<>(205));
    public static final PFixField<Object> FIELD_SESSION_TOKEN = reg(new PFixField<>(206));
    /**
     * A separate id from FIELD_INTRADAY (424).
     */
    public static final PFixField<Object> FIELD_SESSIOSN_IS_INTRADAY = reg(new PFixField<>(207));
    public static final PFixField<Object> FIELD_SIDE = reg(new PFixField<>(208));
    public static final PFixField<Object> FIELD_SIZE = reg(new PFixField<>(209));
    public static final PFixField<Object> FIELD_SLIPPAGE = reg(new PFixField<>(210));
    /**
     * A separate id from FIELD_STOP_LOSS (510) and from FIELD_STOP_LOSS_PRICE (625).
     */
    public static final PFixField<Object> FIELD_SL_PRICE = reg(new PFixField<>(211));
    public static final PFixField<Object> FIELD_SL_PRICE_TYPE = reg(new PFixField<>(212));
    public static final PFixField<Object> FIELD_SOURCE = reg(new PFixField<>(213));
    public static final PFixField<Object> FIELD_START_TIME = reg(new PFixField<>(214));
    public static final PFixField<Object> FIELD_STATUS = reg(new PFixField<>(215));
    public static final PFixField<Object> FIELD_STOCKS_LIQUIDITY = reg(new PFixField<>(216));
    public static final PFixField<Object> FIELD_STOCK_REQ = reg(new PFixField<>(217));
    public static final PFixField<Object> FIELD_STOP_OUT_LEVEL = reg(new PFixField<>(218));
    public static final PFixField<Object> FIELD_STOP_PRICE = reg(new PFixField<>(219));
    public static final PFixField<Object> FIELD_STRIKE_PRICE = reg(new PFixField<>(220));
    public static final PFixField<Object> FIELD_SUBSCRIPTION_PERIODICITY = reg(new PFixField<>(221));
    public static final PFixField<Object> FIELD_SUBSCRIPTION_TYPE = reg(new PFixField<>(222));
    public static final PFixField<Object> FIELD_SUPER_ID = reg(new PFixField<>(223));
    public static final PFixField<Object> FIELD_SUPER_POSITION_ID = reg(new PFixField<>(224));
    public static final PFixField<Object> FIELD_SURPLUS_MARGIN = reg(new PFixField<>(225));
    public static final PFixField<Object> FIELD_SWAP_PLAN_ID = reg(new PFixField<>(226));
    public static final PFixField<Object> FIELD_SYMBOL = reg(new PFixField<>(227));
    public static final PFixField<Object> FIELD_SYMBOL_ID = reg(new PFixField<>(228));
    public static final PFixField<Object> FIELD_TARGET_TRADABLE_ID = reg(new PFixField<>(229));
    /**
     * Like FIELD_DATA, a PFixStringField typed as String. FieldSet keeps its value under id 230 in
     * the same map as every other field.
     */
    public static final PFixField<String> FIELD_TEXT = reg(new PFixStringField(230));
    public static final PFixField<Object> FIELD_THEME = reg(new PFixField<>(231));
    public static final PFixField<Object> FIELD_TIME = reg(new PFixField<>(232));
    public static final PFixField<Object> FIELD_TIMESTAMP = reg(new PFixField<>(233));
    public static final PFixField<Object> FIELD_TIME_IN_FORCE = reg(new PFixField<>(234));
    public static final PFixField<Object> FIELD_TIME_ZONE = reg(new PFixField<>(235));
    public static final PFixField<Object> FIELD_TIME_ZONE_OFFSET = reg(new PFixField<>(236));
    public static final PFixField<Object> FIELD_TODAY_FEE = reg(new PFixField<>(237));
    /**
     * A separate id from FIELD_TAKE_PROFIT (511) and from FIELD_TAKE_PROFIT_PRICE (627).
     */
    public static final PFixField<Object> FIELD_TP_PRICE = reg(new PFixField<>(238));
    public static final PFixField<Object> FIELD_TP_PRICE_TYPE = reg(new PFixField<>(239));
    public static final PFixField<Object> FIELD_TRADABLE_ID = reg(new PFixField<>(240));
    public static final PFixField<Object> FIELD_TRADABLE_INSTRUMENT_ID = reg(new PFixField<>(241));
    public static final PFixField<Object> FIELD_TRADES_TODAY = reg(new PFixField<>(242));
    public static final PFixField<Object> FIELD_TRADE_AMOUNT = reg(new PFixField<>(243));
    public static final PFixField<Object> FIELD_TRADE_DATE = reg(new PFixField<>(244));
    public static final PFixField<Object> FIELD_TRADE_ID = reg(new PFixField<>(245));
    public static final PFixField<Object> FIELD_TRADE_MODE = reg(new PFixField<>(246));
    public static final PFixField<Object> FIELD_TRADE_OPERATION = reg(new PFixField<>(247));
    public static final PFixField<Object> FIELD_TRADE_ROUTE_ID = reg(new PFixField<>(248));
    public static final PFixField<Object> FIELD_TRADE_SESSION_STATUS_ID = reg(new PFixField<>(249));
    public static final PFixField<Object> FIELD_TRADING_MODE = reg(new PFixField<>(250));
    /**
     * The trading-signal ids in this run are apart from FIELD_ATTACHMENT (630),
     * FIELD_CREATION_DATE (631), FIELD_NOT_SEEN (632) and FIELD_SIGNAL_ID (624).
     */
    public static final PFixField<Object> FIELD_TRADING_SIGNAL_ATTACHMENT = reg(new PFixField<>(251));
    public static final PFixField<Object> FIELD_TRADING_SIGNAL_CREATION_DATE = reg(new PFixField<>(252));
    public static final PFixField<Object> FIELD_TRADING_SIGNAL_DESCRIPTION = reg(new PFixField<>(253));
    public static final PFixField<Object> FIELD_TRADING_SIGNAL_EXPIRATION_DATE = reg(new PFixField<>(254));
    public static final PFixField<Object> FIELD_TRADING_SIGNAL_ID = reg(new PFixField<>(255));
    public static final PFixField<Object> FIELD_TRADING_SIGNAL_NOT_SEEN = reg(new PFixField<>(256));
    public static final PFixField<Object> FIELD_TRADING_SIGNAL_STATUS = reg(new PFixField<>(257));
    public static final PFixField<Object> FIELD_TRADING_SIGNAL_TITLE = reg(new PFixField<>(258));
    public static final PFixField<Object> FIELD_TRADING_STATUS = reg(new PFixField<>(259));
    public static final PFixField<Object> FIELD_TRADING_SYSTEM_DESCRIPTION = reg(new PFixField<>(260));
    public static final PFixField<Object> FIELD_TRADING_SYSTEM_ID = reg(new PFixField<>(261));
    public static final PFixField<Object> FIELD_TRADING_SYSTEM_RISK_LEVEL = reg(new PFixField<>(262));
    public static final PFixField<Object> FIELD_TRAILING_OFFSET = reg(new PFixField<>(263));
    public static final PFixField<Object> FIELD_TRAILING_STOP = reg(new PFixField<>(264));
    public static final PFixField<Object> FIELD_TRANSFER_COMMISSION_CURRENCY_ID = reg(new PFixField<>(265));
    public static final PFixField<Object> FIELD_TRANSFER_COMMISSION_FIXED_FEE = reg(new PFixField<>(266));
    public static final PFixField<Object> FIELD_TRANSFER_COMMISSION_MAX_FEE = reg(new PFixField<>(267));
    public static final PFixField<Object> FIELD_TRANSFER_COMMISSION_MIN_FEE = reg(new PFixField<>(268));
    public static final PFixField<Object> FIELD_TRANSFER_COMMISSION_PERCENTAGE = reg(new PFixField<>(269));
    public static final PFixField<Object> FIELD_TRANSFER_COMM_COUNTER_ACCOUNT_ID = reg(new PFixField<>(270));
    public static final PFixField<Object> FIELD_TRIGGER_PRICE = reg(new PFixField<>(271));
    public static final PFixField<Object> FIELD_TYPE = reg(new PFixField<>(272));
    public static final PFixField<Object> FIELD_UNSETTLED_COLLATERAL = reg(new PFixField<>(273));
    public static final PFixField<Object> FIELD_UNSETTLED_LOSS = reg(new PFixField<>(274));
    public static final PFixField<Object> FIELD_UNSETTLED_LOSS_AVAILABLE_FOR_WITHDRAWAL = reg(new PFixField<>(275));
    public static final PFixField<Object> FIELD_UNSETTLED_POSITIVE_CASH_FOR_STOCKS = reg(new PFixField<>(276));
    public static final PFixField<Object> FIELD_UNSETTLED_POSITIVE_PREMIUM = reg(new PFixField<>(277));
    public static final PFixField<Object> FIELD_UNSETTLED_PREMIUM_FROM_OPEN_SELL = reg(new PFixField<>(278));
    public static final PFixField<Object> FIELD_UNSETTLED_PROFIT = reg(new PFixField<>(279));
    public static final PFixField<Object> FIELD_UNUSED_INTRADAY_INITIAL_MARGIN = reg(new PFixField<>(280));
    public static final PFixField<Object> FIELD_UNUSED_PREMIUM_FROM_OPEN_SELL = reg(new PFixField<>(281));
    public static final PFixField<Object> FIELD_UNUSED_SETTLED_CASH_FOR_STOCKS = reg(new PFixField<>(282));
    public static final PFixField<Object> FIELD_UNUSED_SETTLED_COLLATERAL = reg(new PFixField<>(283));
    public static final PFixField<Object> FIELD_UNUSED_UNSETTLED_NEGATIVE_CASH_FOR_STOCKS = reg(new PFixField<>(284));
    /**
     * A separate id from FIELD_UNUSED_UNSETLED_NEGATIVE_PREMIUM (349).
     */
    public static final PFixField<Object> FIELD_UNUSED_UNSETTLED_NEGATIVE_PREMIUM = reg(new PFixField<>(285));
    public static final PFixField<Object> FIELD_UPPER_CASE_SEARCH = reg(new PFixField<>(286));
    public static final PFixField<Object> FIELD_USED_OVERNIGHT_INITIAL_MARGIN_FOR_INTRADAY = reg(new PFixField<>(287));
    public static final PFixField<Object> FIELD_USED_PREMIUM_FROM_OPEN_SELL = reg(new PFixField<>(288));
    public static final PFixField<Object> FIELD_USED_UNSETTLED_NEGATIVE_CASH_FOR_STOCKS = reg(new PFixField<>(289));
    public static final PFixField<Object> FIELD_USED_UNSETTLED_NEGATIVE_PREMIUM = reg(new PFixField<>(290));
    public static final PFixField<Object> FIELD_USER_ID = reg(new PFixField<>(291));
    public static final PFixField<Object> FIELD_USE_DST = reg(new PFixField<>(292));
    public static final PFixField<Object> FIELD_VALIDITY = reg(new PFixField<>(293));
    public static final PFixField<Object> FIELD_VALUE = reg(new PFixField<>(294));
    public static final PFixField<Object> FIELD_VAR_COEFF = reg(new PFixField<>(295));
    public static final PFixField<Object> FIELD_VOLUME = reg(new PFixField<>(296));
    public static final PFixField<Object> FIELD_WARN_MARGINGSIZE = reg(new PFixField<>(297));
    public static final PFixField<Object> FIELD_WARN_MARGINGSIZE_OVERNIGHT = reg(new PFixField<>(298));
    public static final PFixField<Object> FIELD_WARN_MARGINGSIZE_OVERNIGHT_SHORT = reg(new PFixField<>(299));
    public static final PFixField<Object> FIELD_WARN_MARGINGSIZE_SHORT = reg(new PFixField<>(300));
    public static final PFixField<Object> FIELD_WARN_MARGIN_REQ = reg(new PFixField<>(301));
    public static final PFixField<Object> FIELD_WEIGHT = reg(new PFixField<>(302));
    public static final PFixField<Object> FIELD_WITHDRAWABLE_CASH_FOR_STOCKS = reg(new PFixField<>(303));
    /**
     * A separate id from FIELD_WITHDROWABLE_UNSETTLED_PN_L (350).
     */
    public static final PFixField<Object> FIELD_WITHDRAWABLE_UNSETTLED_PNL = reg(new PFixField<>(304));
    public static final PFixField<Object> FIELD_WITHDRAWAL_COMMISSION_CURRENCY_ID = reg(new PFixField<>(305));
    public static final PFixField<Object> FIELD_WITHDRAWAL_COMMISSION_FIXED_FEE = reg(new PFixField<>(306));
    public static final PFixField<Object> FIELD_WITHDRAWAL_COMMISSION_MAX_FEE = reg(new PFixField<>(307));
    public static final PFixField<Object> FIELD_WITHDRAWAL_COMMISSION_MIN_FEE = reg(new PFixField<>(308));
    public static final PFixField<Object> FIELD_WITHDRAWAL_COMMISSION_PERCENTAGE = reg(new PFixField<>(309));
    public static final PFixField<Object> FIELD_WITHDRAWAL_COMM_COUNTER_ACCOUNT_ID = reg(new PFixField<>(310));
    public static final PFixField<Object> FIELD_WITHDRAWAL_UNSETTLED_COLLATERAL = reg(new PFixField<>(311));
    public static final PFixField<Object> FIELD_YEAR = reg(new PFixField<>(312));
    public static final PFixField<Object> FIELD_YTM = reg(new PFixField<>(313));
    /**
     * A separate id from FIELD_POINT_SIZE (452).
     */
    public static final PFixField<Object> POINT_SIZE = reg(new PFixField<>(314));
    /**
     * A separate id from FIELD_SUBSCRIPTION_ACTION (552).
     */
    public static final PFixField<Object> SUBSCRIPTION_ACTION = reg(new PFixField<>(315));
    /**
     * A separate id from FIELD_TICK_COST (463).
     */
    public static final PFixField<Object> TICK_COST = reg(new PFixField<>(316));
    /** The message type travels in the code field. */
    public static final PFixField<Object> MESSAGE_TYPE = FIELD_CODE;
    /**
     * Another name for FIELD_LOW_LIMIT: the same object and id 117. It is not passed to reg, which
     * would reject the repeated id.
     */
    public static final PFixField<Object> LOW_LIMIT = FIELD_LOW_LIMIT;
    /**
     * Numbering picks up at 317 after the two aliases, which take no ids of their own.
     */
    public static final PFixField<Object> FIELD_REASON = reg(new PFixField<>(317));
    public static final PFixField<Object> FIELD_COMPRESSED_DATA = reg(new PFixField<>(318));
    public static final PFixField<Object> FIELD_PARENT_GROUP_ID = reg(new PFixField<>(319));
    public static final PFixField<Object> FIELD_ACCOUNT_GROUP = reg(new PFixField<>(320));
    public static final PFixField<Object> FIELD_ACCOUNT_NAME = reg(new PFixField<>(321));
    public static final PFixField<Object> FIELD_ACCOUNT_TYPE = reg(new PFixField<>(322));
    public static final PFixField<Object> FIELD_ACTIVE = reg(new PFixField<>(323));
    public static final PFixField<Object> FIELD_ASSET_ACCOUNT_GROUPS = reg(new PFixField<>(324));
    public static final PFixField<Object> FIELD_ASSET_BALANCE_GROUPS = reg(new PFixField<>(325));
    public static final PFixField<Object> FIELD_CREATED_TIME = reg(new PFixField<>(326));
    public static final PFixField<Object> FIELD_CREDIT = reg(new PFixField<>(327));
    public static final PFixField<Object> FIELD_DEALER_TYPE = reg(new PFixField<>(328));
    public static final PFixField<Object> FIELD_DEPOSIT = reg(new PFixField<>(329));
    public static final PFixField<Object> FIELD_EQUITY = reg(new PFixField<>(330));
    public static final PFixField<Object> FIELD_LAST_TRADE = reg(new PFixField<>(331));
    public static final PFixField<Object> FIELD_MARGIN = reg(new PFixField<>(332));
    public static final PFixField<Object> FIELD_MARGIN_CALL = reg(new PFixField<>(333));
    public static final PFixField<Object> FIELD_MARGIN_PERIODS = reg(new PFixField<>(334));
    public static final PFixField<Object> FIELD_MIN_BALANCE = reg(new PFixField<>(335));
    public static final PFixField<Object> FIELD_OPEN_POSITIONS = reg(new PFixField<>(336));
    public static final PFixField<Object> FIELD_PAMM = reg(new PFixField<>(337));
    public static final PFixField<Object> FIELD_PAMM_TYPE = reg(new PFixField<>(338));
    public static final PFixField<Object> FIELD_RISK_LEVEL = reg(new PFixField<>(339));
    public static final PFixField<Object> FIELD_SPREAD_PLAN_ID = reg(new PFixField<>(340));
    /**
     * A separate id from FIELD_TRADING_ALLOWED (464).
     */
    public static final PFixField<Object> FIELD_TRADE_ALLOWED = reg(new PFixField<>(341));
    public static final PFixField<Object> FIELD_UPDATED_TIME = reg(new PFixField<>(342));
    public static final PFixField<Object> FIELD_KEY = reg(new PFixField<>(343));
    public static final PFixField<Object> FIELD_ASSET_ACCOUNT_ID = reg(new PFixField<>(344));
    public static final PFixField<Object> FIELD_CASHE_BALANCE = reg(new PFixField<>(345));
    public static final PFixField<Object> FIELD_DAILY_PN_L = reg(new PFixField<>(346));
    public static final PFixField<Object> FIELD_GROUP_FOR_KEY_VALUE_GROUP_BEAN = reg(new PFixField<>(347));
    public static final PFixField<Object> FIELD_OPTION_LIQUIDITY = reg(new PFixField<>(348));
    public static final PFixField<Object> FIELD_UNUSED_UNSETLED_NEGATIVE_PREMIUM = reg(new PFixField<>(349));
    public static final PFixField<Object> FIELD_WITHDROWABLE_UNSETTLED_PN_L = reg(new PFixField<>(350));
    public static final PFixField<Object> FIELD_AVAILABLE_QTY = reg(new PFixField<>(351));
    public static final PFixField<Object> FIELD_SOD_QTY = reg(new PFixField<>(352));
    public static final PFixField<Object> FIELD_TODAY_TRADED_QTY = reg(new PFixField<>(353));
    public static final PFixField<Object> FIELD_ERROR_CODE = reg(new PFixField<>(354));
    public static final PFixField<Object> FIELD_MARGIN_LIST = reg(new PFixField<>(355));
    public static final PFixField<Object> FIELD_INSTRUMENT_GROUP_ID = reg(new PFixField<>(356));
    public static final PFixField<Object> FIELD_ENTRIES = reg(new PFixField<>(357));
    public static final PFixField<Object> FIELD_COMMISSION_TYPE_ID = reg(new PFixField<>(358));
    public static final PFixField<Object> FIELD_COMMISSION_TYPE_NAME = reg(new PFixField<>(359));
    public static final PFixField<Object> FIELD_COMMISSION_VALUE_GROUP_BEANS = reg(new PFixField<>(360));
    public static final PFixField<Object> FIELD_PARENT_ID = reg(new PFixField<>(361));
    public static final PFixField<Object> FIELD_METHOD = reg(new PFixField<>(362));
    public static final PFixField<Object> FIELD_ACTION = reg(new PFixField<>(363));
    public static final PFixField<Object> FIELD_AMOUNT_FROM = reg(new PFixField<>(364));
    public static final PFixField<Object> FIELD_AMOUNT_TO = reg(new PFixField<>(365));
    public static final PFixField<Object> FIELD_BASE_CURRENCY = reg(new PFixField<>(366));
    public static final PFixField<Object> FIELD_BASE_INSTRUMENT_ID = reg(new PFixField<>(367));
    public static final PFixField<Object> FIELD_QUOTE_CURRENCY = reg(new PFixField<>(368));
    public static final PFixField<Object> FIELD_QUOTE_INSTRUMENT_ID = reg(new PFixField<>(369));
    public static final PFixField<Object> FIELD_RATE = reg(new PFixField<>(370));
    public static final PFixField<Object> FIELD_GROUPS = reg(new PFixField<>(371));
    public static final PFixField<Object> FIELD_END_OFFSET = reg(new PFixField<>(372));
    public static final PFixField<Object> FIELD_START_OFFSET = reg(new PFixField<>(373));
    public static final PFixField<Object> FIELD_OPTION_CONTRACTS = reg(new PFixField<>(374));
    public static final PFixField<Object> FIELD_SYMBOL_NAME = reg(new PFixField<>(375));
    public static final PFixField<Object> FIELD_CONTINUOUS = reg(new PFixField<>(376));
    public static final PFixField<Object> FIELD_BUY_PRICE = reg(new PFixField<>(377));
    public static final PFixField<Object> FIELD_DERIVATIVE_DATE = reg(new PFixField<>(378));
    public static final PFixField<Object> FIELD_EXPIRATION_DATE = reg(new PFixField<>(379));
    public static final PFixField<Object> FIELD_EXPIRATION_DESCRIPTION = reg(new PFixField<>(380));
    public static final PFixField<Object> FIELD_HIGH = reg(new PFixField<>(381));
    public static final PFixField<Object> FIELD_LAST = reg(new PFixField<>(382));
    public static final PFixField<Object> FIELD_LIMIT_MEASURE = reg(new PFixField<>(383));
    public static final PFixField<Object> FIELD_LOT_SIZE = reg(new PFixField<>(384));
    public static final PFixField<Object> FIELD_LOW = reg(new PFixField<>(385));
    /**
     * A separate id from FIELD_HIGH_LIMIT (87), FIELD_PRICE_HIGH_LIMIT (453) and
     * FIELD_HIGH_LIMIT_PRICE (474).
     */
    public static final PFixField<Object> FIELD_MAX_LIMIT = reg(new PFixField<>(386));
    /**
     * A separate id from FIELD_LOW_LIMIT (117), FIELD_PRICE_LOW_LIMIT (454) and
     * FIELD_LOW_LIMIT_PRICE (475).
     */
    public static final PFixField<Object> FIELD_MIN_LIMIT = reg(new PFixField<>(387));
    public static final PFixField<Object> FIELD_OPEN = reg(new PFixField<>(388));
    public static final PFixField<Object> FIELD_OPTIONS = reg(new PFixField<>(389));
    public static final PFixField<Object> FIELD_PRECISION = reg(new PFixField<>(390));
    public static final PFixField<Object> FIELD_PRICE_INCREMENT = reg(new PFixField<>(391));
    public static final PFixField<Object> FIELD_SELL_PRICE = reg(new PFixField<>(392));
    public static final PFixField<Object> FIELD_SESSION_HIGH = reg(new PFixField<>(393));
    public static final PFixField<Object> FIELD_SESSION_LOW = reg(new PFixField<>(394));
    public static final PFixField<Object> FIELD_SETTLEMENT = reg(new PFixField<>(395));
    public static final PFixField<Object> FIELD_SHORT_NAME = reg(new PFixField<>(396));
    public static final PFixField<Object> FIELD_SYMBOL_GROUP = reg(new PFixField<>(397));
    public static final PFixField<Object> FIELD_TICK_SIZE = reg(new PFixField<>(398));
    public static final PFixField<Object> FIELD_VARIABLE_TICKS = reg(new PFixField<>(399));
    public static final PFixField<Object> FIELD_VARIANT = reg(new PFixField<>(400));
    public static final PFixField<Object> FIELD_ENABLED = reg(new PFixField<>(401));
    public static final PFixField<Object> FIELD_JSON = reg(new PFixField<>(402));
    public static final PFixField<Object> FIELD_RESOURCE_TYPE = reg(new PFixField<>(403));
    public static final PFixField<Object> FIELD_CURR_PAMM_CAPITAL = reg(new PFixField<>(404));
    public static final PFixField<Object> FIELD_START_PAMM_CAPITAL = reg(new PFixField<>(405));
    public static final PFixField<Object> FIELD_DAY_TYPE = reg(new PFixField<>(406));
    public static final PFixField<Object> FIELD_LANGUAGE = reg(new PFixField<>(407));
    public static final PFixField<Object> FIELD_CALLBACK_TYPE = reg(new PFixField<>(408));
    public static final PFixField<Object> FIELD_ORDER_OPERATION = reg(new PFixField<>(409));
    public static final PFixField<Object> FIELD_CLOSE = reg(new PFixField<>(410));
    public static final PFixField<Object> FIELD_LAST_PRICE = reg(new PFixField<>(411));
    public static final PFixField<Object> FIELD_LAST_SIZE = reg(new PFixField<>(412));
    public static final PFixField<Object> FIELD_OPEN_INTEREST = reg(new PFixField<>(413));
    /**
     * A separate id from FIELD_PREV_CLOSE (557).
     */
    public static final PFixField<Object> FIELD_PREVIOUS_CLOSE = reg(new PFixField<>(414));
    public static final PFixField<Object> FIELD_PREVIOUS_SETTLEMENT_PRICE = reg(new PFixField<>(415));
    public static final PFixField<Object> FIELD_SETTLEMENT_PRICE = reg(new PFixField<>(416));
    public static final PFixField<Object> FIELD_SOURCE_ID = reg(new PFixField<>(417));
    public static final PFixField<Object> FIELD_TRADE_AVERAGE_PRICE = reg(new PFixField<>(418));
    public static final PFixField<Object> FIELD_TRADE_TURNOVER = reg(new PFixField<>(419));
    public static final PFixField<Object> FIELD_TRADING_DAY = reg(new PFixField<>(420));
    public static final PFixField<Object> FIELD_DAY_PERIOD = reg(new PFixField<>(421));
    /**
     * FieldSet.getUnnecessaryField and getUnnecessaryFieldValue work with whatever field they are
     * passed and do not refer to this constant.
     */
    public static final PFixField<Object> FIELD_UNNECESSARY_FIELD = reg(new PFixField<>(422));
    public static final PFixField<Object> FIELD_DAY_SHIFT = reg(new PFixField<>(423));
    public static final PFixField<Object> FIELD_INTRADAY = reg(new PFixField<>(424));
    public static final PFixField<Object> FIELD_SUB_PERIOD_TYPE = reg(new PFixField<>(425));
    public static final PFixField<Object> FIELD_INSTRUMENT_GROUPS = reg(new PFixField<>(426));
    public static final PFixField<Object> FIELD_ASSET_NAME = reg(new PFixField<>(427));
    public static final PFixField<Object> FIELD_ATTRIBUTES = reg(new PFixField<>(428));
    public static final PFixField<Object> FIELD_BAR_DELAY = reg(new PFixField<>(429));
    public static final PFixField<Object> FIELD_CONTRACT_MULTIPLIER = reg(new PFixField<>(430));
    public static final PFixField<Object> FIELD_CONTRACT_SIZE = reg(new PFixField<>(431));
    public static final PFixField<Object> FIELD_DATA_SOURCE = reg(new PFixField<>(432));
    public static final PFixField<Object> FIELD_DEFAULT_LOTS = reg(new PFixField<>(433));
    public static final PFixField<Object> FIELD_DELIVERY_METHOD = reg(new PFixField<>(434));
    public static final PFixField<Object> FIELD_EXERCISE_STYLE = reg(new PFixField<>(435));
    public static final PFixField<Object> FIELD_EXPIRATION_GROUPS = reg(new PFixField<>(436));
    public static final PFixField<Object> FIELD_EXTERNAL_ID = reg(new PFixField<>(437));
    public static final PFixField<Object> FIELD_EXTRA_ROUTE_IDS = reg(new PFixField<>(438));
    public static final PFixField<Object> FIELD_GROUP_NAME = reg(new PFixField<>(439));
    public static final PFixField<Object> FIELD_HISTORY_TYPE = reg(new PFixField<>(440));
    public static final PFixField<Object> FIELD_LAST_TRADING_DATE = reg(new PFixField<>(441));
    public static final PFixField<Object> FIELD_LISTING_DATE = reg(new PFixField<>(442));
    public static final PFixField<Object> FIELD_MARGIN_BUY = reg(new PFixField<>(443));
    public static final PFixField<Object> FIELD_MARGIN_COEFFICIENT = reg(new PFixField<>(444));
    public static final PFixField<Object> FIELD_MARGIN_SELL = reg(new PFixField<>(445));
    public static final PFixField<Object> FIELD_MARKET_ID = reg(new PFixField<>(446));
    public static final PFixField<Object> FIELD_MARKET_NAME = reg(new PFixField<>(447));
    public static final PFixField<Object> FIELD_MATURITY_CODE = reg(new PFixField<>(448));
    public static final PFixField<Object> FIELD_MAX_VOLUME = reg(new PFixField<>(449));
    public static final PFixField<Object> FIELD_MIN_LOT = reg(new PFixField<>(450));
    public static final PFixField<Object> FIELD_NAME_GROUPS = reg(new PFixField<>(451));
    public static final PFixField<Object> FIELD_POINT_SIZE = reg(new PFixField<>(452));
    public static final PFixField<Object> FIELD_PRICE_HIGH_LIMIT = reg(new PFixField<>(453));
    public static final PFixField<Object> FIELD_PRICE_LOW_LIMIT = reg(new PFixField<>(454));
    public static final PFixField<Object> FIELD_PROPERTY_GROUPS = reg(new PFixField<>(455));
    public static final PFixField<Object> FIELD_QUOTE_DELAY = reg(new PFixField<>(456));
    public static final PFixField<Object> FIELD_QUOTING_TYPE = reg(new PFixField<>(457));
    public static final PFixField<Object> FIELD_ROUTE_IDS = reg(new PFixField<>(458));
    public static final PFixField<Object> FIELD_SCHEDULE_ID = reg(new PFixField<>(459));
    public static final PFixField<Object> FIELD_SETTLEMENT_TYPE = reg(new PFixField<>(460));
    public static final PFixField<Object> FIELD_STATE = reg(new PFixField<>(461));
    public static final PFixField<Object> FIELD_SWAP_TYPE = reg(new PFixField<>(462));
    public static final PFixField<Object> FIELD_TICK_COST = reg(new PFixField<>(463));
    public static final PFixField<Object> FIELD_TRADING_ALLOWED = reg(new PFixField<>(464));
    public static final PFixField<Object> FIELD_TRADING_SESSION = reg(new PFixField<>(465));
    public static final PFixField<Object> FIELD_UNDERLIER = reg(new PFixField<>(466));
    public static final PFixField<Object> FIELD_UNDERLIER_ID = reg(new PFixField<>(467));
    public static final PFixField<Object> FIELD_VOLUME_DECIMALS = reg(new PFixField<>(468));
    public static final PFixField<Object> FIELD_VOLUME_STEP = reg(new PFixField<>(469));
    public static final PFixField<Object> FIELD_AUCTION_END_TIME = reg(new PFixField<>(470));
    public static final PFixField<Object> FIELD_AUCTION_PRICE = reg(new PFixField<>(471));
    public static final PFixField<Object> FIELD_AUCTION_STATUS = reg(new PFixField<>(472));
    public static final PFixField<Object> FIELD_AUCTION_VOLUME = reg(new PFixField<>(473));
    public static final PFixField<Object> FIELD_HIGH_LIMIT_PRICE = reg(new PFixField<>(474));
    public static final PFixField<Object> FIELD_LOW_LIMIT_PRICE = reg(new PFixField<>(475));
    public static final PFixField<Object> FIELD_REFERENCE_PRICE = reg(new PFixField<>(476));
    public static final PFixField<Object> FIELD_LOCALIZATIONS = reg(new PFixField<>(477));
    public static final PFixField<Object> FIELD_INDEX = reg(new PFixField<>(478));
    public static final PFixField<Object> FIELD_LINE = reg(new PFixField<>(479));
    public static final PFixField<Object> FIELD_ACCOUNT_MANAGEMENT_FEE = reg(new PFixField<>(480));
    public static final PFixField<Object> FIELD_ACCOUNT_PERFORMANCE_FEE = reg(new PFixField<>(481));
    public static final PFixField<Object> FIELD_MANAGEMENT_FEE_TYPE = reg(new PFixField<>(482));
    public static final PFixField<Object> FIELD_COEFFICIENT = reg(new PFixField<>(483));
    public static final PFixField<Object> FIELD_HOLD_MARGIN_SIZE = reg(new PFixField<>(484));
    public static final PFixField<Object> FIELD_HOLD_MARGIN_SIZE_OVERNIGHT = reg(new PFixField<>(485));
    public static final PFixField<Object> FIELD_HOLD_MARGIN_SIZE_OVERNIGHT_SHORT = reg(new PFixField<>(486));
    public static final PFixField<Object> FIELD_HOLD_MARGIN_SIZE_SHORT = reg(new PFixField<>(487));
    public static final PFixField<Object> FIELD_INIT_MARGIN_SIZE = reg(new PFixField<>(488));
    public static final PFixField<Object> FIELD_INIT_MARGIN_SIZE_OVERNIGHT = reg(new PFixField<>(489));
    public static final PFixField<Object> FIELD_INIT_MARGIN_SIZE_OVERNIGHT_SHORT = reg(new PFixField<>(490));
    public static final PFixField<Object> FIELD_INIT_MARGIN_SIZE_SHORT = reg(new PFixField<>(491));
    public static final PFixField<Object> FIELD_WARN_MARGIN_SIZE = reg(new PFixField<>(492));
    public static final PFixField<Object> FIELD_WARN_MARGIN_SIZE_OVERNIGHT = reg(new PFixField<>(493));
    public static final PFixField<Object> FIELD_WARN_MARGIN_SIZE_OVERNIGHT_SHORT = reg(new PFixField<>(494));
    public static final PFixField<Object> FIELD_WARN_MARGIN_SIZE_SHORT = reg(new PFixField<>(495));
    public static final PFixField<Object> FIELD_ITEMS = reg(new PFixField<>(496));
    public static final PFixField<Object> FIELD_SAMPLE_PERIOD = reg(new PFixField<>(497));
    public static final PFixField<Object> FIELD_STATISTIC_TYPE = reg(new PFixField<>(498));
    public static final PFixField<Object> FIELD_MARKUP = reg(new PFixField<>(499));
    public static final PFixField<Object> FIELD_MARKUP_TYPE = reg(new PFixField<>(500));
    public static final PFixField<Object> FIELD_CATEGORY = reg(new PFixField<>(501));
    public static final PFixField<Object> FIELD_LINE_GROUPS = reg(new PFixField<>(502));
    public static final PFixField<Object> FIELD_LINK = reg(new PFixField<>(503));
    public static final PFixField<Object> FIELD_TITLE = reg(new PFixField<>(504));
    public static final PFixField<Object> FIELD_SEED = reg(new PFixField<>(505));
    public static final PFixField<Object> FIELD_SEED_HASH = reg(new PFixField<>(506));
    public static final PFixField<Object> FIELD_ENTRY_PRICE = reg(new PFixField<>(507));
    public static final PFixField<Object> FIELD_ORDER_PRICE = reg(new PFixField<>(508));
    public static final PFixField<Object> FIELD_ORDER_QUANTITY = reg(new PFixField<>(509));
    public static final PFixField<Object> FIELD_STOP_LOSS = reg(new PFixField<>(510));
    public static final PFixField<Object> FIELD_TAKE_PROFIT = reg(new PFixField<>(511));
    /**
     * A tagged field, unlike SEQUENCE_FIELD (3), and apart from FIELD_SEQUANCE_ID (199).
     */
    public static final PFixField<Object> FIELD_SEQUENCE_ID = reg(new PFixField<>(512));
    public static final PFixField<Object> FIELD_AFTER_EXECUTE = reg(new PFixField<>(513));
    public static final PFixField<Object> FIELD_ALERT_ID = reg(new PFixField<>(514));
    public static final PFixField<Object> FIELD_CONDITION = reg(new PFixField<>(515));
    public static final PFixField<Object> FIELD_EVENT = reg(new PFixField<>(516));
    public static final PFixField<Object> FIELD_FLAG = reg(new PFixField<>(517));
    public static final PFixField<Object> FIELD_IMPORTANCE = reg(new PFixField<>(518));
    public static final PFixField<Object> FIELD_INSTRUMENT_KEY = reg(new PFixField<>(519));
    public static final PFixField<Object> FIELD_MESSAGE = reg(new PFixField<>(520));
    public static final PFixField<Object> FIELD_DECIMALS = reg(new PFixField<>(521));
    public static final PFixField<Object> FIELD_LIQ_RATE = reg(new PFixField<>(522));
    public static final PFixField<Object> FIELD_MIN_CHANGE = reg(new PFixField<>(523));
    public static final PFixField<Object> FIELD_MARKUP_ENTRIES = reg(new PFixField<>(524));
    public static final PFixField<Object> FIELD_CROSS_GROUP = reg(new PFixField<>(525));
    public static final PFixField<Object> FIELD_INITIALIZED = reg(new PFixField<>(526));
    public static final PFixField<Object> FIELD_QUOTE_INFO = reg(new PFixField<>(527));
    public static final PFixField<Object> FIELD_SUB_ID = reg(new PFixField<>(528));
    public static final PFixField<Object> FIELD_SUB_ID_DATE = reg(new PFixField<>(529));
    public static final PFixField<Object> FIELD_TICKS = reg(new PFixField<>(530));
    public static final PFixField<Object> FIELD_LAST_PART = reg(new PFixField<>(531));
    public static final PFixField<Object> FIELD_SYSTEM_ID = reg(new PFixField<>(532));
    public static final PFixField<Object> FIELD_INSTRUMENTS = reg(new PFixField<>(533));
    public static final PFixField<Object> FIELD_ALLOCATIONS = reg(new PFixField<>(534));
    public static final PFixField<Object> FIELD_TOTAL = reg(new PFixField<>(535));
    public static final PFixField<Object> FIELD_DRAW_DOWNS = reg(new PFixField<>(536));
    public static final PFixField<Object> FIELD_GROWTH = reg(new PFixField<>(537));
    public static final PFixField<Object> FIELD_INSTRUMENT_MONTHLY = reg(new PFixField<>(538));
    public static final PFixField<Object> FIELD_MONTHLY_STATISTICS = reg(new PFixField<>(539));
    public static final PFixField<Object> FIELD_MONTHLY_VALUES = reg(new PFixField<>(540));
    public static final PFixField<Object> FIELD_RETURNS = reg(new PFixField<>(541));
    public static final PFixField<Object> FIELD_CHANGE_TYPE = reg(new PFixField<>(542));
    public static final PFixField<Object> FIELD_MANAGER_LOGIN = reg(new PFixField<>(543));
    public static final PFixField<Object> FIELD_DEFINITIONS = reg(new PFixField<>(544));
    public static final PFixField<Object> FIELD_FEE = reg(new PFixField<>(545));
    public static final PFixField<Object> FIELD_IMAGE = reg(new PFixField<>(546));
    public static final PFixField<Object> FIELD_INFO = reg(new PFixField<>(547));
    public static final PFixField<Object> FIELD_PRODUCT_ID = reg(new PFixField<>(548));
    public static final PFixField<Object> FIELD_VISIBLE = reg(new PFixField<>(549));
    public static final PFixField<Object> FIELD_REQUEST_STATUS = reg(new PFixField<>(550));
    public static final PFixField<Object> FIELD_REQUEST_TIME = reg(new PFixField<>(551));
    public static final PFixField<Object> FIELD_SUBSCRIPTION_ACTION = reg(new PFixField<>(552));
    public static final PFixField<Object> FIELD_REPORT_ID = reg(new PFixField<>(553));
    public static final PFixField<Object> FIELD_REPORT_NAME = reg(new PFixField<>(554));
    /**
     * FIELD_ASK and FIELD_BID (555, 556) are apart from FIELD_ASK_PRICE (26).
     */
    public static final PFixField<Object> FIELD_ASK = reg(new PFixField<>(555));
    public static final PFixField<Object> FIELD_BID = reg(new PFixField<>(556));
    public static final PFixField<Object> FIELD_PREV_CLOSE = reg(new PFixField<>(557));
    public static final PFixField<Object> FIELD_SUBSCRIPTIONS = reg(new PFixField<>(558));
    public static final PFixField<Object> FIELD_HTML = reg(new PFixField<>(559));
    public static final PFixField<Object> FIELD_MESSAGE_ID = reg(new PFixField<>(560));
    public static final PFixField<Object> FIELD_PARAMS = reg(new PFixField<>(561));
    public static final PFixField<Object> FIELD_FUND_INVESTORS = reg(new PFixField<>(562));
    public static final PFixField<Object> FIELD_RETURN_VALUE = reg(new PFixField<>(563));
    public static final PFixField<Object> FIELD_ACCRUED_INTEREST = reg(new PFixField<>(564));
    public static final PFixField<Object> FIELD_EXERCISE_STATUS = reg(new PFixField<>(565));
    public static final PFixField<Object> FIELD_OPEN_TIME = reg(new PFixField<>(566));
    public static final PFixField<Object> FIELD_PARENT_POSITION_ID = reg(new PFixField<>(567));
    public static final PFixField<Object> FIELD_STOP_LOSS_ORDER_ID = reg(new PFixField<>(568));
    public static final PFixField<Object> FIELD_SWAPS = reg(new PFixField<>(569));
    public static final PFixField<Object> FIELD_TAKE_PROFIT_ORDER_ID = reg(new PFixField<>(570));
    public static final PFixField<Object> FIELD_BASIS_TYPE = reg(new PFixField<>(571));
    public static final PFixField<Object> FIELD_EXCLUDED = reg(new PFixField<>(572));
    public static final PFixField<Object> FIELD_GROUP_IDS = reg(new PFixField<>(573));
    public static final PFixField<Object> FIELD_SYMBOL_IDS = reg(new PFixField<>(574));
    public static final PFixField<Object> FIELD_SYMBOL_NAMES = reg(new PFixField<>(575));
    public static final PFixField<Object> FIELD_SUBSCRIPTION_ID = reg(new PFixField<>(576));
    public static final PFixField<Object> FIELD_ASK_SIZE = reg(new PFixField<>(577));
    public static final PFixField<Object> FIELD_ASK_SOURCE_ID = reg(new PFixField<>(578));
    public static final PFixField<Object> FIELD_BID_SIZE = reg(new PFixField<>(579));
    public static final PFixField<Object> FIELD_BID_SOURCE_ID = reg(new PFixField<>(580));
    public static final PFixField<Object> FIELD_QUOTE_TIME = reg(new PFixField<>(581));
    public static final PFixField<Object> FIELD_DIRECTION = reg(new PFixField<>(582));
    public static final PFixField<Object> FIELD_SYMBOL_KEY = reg(new PFixField<>(583));
    public static final PFixField<Object> FIELD_REMOVED = reg(new PFixField<>(584));
    public static final PFixField<Object> FIELD_ASKS = reg(new PFixField<>(585));
    public static final PFixField<Object> FIELD_BIDS = reg(new PFixField<>(586));
    public static final PFixField<Object> FIELD_MARKET_TYPE = reg(new PFixField<>(587));
    public static final PFixField<Object> FIELD_REPORT_CONTENT = reg(new PFixField<>(588));
    public static final PFixField<Object> FIELD_REPORT_TYPE = reg(new PFixField<>(589));
    public static final PFixField<Object> FIELD_BUY_ALLOWED = reg(new PFixField<>(590));
    public static final PFixField<Object> FIELD_COMMISSION_TYPE = reg(new PFixField<>(591));
    public static final PFixField<Object> FIELD_DAY_TRADING_ALLOWED = reg(new PFixField<>(592));
    public static final PFixField<Object> FIELD_HEDGING_ALLOWED = reg(new PFixField<>(593));
    public static final PFixField<Object> FIELD_LIMIT_ORDERS_ALLOWED = reg(new PFixField<>(594));
    public static final PFixField<Object> FIELD_MARGIN_COEFFICIENTS = reg(new PFixField<>(595));
    public static final PFixField<Object> FIELD_MARKET_ORDERS_ALLOWED = reg(new PFixField<>(596));
    public static final PFixField<Object> FIELD_MAX_ORDER_COUNT = reg(new PFixField<>(597));
    public static final PFixField<Object> FIELD_MAX_PENDING_ORDERS = reg(new PFixField<>(598));
    public static final PFixField<Object> FIELD_MAX_POSITION_QUANTITY = reg(new PFixField<>(599));
    public static final PFixField<Object> FIELD_OCO_ALLOWED = reg(new PFixField<>(600));
    public static final PFixField<Object> FIELD_OVERNIGHT_ALLOWED = reg(new PFixField<>(601));
    public static final PFixField<Object> FIELD_PROFIT_TYPE = reg(new PFixField<>(602));
    public static final PFixField<Object> FIELD_SELL_ALLOWED = reg(new PFixField<>(603));
    public static final PFixField<Object> FIELD_SHORT_POSITIONS_ALLOWED = reg(new PFixField<>(604));
    public static final PFixField<Object> FIELD_STOP_LIMIT_ORDERS_ALLOWED = reg(new PFixField<>(605));
    public static final PFixField<Object> FIELD_STOP_ORDERS_ALLOWED = reg(new PFixField<>(606));
    public static final PFixField<Object> FIELD_TRAILING_STOP_ALLOWED = reg(new PFixField<>(607));
    public static final PFixField<Object> FIELD_WARNING_MARGIN_COEFFICIENT = reg(new PFixField<>(608));
    public static final PFixField<Object> FIELD_RISK_PLAN_GROUPS = reg(new PFixField<>(609));
    public static final PFixField<Object> FIELD_VERSION = reg(new PFixField<>(610));
    public static final PFixField<Object> FIELD_STATUS_CODE = reg(new PFixField<>(611));
    public static final PFixField<Object> FIELD_STATUS_TEXT = reg(new PFixField<>(612));
    public static final PFixField<Object> FIELD_SUBSCRIBE_LEVEL_KEY = reg(new PFixField<>(613));
    public static final PFixField<Object> FIELD_END = reg(new PFixField<>(614));
    public static final PFixField<Object> FIELD_START = reg(new PFixField<>(615));
    public static final PFixField<Object> FIELD_POSITION_EFFECT = reg(new PFixField<>(616));
    public static final PFixField<Object> FIELD_DAY_PERIODS = reg(new PFixField<>(617));
    public static final PFixField<Object> FIELD_ALLOWED_OPERATIONS = reg(new PFixField<>(618));
    public static final PFixField<Object> FIELD_ATTACHMENT_URL = reg(new PFixField<>(619));
    public static final PFixField<Object> FIELD_EXECUTION_TYPE = reg(new PFixField<>(620));
    public static final PFixField<Object> FIELD_EXPIRE_TIME = reg(new PFixField<>(621));
    public static final PFixField<Object> FIELD_PRICE_VALUE = reg(new PFixField<>(622));
    public static final PFixField<Object> FIELD_SCREEN_URL = reg(new PFixField<>(623));
    public static final PFixField<Object> FIELD_SIGNAL_ID = reg(new PFixField<>(624));
    public static final PFixField<Object> FIELD_STOP_LOSS_PRICE = reg(new PFixField<>(625));
    public static final PFixField<Object> FIELD_STOP_LOSS_TYPE = reg(new PFixField<>(626));
    public static final PFixField<Object> FIELD_TAKE_PROFIT_PRICE = reg(new PFixField<>(627));
    public static final PFixField<Object> FIELD_TRADE_TYPE = reg(new PFixField<>(628));
    public static final PFixField<Object> FIELD_BUY = reg(new PFixField<>(629));
    public static final PFixField<Object> FIELD_ATTACHMENT = reg(new PFixField<>(630));
    public static final PFixField<Object> FIELD_CREATION_DATE = reg(new PFixField<>(631));
    public static final PFixField<Object> FIELD_NOT_SEEN = reg(new PFixField<>(632));
    public static final PFixField<Object> FIELD_TERM = reg(new PFixField<>(633));
    public static final PFixField<Object> FIELD_YIELD = reg(new PFixField<>(634));
    public static final PFixField<Object> FIELD_COUNTER_ID = reg(new PFixField<>(635));
    public static final PFixField<Object> FIELD_SETTLEMENT_DATE = reg(new PFixField<>(636));
    public static final PFixField<Object> FIELD_SUCCESS = reg(new PFixField<>(637));
    public static final PFixField<Object> FIELD_ANSWERS = reg(new PFixField<>(638));
    /**
     * A separate id from FIELD_SESSION_TOKEN (206).
     */
    public static final PFixField<Object> FIELD_ACCESS_TOKEN = reg(new PFixField<>(639));
    public static final PFixField<Object> FIELD_REFRESH_TOKEN = reg(new PFixField<>(640));
    public static final PFixField<Object> FIELD_ACCESS_TOKEN_LIFE_TIME_SECONDS = reg(new PFixField<>(641));
    public static final PFixField<Object> FIELD_REFRESH_TOKEN_LIFE_TIME_SECONDS = reg(new PFixField<>(642));
    public static final PFixField<Object> FIELD_ERROR_MESSAGE = reg(new PFixField<>(643));
    public static final PFixField<Object> FIELD_TWO_FACTOR_AUTH_TYPE = reg(new PFixField<>(644));
    public static final PFixField<Object> FIELD_SESSION_ID = reg(new PFixField<>(645));
    public static final PFixField<Object> FIELD_CURRENCY_PAIR = reg(new PFixField<>(646));
    public static final PFixField<Object> FIELD_PERCENT = reg(new PFixField<>(647));
    /**
     * Every id from 10 to 648 is registered. The three fields after this one use 649, 650 and 732,
     * so ids 651 to 731 are unregistered, byId returns null for them, and FieldSet.readFrom fails
     * if one arrives.
     */
    public static final PFixField<Object> FIELD_EMAIL = reg(new PFixField<>(648));
    /** A route's times in force by order type: "type:tif" pairs separated by ';' (RouteMessage.setTifsForOrderTypes). */
    public static final PFixField<Object> FIELD_TIFS_FOR_ORDER_TYPES = reg(new PFixField<>(649));
    /** An alert's ways of notifying when it fires: the bit mask of EAlertNotificationType ids. */
    public static final PFixField<Object> FIELD_NOTIFICATION_TYPE = reg(new PFixField<>(650));
    /** The logon data's trading password mode (TradingPassword's modes: 0 one-time, 1 unlock password, 2 none). */
    public static final PFixField<Object> FIELD_TRADING_PASSWORD_MODE = reg(new PFixField<>(732));
}
