/*
 * Loads the whole content of an ExoPlayer data spec into a growable byte array and hands it to a
 * subclass through consume(). load() opens the source and reads in chunks of 16384 bytes, growing
 * the buffer before each read. The source is closed quietly even when a read throws. cancelLoad()
 * sets a volatile flag that the read loop checks between reads; a cancelled load skips consume(),
 * and its partial bytes stay in data.
 */
package app.core;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Arrays;

public abstract class ByteArrayLoader extends Chunk {
    public byte[] data;
    public volatile boolean cancelled;

    public ByteArrayLoader(
            DataSource dataSource,
            DataSpec dataSpec,
            int trackType,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            byte[] data) {
        super(
                dataSource,
                dataSpec,
                trackType,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                -9223372036854775807L,
                -9223372036854775807L);
        // A null initial array becomes an empty one, so ensureCapacity can always read
        // data.length.
        this.data = data == null ? Util.EMPTY_BYTE_ARRAY : data;
    }

    @Override
    public final void cancelLoad() {
        cancelled = true;
    }

    @Override
    public final void load() throws IOException {
        try {
            dataSource.open(dataSpec);
            int limit = 0;
            int bytesRead = 0;
            while (limit != -1 && !cancelled) {
                // Growing before every read guarantees 16384 free bytes at offset bytesRead. A
                // read result of -1 marks the end of input and ends the loop without changing the
                // count.
                ensureCapacity(bytesRead);
                limit = dataSource.read(data, bytesRead, 16384);
                if (limit != -1) {
                    bytesRead += limit;
                }
            }
            if (!cancelled) {
                // bytesRead, not data.length, tells the subclass how much is valid, since the
                // array usually has unused space at the end.
                consume(data, bytesRead);
            }
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
    }

    /** Called when the data has been fully loaded.
     *
     * @param data An array containing the loaded data.
     * @param limit The number of bytes loaded.
     */
    public abstract void consume(byte[] data, int limit);

    /** Returns the byte array into which the data has been loaded. */
    public byte[] getData() {
        return data;
    }

    public final void ensureCapacity(int position) {
        int currentLength = data.length;
        // Grows by one chunk at a time. For example, length 0 at position 0 becomes 16384. Length
        // 16384 at position 10000 becomes 32768, because 16384 < 26384.
        if (currentLength < position + 16384) {
            data = Arrays.copyOf(data, currentLength + 16384);}

    }
}
