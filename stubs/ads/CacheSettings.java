// Stand-in for the gmsg runtime's cache settings: a holder of the maximum cache size.
package ads;

public class CacheSettings {
  public ValueRef<Long> maxCacheSize;
}
