/*
 * Lets a screen add a media item to one of the user's collections. A click opens the collection
 * popup menu. The chooser bottom sheet opens instead when there are no collections or the user
 * picks the last menu entry. Picking a collection passes the choice to trackMediaSelection. Events
 * observed from a FolderCollectionViewModel update each item's selected state, and while the host
 * is visible they load the item's image and show a result snackbar. The helper reaches the host
 * only through this interface, so overriding a default method changes every flow that runs through
 * it.
 */
package app.core;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.core.text.HtmlCompat;
import androidx.core.view.MenuCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.snackbar.Snackbar;
import com.miririx.api.picdn.http.UrlBuilder;
import com.miririx.api.publicv2.enums.ImageSizeTypeEnum;
import com.miririx.common.analytics.ScreenAnalyticsContext;
import com.miririx.common.interfaces.ImageSizeType;
import com.miririx.ui.R;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.models.MyCollection;

import java.util.Iterator;
import java.util.List;

/**
 * Host of the collection chooser UI. CollectionMenuHelper holds the shared behaviour, and each of
 * its methods takes the host as its first argument; the default methods hand over to it. The host
 * is a Fragment, which supplies getActivity, getContext, getFragmentManager, isVisible and
 * getViewLifecycleOwner.
 */
public interface CollectionChooser {

  public abstract boolean isVisible();

  public abstract Activity getActivity();

  public abstract ScreenAnalyticsContext getAnalyticsContext();

  public abstract LifecycleOwner getViewLifecycleOwner();

  /**
   * Holds the menu built by showCollectionMenu. It must be readable straight back through
   * getPopupMenu, or showCollectionMenu fails its not-null check.
   */
  public abstract void setPopupMenu(PopupMenu popupMenu);

  /**
   * Formats the string resource with arg and parses the result as HTML. Without an activity the
   * result is empty.
   */
  public default Spanned getHtmlString(int resId, String arg) {
    return CollectionMenuHelper.getHtmlMessage(this, resId, arg);
  }

  public abstract PopupMenu getPopupMenu();

  /**
   * Three-state value: null for a pending event, true for an added event, false for a removed
   * event.
   */
  public abstract void setFolderSelected(String mediaId, Boolean value);

  /**
   * Called for every folder event observed by observeCollections.
   */
  public default void handleFolderEvent(DamFolderEvent damFolderEvent) {
    CollectionMenuHelper.processFolderEvent(this, damFolderEvent);
  }

  /**
   * Reached from processFolderEvent only while the host is visible. added is true for an added
   * event and false for a removed one.
   */
  public default void onFolderChanged(boolean added, MediaEntry folder) {
    CollectionMenuHelper.loadAndNotifyAdded(this, added, folder);
  }

  public abstract MediaTypeEnum getMediaType();

  /**
   * Called when the image load for a folder change reports back. bitmap is null when the loader
   * calls onPrepareLoad.
   */
  public default void onItemAdded(boolean added, MediaEntry entry, Bitmap bitmap) {
    CollectionMenuHelper.showAddResultSnackbar(this, added, entry, bitmap);
  }

  /**
   * Supplies the collections listed in the menu and takes the tracking and media removal calls.
   */
  public abstract ScreenPresenter getCollectionViewModel();

  public abstract FragmentManager getFragmentManager();

  public abstract Context getContext();

  /**
   * Overriding this changes the menu that showCollectionMenu fills and shows.
   */
  public default PopupMenu createPopupMenu(Context ctx, View anchor) {
    return CollectionMenuHelper.newPopupMenu(this, ctx, anchor);
  }

  /**
   * Call once the view exists, since both observers are bound to getViewLifecycleOwner.
   */
  public default void observeCollections(FolderCollectionViewModel collectionProcessVM) {
    CollectionMenuHelper.observeCollections(this, collectionProcessVM);
  }

