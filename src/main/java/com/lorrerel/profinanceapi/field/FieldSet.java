package com.lorrerel.profinanceapi.field;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A set of field values plus nested groups, each group list keyed by the groups' tag. On the wire
 * a set is the run of its fields (values first, then groups), with no count: it ends where its
 * bytes end.
 */
public class FieldSet {

    /** Field values keyed by field id, in the order they were set. */
    public static class Values extends LinkedHashMap<Integer, Object> {
        public Values copy() {
            Values copy = new Values();
            copy.putAll(this);
            return copy;
        }
    }

    protected Values values = new Values();
    protected Map<Integer, List<FieldSet>> groups = new LinkedHashMap<>();
    private int tag;

    public FieldSet() {
    }

    public FieldSet(int tag) {
        this.tag = tag;
    }

    /** Parses a set from its encoded fields. */
    public FieldSet(byte[] body) throws IOException {
        readFrom(body);
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public Values getValues() {
        return values;
    }

    public Map<Integer, List<FieldSet>> getGroups() {
        return groups;
    }

    public boolean hasField(PFixField<?> field) {
        return values.containsKey(field.getFieldId());
    }

    /** The value of the field, or null when it is not set. */
    public Object getFieldValue(PFixField<?> field) {
        return values.get(field.getFieldId());
    }

    /** Same as getFieldValue: the callers check for a missing value. */
    public Object getRequired(PFixField<?> field) {
        return getFieldValue(field);
    }

    /** The value of the field, or defaultValue when it is not set. */
    @SuppressWarnings("unchecked")
    public <V> V getOrDefault(PFixField<?> field, V defaultValue) {
        Object value = values.get(field.getFieldId());
        return value != null ? (V) value : defaultValue;
    }

    public <V> V getUnnecessaryFieldValue(PFixField<?> field, V defaultValue) {
        return getOrDefault(field, defaultValue);
    }

    public <V> V getUnnecessaryField(PFixField<?> field, V defaultValue) {
        return getOrDefault(field, defaultValue);
    }

    /** Sets the field; a null value clears it. */
    public void setField(PFixField<?> field, Object value) {
        if (value == null) {
            values.remove(field.getFieldId());
        } else {
            values.put(field.getFieldId(), value);
        }
    }

    /** The groups of the given tag, or null when there are none; callers cast to their group type. */
    @SuppressWarnings("rawtypes")
    public List getGroup(int tag) {
        return groups.get(tag);
    }

    @SuppressWarnings("rawtypes")
    public List getGroups(int tag) {
        return getGroup(tag);
    }

    /** Adds a nested group under its own tag. */
    public void addChild(FieldSet child) {
        List<FieldSet> list = groups.get(child.getTag());
        if (list == null) {
            list = new ArrayList<>();
            groups.put(child.getTag(), list);
        }
        list.add(child);
    }

    /** All nested groups of the given kind, in the order they were added. */
    protected final <G> List<G> groupsOf(Class<G> type) {
        List<G> result = new ArrayList<>();
        for (List<FieldSet> list : groups.values()) {
            for (FieldSet group : list) {
                if (type.isInstance(group)) {
                    result.add(type.cast(group));
                }
            }
        }
        return result;
    }

    /** Replaces the nested groups of the given kind; null leaves none. */
    protected final void replaceGroups(Class<? extends FieldSet> type, List<? extends FieldSet> items) {
        for (List<FieldSet> list : groups.values()) {
            list.removeIf(type::isInstance);
        }
        groups.values().removeIf(List::isEmpty);
        if (items != null) {
            for (FieldSet item : items) {
                addChild(item);
            }
        }
    }

    /** A new empty set of the same kind. */
    public FieldSet createEmpty() {
        return new FieldSet(tag);
    }

    public FieldSet createGroup() {
        return createEmpty();
    }

    /** Writes the values whose field id is at most maxFieldId, then the groups whole. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void writeTo(DataOutput out, int maxFieldId) throws IOException {
        for (Map.Entry<Integer, Object> e : values.entrySet()) {
            if (e.getKey() > maxFieldId) {
                continue;
            }
            PFixField field = PFixField.byId(e.getKey());
            if (field == null) {
                throw new IOException("Unknown field id " + e.getKey());
            }
            field.write(out, e.getValue());
        }
        for (List<FieldSet> list : groups.values()) {
            for (FieldSet group : list) {
                PFixField.FIELD_GROUP.write(out, group);
            }
        }
    }

    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        writeTo(new DataOutputStream(os), Integer.MAX_VALUE);
        return os.toByteArray();
    }

    /** Adds the fields and groups encoded in bytes to this set. */
    public void readFrom(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        while (in.available() > 0) {
            int id = in.readShort();
            PFixField<?> field = PFixField.byId(id);
            if (field == null) {
                throw new IOException("Unknown field id " + id);
            }
            Object value = field.getValue(in);
            if (value instanceof FieldSet && field == PFixField.FIELD_GROUP) {
                addChild((FieldSet) value);
            } else if (value != null) {
                values.put(id, value);
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(tag=" + tag + ", " + values + ", groups=" + groups + ")";
    }
}
