package app.core;

import androidx.fragment.app.Fragment;

/**
 * One Fragment content value with getter and setter, plus a refresh trigger.
 */
public interface ContentController {
    Fragment getContent();

    void refresh();

    void setContent(Fragment content);
}
