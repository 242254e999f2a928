package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps message type codes to creators. newMessage turns a parsed field set into the matching
 * concrete message, or into a plain PFixAbstractMessage for unregistered codes.
 */
public final class PFixMessageFactory {

    /**
     * Each implementation builds one concrete message type with no fields. newMessage then copies
     * the field set into it.
     */
    interface IPFixMessageFactory {
        PFixAbstractMessage newInstance();
    }

    /**
     * Slot index is the message type code. Empty slots stay null. Only codes 0 to 1023 can be
     * registered, and the highest one used is 493.
     */
    @NotNull
    private final IPFixMessageFactory factory[] = new IPFixMessageFactory[1024];

    public static final Companion Companion =new Companion(null);

    /**
     * Shared factory held for Companion.getInstance. It stays null until first requested or set.
     */
    @Nullable
    private static PFixMessageFactory instance;

    /**
     * May return null. Companion.getInstance creates the instance on demand instead.
     */
    @Nullable
    public static final PFixMessageFactory getInstance() {
        return instance;
    }

    /**
     * Replaces or clears the shared factory. Passing null makes the next Companion.getInstance
     * build a new one.
     */
    public static final void setInstance(@Nullable PFixMessageFactory instance) {
        PFixMessageFactory.instance = instance;
    }

    /**
     * Never returns null. For example, type 72 yields a PFixType72Message holding the set's
     * fields.
     */
    @NotNull
    public final PFixAbstractMessage newMessage( @NotNull PFixFieldSet fieldSet) {
        // MESSAGE_TYPE must be numeric. It is narrowed to short before lookup, so the range check
        // below works on the narrowed value.
        short type = ((Number) fieldSet.getRequired(PFixField.MESSAGE_TYPE)).shortValue();
        // Negative codes, codes of 1024 or more, and unregistered codes such as 3 all take the
        // fallback branch.
        if (type >= 0 && type < this.factory.length && this.factory[type] != null) {
            IPFixMessageFactory func ;
            PFixAbstractMessage msg;
            if (factory[type] != null) {
                func = factory[type];
                msg = func.newInstance();
            } else {
                msg = null;
            }

            // Fields are copied only into a typed message. Both fallback paths return an empty
            // base message that carries none of fieldSet's fields.
            if (msg != null) {
                msg.copy(fieldSet);
            }

            return (msg == null) ? new PFixAbstractMessage() : msg ;
        } else {
            return new PFixAbstractMessage();
        }
    }

    public final PFixAbstractMessage newMessage(@NotNull com.lorrerel.profinanceapi.field.FieldSet fieldSet) {
        return newMessage(PFixFieldSet.of(fieldSet));
    }

