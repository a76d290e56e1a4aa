/*
 * Reads a DataSource as an InputStream. The source is opened with dataSpec lazily, on the first
 * read or an explicit open. Each read is forwarded to DataSource.read, and bytesRead keeps a
 * running total. The opened and closed flags make open and close each run at most once. Once
 * closed, the stream cannot be reopened, and any further read fails Assertions.checkState.
 */
package app.core;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} over a {@link DataSource} that opens the source
 * for its {@link DataSpec} on first use and closes it once.
 */
public final class OpenOnceInputStream extends InputStream {

    public final DataSource dataSource;
    public final DataSpec dataSpec;

    public boolean opened = false;
    public boolean closed = false;
    public final byte[] singleByte;
    public long bytesRead;

    public OpenOnceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        singleByte = new byte[1];
    }

    public final void ensureOpened() throws IOException {
        if (!opened) {
            // If open throws, opened stays false, so the next read tries to open again.
            dataSource.open(dataSpec);
            opened = true;
        }
    }

    @Override
    public void close() throws IOException {
        // The source is closed even if it was never opened.
        if (!closed) {
            dataSource.close();
            closed = true;
        }
    }

    @Override
    public int read() throws IOException {
        if (read(singleByte) == -1) {
            return -1;
        }
        // Masking turns a signed byte into the range 0 to 255, so a byte of -1 returns 255 and
        // cannot be mistaken for end of stream.
        return singleByte[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        Assertions.checkState(!closed);
        ensureOpened();

        int bytesRead = dataSource.read(buffer, offset, length);

        // End of stream is returned as is and is not added to bytesRead.
        if (bytesRead == -1) {
            return -1;
        }

        this.bytesRead += bytesRead;
        return bytesRead;
    }

    public void open() throws IOException {
        ensureOpened();
    }
}
