package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miririx.consumer.R;
import com.miririx.ui.views.StateMessageView;

import app.core.nf1;

/**
 * Data-binding holder for the fragment_media_collections layout. The view fields are set once in
 * the constructor and never reassigned.
 */
public abstract class MediaCollectionsBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final View loadingView;
  public final StateMessageView errorView;
  public final StateMessageView emptyView;
  public final View contentView;
  public final StateMessageView messageView;
  public final SwipeRefreshLayout swipeRefresh;

  public MediaCollectionsBinding(Object component, View root, int localFieldCount,
      RecyclerView recyclerView, View loadingView, StateMessageView errorView,
      StateMessageView emptyView, View contentView, StateMessageView messageView,
      SwipeRefreshLayout swipeRefresh) {
    super(component, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.emptyView = emptyView;
    this.contentView = contentView;
    this.messageView = messageView;
    this.swipeRefresh = swipeRefresh;
  }

  public static MediaCollectionsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    nf1.d();
    // Passes a null component, so the two-argument form and the four-argument form with null
    // behave the same apart from the nf1.d() call.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static MediaCollectionsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast holds only while fragment_media_collections is a data-binding layout that inflates
    // to this binding type.
    return (MediaCollectionsBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.fragment_media_collections, root, attachToRoot, component);
  }
}
