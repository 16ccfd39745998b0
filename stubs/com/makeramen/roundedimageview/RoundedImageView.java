// Stand-in for the RoundedImageView library's view (com.makeramen.roundedimageview): the app only
// uses it as an ImageView, so it is a plain ImageView with the inflation constructors.
package com.makeramen.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * No corner rounding here, unlike the library.
 */
public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
