/*
 * A title bar built on TitleBar that puts fixed layouts into its left, center and right slots,
 * hides all three, and shows each slot only once a caller gives it content. Both constructors set
 * up the slots before applying the background. The title text and image views are looked up once
 * from the center slot, so setTitle and setTitleImage can switch between them later.
 */
package com.welvavan.framework.base.widget.title;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvavan.framework.ResourceIds;
import com.welvavan.framework.ResourceColors;
import com.welvavan.framework.ResourceLayouts;

public class SimpleTitleBar extends TitleBar {
  private TextView titleText;
  private ImageView titleImage;

  public SimpleTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
    applyBackground();
  }

  public SimpleTitleBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
    applyBackground();
  }

  private void initViews() {
    super.setLeftLayout(ResourceLayouts.layout_simple_title_left);
    super.setCenterLayout(ResourceLayouts.layout_simple_title_center);
    super.setRightLayout(ResourceLayouts.layout_simple_title_right);
    // Every slot starts GONE so an unused slot takes no space; the setters below reveal each slot
    // on demand.
    leftContainer.setVisibility(GONE);
    rightContainer.setVisibility(GONE);
    centerContainer.setVisibility(GONE);
    // These lookups depend on the center layout set just above, so they must stay after
    // setCenterLayout.
    titleText = (TextView)(centerContainer.findViewById(ResourceIds.simple_title_center_text));
    titleImage = (ImageView)(centerContainer.findViewById(ResourceIds.simple_title_center_image));
  }

  private void applyBackground() {
    // A positive backgroundColorId from TitleBar selects that color resource; zero or a negative
    // id falls back to the default title color.
    if(backgroundColorId > 0) {
      setBackgroundColor(getResources().getColor(backgroundColorId));
    }
    else {
      setBackgroundColor(getResources().getColor(ResourceColors.title_default_color));
    }
  }

  /**
   * Reveals the left slot and sets the icon of its image view; setRightBtn does the same for the
   * right slot.
   */
  public void setLeftBtn(int resId) {
    leftContainer.setVisibility(VISIBLE);
    ImageView iv = (ImageView) leftContainer.findViewById(ResourceIds.simple_title_left);
    iv.setImageResource(resId);
  }

  public void setRightBtn(int resId) {
    rightContainer.setVisibility(VISIBLE);
    ImageView iv = (ImageView) rightContainer.findViewById(ResourceIds.simple_title_right);
    iv.setImageResource(resId);
  }

  /**
   * Shows the text title in white and hides the image, so the text replaces any image title set
   * earlier.
   */
  public void setTitle(String title) {
    centerContainer.setVisibility(VISIBLE);
    titleText.setVisibility(VISIBLE);
    titleImage.setVisibility(GONE);
    titleText.setTextColor(getResources().getColor(ResourceColors.white));
    titleText.setText(title);
  }

  /**
   * Mirror of setTitle: shows the image and hides the text.
   */
  public void setTitleImage(int resId) {
    centerContainer.setVisibility(VISIBLE);
    titleImage.setVisibility(VISIBLE);
    titleText.setVisibility(GONE);
    titleImage.setImageResource(resId);
  }
}
