package app.core;

import app.core.yu2;

/**
 * One yu2 content value with getter and setter, plus a refresh trigger.
 */
public interface ContentController {
    yu2 getContent();

    void refresh();

    void setContent(yu2 content);
}
