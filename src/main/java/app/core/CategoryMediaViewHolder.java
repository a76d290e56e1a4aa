/*
 * Fills one category item view with its title, image, background colour and content description,
 * and reports clicks to the listener as the adapter position.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.miririx.ui.models.CategoryMediaData;

public final class CategoryMediaViewHolder extends BaseViewHolder<CategoryMediaData> {

    public final ItemCategoryBinding binding;
    public final CategoryClickListener listener;

    public CategoryMediaViewHolder(@NonNull ItemCategoryBinding binding, CategoryClickListener listener) {
        super(rootOf(binding));
        this.binding = binding;
        this.listener = listener;
    }

    private static View rootOf(@NonNull ItemCategoryBinding binding) {
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void bindItem(@NonNull CategoryMediaData item) {
        // Set again on every bind because holders are reused; the position is read when the click
        // happens, not when the item is bound.
        binding.getRoot().setOnClickListener(this::onItemClick);

        // A resource id of -1 means the category has no localized title resource.
        if (item.getResourceId() != -1) {
            binding.categoryName.setText(item.getResourceId());
        } else {
            binding.categoryName.setText(item.getName());
        }

        // The raw name is used here even when the title above comes from a string resource.
        binding.categoryImage.setContentDescription(item.getName());
        Context context = ViewHolderUtils.getContext(this);
        @ColorInt int bg = context.getColor(com.miririx.ui.R.color.image_bg);
        binding.categoryImage.setBackgroundColor(bg);
        binding.categoryImage.setImageResource(item.getImageResId());
    }


    private void onItemClick(View view) {
        // A null listener turns clicks into a no-op; the position can be NO_POSITION (-1) if the
        // item left the adapter before the click was handled.
        if (listener != null)
            listener.onCategoryClicked(getBindingAdapterPosition());
    }
}
