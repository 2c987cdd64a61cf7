/*
 * Stand-in for RxHttp 2.x (not on Maven Central): the cache modes (the package really is spelled
 * "cahce"). Only the default and the mode the app sets.
 */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    ONLY_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}
