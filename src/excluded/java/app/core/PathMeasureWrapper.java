/*
 * Adapts the platform PathMeasure to the PathMeasurer interface. Paths are accepted only as
 * AndroidGraphicsPath, whose internal android.graphics.Path is handed to the measure. Any other
 * implementation throws UnsupportedOperationException.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathMeasureWrapper implements PathMeasurer {
  public final PathMeasure measure;

  public PathMeasureWrapper(PathMeasure pathMeasure) {
    this.measure = pathMeasure;
  }

  @Override
  public void setPath(GraphicsPath path, boolean forceClosed) {
    Path androidPath;
    PathMeasure pathMeasure = this.measure;
    // A null path is passed on as null rather than rejected.
    if (path != null) {
      if (!(path instanceof AndroidGraphicsPath)) {
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
      }
      androidPath = ((AndroidGraphicsPath) path).getInternalPath();
    } else {
      androidPath = null;
    }
    pathMeasure.setPath(androidPath, forceClosed);
  }

  @Override
  public boolean getSegment(float startDistance, float stopDistance, GraphicsPath destination, boolean moveTo) {
    PathMeasure pathMeasure = this.measure;
    // Unlike setPath, a null destination also fails this check and throws.
    if (!(destination instanceof AndroidGraphicsPath)) {
      throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
    return pathMeasure.getSegment(startDistance, stopDistance, ((AndroidGraphicsPath) destination).getInternalPath(), moveTo);
  }

  @Override
  public float getLength() {
    // Length of the current contour of the path given to the latest setPath.
    return this.measure.getLength();
  }
}
