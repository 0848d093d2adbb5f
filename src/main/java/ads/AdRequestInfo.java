/*
 * Mutable holder for one ad request's task, timing limits, retry counters, load flag and ad lists.
 */
package ads;

import java.util.List;

/**
 * 広告リクエスト情報を保持するクラスです。
 */
final class AdRequestInfo {

    RequestTask task;
    long cacheExpiry;
    int timeoutSeconds;
    int maxRetries;
    int retryCount;
    boolean loaded;
    List loadedAds;
    List pendingAds;
    /**
     * 広告リクエスト情報を保持するクラスです。
     */
    AdRequestInfo() {
    }
}
