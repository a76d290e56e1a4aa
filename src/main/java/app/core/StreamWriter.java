/*
 * Interface for a sink that cached data is written to. It takes byte ranges through write, a
 * DataSpec through writePacket, and a close call, and Provider supplies instances.
 */
package app.core;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

/**
 * Sink for cached data. Every operation may fail with CacheDataSink.CacheDataSinkException.
 */
public interface StreamWriter {

  public static interface Provider {
    public StreamWriter create();
  }

  public void close() throws CacheDataSink.CacheDataSinkException;

  public void write(byte[] buffer, int offset, int length) throws CacheDataSink.CacheDataSinkException;

  public void writePacket(DataSpec dataSpec) throws CacheDataSink.CacheDataSinkException;
}
