/*
 * Data binding for a color swatch item that sets the swatch's checked state from its view model's
 * selection. Changes are recorded as dirty bits: 1 when the view model is replaced or reports a
 * whole-object change, 2 when it reports field 4, and 4 from invalidateAll. executeBindings takes
 * the bits and clears them under a lock, then re-reads isSelected if any of the three bits is set.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.miririx.consumer.R;
import com.miririx.ui.views.CheckableRelativeLayout;

public class ItemBinding extends ColorSwatchBinding {
   /**
    * Puts the card view's id at binding slot 1, which the second constructor reads as bindings[1];
    * the swatch layout comes from slot 0.
    */
   public static final SparseIntArray idMap = new SparseIntArray();
   /**
    * Starts with every bit set, and the constructor's invalidateAll then replaces this with 4.
    */
   public long dirtyFlags = -1L;
   public final CheckableRelativeLayout colorSwatch;

   static {
      idMap.put(R.id.cv_color_swatch, 1);
   }

   public ItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idMap));
   }

   public ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (CardView)bindings[1]);
      this.colorSwatch = (CheckableRelativeLayout)bindings[0];
      this.colorSwatch.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void setViewModel(ColorSwatchViewModel viewModel) {
      // Registers on slot 0, which makes changes from the new model arrive through onFieldChange
      // case 0.
      this.updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized(this){
         dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(2);
      super.requestRebind();
   }

   public void invalidateAll() {
      synchronized(this){
         dirtyFlags = 4L;
      }
      requestRebind();
   }

   /**
    * Field 0 marks bit 1 and field 4 marks bit 2. Any other field returns false, so it requests no
    * rebind.
    */
   public final boolean onChangeViewModel(ColorSwatchViewModel viewModel, int fieldId) {
      if (fieldId == 0) {
         synchronized(this){
            dirtyFlags |= 1L;
         }
         return true;
      }
      if (fieldId == 4) {
         synchronized(this){
            dirtyFlags |= 2L;
         }
         return true;
      }
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0L;
      boolean checked = false;
      ColorSwatchViewModel ldirtyFlags = null;

      // The flags are copied and cleared inside the lock, so a change that arrives during binding
      // sets fresh bits for the next pass instead of being lost.
      synchronized(this){
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }

      ldirtyFlags = this.viewModel;
      // Mask 7 covers all three bits. With a null view model, checked stays false, so the swatch
      // is unchecked.
      if ((dirtyFlags & 7) != 0 && ldirtyFlags != null) {
         checked = ldirtyFlags.isSelected();
      }

      if ((dirtyFlags & 7) != 0) {
         this.colorSwatch.setChecked(checked);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this){
         if (dirtyFlags == 0L) return false;
      }
      return true;
   }

   @Override
   public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
      switch (mLocalFieldId) {
         case 0 :
            return onChangeViewModel((ColorSwatchViewModel)object, fieldId);
      }
      return false;
   }
}
