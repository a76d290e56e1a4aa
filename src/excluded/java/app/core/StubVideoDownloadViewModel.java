/*
 * Supplies VideoDownloadViewModelBase with the minimum needed to draw the download screen without
 * real data. The state flow begins in EmptyPremierState, and selectLicense returns null. Every
 * other override throws NotImplementedError, either directly or through a helper declared to
 * return Void. The required parameters are null-checked with Intrinsics before the exception is
 * thrown.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.miririx.ui.models.ImageInfo;
import com.miririx.ui.models.VideoSizeDetails;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StubVideoDownloadViewModel extends VideoDownloadViewModelBase {

    /**
     * The download state is held in a MutableStateFlow but exposed through the read-only StateFlow
     * type. Nothing shown here changes its value after construction.
     */
    public final StateFlow downloadState;

    /**
     * Instantiates a new Stub video download view model.
     */
    public StubVideoDownloadViewModel() {
        // EmptyPremierState is the only state a collector of getDownloadState observes from this
        // class.
        this.downloadState = StateFlowKt.MutableStateFlow(UiState.EmptyPremierState.INSTANCE);
    }

    @Override
    public StateFlow getDownloadState() {
        return downloadState;
    }

    @Override
    public DownloadTextFormatter.ResourceConfiguration getResourceConfiguration() {
        throw new NotImplementedError(
                "An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public ResourceProvider getResourceProvider() {
        throw new NotImplementedError(
                "An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public LocaleProvider getLocaleProvider() {
        throw new NotImplementedError(
                "An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public DownloadOptions getDownloadOptions() {
        throw new NotImplementedError(
                "An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void refresh() {
        showUnsupportedOperation();
    }

    /**
     * This helper is declared to return Void because it never completes normally. refresh calls it
     * and drops the result.
     */
    public Void showUnsupportedOperation() {
        throw new NotImplementedError(
                "An operation is not implemented: " + "Not yet implemented");
    }

    /**
     * A null list fails the Intrinsics check first. Any non-null list, including an empty one,
     * yields null.
     */
    @Override
    public LicenseInfo selectLicense(List list) {
        Intrinsics.checkNotNullParameter(list, "licenses");
        return null;
    }

    @Override
    public void requestDownload(DownloadRequest downloadRequest) {
        requestDownloadStub(downloadRequest);
    }

    public Void requestDownloadStub(DownloadRequest downloadRequest) {
        Intrinsics.checkNotNullParameter(downloadRequest, "downloadRequest");
        throw new NotImplementedError(
                "An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void startDownload(IAPProduct product, Activity activity, ImageInfo
            mediaSizeDetails, boolean shouldFetchTraitsFromMediaSizeDetails) {
        // The ImageInfo is cast to VideoSizeDetails before any check runs, so any other ImageInfo
        // subtype causes a ClassCastException. A null passes the cast and is then rejected by the
        // mediaSizeDetails check.
        startDownloadStub(product, activity, (VideoSizeDetails) mediaSizeDetails,
                shouldFetchTraitsFromMediaSizeDetails);
    }

    public Void startDownloadStub(IAPProduct product, Activity activity,
                                  VideoSizeDetails mediaSizeDetails, boolean shouldFetchTraitsFromMediaSizeDetails) {
        // The checks run in parameter order, so when several arguments are null, the first null
        // one (product) is the one reported.
        Intrinsics.checkNotNullParameter(product, "iapProduct");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(mediaSizeDetails, "mediaSizeDetails");
        throw new NotImplementedError(
                "An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void cancelDownload() {
        cancelDownloadStub();
    }

    public Void cancelDownloadStub() {
        throw new NotImplementedError(
                "An operation is not implemented: " + "Not yet implemented");
    }
}
