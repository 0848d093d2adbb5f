// Stand-in for the gmsg runtime's settings: a holder of the cache settings.
package ads;

public class AdSettings {
  public ValueRef<CacheSettings> cacheSettings;
}