    /**
     * Companion object for the message factory. Guarantees a singleton instance of it.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored. This only lets the static Companion field be built from
         * outside the class.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates and stores the factory on the first call. Later calls return that same object
         * unless setInstance has replaced or cleared it.
         */
        @NotNull
        public final PFixMessageFactory getInstance() {
            PFixMessageFactory factory = PFixMessageFactory.getInstance();
            if (factory != null) {
                return factory;
            } else {
                PFixMessageFactory.setInstance( factory = new PFixMessageFactory());
                return factory;
            }
        }
    }

    /**
     * Registers every creator under its type code. A code of 1024 or more would throw
     * ArrayIndexOutOfBoundsException here. Reusing an index keeps only the later creator.
     */
    public PFixMessageFactory() {
        // Indexed by message type code
        this.factory[72] = new PFixMessageCreator1();
        this.factory[40] = new PFixMessageCreator12();
        this.factory[42] = new PFixMessageCreator23();
        this.factory[73] = new PFixMessageCreator34();
        this.factory[46] = new PFixMessageCreator45();
        this.factory[47] = new PFixMessageFactory56();
        this.factory[49] = new PFixMessageFactory67();
        this.factory[71] = new PFixMessageFactory78();
        this.factory[51] = new PFixMessageFactory89();
        this.factory[52] = new PFixMessageCreator18();
        this.factory[53] = new PFixMessageCreator3();
        this.factory[54] = new PFixMessageCreator4();
        this.factory[56] = new PFixMessageCreator5();
        this.factory[62] = new PFixMessageCreator6();
        this.factory[63] = new PFixMessageFactory7();
        this.factory[57] = new PFixMessageFactory8();
        this.factory[58] = new PFixMessageFactory9();
        this.factory[61] = new PFixMessageCreator10();
        this.factory[64] = new PFixMessageCreator11();
        this.factory[440] = new PFixMessageCreator13();
        this.factory[460] = new PFixMessageCreator14();
        this.factory[461] = new PFixMessageCreator15();
        this.factory[462] = new PFixMessageCreator16();
        this.factory[65] = new PFixMessageCreator17();
        this.factory[68] = new PFixMessageCreator18();
        this.factory[69] = new PFixMessageCreator19();
        this.factory[472] = new PFixMessageCreator20();
        this.factory[473] = new PFixMessageCreator21();
        this.factory[13] = new PFixMessageCreator22();
        this.factory[443] = new PFixMessageCreator24();
        this.factory[74] = new PFixMessageCreator25();
        this.factory[14] = new PFixMessageCreator26();
        this.factory[75] = new PFixMessageCreator27();
        this.factory[401] = new PFixMessageCreator28();
        this.factory[402] = new PFixMessageCreator29();
        this.factory[403] = new PFixMessageCreator30();
        this.factory[404] = new PFixMessageCreator31();
        this.factory[85] = new PFixMessageCreator32();
        this.factory[76] = new PFixMessageCreator33();
        this.factory[87] = new PFixMessageCreator35();
        this.factory[418] = new PFixMessageCreator36();
        this.factory[420] = new PFixMessageCreator37();
        this.factory[114] = new PFixMessageCreator38();
        this.factory[113] = new PFixMessageCreator39();
        this.factory[428] = new PFixMessageCreator40();
        this.factory[433] = new PFixMessageCreator41();
        this.factory[84] = new PFixMessageCreator42();
        this.factory[438] = new PFixMessageCreator43();
        this.factory[439] = new PFixMessageCreator44();
        this.factory[442] = new PFixMessageCreator46();
        this.factory[432] = new PFixMessageFactory47();
        this.factory[444] = new PFixMessageFactory48();
        this.factory[121] = new PFixMessageFactory49();
        this.factory[451] = new PFixMessageFactory50();
        this.factory[450] = new PFixMessageFactory51();
        this.factory[96] = new PFixMessageFactory52();
        this.factory[99] = new PFixMessageFactory53();
        this.factory[100] = new PFixMessageFactory54();
        this.factory[97] = new PFixMessageFactory55();
        this.factory[98] = new PFixMessageFactory57();
        this.factory[94] = new PFixMessageFactory58();
        this.factory[95] = new PFixMessageFactory59();
        this.factory[101] = new PFixMessageFactory60();
        this.factory[122] = new PFixMessageFactory61();
        this.factory[123] = new PFixMessageFactory62();
        this.factory[470] = new PFixMessageFactory63();
        this.factory[471] = new PFixMessageFactory64();
        this.factory[1] = new PFixMessageFactory65();
        this.factory[2] = new PFixMessageFactory66();
        this.factory[478] = new PFixMessageFactory68();
        this.factory[477] = new PFixMessageFactory69();
        this.factory[463] = new PFixMessageFactory70();
        this.factory[464] = new PFixMessageFactory71();
        this.factory[469] = new PFixMessageFactory72();
        this.factory[466] = new PFixMessageFactory73();
        this.factory[467] = new PFixMessageFactory74();
        this.factory[468] = new PFixMessageFactory75();
        this.factory[479] = new PFixMessageFactory76();
        this.factory[480] = new PFixMessageFactory77();
        this.factory[481] = new PFixMessageFactory79();
        this.factory[124] = new PFixMessageFactory80();
        this.factory[483] = new PFixMessageFactory81();
        this.factory[484] = new PFixMessageFactory82();
        this.factory[485] = new PFixMessageFactory83();
        this.factory[486] = new PFixMessageFactory84();
        this.factory[489] = new PFixMessageFactory85();
        this.factory[490] = new PFixMessageFactory86();
        this.factory[125] = new PFixMessageFactory87();
        this.factory[126] = new PFixMessageFactory88();
        this.factory[127] = new PFixMessageFactory90();
        this.factory[128] = new PFixMessageFactory91();
        this.factory[129] = new PFixMessageFactory92();
        this.factory[130] = new PFixMessageFactory93();
        this.factory[492] = new PFixMessageFactory94();
        this.factory[493] = new PFixMessageFactory95();
        this.factory[91] = new PFixMessageFactory96();
        this.factory[92] = new PFixMessageCreator47();
        this.factory[414] = new PFixMessageCreator48();
        this.factory[441] = new PFixMessageCreator49();
        this.factory[43] = new PFixMessageCreator50();
        // alerts and their removal, the types the message listener dispatches them by
        this.factory[102] = AlertMessage::new;
        this.factory[111] = AlertRemoveMessage::new;
        this.factory[31] = new PFixMessageCreator51();
        this.factory[41] = new PFixMessageCreator52();
        this.factory[103] = new PFixMessageCreator54();
        this.factory[119] = new PFixMessageCreator56();
    }
}
