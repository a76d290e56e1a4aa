/*
 * A text span that, when its text is clicked, hands the click to the stored action's perform
 * method.
 */
package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ActionClickableSpan extends ClickableSpan {
    public final ClickAction action;

    public ActionClickableSpan(ClickAction action) {
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        this.action.perform();
    }
}
