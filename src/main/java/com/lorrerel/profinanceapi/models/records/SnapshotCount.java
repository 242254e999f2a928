/*
 * Turns snapshot count text into one of three variants: "-1" becomes Unlimited, "0" becomes
 * Disabled with count 0, and any other integer text becomes Enabled with that count. The base
 * constructor is private, so only the nested variants can extend the class. They reach it through
 * the public constructor that takes a marker.
 */
package com.lorrerel.profinanceapi.models.records;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SnapshotCount {

    public static final Companion Companion = new Companion();

    private SnapshotCount() {
    }

    public SnapshotCount(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {

        public final SnapshotCount create(String value) {
            // Switching on hashCode picks a candidate, and the equals check confirms it. "-1"
            // hashes to 45*31+49 = 1444, and "0" hashes to 48. Any other text falls through to
            // parsing: "25" yields Enabled(25) and "-5" yields Enabled(-5).
            switch (value.hashCode()) {
                case 1444: {
                    if (!value.equals("-1")) break;
                    return new Unlimited();
                }
                case 48: {
                    if (!value.equals("0")) break;
                    // Passing 1 sets bit 0, so the count argument is ignored and the count
                    // defaults to 0.
                    return new Disabled(0L, 1, null);
                }
            }
            // Non-numeric or out-of-range text throws NumberFormatException here. A null value has
            // already thrown at hashCode.
            long count = Long.parseLong(value);
            return new Enabled(count);
        }

        private Companion() {
        }
    }

    public static final class Disabled
    extends SnapshotCount {
        private final long count;

        public Disabled() {
            this(0L, 1, null);
        }

        public final long getCount() {
            return this.count;
        }

        public Disabled(long count) {
            super(null);
            this.count = count;
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (!(object instanceof Disabled)) return false;
                if (!(this.count == ((Disabled)object).count)) return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "DISABLED(count=" + this.count + ")";
        }

        @Override
        public int hashCode() {
            long l = this.count;
            // Folds the 64-bit count into an int by xoring its high and low halves. Enabled uses
            // the same formula, so a Disabled and an Enabled with equal counts share a hash but
            // are still unequal because of the instanceof check.
            return (int)(l ^ l >>> 32);
        }

        /**
         * Bit 0 of n chooses the default: when it is set, count becomes 0 whatever l holds; when
         * it is clear, l is used.
         */
        public Disabled(long l, int n, DefaultConstructorMarker marker) {
            this((n & 1) != 0 ? 0L : l);
        }
    }

    public static final class Enabled
    extends SnapshotCount {
        private long count;

        public Enabled() {
            this(0L, 1, null);
        }

        public final long getCount() {
            return this.count;
        }

        public Enabled(long count) {
            super(null);
            this.count = count;
        }

        @Override
        public String toString() {
            return "ENABLED(count=" + this.count + ")";
        }

        @Override
        public int hashCode() {
            long l = this.count;
            return (int)(l ^ l >>> 32);
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (!(object instanceof Enabled)) return false;
                if (!(this.count == ((Enabled)object).count)) return false;
            }
            return true;
        }

        /**
         * Same default rule as in Disabled: when bit 0 of n is set, the count is 0.
         */
        public Enabled(long l, int n, DefaultConstructorMarker marker) {
            this((n & 1) != 0 ? 0L : l);
        }
    }

    public static final class Unlimited
    extends SnapshotCount {
        public Unlimited() {
            super(null);
        }
    }

}
