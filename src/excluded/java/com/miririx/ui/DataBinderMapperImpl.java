/*
 * Supplies the data-binding mapper lookups: a() hands back one dependent mapper, while b() and c()
 * check the layout's flag in TAG_FLAGS and either throw for an untagged root view or return null,
 * so neither of them produces a binding.
 */
package com.miririx.ui;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.core.ax8;
import app.core.lf1;
import app.core.mf1;

public class DataBinderMapperImpl extends lf1 {
    /**
     * The static block fills this map with no entries, and SparseIntArray.get yields 0 for a
     * missing key, so tag > 0 holds only for layouts added to this map.
     */
    public static final SparseIntArray TAG_FLAGS;

    @Override
    public List a() {
        List arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ax8 b(mf1 component, View view, int layoutId) {
        int tag = TAG_FLAGS.get(layoutId);
        if (tag > 0) {
        } else {
            return null;
        }

        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public ax8 c(mf1 component, View[] views, int layoutId) {
        if (views != null) {
        } else {
            return null;
        }

        if (views.length == 0) {
            return null;
        }

        int tag = TAG_FLAGS.get(layoutId);
        if (tag > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    static {
        SparseIntArray trackingMap = new SparseIntArray(0);
        TAG_FLAGS = trackingMap;
    }
}
