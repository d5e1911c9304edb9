package com.arlib.floatingsearchview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

/**
 * Stand-in for FloatingSearchView: a rounded search box. When the keyboard's search action (or
 * Enter) is pressed, the listener's onSearchAction gets the typed query. It shows no suggestions,
 * so onSuggestionClicked is never called.
 */
public class FloatingSearchView extends FrameLayout {

    public interface OnSearchListener {
        void onSuggestionClicked(SearchSuggestion searchSuggestion);

        void onSearchAction(String currentQuery);
    }

    private final EditText queryInput;
    private OnSearchListener searchListener;

    public FloatingSearchView(Context context) {
        this(context, null);
    }

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        queryInput = new EditText(context);
        queryInput.setSingleLine(true);
        queryInput.setInputType(InputType.TYPE_CLASS_TEXT);
        queryInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The layout's floatingSearch_ attributes are passed to FrameLayout but never read, so the
        // hint is always this fixed text. The library's view takes its hint and other settings
        // from those attributes.
        queryInput.setHint("搜索");
        queryInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        queryInput.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(4 * density);
        queryInput.setBackground(background);
        queryInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search();
                return true;
            }
            return false;
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = (int) (8 * density);
        params.setMargins(margin, margin, margin, margin);
        addView(queryInput, params);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    public void setSearchText(CharSequence text) {
        queryInput.setText(text);
        queryInput.setSelection(queryInput.length());
    }

    public String getQuery() {
        return queryInput.getText().toString();
    }

    private void search() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(queryInput.getWindowToken(), 0);
        }
        if (searchListener != null) {
            searchListener.onSearchAction(getQuery());
        }
    }
}
