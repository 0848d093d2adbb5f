/*
 * Holds four short parameter names in a private static array.
 */
package ads;

class ParamKeys {
    private static final String[] paramNames = new String[]{"u_h", "u_w",
        "u_tz", "dt"};
}
