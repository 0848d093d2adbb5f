/*
 * Keys for localized strings; each constant's ordinal is its row in the text table.
 */
package ads;

public enum ButtonKey { QuitButton, CancelButton, ClickAppButton, ClickWebButton, QuitText; }
