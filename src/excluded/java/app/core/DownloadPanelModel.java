/*
 * Combines ModelStateOwner and ScreenContract, and exposes one combined callbacks type.
 */
package app.core;

public interface DownloadPanelModel extends ModelStateOwner, ScreenContract {

    Callbacks getCallbacks();

    interface Callbacks extends ScreenContract.Listener, ActionCallback {}

}
