/*
 * The constructor adds one TableLayout as the group's only child, reads max_in_row and
 * radio_buttons from the XML attributes, and adds a button for each text through addButton. The
 * buttons sit in separate TableRows rather than in one RadioGroup, so the one-checked rule is kept
 * by hand. Each button's click goes to onButtonClicked, which calls checkAt and then tells the
 * listener.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.miririx.consumer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose buttons run over several rows of a table, at most maxInRow a row; one
 * button is checked at a time. The buttons' texts come from the string array of the
 * radio_buttons attribute.
 */
public class BaseMultiLineRadioGroup extends LinearLayout {

    /**
     * Told of the button a user tapped, with its group.
     */
    public interface OnClickListener {
        void onClick(ViewGroup group, RadioButton button);
    }

    private final TableLayout tableLayout;
    /**
     * Insertion order gives each button its index across rows, which checkAt and getRadioButtonAt
     * use.
     */
    private final List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Must be at least 1, since addButton takes index % maxInRow.
     */
    private int maxInRow = 3;
    private OnClickListener onClickListener;

    public BaseMultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tableLayout = new TableLayout(context);
        tableLayout.setId(R.id.multi_line_radio_group_default_table_layout);
        addView(tableLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        CharSequence[] texts = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiLineRadioGroup);
            maxInRow = a.getInt(R.styleable.MultiLineRadioGroup_max_in_row, maxInRow);
            texts = a.getTextArray(R.styleable.MultiLineRadioGroup_radio_buttons);
            a.recycle();
        }
        if (texts != null) {
            // The buttons are added from this constructor, so overrides of getRadioButton and
            // getTableRow run before a subclass's own fields are set.
            for (CharSequence text : texts) addButton(text);
        }
    }

    /**
     * A new, empty button; subclasses inflate their own.
     */
    public RadioButton getRadioButton() {
        RadioButton button = new RadioButton(getContext());
        // Every button made here gets this same id, so the group tells the buttons apart by index.
        button.setId(R.id.multi_line_radio_group_default_radio_button);
        return button;
    }

    /**
     * A new, empty row.
     */
    public TableRow getTableRow() {
        TableRow row = new TableRow(getContext());
        row.setId(R.id.multi_line_radio_group_default_table_row);
        return row;
    }

    public int getMaxInRow() {
        return maxInRow;
    }

    public int getRadioButtonCount() {
        return radioButtons.size();
    }

    public RadioButton getRadioButtonAt(int index) {
        return index >= 0 && index < radioButtons.size() ? radioButtons.get(index) : null;
    }

    /**
     * This overloads View's setOnClickListener with the nested interface; a View.OnClickListener
     * set on the group is separate and hears no button taps.
     */
    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    /**
     * Checks the button at index and unchecks the others; an index outside the group unchecks all.
     */
    public void checkAt(int index) {
        for (int i = 0; i < radioButtons.size(); i++) {
            // Example: with 5 buttons, checkAt(2) checks the third and unchecks the other four;
            // checkAt(-1) unchecks all five.
            radioButtons.get(i).setChecked(i == index);
        }
    }

    private void addButton(CharSequence text) {
        RadioButton button = getRadioButton();
        button.setText(text);
        int index = radioButtons.size();
        // Example: with maxInRow 3, buttons 0, 3 and 6 each open a new row, and button 4 joins the
        // second row.
        if (index % maxInRow == 0) {
            tableLayout.addView(getTableRow());
        }
        TableRow row = (TableRow) tableLayout.getChildAt(tableLayout.getChildCount() - 1);
        row.addView(button);
        radioButtons.add(button);
        button.setOnClickListener(this::onButtonClicked);
    }

    private void onButtonClicked(View view) {
        RadioButton button = (RadioButton) view;
        // The group is updated before the listener is told, so the listener sees the new checked
        // state.
        checkAt(radioButtons.indexOf(button));
        if (onClickListener != null) onClickListener.onClick(this, button);
    }
}
