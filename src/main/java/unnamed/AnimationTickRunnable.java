package unnamed;

/**
 * This is the runnable that will add a bubble for us.
 */
final class AnimationTickRunnable
implements Runnable
{

    final BubbleSpawnThread thread;

    AnimationTickRunnable(final BubbleSpawnThread spawnThread)
    {
        super();
        this.thread = spawnThread;
    }

    @Override
    public final void run()
    {
        // Runs on the UI thread because the spawn thread posts it through runOnUiThread.
        thread.animation.addBubble();
    }
}
