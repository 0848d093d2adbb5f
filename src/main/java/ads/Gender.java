/*
 * Three fixed gender values, ordered UNKNOWN, MALE, FEMALE by ordinal.
 */
package ads;

public enum Gender {
	UNKNOWN,
	MALE,
	FEMALE
}
