/*
 * Exposes an image-download presenter whose observable state is fixed when it is built: a status
 * flow set to the success state, three consumable entries and four size entries. getStatusFlow,
 * getConsumeOptions and getSizeOptions hand back those same flow objects rather than copies, so a
 * collector sees any list later written into the mutable option flows. onProductSelected forwards
 * to launchPurchase, which checks its arguments before doing anything else.
 */
package app.core;

import android.app.Activity;

import com.miririx.ui.models.ImageInfo;
import com.miririx.ui.models.ImageSizeDetails;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// Preview stand-in with fixed consume and size options
public final class FakeImageDownloadViewModel extends BaseDownloadPresenter {
    /**
     * Created as a MutableStateFlow but published as a read-only StateFlow, so callers using this
     * field's declared type cannot set a new status.
     */
    public final StateFlow statusFlow = StateFlowKt.MutableStateFlow(UiState.SuccessState.INSTANCE);
    /**
     * Three entries built from literal arguments; only the second passes true in its first and
     * fifth positions, so it is the one entry whose flags differ from the others.
     */
    public final MutableStateFlow consumeOptionsFlow = StateFlowKt.MutableStateFlow(ListUtils.listOf(new ConsumableState[]{new ConsumableState(false, null, "Consume 1", "Consume 1", false, null, false, null, 224, null), new ConsumableState(true, null, "Consume 2", "Consume 2", true, null, false, null, 224, null), new ConsumableState(false, null, "Consume 3", "Consume 3", false, null, false, null, 224, null)}));
    /**
     * Four entries; only the third has true as its last argument.
     */
    public final MutableStateFlow sizeOptionsFlow = StateFlowKt.MutableStateFlow(ListUtils.listOf(new SizeOption[]{new SizeOption(null, "Size 1", "Size 1", false, false), new SizeOption(null, "Size 2", "Size 2", false, false), new SizeOption(null, "Size 3", "Size 3", false, true), new SizeOption(null, "Size 4", "Size 4", false, false)}));

    @Override
    public LocaleProvider getPriceInfo() {
        throw new UnimplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public UiState getDownloadState() {
        throw new UnimplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public ResourceProvider getPurchaseFlow() {
        throw new UnimplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public StateFlow getStatusFlow() {
        return this.statusFlow;
    }

    @Override
    public void refresh() {
        throw new UnimplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onProductSelected(IAPProduct iapProduct, Activity activity, ImageInfo downloadInfo, boolean shouldCloseOnComplete) {
        // The cast requires downloadInfo to be an ImageSizeDetails at runtime; any other ImageInfo
        // raises ClassCastException here, before launchPurchase's null checks run.
        launchPurchase(iapProduct, activity, (ImageSizeDetails) downloadInfo, shouldCloseOnComplete);
    }

    @Override
    public void clearSelection() {
        throw new UnimplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public DownloadTextFormatter.ResourceConfiguration getDownloadEvents() {
        throw new UnimplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void requestDownload(DownloadRequest downloadRequest) {
        ParamChecks.checkNotNull(downloadRequest, "downloadRequest");
        throw new UnimplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public MutableStateFlow getConsumeOptions() {
        return this.consumeOptionsFlow;
    }

    @Override
    public MutableStateFlow getSizeOptions() {
        return this.sizeOptionsFlow;
    }

    public void launchPurchase(IAPProduct iapProduct, Activity activity, ImageSizeDetails mediaSizeDetails, boolean isSizeCompatible) {
        // Every argument except the boolean is checked for null first, so a null is reported by
        // parameter name before any further work.
        ParamChecks.checkNotNull(iapProduct, "iapProduct");
        ParamChecks.checkNotNull(activity, "activity");
        ParamChecks.checkNotNull(mediaSizeDetails, "mediaSizeDetails");
        throw new UnimplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public LicenseInfo getLicenseInfo(List licenses) {
        ParamChecks.checkNotNull(licenses, "licenses");
        return null;
    }
}
