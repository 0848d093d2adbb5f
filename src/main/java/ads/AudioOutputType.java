/*
 * Enumerates audio output categories, plus INVALID and OTHER values.
 */
package ads;

public enum AudioOutputType
{
    INVALID,
    SPEAKER,
    HEADPHONES,
    VIBRATE,
    EMULATOR,
    OTHER
}
