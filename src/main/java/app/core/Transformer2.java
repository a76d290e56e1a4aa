/*
 * Maps a Modifier and an Alignment to a Modifier; implementations decide how.
 */
package app.core;

import androidx.compose.ui.Alignment;


import androidx.compose.ui.Modifier;
public interface Transformer2
{
    Modifier apply(Modifier object, Alignment alignment);
}
