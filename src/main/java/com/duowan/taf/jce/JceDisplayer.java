package com.duowan.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Writes a readable form of struct fields into a StringBuilder, one "name: value" line each,
 * indented by one tab per level. Nested structs, lists and maps are shown one level deeper.
 */
public final class JceDisplayer {

    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private void ps(String fieldName) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
    }

    public JceDisplayer display(boolean b, String fieldName) {
        ps(fieldName);
        sb.append(b ? 'T' : 'F').append('\n');
        return this;
    }

    public JceDisplayer display(byte n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(short n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(int n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(long n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(float n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(double n, String fieldName) {
        ps(fieldName);
        sb.append(n).append('\n');
        return this;
    }

    public JceDisplayer display(String s, String fieldName) {
        ps(fieldName);
        sb.append(s).append('\n');
        return this;
    }

    public JceDisplayer display(byte[] v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null").append('\n');
        } else {
            sb.append(v.length).append(", ").append(JceUtil.toHex(v)).append('\n');
        }
        return this;
    }

    public JceDisplayer display(JceStruct v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null").append('\n');
            return this;
        }
        sb.append('{').append('\n');
        v.display(sb, level + 1);
        ps(null);
        sb.append('}').append('\n');
        return this;
    }

    public <T> JceDisplayer display(Collection<T> v, String fieldName) {
        ps(fieldName);
        if (v == null) {
            sb.append("null").append('\n');
            return this;
        }
        sb.append(v.size()).append(", [").append('\n');
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        for (T o : v) {
            inner.display(o, null);
        }
        ps(null);
        sb.append(']').append('\n');
        return this;
    }

    public <K, V> JceDisplayer display(Map<K, V> m, String fieldName) {
        ps(fieldName);
        if (m == null) {
            sb.append("null").append('\n');
            return this;
        }
        sb.append(m.size()).append(", {").append('\n');
        JceDisplayer entry = new JceDisplayer(sb, level + 1);
        JceDisplayer inner = new JceDisplayer(sb, level + 2);
        for (Map.Entry<K, V> en : m.entrySet()) {
            entry.ps(null);
            sb.append('(').append('\n');
            inner.display(en.getKey(), null);
            inner.display(en.getValue(), null);
            entry.ps(null);
            sb.append(')').append('\n');
        }
        ps(null);
        sb.append('}').append('\n');
        return this;
    }

    public JceDisplayer display(Object o, String fieldName) {
        if (o instanceof JceStruct) {
            return display((JceStruct) o, fieldName);
        } else if (o instanceof Collection) {
            return display((Collection<?>) o, fieldName);
        } else if (o instanceof Map) {
            return display((Map<?, ?>) o, fieldName);
        } else if (o instanceof byte[]) {
            return display((byte[]) o, fieldName);
        } else if (o instanceof Boolean) {
            return display(((Boolean) o).booleanValue(), fieldName);
        }
        ps(fieldName);
        sb.append(o).append('\n');
        return this;
    }
}
