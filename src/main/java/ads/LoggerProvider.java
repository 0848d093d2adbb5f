/*
 * Provider whose get returns the shared Logger.INSTANCE, typed as Object.
 */
package ads;

final class LoggerProvider implements Provider {

  public Logger getLogger() {
    return Logger.INSTANCE;
  }

  @Override
  public Object get() {
    return getLogger();
  }

}
