/*
 * Holds one shared composable-lambda wrapper per toolbar slot. Each wrapper is built by
 * ComposableLambdaFactory.create from a stateless singleton, under the same key that singleton's
 * render passes when it starts a trace event. MutableStateComposable reads the selection, action
 * and title wrappers through the getters here when it renders.
 */
package app.core;

public final class SelectableToolbarViewComposables {
    public static final SelectableToolbarViewComposables INSTANCE = new SelectableToolbarViewComposables();
    /**
     * Wrappers are created during class initialization, so each one is built once per class load
     * and the getters hand out these shared objects.
     */
    public static ComposeFunction3 iconComposable = ComposableLambdaFactory.create(-639561460, false, ToolbarIconComposable.INSTANCE);
    public static ComposeFunction3 topAppBarComposable = ComposableLambdaFactory.create(1965906637, false, ToolbarTopAppBarComposable.INSTANCE);
    public static ComposeFunction3 selectionComposable = ComposableLambdaFactory.create(-782563146, false, ToolbarSelectionComposable.INSTANCE);
    public static ComposeFunction3 actionComposable = ComposableLambdaFactory.create(-524706435, false, ToolbarActionComposable.INSTANCE);
    public static ComposeFunction3 titleComposable = ComposableLambdaFactory.create(1581211873, false, ToolbarTitleComposable.INSTANCE);
    public static ComposeFunction2 mutableStateComposable = ComposableLambdaFactory.create(186496590, false, MutableStateComposable.INSTANCE);

    public final ComposeFunction3 getIconComposable() {
        return iconComposable;
    }

    public final ComposeFunction3 getTopAppBarComposable() {
        return topAppBarComposable;
    }

    public final ComposeFunction3 getSelectionComposable() {
        return selectionComposable;
    }

    public final ComposeFunction3 getActionComposable() {
        return actionComposable;
    }

    public final ComposeFunction3 getTitleComposable() {
        return titleComposable;
    }
}
