// Stand-in for the enum lookup: hands back the default it is given.
package ads;

final class EnumParser {
  static <E> Object findByValue(E[] values, Integer value, E defaultValue) {
    return defaultValue;
  }
}
