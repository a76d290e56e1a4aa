/*
 * Lets a Fragment obtain JPEG images from the gallery or the camera and hands them to a
 * ResultListener. registerLaunchers must run first: it registers the pick and TakePicture
 * launchers and a PermissionRequester, and without them later calls do nothing. pickImage asks for
 * the matching permission, and the PermissionListener callbacks call launchSource, which either
 * writes a fresh cache file and launches the camera at its FileProvider URI or launches the
 * image-only picker. Results come back through the static bridges into handleSelectedUris or
 * onCameraResult, which filter, notify the listener or show a failure toast.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.miririx.common.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public interface ResultListener {
        void onImagesPicked(ImageSource imageSource, List selectedUris);
    }

    public static final Companion companion = new Companion(null);
    public static final int MAX_SELECTION_COUNT = 8;
    public static final String TAG;

    static {
        String simpleName = ImagePicker.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        TAG = simpleName;
    }

    public PermissionRequester permissionRequester;
    public ProgressDialog progressDialog;
    public Fragment fragment;
    public ActivityResultLauncher pickLauncher;
    public ActivityResultLauncher cameraLauncher;
    public ResultListener resultListener;
    /**
     * Set in launchSource just before the camera launch; onCameraResult reads it and clears it.
     */
    public Uri pendingPhotoUri;

    public ImagePicker(Fragment parentFragment) {
        Intrinsics.checkNotNullParameter(parentFragment, "parentFragment");
        this.fragment = parentFragment;
    }

    /**
     * Request code 1 selects the camera message; any other code gets the gallery message.
     */
    public final void showPermissionDenied(int requestCode) {
        showToast(requestCode == 1 ? R.string.common_image_acquisition_camera_permissions_denied : R.string.common_image_acquisition_gallery_permissions_denied);
    }

    /**
     * Static bridges that the launcher and permission callbacks use to reach this instance.
     */
    public static final void onPermissionGranted(ImagePicker imagePicker, int source) {
        imagePicker.launchSource(source);
    }

    public static final void onMultipleResult(ImagePicker imagePicker, List result) {
        Intrinsics.checkNotNullParameter(result, "result");
        imagePicker.handleSelectedUris(result);
    }

    public static final void onSingleResult(ImagePicker imagePicker, Uri uri) {
        // PickVisualMedia gives null when nothing was chosen; Uri.EMPTY keeps the list non-null,
        // so even then handleSelectedUris decides between the listener and the failure toast.
        if (uri == null) {
            uri = Uri.EMPTY;
        }
        imagePicker.handleSelectedUris(CollectionsKt.listOf(new Uri[]{uri}));
    }

    public static final void onCameraCaptureResult(ImagePicker imagePicker, boolean captured) {
        imagePicker.onCameraResult(captured);
    }

    public final void launchSource(int source) {
        ImagePicker imagePicker;
        // Source 1 is the camera; every other value, including 2 from the gallery permission
        // callback, opens the image-only picker.
        if (source == 1) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity == null) {
                // A detached fragment has no activity, so the camera request is dropped without a
                // message.
                return;
            }
            FragmentActivity fragmentActivity = activity;
            try {
                File createImageFile = createImageFile(fragmentActivity);
                String fileProviderAuthority = getFileProviderAuthority(fragmentActivity);
                Intrinsics.checkNotNull(createImageFile);
                imagePicker = this;
                // The authority, the package name plus .fileprovider, must match a FileProvider
                // the app declares with a path covering the external cache directory, or
                // getUriForFile throws IllegalArgumentException.
                imagePicker.pendingPhotoUri = getUriForFile(fragmentActivity, fileProviderAuthority, createImageFile);
                Uri uri = imagePicker.pendingPhotoUri;
                Intrinsics.checkNotNull(uri);
                imagePicker.deliverCameraUri(uri);
            } catch (IOException e) {
                imagePicker = this;
                IOException iOException = e;
                // File creation failed, so no URI is stored and the camera is not launched; the
                // user sees a toast instead.
                DebugLog.logMessage(6, TAG, "Failed to create camera output file with exception " + Log.getStackTraceString(iOException));
                imagePicker.showToast(R.string.common_image_acquisition_camera_output_file);
            }
        } else {
            imagePicker = this;
            imagePicker.deliverEmptySelection();
        }
    }

    /**
     * With no listener set, results are dropped.
     */
    public final void notifyListener(ImageSource imageSource, List uris) {
        ResultListener resultListener2 = this.resultListener;
        if (resultListener2 != null) {
            resultListener2.onImagesPicked(imageSource, uris);
        }
    }

    public final void showToast(int messageId) {
        Activity activity = this.fragment.getActivity();
        // Toasts are skipped once the activity is gone or finishing.
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show();
        }
    }

    public final void showMultipleFailure() {
        dismissProgress();
        showToast(R.string.common_image_acquisition_multiple_failed);
    }

    public final void startCamera(Activity activity) {
        // Checks that some app handles IMAGE_CAPTURE before asking for the camera permission, so
        // the user is not asked for a permission that could not be used.
        if (!isCameraAvailable(activity)) {
            DebugLog.logMessage(6, TAG, "Camera not available!");
            showToast(R.string.common_image_acquisition_camera_not_available);
            return;
        }
        PermissionRequester requester = this.permissionRequester;
        if (requester != null) {
            requester.requestCameraPermission(activity);
        }
    }

    public final void startGallery(Activity activity) {
        PermissionRequester requester = this.permissionRequester;
        if (requester != null) {
            requester.requestGalleryPermission(activity);
        }
    }

    /**
     * Names the file IMG_ plus Timestamps.current() plus .jpg inside the external cache directory,
     * e.g. <cache>/IMG_<time>.jpg, and creates it empty so the camera app can write into it.
     */
    public final File createImageFile(Context context) throws IOException {
        File externalCacheDir = context.getExternalCacheDir();
        File file = new File((externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null) + File.separator + "IMG_" + Timestamps.current() + ".jpg");
        file.createNewFile();
        return file;
    }

    /**
     * Not final, so a subclass can supply another PermissionRequester; registerPermissions is the
     * caller.
     */
    public PermissionRequester createPermissionRequester(PermissionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return new DefaultPermissionRequester(listener);
    }

    public final void deliverCameraUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "cameraOutputUri");
        ActivityResultLauncher activityLauncher = this.cameraLauncher;
        if (activityLauncher != null) {
            activityLauncher.launch(uri);
        }
    }

    public final void deliverEmptySelection() {
        ActivityResultLauncher activityLauncher = this.pickLauncher;
        if (activityLauncher != null) {
            activityLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
        }
    }

    public final String getFileProviderAuthority(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getPackageName() + ".fileprovider";
    }

    public final PermissionListener createPermissionListener() {
        // Maps the camera result to source 1 and the gallery result to source 2: a grant launches
        // that source, and a denial shows the matching toast.
        return new PermissionListener() {
            @Override
            public void onCameraPermissionResult(boolean granted) {
                if (granted) {
                    ImagePicker.onPermissionGranted(ImagePicker.this, 1);
                    return;
                }
                ImagePicker.this.showPermissionDenied(1);
            }

            @Override
            public void onGalleryPermissionResult(boolean granted) {
                if (granted) {
                    ImagePicker.onPermissionGranted(ImagePicker.this, 2);
                    return;
                }
                ImagePicker.this.showPermissionDenied(2);
            }
        };
    }

    public final Uri getUriForFile(Activity activity, String fileProviderAuthority, File file) {
        Intrinsics.checkNotNullParameter(activity, "parentActivity");
        Intrinsics.checkNotNullParameter(fileProviderAuthority, "fileProviderAuthority");
        Intrinsics.checkNotNullParameter(file, "photoFile");
        return FileProvider.getUriForFile(activity, fileProviderAuthority, file);
    }

    public final void handleSelectedUris(List selectedUris) {
        Intrinsics.checkNotNullParameter(selectedUris, "selectedUris");
        // Keeps only URIs whose MIME type is image/jpeg, e.g. a JPEG and a PNG yield a one-item
        // list; if none remain, including for an empty input, the failure toast is shown instead.
        ArrayList jpegUris = new ArrayList();
        for (Uri uri : (List<Uri>) selectedUris) {
            if (isJpeg(uri)) {
                jpegUris.add(uri);
            }
        }
        if (jpegUris.isEmpty()) {
            showMultipleFailure();
            return;
        }
        // Picker results are always tagged IMAGE_SOURCE_GALLERY, whichever pick launcher produced
        // them.
        notifyListener(ImageSource.IMAGE_SOURCE_GALLERY, jpegUris);
    }

    public final boolean isJpeg(Uri uri) {
        // The MIME type is looked up with the fragment's context at call time.
        return Intrinsics.areEqual("image/jpeg", MimeTypes.getMimeType(this.fragment.getContext(), uri));
    }

    public final void onCameraResult(boolean captured) {
        // A false result and a missing pending URI both end in the failure toast.
        if (captured) {
            Uri uri = this.pendingPhotoUri;
            if (uri != null) {
                notifyListener(ImageSource.IMAGE_SOURCE_CAMERA, CollectionsKt.listOf(new Uri[]{uri}));
            } else {
                showMultipleFailure();
            }
        } else {
            showMultipleFailure();
        }
        // Cleared on every path so a later result cannot deliver a stale photo URI.
        this.pendingPhotoUri = null;
    }

    public final void dismissProgress() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final boolean isCameraAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(context.getPackageManager()) != null;
    }

    public final void pickImage(ImageSource imageSource) {
        Intrinsics.checkNotNullParameter(imageSource, "imageSource");
        Activity activity = this.fragment.getActivity();
        // Ignored when the activity is gone or finishing.
        if (activity != null && !activity.isFinishing()) {
            // Any source other than IMAGE_SOURCE_CAMERA goes to the gallery path.
            if (imageSource == ImageSource.IMAGE_SOURCE_CAMERA) {
                startCamera(activity);
            } else {
                startGallery(activity);
            }
        }
    }

    public final void registerLaunchers(Fragment fragment, int maxItems) {
        ActivityResultLauncher activityLauncher;
        // registerForActivityResult must run before the fragment is started, so call this early,
        // e.g. during creation.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // PickMultipleVisualMedia requires a limit above 1, so maxItems 8 gives a multi-picker
        // capped at 8, while 1, 0 or a negative value falls back to the single picker.
        if (maxItems > 1) {
            activityLauncher = fragment.registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(maxItems), result -> ImagePicker.onMultipleResult(this, (List) result));
        } else {
            activityLauncher = fragment.registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), result -> ImagePicker.onSingleResult(this, (Uri) result));
        }
        this.pickLauncher = activityLauncher;
        // TakePicture reports true once the image is saved to the URI it was launched with.
        this.cameraLauncher = fragment.registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> ImagePicker.onCameraCaptureResult(this, (Boolean) result));
        registerPermissions(fragment);
    }

    public final void registerPermissions(Fragment fragment) {
        // Replaces any earlier requester; its listener routes permission results back to
        // launchSource.
        this.permissionRequester = createPermissionRequester(createPermissionListener());
        PermissionRequester requester = this.permissionRequester;
        if (requester != null) {
            requester.register(fragment);
        }
    }

    public final void setListener(ResultListener resultListener2) {
        // Passing null stops delivery of results.
        this.resultListener = resultListener2;
    }
}
