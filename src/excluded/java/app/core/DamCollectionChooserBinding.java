package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.consumer.R;
import com.miririx.ui.views.StateMessageView;

public abstract class DamCollectionChooserBinding extends ViewBindingBase {
    
    public final StateMessageView stateMessage;
    
    public final ImageButton closeButton;
    
    public final ImageView emptyIcon;
    
    public final LinearLayout contentLayout;
    
    public final RecyclerView recyclerView;
    
    public final View separator;
    
    public final View bottomDivider;
    
    public final TextView titleText;
    
    public static DamCollectionChooserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        BindingDefaults.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }
    public DamCollectionChooserBinding(Object component, View root, int localFieldCount, StateMessageView stateMessage, ImageButton closeButton, ImageView emptyIcon, LinearLayout contentLayout, RecyclerView recyclerView, View separator, View bottomDivider, TextView titleText) {
        super(component, root, localFieldCount);
        this.stateMessage = stateMessage;
        this.closeButton = closeButton;
        this.emptyIcon = emptyIcon;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.separator = separator;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
    }
    public static DamCollectionChooserBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DamCollectionChooserBinding) ViewBindingBase.inflateBinding(inflater, R.layout.fragment_dam_collection_chooser, root, attachToRoot, component);
    }
}
