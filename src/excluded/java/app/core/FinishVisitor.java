/*
 * Stateless shared visitor whose only action is telling the visited composer host to finish.
 */
package app.core;

public final class FinishVisitor implements ComposerVisitor {
    public static final FinishVisitor INSTANCE = new FinishVisitor();

    @Override
    public void visit(ComposerHost composer) {
        composer.finish();
    }
}
