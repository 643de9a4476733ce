package app.outline;

import app.enemy.Prefs;

/**
 * Builds the preference keys of numbered slots: prefix, slot name, index and field name.
 */
public final class KeyBuilder
{
    public static String build(StringBuilder sb, String name, int index, String field)
    {
        // Appends to sb: it must hold only the prefix, or keys run together. Prefix "p", name
        // "slot", index 2, field "x" give "pslot2x".
        return sb.append(name).append(index).append(field).toString();
    }

    public static int readInt(StringBuilder sb, String name, int index, String field, int defaultValue)
    {
        return Prefs.getInt2(build(sb, name, index, field), defaultValue);
    }

    /**
     * Stores the value under the key and starts the next key with the prefix.
     */
    public static StringBuilder putInt(String key, int value, String prefix)
    {
        Prefs.putInt2(key, value);
        // A fresh builder per key, since build appends to the one it is given.
        return start(prefix);
    }

    public static StringBuilder start(String prefix)
    {
        return new StringBuilder().append(prefix);
    }
}
