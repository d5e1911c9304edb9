package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;

/**
 * Stand-in for FloatingSearchView's SearchSuggestion: one entry of the suggestion list.
 */
public interface SearchSuggestion extends Parcelable {

    String getBody();
}
