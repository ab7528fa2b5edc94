package unnamed;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.SyviVia.Utility.BubbleAnimation;

/**
 * This is the class that actually shows a Bubble
 */
public final class BubbleView
{

    /**
     * Holds one bubble's image together with its animation and the animation that created it.
     */
    public ImageView image;

    public Animation animation;

    final BubbleAnimation owner;

    public BubbleView(final BubbleAnimation anim)
    {
        owner = anim;
    }
}
