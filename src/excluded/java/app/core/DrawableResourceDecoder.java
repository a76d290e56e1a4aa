/*
 * Accepts every Drawable source and wraps it unchanged as a resource, ignoring the width, height
 * and options it is given.
 */
package app.core;

import android.graphics.drawable.Drawable;

public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {

  @Override
  public boolean handles(Drawable drawable, Options options) {
    return true;
  }

  @Override
  public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
    return DrawableResources.wrap(source);
  }
}
