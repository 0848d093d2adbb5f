/*
 * Declares an empty package-private class with no members.
 */
package ads;

class ReservedHolder {

}
