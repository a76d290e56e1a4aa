/*
 * Controls a media stream: attaching streams, seeking, reading chunks, creating renderers, and
 * starting, stopping or cancelling.
 */
package app.core;

public interface StreamController {
    void attach(StreamSpec sampleStream);

    long getDuration(StreamData dataSource);

    void start();

    SeekResult seek(StreamSpec sampleStream, long positionUs);

    StreamRenderer createRenderer(StreamData dataSource);
    StreamData.Chunk readChunk(boolean blocking);
    StreamSession getSession();
    void cancel();

    void stop();
}
