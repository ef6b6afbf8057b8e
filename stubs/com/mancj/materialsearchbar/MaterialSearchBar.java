// Stand-in for MaterialSearchBar (com.mancj.materialsearchbar, not served): a bar holding its search field.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Holds only a single-line EditText that fills its width, without the library bar's icons or
 * suggestions.
 */
public class MaterialSearchBar extends FrameLayout {
    private final EditText searchEditText;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine();
        searchEditText.setHint(android.R.string.search_go);
        addView(searchEditText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }
}
