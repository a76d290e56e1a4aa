/*
 * Two getters: getState yields a Glide Compose integration value, getPainter a Painter.
 */
package app.core;

public interface ImageSource2 {
    com.bumptech.glide.integration.compose.f getState();

    Painter getPainter();
}