  public default void showCollectionMenu(String mediaId, View view) {
    CollectionMenuHelper.showCollectionMenu(this, mediaId, view);
  }

  /**
   * Stateless helpers. All state lives in the host or its view models.
   */
  public static abstract class CollectionMenuHelper {

    /**
     * Nothing is shown when there is no activity or it is finishing.
     */
    public static final void showCollectionChooserSheet(CollectionChooser collectionChooser, String mediaId) {
      Activity activity = collectionChooser.getActivity();
      if (activity == null || activity.isFinishing()) {
        return;
      }
      CollectionsFragment4.Companion.newInstance(mediaId, collectionChooser.getMediaType()).show(collectionChooser.getFragmentManager(), "TAG_COLLECTION_CHOOSER_BOTTOM_SHEET");
    }

    public static final void setCollectionIcon(CollectionChooser collectionChooser, final Context context, final MenuItem menuItem, final MyCollection myCollection) {
      // The placeholder is the media-type icon drawn into an icon_small square bitmap and tinted
      // with icon_inactive, matching the square the cover is later scaled to.
      final int dimension = (int) context.getResources().getDimension(R.dimen.icon_small);
      menuItem.setIcon(DrawableTinter.tint(new BitmapDrawable(context.getResources(), DrawableKt.toBitmap(AppCompatResources.getDrawable(context, getCoverPlaceholderIcon(collectionChooser, myCollection)), dimension, dimension, null)), ContextCompat.getColorStateList(context, R.color.icon_inactive), PorterDuff.Mode.SRC_IN));
      String coverUrl = myCollection.getCoverUrl();
      ImageSizeType coverUrlSize = myCollection.getCoverUrlSize();
      final boolean filter = false;
      // Collections with no stored cover size load the PREVIEW_450 size.
      if (coverUrlSize == null) {
        coverUrlSize = ImageSizeTypeEnum.PREVIEW_450;
      }
      // The placeholder icon is replaced by the scaled cover once it has loaded
      ImageLoader.INSTANCE.loadBitmap(context, coverUrl, coverUrlSize, new BitmapTarget() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
          Intrinsics.checkNotNullParameter(bitmap, "bitmap");
          // The cover is scaled to the same square as the placeholder, without filtering since
          // filter is false.
          Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, dimension, dimension, filter);
          Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(...)");
          menuItem.setIcon(new BitmapDrawable(context.getResources(), scaledBitmap));
        }
      });
    }

    public static final PopupMenu newPopupMenu(CollectionChooser collectionChooser, Context context, View anchor) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(anchor, "anchor");
      return new PopupMenu(context, anchor);
    }

    public static final PopupMenu.OnMenuItemClickListener createItemClickListener(final CollectionChooser collectionChooser, final String mediaId) {
      // The listener captures mediaId, so each menu shown acts on the item it was opened for.
      return menuItem -> onMenuItemClicked(collectionChooser, mediaId, menuItem);
    }

    public static final boolean onMenuItemClicked(CollectionChooser collectionChooser, String mediaId, MenuItem item) {
      // Id -1 is the extra entry added last by showCollectionMenu. It opens the chooser sheet
      // instead of picking a collection.
      if (item.getItemId() == -1) {
        showCollectionChooserSheet(collectionChooser, mediaId);
        return true;
      }
      // Menu item ids are the hash codes of the collection ids
      Iterator<?> it = collectionChooser.getCollectionViewModel().getCollections().iterator();
      Object match;
      while (true) {
        if (!it.hasNext()) {
          match = null;
          break;
        }
        match = it.next();
        // Linear scan for the first collection whose id hash equals the item id. For example, id
        // "abc" gives 96354, the id its menu item was added under.
        if (((MyCollection) match).getId().hashCode() == item.getItemId()) {
          break;
        }
      }
      MyCollection myCollection = (MyCollection) match;
      // When no collection matches, nothing is tracked, but the click is still reported as
      // handled.
      if (myCollection != null) {
        collectionChooser.getCollectionViewModel().trackMediaSelection(collectionChooser.getAnalyticsContext(), mediaId, myCollection.getId(), collectionChooser.getMediaType());
      }
      return true;
    }

    public static final void dismissPopupMenu(CollectionChooser collectionChooser) {
      // The reference is cleared even when no menu was showing.
      PopupMenu popupMenu = collectionChooser.getPopupMenu();
      if (popupMenu != null) {
        popupMenu.dismiss();
      }
      collectionChooser.setPopupMenu(null);
    }

    public static final int getCoverPlaceholderIcon(CollectionChooser collectionChooser, MyCollection myCollection) {
      // VIDEO and AUDIO get their own icons. Every other type uses the photo icon.
      MediaTypeEnum coverPreviewType = myCollection.getCoverPreviewType();
      switch (coverPreviewType) {
        case VIDEO:
          return R.drawable.ic_video_48dp;
        case AUDIO:
          return R.drawable.ic_music;
        default:
          return R.drawable.ic_photo_48dp;
      }
    }

    public static final Spanned getHtmlMessage(CollectionChooser collectionChooser, int messageRes, String key) {
      Context context = collectionChooser.getActivity();
      String string;
      // With no activity, or a null string, an empty string is parsed, giving an empty Spanned.
      if (context == null || (string = context.getString(messageRes, key)) == null) {
        string = "";
      }
      Spanned spanned = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY);
      Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
      return spanned;
    }

    public static final void observeCollections(final CollectionChooser collectionChooser, final FolderCollectionViewModel collectionProcessVM) {
      Intrinsics.checkNotNullParameter(collectionProcessVM, "collectionProcessVM");
      // Folder events go through dispatchFolderEvent to the host's handleFolderEvent, so a host
      // override sees them before processFolderEvent.
      LifecycleExtensions.observe(collectionProcessVM.getEventLiveData(), collectionChooser.getViewLifecycleOwner(), event -> dispatchFolderEvent(collectionChooser, (DamFolderEvent) event));
      LiveData addedEvents = collectionProcessVM.getMediaEvents();
      LifecycleOwner lifecycleOwner = collectionChooser.getViewLifecycleOwner();
      Function1 onAdded = list -> handleAddedEvents(collectionChooser, collectionProcessVM, (List) list);
      // Media event lists reach handleAddedEvents through a FunctionObserver wrapping the lambda.
      addedEvents.observe(lifecycleOwner, new FunctionObserver(onAdded));
    }

    public static final void dispatchFolderEvent(CollectionChooser collectionChooser, DamFolderEvent damFolderEvent) {
      Intrinsics.checkNotNullParameter(damFolderEvent, "damFolderEvent");
      collectionChooser.handleFolderEvent(damFolderEvent);
    }

    public static final Unit handleAddedEvents(CollectionChooser collectionChooser, FolderCollectionViewModel collectionProcessVM, List list) {
      Intrinsics.checkNotNull(list);
      // Only the first event of a non-empty list is handled: its media is marked selected and
      // removed from the view model. An empty list does nothing.
      if (!list.isEmpty()) {
        MediaEntry mediaAddedEvent = (MediaEntry.MediaAddedEvent) CollectionsKt.first(list);
        collectionChooser.setFolderSelected(mediaAddedEvent.getMediaId(), Boolean.TRUE);
        collectionProcessVM.removeMedia(mediaAddedEvent.getMediaId());
      }
      return Unit.INSTANCE;
    }

    public static final void loadMediaBitmap(CollectionChooser collectionChooser, String mediaId, MediaTypeEnum mediaTypeEnum, BitmapTarget bitmapTarget) {
      Context context = collectionChooser.getContext();
      // Without a context no load starts, so the target is never called and no snackbar appears.
      if (context == null) {
        return;
      }
      // An unmapped media type falls back to IMAGE and a null url to an empty string, so the
      // loader is always called once a context exists.
      com.miririx.api.publicv2.enums.MediaTypeEnum apiMediaType = MediaTypeMapper.toApiType(mediaTypeEnum);
      String url = UrlBuilder.buildMediaImageUrl(apiMediaType == null
          ? com.miririx.api.publicv2.enums.MediaTypeEnum.IMAGE : apiMediaType, mediaId,
          com.miririx.ui.enums.ImageSizeTypeEnum.PREVIEW_450);
      String safeUrl = url == null ? "" : url;
      // No size: the image loads at the size the url gives
      ImageLoader.INSTANCE.loadBitmap(context, safeUrl, null, bitmapTarget);
    }

    public static final void processFolderEvent(CollectionChooser collectionChooser, DamFolderEvent damFolderEvent) {
      Intrinsics.checkNotNullParameter(damFolderEvent, "damFolderEvent");
      // Pending sets the selection to null, Added to true and Removed to false. The host hears of
      // a change (snackbar) only while it is visible. Other event types are ignored.
      if (damFolderEvent instanceof MediaPendingEvent) {
        collectionChooser.setFolderSelected(((MediaPendingEvent) damFolderEvent).getMediaId(), null);
      } else if (damFolderEvent instanceof MediaEntry.MediaAddedEvent) {
        collectionChooser.setFolderSelected(((MediaEntry.MediaAddedEvent) damFolderEvent).getMediaId(), Boolean.TRUE);
        // Same removal as handleAddedEvents performs for the first event of a media list.
        collectionChooser.getCollectionViewModel().removeMedia(((MediaEntry.MediaAddedEvent) damFolderEvent).getMediaId());
        if (collectionChooser.isVisible()) {
          collectionChooser.onFolderChanged(true, (MediaEntry) damFolderEvent);
        }
      } else if (damFolderEvent instanceof MediaEntry.MediaRemovedEvent) {
        collectionChooser.setFolderSelected(((MediaEntry.MediaRemovedEvent) damFolderEvent).getMediaId(), Boolean.FALSE);
        if (collectionChooser.isVisible()) {
          collectionChooser.onFolderChanged(false, (MediaEntry) damFolderEvent);
        }
      }
    }

    public static final void onAddToCollectionClicked(CollectionChooser collectionChooser, String mediaId, View view) {
      Intrinsics.checkNotNullParameter(mediaId, "mediaId");
      // With no collections there is no menu to fill, so the sheet opens. With collections but a
      // null anchor view, nothing happens.
      if (collectionChooser.getCollectionViewModel().getCollections().isEmpty()) {
        showCollectionChooserSheet(collectionChooser, mediaId);
      } else if (view != null) {
        showCollectionMenu(collectionChooser, mediaId, view);
      }
    }

    public static final void showAddResultSnackbar(final CollectionChooser collectionChooser, boolean added, MediaEntry mediaEntry, Bitmap bitmap) {
      CharSequence message;
      Intrinsics.checkNotNullParameter(mediaEntry, "damFolderEvent");
      final String collectionName = mediaEntry.getCollectionName();
      if (added) {
        message = collectionChooser.getHtmlString(com.miririx.consumer.R.string.collections_add_item_success, collectionName);
      } else {
        MediaEntry.MediaRemovedEvent failedEvent;
        if (mediaEntry instanceof MediaEntry.MediaRemovedEvent) {
          failedEvent = (MediaEntry.MediaRemovedEvent) mediaEntry;
        } else {
          failedEvent = null;
        }
        Throwable error;
        // A failure with no removed event or no error becomes a plain Throwable, which leads to
        // the generic failure text below.
        if (failedEvent == null || (error = failedEvent.getError()) == null) {
          error = new Throwable();
        }
        // Network errors get the plain disconnected message instead of the HTML failure text, and
        // the thumbnail is dropped.
        if (error instanceof NetworkException) {
          Context context = collectionChooser.getContext();
          if (context == null
              || (message = context.getString(com.miririx.common.R.string.common_disconnected_message)) == null) {
            message = "";
          }
          bitmap = null;
        } else {
          message = collectionChooser.getHtmlString(com.miririx.consumer.R.string.collections_add_item_failed, collectionName);
        }
      }
      Activity activity = collectionChooser.getActivity();
      // The snackbar is anchored on the activity's bb_navigation view. With no activity, a null
      // view is passed to makeSnackbar.
      final Snackbar snackbar = SnackbarHost.makeSnackbar(activity != null ? activity.findViewById(com.miririx.consumer.R.id.bb_navigation) : null, message.toString(), 0);
      if (bitmap != null) {
        // The thumbnail is a centred square cut to the shorter side, so an 800x600 bitmap gives
        // 600x600.
        int size = Integer.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, size, size);
        // The thumbnail is attached only when a snackbar was created.
        if (snackbar != null) {
          Intrinsics.checkNotNull(thumbnail);
          SnackbarThumbnails.setThumbnail(snackbar, thumbnail);
        }
      }
      SnackbarHost.show(snackbar, false);
    }

    public static final void loadAndNotifyAdded(final CollectionChooser collectionChooser, final boolean added, final MediaEntry mediaEntry) {
      Intrinsics.checkNotNullParameter(mediaEntry, "addedToFolder");
      // The host hears of the change through onItemAdded from either callback: with the bitmap
      // once loaded, or with null from onPrepareLoad.
      loadMediaBitmap(collectionChooser, mediaEntry.getMediaId(), mediaEntry.getMediaType(), new BitmapTarget() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
          Intrinsics.checkNotNullParameter(bitmap, "bitmap");
          collectionChooser.onItemAdded(added, mediaEntry, bitmap);
        }

        @Override
        public void onPrepareLoad() {
          collectionChooser.onItemAdded(added, mediaEntry, null);
        }
      });
    }

    public static final void showCollectionMenu(final CollectionChooser collectionChooser, final String mediaId, View view) {
      Context context = collectionChooser.getContext();
      if (context == null) {
        return;
      }
      // The menu is stored on the host and then read back, so dismissPopupMenu can reach it later.
      collectionChooser.setPopupMenu(collectionChooser.createPopupMenu(context, view));
      PopupMenu popupMenu = collectionChooser.getPopupMenu();
      Intrinsics.checkNotNull(popupMenu);
      popupMenu.setOnMenuItemClickListener(createItemClickListener(collectionChooser, mediaId));
      // Collections sit in group 0 and the extra entry in group 1, so the divider separates them.
      MenuCompat.setGroupDividerEnabled(popupMenu.getMenu(), true);
      MenuIconTinter.disableMenuOverflow(popupMenu.getMenu());
      Iterator<?> it = collectionChooser.getCollectionViewModel().getCollections().iterator();
      while (it.hasNext()) {
        MyCollection myCollection = (MyCollection) it.next();
        // Items follow the view model's order. Each id is the collection id's hash, which
        // onMenuItemClicked matches back to the collection.
        MenuItem menuItem = popupMenu.getMenu().add(0, myCollection.getId().hashCode(), 0, myCollection.getName());
        Intrinsics.checkNotNull(menuItem);
        // Each item shows its placeholder at once and its cover when the load completes.
        setCollectionIcon(collectionChooser, context, menuItem, myCollection);
      }
      // Id -1 marks the entry that opens the chooser sheet. Order 1 keeps it after the
      // collections, which use order 0.
      popupMenu.getMenu().add(1, -1, 1, com.miririx.consumer.R.string.collections_save_to_different_collection).setIcon(DrawableTinter.tint(AppCompatResources.getDrawable(context, R.drawable.ic_plus), ContextCompat.getColorStateList(context, R.color.icon_inactive)));
      popupMenu.show();
    }
  }
}
