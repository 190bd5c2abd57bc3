/*
 * Builds, on first use, an ExoPlayer data source factory that fetches media over HTTP and stores
 * it in a disk cache in an audio_cache folder under the app's external files directory. The cache,
 * the HTTP upstream and the write sink all share one cache instance. The factory is kept in a
 * field, so later calls return that same object unchanged. The attached listener only logs cache
 * events.
 */
package com.gardetor.voice.utils

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.CacheDataSource as CacheSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache as DiskCache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor as SizeLimit
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import java.io.File
import log.Logger
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource as HttpSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory as SourceFactory
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider as CacheStore

object MediaCacheFactory {
    private const val TAG = "MediaCacheFactory"
    private val userAgent = MediaCacheFactory::class.simpleName;
    private val DIR_CACHE = Utils.getApp().getExternalFilesDir("")
    private val DIR_VIDEO_CACHE = "$DIR_CACHE/audio_cache"
    /**
     * Null until the first getCacheFactory call, and read and assigned only under that method's
     * lock.
     */
    private var cacheFactory: DataSource.Factory? = null

    /**
     * Synchronized so that two concurrent first calls cannot both build a cache on the same
     * folder.
     */
    @Synchronized
    fun getCacheFactory(ctx: Context): DataSource.Factory {
        if (cacheFactory == null) {
            val cacheDir = File(DIR_VIDEO_CACHE);
            // Eviction drops the least recently used data once the cache passes 1024 × 1024 × 1024
            // bytes (1 GiB); ctx is used only on this first call and ignored afterwards.
            val cache = DiskCache(cacheDir, SizeLimit(1024L * 1024 * 1024), CacheStore(ctx))
            cacheFactory = CacheSource.Factory().also {
                it.setCache(cache)
                // Cache misses go to HTTP with 8000 ms connect and read timeouts, with redirects
                // between http and https allowed, and with the class's simple name as user agent.
                it.setUpstreamDataSourceFactory(
                    SourceFactory(
                        ctx, null, HttpSource.Factory().setConnectTimeoutMs(8000).setReadTimeoutMs(8000)
                            .setAllowCrossProtocolRedirects(true).setUserAgent(userAgent)
                    )
                )
                // The sink writes into the same cache the reader uses, so data fetched upstream is
                // stored for later reads.
                it.setCacheWriteDataSinkFactory(
                    CacheDataSink.Factory().setCache(cache)
                )
                it.setFlags(2);
                it.setEventListener(object : CacheSource.EventListener {
                    override fun onCachedBytesRead(
                        cacheSizeBytes: Long,
                        cachedBytesRead: Long
                    ) {
                        Logger.d(
                            TAG,
                            "onCachedBytesRead ${cacheSizeBytes}  >> $cachedBytesRead"
                        )
                    }

                    override fun onCacheIgnored(reason: Int) {
                        Logger.d(TAG, "onCacheIgnored $reason")
                    }
                })
            }
        }
        return cacheFactory!!
    }
}
