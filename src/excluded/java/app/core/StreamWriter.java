package app.core;

/**
 * Sink for cached data. Every operation may fail with CacheSink.SinkException.
 */
public interface StreamWriter {

  public static interface Provider {
    public StreamWriter create();
  }

  public void close() throws CacheSink.SinkException;

  public void write(byte[] buffer, int offset, int length) throws CacheSink.SinkException;

  public void writePacket(DataSpec dataSpec) throws CacheSink.SinkException;
}
