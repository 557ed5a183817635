package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The sticker grid on the details screen: a RecyclerView whose edges fade as its rows scroll
 * under them.
 */
public class CustomFadingRecyclerViewUniverse extends RecyclerView {
    public CustomFadingRecyclerViewUniverse(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalFadingEdgeEnabled(true);
    }
}
