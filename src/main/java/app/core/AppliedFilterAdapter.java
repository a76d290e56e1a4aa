/*
 * Shows the filters applied to a search as a list of rows, each with an optional icon and an
 * optional title. The adapter inflates item_applied_filter for each row. It hands each
 * AppliedFilter, with the adapter's current mediaType, to AppliedFilterViewHolder.bind. bind tests
 * the filter's concrete subtype in turn and picks a drawable, a string resource or a formatted
 * text for it. Minimum width and height filters go through formatMeasurement, which joins a label,
 * a locale-formatted number and a unit string. bind then hides whichever of icon and title came
 * out null, so a row may show a swatch, a label or nothing.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miririx.consumer.R;
import com.miririx.ui.enums.AgeEnum;
import com.miririx.ui.enums.EthnicityEnum;
import com.miririx.ui.enums.FilterColorEnum;
import com.miririx.ui.enums.FilterFpsEnum;
import com.miririx.ui.enums.FilterGenderEnum;
import com.miririx.ui.enums.FilterImageTypeEnum;
import com.miririx.ui.enums.FilterLicenseTypeEnum;
import com.miririx.ui.enums.FilterOrientationEnum;
import com.miririx.ui.enums.FilterResolutionEnum;
import com.miririx.ui.enums.FilterSortByEnum;
import com.miririx.ui.enums.MediaTypeEnum;

import java.text.Format;
import java.text.NumberFormat;

import kotlin.NoWhenBranchMatchedException;

public class AppliedFilterAdapter extends BaseItemAdapter<AppliedFilter, AppliedFilterAdapter.AppliedFilterViewHolder> {
   /**
    * Read on every bind, but only the sort-by RELEVANT title depends on it: VIDEO gives the
    * best-match label, and any other value, including this IMAGE default, gives the most-relevant
    * label.
    */
   public MediaTypeEnum mediaType = MediaTypeEnum.IMAGE;

   /**
    * Ids come from the filter's hashCode widened to long, so two filters with the same hashCode
    * get the same id.
    */
   @Override
   public long getItemId(AppliedFilter item) {
      return item.hashCode();
   }

   /**
    * Looks up the item at the adapter position and binds it with the media type current at this
    * moment.
    */
   public void bindItemViewHolder(AppliedFilterViewHolder holder, int position) {
      AppliedFilter item = this.getItem(position);
      holder.bind(item, this.mediaType);
   }

   @Override
   public AppliedFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
      // passed only so the layout params resolve.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applied_filter,
      parent, false);
      return new AppliedFilterViewHolder(view);
   }

   /**
    * Only stores the value; rows that are already bound keep their old title until they are bound
    * again.
    */
   public final void setMediaType(MediaTypeEnum value) {
      this.mediaType = value;
   }

   @Override
   public void onBindViewHolder(AppliedFilterViewHolder holder, int position) {
      // All binding goes through bindItemViewHolder, so there is a single path from position to
      // item to holder.
      bindItemViewHolder(holder, position);
   }

   /**
    * Looks up the icon and title views and the Resources once per holder, so each later bind only
    * reuses them.
    */
   public static final class AppliedFilterViewHolder extends RecyclerView.ViewHolder {
      public final ImageView iconView;
      public final TextView titleView;
      public final Resources resources;

      public AppliedFilterViewHolder(View itemView) {
         super(itemView);
         // The layout must contain an ImageView with id iv_icon and a TextView with id tv_title,
         // or these casts fail.
         View findViewById = itemView.findViewById(R.id.iv_icon);
         this.iconView = (ImageView) findViewById;
         View findViewById2 = itemView.findViewById(R.id.tv_title);
         this.titleView = (TextView) findViewById2;
         Resources resources = itemView.getResources();
         this.resources = resources;
      }

      /**
       * Chooses the icon and the title in two separate passes. Only color filters get an icon and
       * only non-color filters get a title, so a color row shows a swatch without text.
       */
      public final void bind(AppliedFilter item, MediaTypeEnum mediaType) {
         boolean isColorItem = item instanceof AppliedFilter.ColorItem;
         String title = null;
         Drawable icon;

         if (isColorItem) {
            AppliedFilter.ColorItem colorItem = (AppliedFilter.ColorItem) item;
            FilterColorEnum color = colorItem.getColor();
            switch (color) {
               // Black-and-white has no single color, so it uses a drawable resource resolved with
               // the row's theme.
               case BW:
                  icon = ResourcesCompat.getDrawable(this.resources, R.drawable.search_filter_color_black_and_white,
                        this.itemView.getContext().getTheme());
                  break;
               default:
                  // Every other color becomes a flat ColorDrawable built from the enum's int color
                  // value.
                  icon = new ColorDrawable(colorItem.getColor().getHexColor());
                  break;
            }
         } else {
            // A null icon hides the image view at the end of bind.
            icon = null;
         }

         if (!isColorItem) {
            // The first matching subtype wins. A filter that matches none of these types and is
            // not a sort-by filter reaches the final branch, which throws.
            if (item instanceof AppliedFilter.AppliedCategoryFilter) {
               title = ((AppliedFilter.AppliedCategoryFilter) item).getCategory().getName();
            } else if (item instanceof AppliedFilter.LocalOnlyItem) {
               title = this.resources.getString(R.string.search_filters_only_local);
            } else if (item instanceof AppliedFilter.ContributorItem) {
               // Produces "<contributor label>: <contributor>" from the resource label and the
               // item's contributor value.
               title = String.format("%s: %s", this.resources.getString(R.string.search_filters_contributor),
                     ((AppliedFilter.ContributorItem) item).getContributor());
            } else if (item instanceof AppliedFilter.DurationItem) {
               AppliedFilter.DurationItem durationItem = (AppliedFilter.DurationItem) item;
               // The resource string receives the duration's lower and upper bounds as its two
               // format arguments.
               title = this.resources.getString(R.string.search_results_applied_filter_duration,
                     durationItem.getDuration().getLower(), durationItem.getDuration().getUpper());
            } else if (item instanceof AppliedFilter.AppliedExcludeKeywordsFilter) {
               // Keywords are joined with a comma and a space before formatting, e.g. ["a", "b"]
               // becomes "a, b".
               title = this.resources.getString(R.string.search_results_applied_filter_exclude_keyword,
                     String.join(", ", ((AppliedFilter.AppliedExcludeKeywordsFilter) item).getKeywords()));
            } else if (item instanceof AppliedFilter.FpsItem) {
               // The number format uses the app's current locale, so the decimal separator follows
               // it.
               Format numberFormat = NumberFormat.getInstance(LocaleUtils.getCurrentLocale(this.itemView.getContext()));
               AppliedFilter.FpsItem fpsItem = (AppliedFilter.FpsItem) item;
               FilterFpsEnum fps = fpsItem.getFps();
               String fpsName;
               switch (fps) {
                  case FPS_OTHER:
                     fpsName = this.resources.getString(com.miririx.common.R.string.common_other);
                     break;
                  default:
                     // Any fps other than FPS_OTHER must have a name that parses as a float. A
                     // name of "29.97" is parsed and reformatted, so it shows as "29,97" in a
                     // locale that uses a decimal comma.
                     fpsName = numberFormat.format(Float.valueOf(Float.parseFloat(fpsItem.getFps().getName())));
                     break;
               }
               // The number comes first, then the fps label, separated by a single space.
               title = String.format("%s %s", fpsName, this.resources.getString(R.string.search_filters_fps));
            } else if (item instanceof AppliedFilter.ImageTypeItem) {
               FilterImageTypeEnum imageType = ((AppliedFilter.ImageTypeItem) item).getImageType();
               int textRes;
               switch (imageType) {
                  case PHOTO:
                     textRes = com.miririx.common.R.string.common_photos;
                     break;
                  case ILLUSTRATION:
                     textRes = com.miririx.common.R.string.common_illustrations;
                     break;
                  case VECTOR:
                     textRes = com.miririx.common.R.string.common_vectors;
                     break;
                  default:
                     // An enum constant that has no case here throws, so a constant added to the
                     // enum needs a case. The later switches work the same way.
                     throw new NoWhenBranchMatchedException();
               }
               title = this.resources.getString(textRes);
            } else if (item instanceof AppliedFilter.AppliedLicenseTypeFilter) {
               FilterLicenseTypeEnum licenseType = ((AppliedFilter.AppliedLicenseTypeFilter) item).getLicenseType();
               int textRes;
               switch (licenseType) {
                  case EDITORIAL:
                     textRes = R.string.search_filters_editorial_only;
                     break;
                  case NON_EDITORIAL:
                     textRes = R.string.search_filters_non_editorial;
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }
               title = this.resources.getString(textRes);
            } else if (item instanceof AppliedFilter.MinHeightItem) {
               Context context = this.itemView.getContext();
               AppliedFilter.MinHeightItem minHeightItem = (AppliedFilter.MinHeightItem) item;
               // Height and width share formatMeasurement and differ only in the label resource
               // they pass.
               title = this.formatMeasurement(context, R.string.search_filters_min_height,
                     minHeightItem.getUnit(), minHeightItem.getValue());
            } else if (item instanceof AppliedFilter.MinWidthItem) {
               Context context = this.itemView.getContext();
               AppliedFilter.MinWidthItem minWidthItem = (AppliedFilter.MinWidthItem) item;
               title = this.formatMeasurement(context, R.string.search_filters_min_width,
                     minWidthItem.getUnit(), minWidthItem.getValue());
            } else if (item instanceof AppliedFilter.AppliedModelReleasedFilter) {
               // The boolean alone picks between the with-people and without-people labels.
               boolean withPeople = ((AppliedFilter.AppliedModelReleasedFilter) item).isWithPeople();
               int textRes;
               if (withPeople) {
                  textRes = R.string.search_filters_with_people;
               } else {
                  textRes = R.string.search_filters_without_people;
               }
               title = this.resources.getString(textRes);
            } else if (item instanceof AppliedFilter.OrientationItem) {
               FilterOrientationEnum orientation = ((AppliedFilter.OrientationItem) item).getOrientation();
               int textRes;
               switch (orientation) {
                  case HORIZONTAL:
                     textRes = R.string.search_filters_horizontal;
                     break;
                  case VERTICAL:
                     textRes = R.string.search_filters_vertical;
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }
               title = this.resources.getString(textRes);
            } else if (item instanceof AppliedFilter.AgeItem) {
               AgeEnum age = ((AppliedFilter.AgeItem) item).getAge();
               int textRes;
               switch (age) {
                  case CHILDREN:
                     textRes = R.string.search_filters_children;
                     break;
                  case FIFTIES:
                     textRes = R.string.search_filters_50s;
                     break;
                  case FORTIES:
                     textRes = R.string.search_filters_40s;
                     break;
                  case INFANTS:
                     textRes = R.string.search_filters_infants;
                     break;
                  case OLDER:
                     textRes = R.string.search_filters_older;
                     break;
                  case SIXTIES:
                     textRes = R.string.search_filters_60s;
                     break;
                  case TEENAGERS:
                     textRes = R.string.search_filters_teenagers;
                     break;
                  case THIRTIES:
                     textRes = R.string.search_filters_30s;
                     break;
                  case TWENTIES:
                     textRes = R.string.search_filters_20s;
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }
               title = this.resources.getString(textRes);
            } else if (item instanceof AppliedFilter.EthnicityItem) {
               EthnicityEnum ethnicity = ((AppliedFilter.EthnicityItem) item).getEthnicity();
               int textRes;
               switch (ethnicity) {
                  case AFRICAN:
                     textRes = R.string.search_filters_african;
                     break;
                  case AFRICAN_AMERICAN:
                     textRes = R.string.search_filters_african_american;
                     break;
                  case BLACK:
                     textRes = R.string.search_filters_black;
                     break;
                  case BRAZILIAN:
                     textRes = R.string.search_filters_brazilian;
                     break;
                  case CAUCASIAN:
                     textRes = R.string.search_filters_caucasian;
                     break;
                  case CHINESE:
                     textRes = R.string.search_filters_chinese;
                     break;
                  case EAST_ASIAN:
                     textRes = R.string.search_filters_east_asian;
                     break;
                  case HISPANIC:
                     textRes = R.string.search_filters_hispanic;
                     break;
                  case JAPANESE:
                     textRes = R.string.search_filters_japanese;
                     break;
                  case MIDDLE_EASTERN:
                     textRes = R.string.search_filters_middle_eastern;
                     break;
                  case NATIVE_AMERICAN:
                     textRes = R.string.search_filters_native_american;
                     break;
                  case OTHER:
                     // OTHER reuses the common "other" string, the same one the FPS_OTHER title
                     // uses.
                     textRes = com.miririx.common.R.string.common_other;
                     break;
                  case PACIFIC_ISLANDER:
                     textRes = R.string.search_filters_pacific_islander;
                     break;
                  case SOUTHEAST_ASIAN:
                     textRes = R.string.search_filters_southeast_asian;
                     break;
                  case SOUTH_ASIAN:
                     textRes = R.string.search_filters_south_asian;
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }
               title = this.resources.getString(textRes);
            } else if (item instanceof AppliedFilter.GenderItem) {
               FilterGenderEnum gender = ((AppliedFilter.GenderItem) item).getGender();
               int textRes;
               switch (gender) {
                  case FEMALE:
                     textRes = R.string.search_filters_female;
                     break;
                  case MALE:
                     textRes = R.string.search_filters_male;
                     break;
                  case BOTH:
                     // BOTH uses a label specific to applied filters rather than a search_filters
                     // string.
                     textRes = R.string.search_results_applied_filter_both_genders;
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }
               title = this.resources.getString(textRes);
            } else if (item instanceof AppliedFilter.NumPeopleItem) {
               // Counts are matched by equality, not by range, so only exactly 4 selects the
               // four-plus label.
               int numPeople = ((AppliedFilter.NumPeopleItem) item).getNumPeople();
               // Counts other than 1..4 map to -1
               int textRes = numPeople != 1
                     ? numPeople != 2
                     ? numPeople != 3 ? numPeople != 4 ? -1 : R.string.search_results_applied_filter_num_people_four_plus
                     : R.string.search_results_applied_filter_num_people_three
                     : R.string.search_results_applied_filter_num_people_two
                     : R.string.search_results_applied_filter_num_people_one;
               title = this.resources.getString(textRes);
            } else if (item instanceof AppliedFilter.ResolutionItem) {
               FilterResolutionEnum resolution = ((AppliedFilter.ResolutionItem) item).getResolution();
               int textRes;
               switch (resolution) {
                  case HD:
                     textRes = R.string.search_filters_hd;
                     break;
                  case SD:
                     textRes = R.string.search_filters_sd;
                     break;
                  case UHD:
                     textRes = R.string.search_filters_uhd;
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }
               title = this.resources.getString(textRes);
            } else if (item instanceof AppliedFilter.SafeSearchItem) {
               // With safe search on, the title stays null. Because non-color items also have a
               // null icon, both views are hidden and the row shows nothing.
               if (!((AppliedFilter.SafeSearchItem) item).isSafeSearchOn()) {
                  title = this.resources.getString(R.string.search_results_applied_filter_safe_search_off);
               }
            } else {
               // At this point the item can only be a sort-by filter; any other subtype throws.
               if (!(item instanceof AppliedFilter.AppliedSortByFilter)) {
                  throw new NoWhenBranchMatchedException();
               }

               FilterSortByEnum sortBy = ((AppliedFilter.AppliedSortByFilter) item).getSortBy();
               switch (sortBy) {
                  case NEWEST:
                     title = this.resources.getString(R.string.search_filters_fresh_content);
                     break;
                  case RELEVANT:
                     // The same RELEVANT choice gets a different label when the adapter's
                     // mediaType is VIDEO.
                     title = this.resources.getString(mediaType == MediaTypeEnum.VIDEO ? R.string.search_filters_best_match
                           : R.string.search_filters_most_relevant);
                     break;
                  case RANDOM:
                     title = this.resources.getString(R.string.search_filters_random);
                     break;
                  // A sort-by value without a case leaves the title null, so the row shows no
                  // title.
                  default:
                     break;
               }
            }
         }

         this.iconView.setImageDrawable(icon);
         // GONE rather than INVISIBLE, so a missing icon takes no space in the row.
         this.iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
         this.titleView.setText(title);
         // A null title is still set, which clears text left over from a recycled row, and the
         // view is then hidden.
         this.titleView.setVisibility(title != null ? View.VISIBLE : View.GONE);
      }

      // Builds "<label>: <value with unit>" for a minimum size filter
      public final String formatMeasurement(Context context, int labelRes, MeasurementUnit measurement, int value) {
         // Each unit maps to its own format string, so the unit text and the dpi wording come from
         // resources.
         int unitRes;
         switch (measurement) {
            case PIXELS:
               unitRes = R.string.search_results_applied_filter_num_px;
               break;
            case IN_300_DPI:
               unitRes = R.string.search_results_applied_filter_num_in_300_dpi;
               break;
            case IN_150_DPI:
               unitRes = R.string.search_results_applied_filter_num_in_150_dpi;
               break;
            case IN_50_DPI:
               unitRes = R.string.search_results_applied_filter_num_in_50_dpi;
               break;
            case CM_300_DPI:
               unitRes = R.string.search_results_applied_filter_num_cm_300_dpi;
               break;
            case CM_150_DPI:
               unitRes = R.string.search_results_applied_filter_num_cm_150_dpi;
               break;
            case CM_50_DPI:
               unitRes = R.string.search_results_applied_filter_num_cm_50_dpi;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
         // The value is formatted with the grouping rules of the current locale, e.g. 4000 becomes
         // "4,000" in an English locale before it is inserted.
         String formattedValue = NumberFormat.getNumberInstance(LocaleUtils.getCurrentLocale(context)).format(Integer.valueOf(value));
         String label = this.resources.getString(labelRes);
         // The unit string takes the already formatted number as its single format argument.
         String valueText = this.resources.getString(unitRes, formattedValue);
         return String.format("%s: %s", label, valueText);
      }
   }
}
