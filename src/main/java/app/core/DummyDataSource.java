/*
 * An ExoPlayer DataSource that never yields data: open always fails with an IOException, read
 * throws UnsupportedOperationException, and getUri returns null. INSTANCE is one shared object,
 * while FACTORY builds a new one on each createDataSource call. close and addTransferListener do
 * nothing, so closing after the failed open is harmless.
 */
package app.core;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DataSource;

import android.net.Uri;

import java.io.IOException;

public final class DummyDataSource implements DataSource {
    public static final DummyDataSource INSTANCE = new DummyDataSource();
    public static final DataSource.Factory FACTORY = () -> new DummyDataSource();

    @Override
    public void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Fails before any read, so callers see an IOException rather than reaching read.
        throw new IOException("DummyDataSource cannot be opened");
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public void close() {
    }
}
