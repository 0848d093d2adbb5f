// Stand-in for the ad SDK's shared logger: the single instance only.
package ads;

public enum Logger {
  INSTANCE
}
