/*
 * Holds four rulers created fresh for each instance, plus an optional name that only affects
 * toString. Each ruler is returned by one of the interface accessors a() to d().
 */
package app.core;

public final class NamedRectRulers implements androidx.compose.ui.layout.r {


    public final String name;

    public androidx.compose.ui.layout.a0 leftRuler;

    public androidx.compose.ui.layout.c topRuler;

    public androidx.compose.ui.layout.a0 rightRuler;

    public androidx.compose.ui.layout.c baselineRuler;

    public NamedRectRulers(String name) {
        this.name = name;
        this.leftRuler = new androidx.compose.ui.layout.a0();
        this.topRuler = new androidx.compose.ui.layout.c();
        this.rightRuler = new androidx.compose.ui.layout.a0();
        this.baselineRuler = new androidx.compose.ui.layout.c();
    }

    @Override
    public androidx.compose.ui.layout.a0 a() {
        return this.leftRuler;
    }

    /**
     * b() returns baselineRuler and d() returns topRuler, so the accessor order does not follow
     * the field declaration order; keep this pairing when touching either.
     */
    @Override
    public androidx.compose.ui.layout.c b() {
        return this.baselineRuler;
    }

    @Override
    public androidx.compose.ui.layout.a0 c() {
        return this.rightRuler;
    }

    @Override
    public androidx.compose.ui.layout.c d() {
        return this.topRuler;
    }

    @Override
    public String toString() {
        // A null name falls back to Object's default string; a name such as "Inset" gives
        // RectRulers(Inset).
        String str = this.name;
        if (str != null) {
            return "RectRulers(" + str + ")";
        } else {
            return super.toString();
        }
    }
}
