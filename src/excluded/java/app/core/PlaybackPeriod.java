/*
 * Interface for a media period extending MergedResult. prepare registers a Callback whose
 * onPrepared receives the period, and the remaining methods select tracks and streams, manage and
 * discard buffered data, and read discontinuities at given positions.
 */
package app.core;

public interface PlaybackPeriod extends MergedResult {

  interface Callback extends MergedResult.Callback {

    void onPrepared(PlaybackPeriod mediaPeriod);
  }

  @Override
boolean continueLoading(long positionUs);

  void prepare(Callback callback, long positionUs);

  void maybeThrowPrepareError() ;

  TrackGroupSet getTrackGroups();

long selectTracks(long positionUs, SeekOptions selections);

  void discardBuffer(long positionUs, boolean toKeyframe) ;

  long readDiscontinuity(long positionUs);

  @Override
  long getBufferedPositionUs();

  @Override
  long getNextLoadPositionUs();

@Override
boolean isLoading();

  long getAdjustedSeekPositionUs() ;

  @Override
void reevaluateBuffer(long positionUs);

  long selectStreams(TrackChoice[] selections, boolean[] mayRetainStreamFlags, StreamSlot[] streams, boolean[] streamResetFlags, long positionUs);
}
