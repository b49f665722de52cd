/*
 * Loads remote images into ImageViews through one shared instance. setImageLoader records a fresh
 * token for the view. It then serves the bitmap from the LRU cache when present; otherwise it
 * shows the loading image and queues a download on a three-thread pool. The worker decodes the
 * stream, caches successes and posts back to the main looper. There the result is applied only if
 * the view's recorded token is still the one from that call. mCache is written on worker threads
 * and read on the calling thread, while mRequests is guarded by its own lock.
 */
package com.pos.distribution.manager.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 网络图片加载：先显示占位图，后台线程下载并解码，回到主线程显示；失败显示错误图。
 * Each view remembers its latest request, so a recycled list row shows only the image it asked
 * for last.
 * Decoded bitmaps are kept in a small memory cache.
 */
public class ImageLodingUtil {

    private static final int TIMEOUT = 15000;
    private static ImageLodingUtil instance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // Daemon threads: a pending image never keeps the process alive.
            Thread t = new Thread(r, "ImageLodingUtil");
            t.setDaemon(true);
            return t;
        }
    });
    private final LruCache<String, Bitmap> mCache;

    private ImageLodingUtil() {
        // The budget is one eighth of the heap limit, in KB. For example, a 256 MB limit gives
        // 262144 / 8 = 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        mCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Sizes are in KB to match the budget; the minimum of 1 stops a bitmap under 1 KB
                // from counting as zero.
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    /**
     * One loader for the app; the context is not kept.
     */
    public static synchronized ImageLodingUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLodingUtil();
        }
        return instance;
    }

    /**
     * @param url        图片地址
     * @param imageView  显示的控件
     * @param loadingRes 加载中显示的图片
     * @param errorRes   加载失败显示的图片
     */
    public void setImageLoader(final String url, final ImageView imageView, int loadingRes, final int errorRes) {
        if (imageView == null) {
            return;
        }
        // A new token per call; an older download that finishes later is ignored.
        final Object token = new Object();
        // Recorded before any early return, so even an invalid URL or a cache hit overrides an
        // older pending download for this view.
        setRequest(imageView, token);
        // Anything not starting with http, such as null, blank or a relative path, shows the error
        // image without a network call.
        if (url == null || url.trim().length() == 0 || !url.startsWith("http")) {
            imageView.setImageResource(errorRes);
            return;
        }
        Bitmap cached = mCache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageResource(loadingRes);
        // At most three downloads run at once; further requests wait in the pool's queue.
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap != null) {
                    // Only successful decodes are cached, so a failed URL is tried again on the
                    // next call.
                    mCache.put(url, bitmap);
                }
                // The ImageView may only be touched on the main thread, hence the post through
                // mHandler.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A later call for the same view wins; this result is dropped.
                        if (getRequest(imageView) != token) {
                            return;
                        }
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        } else {
                            imageView.setImageResource(errorRes);
                        }
                    }
                });
            }
        });
    }

    /**
     * Weak keys let a view that is no longer referenced elsewhere be garbage-collected along with
     * its entry.
     */
    private final Map<ImageView, Object> mRequests = new WeakHashMap<>();

    private void setRequest(ImageView view, Object token) {
        synchronized (mRequests) {
            mRequests.put(view, token);
        }
    }

    private Object getRequest(ImageView view) {
        synchronized (mRequests) {
            return mRequests.get(view);
        }
    }

    private Bitmap download(String url) {
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setInstanceFollowRedirects(true);
            // Any non-2xx status yields null, which the caller turns into the error image; for
            // example, 404 / 100 = 4.
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            in = conn.getInputStream();
            // decodeStream returns null for data it cannot decode, which is treated like a failed
            // download.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Failures such as a timeout after 15 s on connect or read end as null; the stack
            // trace is printed only when URLs.ifShowLog is true.
            if (URLs.ifShowLog) {
                e.printStackTrace();
            }
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            if (conn != null) {
                // Runs on every path, including the non-2xx return, after the stream has been
                // closed.
                conn.disconnect();
            }
        }
    }
}
