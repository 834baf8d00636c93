/*
 * A singleton holding one DataSource.Factory. init builds it once from the application context.
 * createMediaSource wraps it in a new ProgressiveMediaSource.Factory for each URL, so every source
 * shares that data source factory.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

/**
 * 自有视频广告的播放源：按地址建 ExoPlayer 的渐进式播放源
 */
public class MediaSourceManager {
    private static final MediaSourceManager INSTANCE = new MediaSourceManager();

    private DataSource.Factory dataSourceFactory;

    public static MediaSourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized together with the null check, so concurrent first calls create only one factory
     * and later calls do nothing. The application context keeps the factory from holding an
     * activity.
     */
    public synchronized void init(Context context) {
        if (dataSourceFactory == null) {
            dataSourceFactory = new DefaultDataSource.Factory(context.getApplicationContext());
        }
    }

    /**
     * init must have run first, because the factory field is used as it stands. Each call builds a
     * new source for a single progressive file.
     */
    public MediaSource createMediaSource(String url) {
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
    }
}
