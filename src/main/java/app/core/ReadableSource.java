/*
 * Contract for reading from an ExtractorInput, seeking to a time value and exposing an okio
 * Timeout.
 */
package app.core;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import okio.Timeout;

import java.io.IOException;

public interface ReadableSource {

  long read(ExtractorInput thisLoadReference)
      throws IOException;


  void seek(long timeUs);


  Timeout getTimeout();
}
