/*
 * Draws the image normally, then paints its content description centred across it in the text
 * colour, shrunk to fit inside the horizontal padding; with no description, no drawable, or a
 * drawable reporting full transparency, nothing is written.
 */
package com.melnenix.vidursutra.customeviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.melnenix.vidurniti.R;

/**
 * An image button that writes its word, its content description, across its image; a clear image shows no word.
 */
public class LabelledImageView extends ImageView {

    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelledImageView(Context context) {
        this(context, null);
    }

    public LabelledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordPaint.setColor(getResources().getColor(R.color.text_color));
        wordPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null || getDrawable() == null || getDrawable().getOpacity() == PixelFormat.TRANSPARENT) {
            return;
        }
        // 12sp, smaller where the word is wider than the image
        wordPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        int room = getWidth() - getPaddingLeft() - getPaddingRight();
        float width = wordPaint.measureText(word.toString());
        if (width > room) {
            // Shrinks the size by room over width: a word measuring 200px at a 36px size, with
            // 150px of room, drops to 27px and just fits.
            wordPaint.setTextSize(wordPaint.getTextSize() * room / width);
        }
        // ascent is negative, so half of height minus ascent minus descent puts the middle of the
        // glyphs at the view's vertical centre.
        canvas.drawText(word.toString(), getWidth() / 2f, (getHeight() - wordPaint.ascent() - wordPaint.descent()) / 2f,
                wordPaint);
    }
}
