/*
 * Column selectors for the text table: the ordinal picks Japanese (0) or English (1).
 */
package ads;

enum Language
{
    Ja, En;
}
