/*
 * Contract for an object that supplies log text together with a tag.
 */
package ads;

public interface LogSource {
  String getLogContents();

  String getLogTag();
}
