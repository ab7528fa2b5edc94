package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

import com.SyviVia.Utility.BubbleAnimation;

/**
 * Takes a bubble's image out of its layout once its rise ends, so finished bubbles do not pile up.
 */
public final class BubbleAnimationListener
implements Animation.AnimationListener, Runnable
{

    final BubbleAnimation animation;

    final BubbleView bubble;

    public BubbleAnimationListener(final BubbleAnimation animation, final BubbleView bubble)
    {
        super();
        this.animation = animation;
        this.bubble = bubble;
    }

    @Override
    public final void onAnimationEnd(final Animation anim)
    {
        // The layout is still drawing its children when the animation ends, so the removal is
        // posted to run after that pass.
        bubble.image.post(this);
    }

    @Override
    public final void run()
    {
        // The parent is null once the image is out of any layout, and then nothing is removed.
        final ViewGroup layout = (ViewGroup)bubble.image.getParent();

        if(layout != null)
        {
            layout.removeView(bubble.image);
        }
    }

    /**
     * Nothing happens on start or repeat; only the end takes the image out.
     */
    @Override
    public final void onAnimationRepeat(final Animation anim)
    {
    }

    @Override
    public final void onAnimationStart(final Animation anim)
    {
    }
}
