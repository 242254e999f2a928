/*
 * Maps int keys to values through two parallel arrays kept sorted by key, so every lookup is a
 * binary search from ArrayUtils. Slots holding the DELETED sentinel count as absent, and while
 * mGarbage is set, size, keyAt and valueAt first run gc so positional indexes see no gaps. put
 * inserts in key order by reusing a DELETED slot or shifting the tail, and append takes a fast
 * path for keys above the last one.
 */
package com.lorrerel.profinanceapi.utils.sparse;

public class SparseArrayCompat<E> implements Cloneable {
    /**
     * Compared by identity only, so no caller value can be mistaken for it.
     */
    private static final Object DELETED = new Object();
    private boolean mGarbage = false;
    private int[] mKeys;
    private int mSize;
    private Object[] mValues;

    public SparseArrayCompat() {
        this(10);
    }

    public SparseArrayCompat(int initialCapacity) {
        if (initialCapacity == 0) {
            this.mKeys = ArrayUtils.EMPTY_INTS;
            this.mValues = ArrayUtils.EMPTY_OBJECTS;
        } else {
            // A requested capacity of 10 becomes 13 slots, since idealIntArraySize(10) = 52 / 4.
            initialCapacity = ArrayUtils.idealIntArraySize(initialCapacity);
            this.mKeys = new int[initialCapacity];
            this.mValues = new Object[initialCapacity];
        }
        this.mSize = 0;
    }

    // Drops entries marked as deleted and closes the gaps they leave.
    private void gc() {
        int n = this.mSize;
        int i = 0;
        int o = 0;
        int[] keys = this.mKeys;
        Object[] values = this.mValues;
        // i reads each slot and o is the next write position; live entries slide left in their
        // order, so keys stay sorted, and vacated value slots are nulled to release references.
        while (i < n) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
            i++;
        }
        this.mGarbage = false;
        this.mSize = o;
    }

    public SparseArrayCompat<E> copy() {
        SparseArrayCompat<E> result = null;
        try {
            // Only the arrays are cloned, so the copy has its own storage but shares the value
            // objects; if clone throws, null is returned.
            result = (SparseArrayCompat) super.clone();
            result.mKeys = (int[]) this.mKeys.clone();
            result.mValues = (Object[]) this.mValues.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public E get(int key) {
        return get(key, null);
    }

    public E get(int key, E valueIfKeyNotFound) {
        int i = ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
        // get never compacts, so a DELETED slot is still found by the search and must be reported
        // as missing.
        if (i < 0 || this.mValues[i] == DELETED) {
            return valueIfKeyNotFound;
        }
        return (E) this.mValues[i];
    }

    public int size() {
        if (this.mGarbage) {
            gc();
        }
        return this.mSize;
    }

    public int keyAt(int i) {
        if (this.mGarbage) {
            gc();
        }
        return this.mKeys[i];
    }

    public void put(int key, E value) {
        int i = ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
        if (i >= 0) {
            this.mValues[i] = value;
            return;
        }
        i = ~i;
        // When the insertion point lands on a DELETED slot, the final two lines reuse it in place
        // with no shift, because the key fits between its neighbours there.
        if (i >= this.mSize || this.mValues[i] != DELETED) {
            // Compacting may free room, but it moves entries, so the insertion point has to be
            // searched again.
            if (this.mGarbage && this.mSize >= this.mKeys.length) {
                gc();
                i = ~ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
            }
            if (this.mSize >= this.mKeys.length) {
                // Full at 13 slots grows to idealIntArraySize(14) = 116 / 4 = 29.
                int[] newKeys = new int[ArrayUtils.idealIntArraySize(this.mSize + 1)];
                Object[] newValues = new Object[newKeys.length];
                System.arraycopy(this.mKeys, 0, newKeys, 0, this.mKeys.length);
                System.arraycopy(this.mValues, 0, newValues, 0, this.mValues.length);
                this.mKeys = newKeys;
                this.mValues = newValues;
            }
            // Moves the entries from i onward one slot right to open the gap and keep the keys
            // sorted.
            if (this.mSize - i != 0) {
                System.arraycopy(this.mKeys, i, this.mKeys, i + 1, this.mSize - i);
                System.arraycopy(this.mValues, i, this.mValues, i + 1, this.mSize - i);
            }
            this.mKeys[i] = key;
            this.mValues[i] = value;
            this.mSize++;
            return;
        }
        this.mKeys[i] = key;
        this.mValues[i] = value;
    }

    public E valueAt(int i) {
        if (this.mGarbage) {
            gc();
        }
        return (E) this.mValues[i];
    }

    public void append(int key, E value) {
        // A key not above the current last goes through put, so sorted order is kept.
        if (this.mSize != 0 && key <= this.mKeys[this.mSize - 1]) {
            put(key, value);
            return;
        }
        if (this.mGarbage && this.mSize >= this.mKeys.length) {
            gc();
        }
        int size = this.mSize;
        if (size >= this.mKeys.length) {
            int[] newKeys = new int[ArrayUtils.idealIntArraySize(size + 1)];
            Object[] newValues = new Object[newKeys.length];
            System.arraycopy(this.mKeys, 0, newKeys, 0, this.mKeys.length);
            System.arraycopy(this.mValues, 0, newValues, 0, this.mValues.length);
            this.mKeys = newKeys;
            this.mValues = newValues;
        }
        this.mKeys[size] = key;
        this.mValues[size] = value;
        this.mSize = size + 1;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder;
        // Calling size() here runs gc, so the loop below reads mSize with no DELETED gaps.
        if (size() <= 0) {
            return "{}";
        }
        stringBuilder = new StringBuilder(this.mSize * 28);
        stringBuilder.append('{');
        for (int i = 0; i < this.mSize; i++) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(keyAt(i));
            stringBuilder.append('=');
            Object valueAt = valueAt(i);
            if (valueAt != this) {
                stringBuilder.append(valueAt);
            } else {
                stringBuilder.append("(this Map)");
            }
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
