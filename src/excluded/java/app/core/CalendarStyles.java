/*
 * Reads the Material calendar theme style once and turns its day, year and range-fill attributes
 * into style objects and a Paint. The constructor resolves the calendar style attribute against
 * the context's theme and reads the MaterialCalendar styleable array from it. It builds each
 * ItemStyle from a resource id, fills the paint from the range color, and recycles the array at
 * the end. All fields are final, so the set of styles is fixed once construction finishes.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.R;

public final class CalendarStyles {
    public final ItemStyle dayInvalidStyle;
    public final ItemStyle daySelectedStyle;
    public final ItemStyle dayStyle;
    public final ItemStyle dayTodayStyle;
    public final Paint rangePaint;
    public final ItemStyle yearSelectedStyle;
    public final ItemStyle yearStyle;
    public final ItemStyle yearTodayStyle;

    public CalendarStyles(Context context) {
        // The TypedArray must stay open until every attribute below has been read, which is why it
        // is recycled only as the last step.
        TypedArray dateStringTextStyle = context.obtainStyledAttributes(ThemeAttributes.resolveStyle(context, R.attr.materialCalendarStyle, com.google.android.material.datepicker.c.class.getCanonicalName()), R.styleable.MaterialCalendar);
        // A missing attribute gives resource id 0, which is passed to ItemStyle.create unchanged.
        this.dayStyle = ItemStyle.create(context, dateStringTextStyle.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        this.dayInvalidStyle = ItemStyle.create(context, dateStringTextStyle.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.daySelectedStyle = ItemStyle.create(context, dateStringTextStyle.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.dayTodayStyle = ItemStyle.create(context, dateStringTextStyle.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList rangeFillColor = StyledColors.getColorStateList(context, dateStringTextStyle, R.styleable.MaterialCalendar_rangeFillColor);
        this.yearStyle = ItemStyle.create(context, dateStringTextStyle.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        this.yearSelectedStyle = ItemStyle.create(context, dateStringTextStyle.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.yearTodayStyle = ItemStyle.create(context, dateStringTextStyle.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
        Paint paint = new Paint();
        this.rangePaint = paint;
        // Only the default color of the state list is used, so any per-state fill colors collapse
        // into one color.
        paint.setColor(rangeFillColor.getDefaultColor());
        dateStringTextStyle.recycle();
    }
}
