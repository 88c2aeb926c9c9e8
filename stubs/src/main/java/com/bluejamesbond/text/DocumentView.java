/*
 * onMeasure breaks the text into lines of words for the width inside the insets and sets the
 * height from the line count; onDraw spreads the words of every line except the last across the
 * width when alignment is JUSTIFIED.
 */
package com.bluejamesbond.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the justified-text library's DocumentView, which no registry serves: a view that breaks its text
 * into lines that fit its width and draws them justified, with the members the apps call.
 */
public class DocumentView extends View {

    private final DocumentLayoutParams params = new DocumentLayoutParams();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text = "";
    private List<List<String>> lines = new ArrayList<List<String>>();

    /**
     * The type argument is ignored and the text is drawn only as its plain string; in the library,
     * type chooses between plain and formatted (spanned) text layout.
     */
    public DocumentView(Context context, int type) {
        super(context);
    }

    public DocumentLayoutParams getDocumentLayoutParams() {
        return params;
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        lines = breakLines(width - params.insetLeft - params.insetRight);
        int height = (int) (params.insetTop + params.insetBottom + lines.size() * lineHeight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float lineHeight() {
        return paint.getFontSpacing() * params.lineHeightMultiplier;
    }

    /** Words that fit the width go on one line; a word wider than the line is split, with a hyphen if asked. */
    private List<List<String>> breakLines(float width) {
        List<List<String>> result = new ArrayList<List<String>>();
        List<String> line = new ArrayList<String>();
        float used = 0;
        float space = paint.measureText(" ");
        for (String word : text.toString().trim().split("\\s+")) {
            while (width > 0 && word.length() > 1 && paint.measureText(word) > width) {
                int fit = Math.max(1, paint.breakText(word, true, width - paint.measureText("-"), null));
                String head = word.substring(0, fit) + (params.hyphenated ? "-" : "");
                if (!line.isEmpty()) {
                    result.add(line);
                }
                result.add(Collections.singletonList(head));
                line = new ArrayList<String>();
                used = 0;
                word = word.substring(fit);
            }
            float w = paint.measureText(word);
            if (!line.isEmpty() && used + space + w > width) {
                result.add(line);
                line = new ArrayList<String>();
                used = 0;
            }
            used += (line.isEmpty() ? 0 : space) + w;
            line.add(word);
        }
        if (!line.isEmpty() && !line.get(0).isEmpty()) {
            result.add(line);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - params.insetLeft - params.insetRight;
        float y = params.insetTop - paint.ascent();
        for (int i = 0; i < lines.size(); i++) {
            List<String> line = lines.get(i);
            float words = 0;
            for (String word : line) {
                words += paint.measureText(word);
            }
            boolean last = i == lines.size() - 1;
            float gap = paint.measureText(" ");
            if (!last && line.size() > 1 && params.alignment == com.bluejamesbond.text.style.TextAlignment.JUSTIFIED) {
                gap = (width - words) / (line.size() - 1);
            }
            float x = params.insetLeft;
            if (last && params.reverse) {
                x += width - words - gap * (line.size() - 1);
            }
            for (String word : line) {
                canvas.drawText(word, x, y, paint);
                x += paint.measureText(word) + gap;
            }
            y += lineHeight();
        }
    }

    /** How the document is laid out and drawn. */
    public class DocumentLayoutParams {

        float insetLeft, insetRight, insetTop, insetBottom;
        float lineHeightMultiplier = 1f;
        boolean reverse, hyphenated;
        com.bluejamesbond.text.style.TextAlignment alignment;

        private void changed() {
            requestLayout();
            invalidate();
        }

        public void setTextColor(int color) {
            paint.setColor(color);
            changed();
        }

        public void setTextTypeface(Typeface typeface) {
            paint.setTypeface(typeface);
            changed();
        }

        public void setTextSize(int unit, float size) {
            paint.setTextSize(TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics()));
            changed();
        }

        public void setTextAlignment(com.bluejamesbond.text.style.TextAlignment alignment) {
            this.alignment = alignment;
            changed();
        }

        public void setInsetPaddingLeft(float inset) {
            insetLeft = inset;
            changed();
        }

        public void setInsetPaddingRight(float inset) {
            insetRight = inset;
            changed();
        }

        public void setInsetPaddingTop(float inset) {
            insetTop = inset;
            changed();
        }

        public void setInsetPaddingBottom(float inset) {
            insetBottom = inset;
            changed();
        }

        public void setLineHeightMultiplier(float multiplier) {
            lineHeightMultiplier = multiplier;
            changed();
        }

        /** Right to left: the last line of a paragraph ends at the right edge. */
        public void setReverse(boolean reverse) {
            this.reverse = reverse;
            changed();
        }

        public void setHyphenated(boolean hyphenated) {
            this.hyphenated = hyphenated;
            changed();
        }
    }
}
