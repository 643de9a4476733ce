package app.enemy;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Static store whose fields must be set before use; scope decides whether reads and writes go to
 * SharedPreferences or the saved Bundle.
 */
public final class Prefs
{
    public static SharedPreferences.Editor editor;
    public static SharedPreferences.Editor getEditor()
    {
        return editor;
    };

    public static Bundle savedState;
    public static Bundle getSavedState()
    {
        return savedState;
    }

    public static SharedPreferences settings;
    public static SharedPreferences getSettings()
    {
        return settings;
    }

    public static StorageMode scope = StorageMode.DEFAULT;

    /**
     * The default value is returned when the key is absent in the chosen store.
     */
    public static int getInt2(String name, int defaultValue)
    {
        if (scope == StorageMode.DEFAULT) {

            // read from shared preferences
            return getSettings().getInt(name, defaultValue);
        }
        else {

            // read from saved instance state
            return getSavedState().getInt(name, defaultValue);
        }
    }

    public static boolean getBoolean2(String name, boolean defaultValue)
    {
        if (scope == StorageMode.DEFAULT) {

            // read from shared preferences
            return getSettings().getBoolean(name, defaultValue);
        }
        else {

            // read from saved instance state
            return getSavedState().getBoolean(name, defaultValue);
        }
    }

    /**
     * In DEFAULT scope the value is only staged in the editor and is stored only after a commit or
     * apply elsewhere.
     */
    public static void putInt2(String name, int value)
    {
        if (scope == StorageMode.DEFAULT) {

            // write to shared preferences editor
            getEditor().putInt(name, value);
        }
        else {

            // write to saved instance state
            getSavedState().putInt(name, value);
        }
    }

    public static void putBoolean2(String name, boolean value)
    {
        if (scope == StorageMode.DEFAULT) {

            // write to shared preferences editor
            getEditor().putBoolean(name, value);
        }
        else {

            // write to saved instance state
            getSavedState().putBoolean(name, value);
        }
    }

}// end of settings utility class
