/*
 * Inflates a fixed base layout holding three containers, then fills each one from an optional
 * layout resource named in the XML attributes. The set...Layout methods can swap a container's
 * content later, since each first empties the container. The containers and the background id are
 * protected so subclasses can reach them.
 */
package com.welvavan.framework.base.widget.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welvavan.player.R;

/**
 * A bar with left, centre and right containers. Callers inflate their own layouts into them and
 * look the children up through the bar.
 */
public class TitleBar extends RelativeLayout {
    protected ViewGroup leftContainer;
    protected ViewGroup centerContainer;
    protected ViewGroup rightContainer;
    protected int backgroundColorId;

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // attachToRoot true adds the base layout's views under this bar, so the findViewById calls
        // below find the containers.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar_base, this, true);
        leftContainer = (ViewGroup) findViewById(R.id.title_left);
        centerContainer = (ViewGroup) findViewById(R.id.title_center);
        rightContainer = (ViewGroup) findViewById(R.id.title_right);

        // Attributes missing from the XML come back as resource id 0, which the checks below treat
        // as "leave empty".
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.title_bar_style);
        int left = a.getResourceId(R.styleable.title_bar_style_left, 0);
        int center = a.getResourceId(R.styleable.title_bar_style_center, 0);
        int right = a.getResourceId(R.styleable.title_bar_style_right, 0);
        backgroundColorId = a.getResourceId(R.styleable.title_bar_style_bg, 0);
        // The TypedArray is recycled right after reading, before any inflation.
        a.recycle();
        if (left > 0) {
            setLeftLayout(left);
        }
        if (center > 0) {
            setCenterLayout(center);
        }
        if (right > 0) {
            setRightLayout(right);
        }
        // The id is applied as a resource, so it may name a colour or a drawable.
        if (backgroundColorId > 0) {
            setBackgroundResource(backgroundColorId);
        }
    }

    public void setLeftLayout(int layoutRes) {
        inflateInto(leftContainer, layoutRes);
    }

    public void setCenterLayout(int layoutRes) {
        inflateInto(centerContainer, layoutRes);
    }

    public void setRightLayout(int layoutRes) {
        inflateInto(rightContainer, layoutRes);
    }

    private void inflateInto(ViewGroup container, int layoutRes) {
        // Clearing first means a second call replaces the earlier content instead of stacking on
        // it.
        container.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, container, true);
    }
}
